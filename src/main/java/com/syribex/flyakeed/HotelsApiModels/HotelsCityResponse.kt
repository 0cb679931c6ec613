/*
 * Models a city-search response as a list of cities, each with an id and English and Arabic blocks
 * holding name and country. The name and countryName getters return the Arabic text when the app
 * is not in English and that text is non-empty; otherwise they fall back to English.
 */
package com.syribex.flyakeed.HotelsApiModels

import android.text.TextUtils
import com.syribex.flyakeed.Classes.FlyAkeedApp
import java.util.ArrayList

class HotelsCityResponse {

    var data = ArrayList<Data>()

    var statusCode = 0

    inner class Data {

        var cityId: String? = ""
            get() = if (field == null) "" else field

        var en: En? = null

        var ar: Ar? = null

        val name: String
            get() {
                var title = en?.name
                val isEnBoolean = FlyAkeedApp.getInstance()!!.isEnglish
                // Because of short-circuiting, ar is dereferenced only when the app is not in
                // English. So ar may be null for English users but must be set otherwise.
                if (!isEnBoolean && !TextUtils.isEmpty(ar!!.name)) title = ar!!.name
                return title!!
            }

        val countryName: String
            get() {
                var title = en?.country
                val isEnBoolean = FlyAkeedApp.getInstance()!!.isEnglish
                if (!isEnBoolean && !TextUtils.isEmpty(ar!!.country)) title = ar!!.country
                return title!!
            }
    }

    inner class Ar {

        var name: String? = ""
            get() = if (field == null) "" else field

        var country: String? = ""
            get() = if (field == null) "" else field

    }

    inner class En {

        var name: String? = ""
            get() = if (field == null) "" else field

        var country: String? = ""
            get() = if (field == null) "" else field

    }
}
