/*
 * Models a static hotel-details response and builds display text from it according to the app
 * language. The nested Data holds parallel English and Arabic blocks. Its hotelName, hotelAddress
 * and hotelDescription getters start from the English value and switch to the Arabic one only when
 * the app is not in English and the Arabic field is non-empty. getRating turns the raw rating
 * string into a non-negative number. The en block must be set before any of these getters is read,
 * because each one dereferences it with !!.
 */
package com.syribex.flyakeed.HotelsApiModels

import android.text.TextUtils
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

class HotelInformationStatic {

    var data: HotelInformation.Information? = null
    var statusCode = 0

    inner class Data {

        var en: En? = null

        var ar: Ar? = null

        /**
         * A stored null, for example from a missing field, reads back as false.
         */
        var isStatic: Boolean? = false
            get() = field ?: false

        var images = ArrayList<String>()

        var lat: String? = null

        var lon: String? = null

        var rating: String? = null

        var hotelId: String? = null

        var stars: String? = null

        var telephone: String? = null

        var website: String? = null

        var other: Other? = null

        // An "apt" rating or a negative value counts as 0
        fun getRating(): Double {
            // Empty text also yields 0.0. The "apt" check ignores letter case, so "APT" and "Apt"
            // match too.
            return if (TextUtils.isEmpty(rating) || TextUtils.equals(
                    "apt",
                    rating!!.toLowerCase(Locale.ENGLISH)
                )
            ) 0.0 else {
                val isRating = rating!!.toDouble()
                // For example "4.5" returns 4.5, while "-2" is clamped to 0.0.
                if (isRating < 0) 0.0 else isRating
            }
        }

        val hotelName: String
            get() {
                var title = en!!.hotelName
                // The English name is title-cased only when it is non-empty, so an empty English
                // name stays as it is.
                if (!TextUtils.isEmpty(en!!.hotelName)) {
                    title = SystemLib.toTitleCase(en!!.hotelName)
                }
                // The Arabic name wins only when the app is not in English, ar is non-null and the
                // Arabic name is non-empty. Otherwise the title-cased English name is returned.
                if (!FlyAkeedApp.getInstance()!!.isEnglish && ar != null) {
                    if (!TextUtils.isEmpty(ar!!.hotelName)) {
                        title = ar!!.hotelName
                    }
                }
                return title!!
            }

        val hotelAddress: String
            get() {
                var address = en!!.address
                // Same fallback as hotelName, but the English address is returned without
                // title-casing.
                if (!FlyAkeedApp.getInstance()!!.isEnglish && ar != null) {
                    if (!TextUtils.isEmpty(ar!!.address)) {
                        address = ar!!.address
                    }
                }
                return address!!
            }

        val hotelDescription: String
            get() {
                var description = en!!.description
                if (!FlyAkeedApp.getInstance()!!.isEnglish && ar != null) {
                    if (!TextUtils.isEmpty(ar!!.description)) {
                        description = ar!!.description
                    }
                }
                return description!!
            }
    }

    inner class Ar {

        var hotelName: String? = null

        var address: String? = null

        var description: String? = null

    }

    inner class En {

        var hotelName: String? = null

        var address: String? = null

        var description: String? = null
    }

    inner class Other {
        var amenities = ArrayList<String>()
    }
}
