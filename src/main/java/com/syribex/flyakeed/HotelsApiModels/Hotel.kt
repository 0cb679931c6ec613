/*
 * Holds one hotel's data: identifiers, star and rating strings, coordinates, amenities, price, and
 * English and Arabic name and address blocks. Its helpers pick language-dependent display text
 * from the app-wide English setting in FlyAkeedApp, map the SAR currency code to a localized
 * string, and parse the rating to a number.
 */
package com.syribex.flyakeed.HotelsApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

class Hotel {
    /**
     * Each String? field in this class reads back as an empty string when null was stored.
     */
    var hotelId: String? = ""
        get() = if (field != null) {
            field
        } else {
            ""
        }
    var localHotelId: String? = ""
        get() = if (field != null) {
            field
        } else {
            ""
        }
    var star: String? = ""
        get() = if (field != null) {
            field
        } else {
            ""
        }
    var rating: String? = ""
        get() = if (field != null) {
            field
        } else {
            ""
        }
    var lat: String? = ""
        get() = if (field != null) {
            field
        } else {
            ""
        }
    var lon: String? = ""
        get() = if (field != null) {
            field
        } else {
            ""
        }
    var imageSprite: String? = ""
        get() = if (field != null) {
            field
        } else {
            ""
        }
    var code: String? = ""
        get() = if (field != null) {
            field
        } else {
            ""
        }
    var currency: String? = ""
        get() = if (field != null) {
            field
        } else {
            ""
        }
    var amenities = arrayListOf<String>()

    fun getCurrency(mContext: Context): String {
        var currencyString = currency!!
        // The code is compared case-insensitively, so "sar" also gets the localized string; any
        // other code is returned as stored, and a null currency yields an empty string.
        if (currency!!.uppercase(Locale.ENGLISH) == "SAR") {
            currencyString = mContext.getString(R.string.sar)
        }
        return currencyString
    }

    /**
     * Both blocks start null; en must be set before the name or address helpers run, and ar as
     * well when the app is not in English, since those helpers dereference them with !!.
     */
    var en: En? = null
    var ar: Ar? = null
    var price: Double = 0.0

    @get:JvmName("hotelNameValue") val hotelName get() = getHotelName()
    fun getHotelName(): String{
        // English names are title-cased; outside English, a non-empty Arabic name replaces it,
        // otherwise the title-cased English name is kept.
        var finalName = en!!.name!!
        if (!TextUtils.isEmpty(en!!.name)) {
            finalName = SystemLib.toTitleCase(en!!.name!!)
        }
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            if (!TextUtils.isEmpty(ar!!.name)) {
                finalName = ar!!.name!!
            }
        }
        return finalName
    }

    @get:JvmName("hotelAddressValue") val hotelAddress get() = getHotelAddress()
    fun getHotelAddress(): String{
        // Unlike the name, the address is not title-cased; an empty Arabic address falls back to
        // the English one.
        var finalAddress = en!!.address!!
        if (!FlyAkeedApp.getInstance()!!.isEnglish) {
            if (!TextUtils.isEmpty(ar!!.address)) {
                finalAddress = ar!!.address!!
            }
        }
        return finalAddress
    }
    fun getRatingValue(): Double {
        // Parsing is lenient: "4.5" gives 4.5, while "", "n/a" or any other text that is not a
        // number gives 0.0.
        return if (rating != null) {
            rating!!.toDoubleOrNull() ?: 0.0
        } else {
            0.0
        }
    }

    /**
     * Inner classes, so En and Ar instances need an enclosing Hotel to be created.
     */
    inner class En {
        var name: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
        var address: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
    }

    inner class Ar {
        var name: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
        var address: String? = ""
            get() = if (field != null) {
                field
            } else {
                ""
            }
    }
}
