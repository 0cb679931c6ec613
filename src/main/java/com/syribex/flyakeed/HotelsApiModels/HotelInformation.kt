/*
 * Holds a hotel-details response as a status code plus a Data payload of information, categories,
 * room selections and images, all as mutable properties. Most nested types are inner classes, so
 * each instance is tied to an enclosing HotelInformation. Information reads en text by default and
 * switches to the ar text when the app is not in English and the ar field is non-empty. Each
 * Selection groups List offers carrying rooms, pax limits, a per-night breakdown and a policy.
 * Price strings are parsed on read, and display helpers take a Context to load localized resource
 * strings.
 */
package com.syribex.flyakeed.HotelsApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.policy.PolicyData
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

class HotelInformation {
    var statusCode = 0
    var data: Data? = null

    /**
     * Inner class: it can only be created through an existing HotelInformation instance, unlike
     * the nested PriceConfig.
     */
    inner class Data {
        var information: Information? = null
        var categories = ArrayList<String>()
        var selection = ArrayList<Selection>()
        var images = ArrayList<String>()
    }

    inner class Hotel {
        var id: String? = null
        var code: String? = null
        var hotelId: String? = ""
        var localHotelId: String? = ""
        var star: String? = ""
        var rating: String? = ""
        var lat: String? = ""
        var lon: String? = ""
        var imageSprite: String? = ""
        var price = 0.0
        var currency: String? = null

        var en: En? = null

        var ar: Ar? = null
    }

    inner class Information {
        var hotelId: String? = ""

        var en: En? = null

        var ar: Ar? = null
        var stars: String? = ""
        var rating: String? = ""
        var images = ArrayList<String>()
        var lat: String? = ""
        var lon: String? = ""

        var other: Other? = null
        var website: String? = ""
        var telephone: String? = ""

        // An "apt" rating or a negative value counts as zero
        val ratingValue: Double
            get() {
                var ratingValue = 0.0
                if (!TextUtils.isEmpty(rating) && !TextUtils.equals("apt", rating!!.lowercase(Locale.ENGLISH))) {
                    ratingValue = rating!!.toDouble()
                    if (ratingValue < 0) {
                        ratingValue = 0.0
                    }
                }
                return ratingValue
            }

        /**
         * Needs en to be non-null. A non-empty en name is title-cased by SystemLib, while an ar
         * name replaces it unchanged. If the en name is null and no ar name applies, the final !!
         * throws.
         */
        val hotelName: String
            get() {
                var name = en!!.hotelName
                if (!TextUtils.isEmpty(en!!.hotelName)) {
                    name = SystemLib.toTitleCase(en!!.hotelName)
                }
                // FlyAkeedApp.instance must already be set, or this throws before any language
                // check.
                val mApp = FlyAkeedApp.instance!!
                if (!mApp.isEnglish && ar != null) {
                    if (!TextUtils.isEmpty(ar!!.hotelName)) {
                        name = ar!!.hotelName
                    }
                }
                return name!!
            }

        /**
         * Uses the same en/ar fallback as hotelName but without title-casing. A null en address
         * with no ar replacement throws at the return.
         */
        val hotelAddress: String
            get() {
                var address = en!!.address
                val mApp = FlyAkeedApp.instance!!
                if (!mApp.isEnglish && ar != null) {
                    if (!TextUtils.isEmpty(ar!!.address)) {
                        address = ar!!.address
                    }
                }
                return address!!
            }

        val hotelDescription: String
            get() {
                // Follows the same rule as hotelAddress: en text first, replaced by non-empty ar
                // text when the app is not in English.
                var description = en!!.description
                val mApp = FlyAkeedApp.instance!!
                if (!mApp.isEnglish && ar != null) {
                    if (!TextUtils.isEmpty(ar!!.description)) {
                        description = ar!!.description
                    }
                }
                return description!!
            }
    }

    inner class En {
        var hotelName: String? = null

        var address: String? = null

        var description: String? = null
    }

    inner class Ar {
        var hotelName: String? = null

        var address: String? = null

        var description: String? = null
    }

    inner class Other {
        var amenities = ArrayList<String>()
    }

    inner class Selection {
        var category: String? = ""
        private val currency: String? = ""
        var list = ArrayList<List>()
    }

    inner class List {
        var code: String? = ""

        var price: String? = ""

        var currency: String? = ""
        var rooms = ArrayList<Room>()

        val priceConfig: PriceConfig? = null

        var pricePerNight: PricePerNight? = null
        var policy: PolicyData? = null
        /**
         * With no currency of its own, this returns the user's default currency from preferences,
         * and that default must be non-null. Otherwise the code is uppercased, so "sar" becomes
         * "SAR" and is then swapped for the R.string.sar resource. Other codes such as "usd" come
         * back as "USD".
         */
        fun getCurrency(mContext: Context): String {
            var currency = PreferencesUtil.getInstance(mContext).defaultCurrency!!.getCodeTranslated(mContext)
            if (!TextUtils.isEmpty(this.currency)) {
                currency = this.currency!!.uppercase(Locale.ENGLISH)
                currency = this.currency!!.uppercase(Locale.ENGLISH)
                if (currency == "SAR") {
                    currency = mContext.getString(R.string.sar)
                }
            }
            return currency
        }

        /**
         * Declared nullable but always returns a number. Null or empty price gives 0.0, and
         * non-numeric text throws NumberFormatException.
         */
        val priceValue: Double?
            get() {
                var price = 0.0
                if (!TextUtils.isEmpty(this.price)) {
                    price = this.price!!.toDouble()
                }
                return price
            }
    }

    inner class Pax {
        var adults: String? = null

        var children: String? = null
        /**
         * adults and children must both be non-null integer strings. With adults "2" and children
         * "1", this gives max, then 2, then the plural adults string, then ", 1" and the child
         * string. Zero children appends nothing.
         */
        fun getMaxPaxPerRoom(mContext: Context): String {
            val iAdult = adults!!.toInt()
            val iChild = children!!.toInt()
            var pax = mContext.getString(R.string.max) + " " + iAdult + " " + mContext.getString(R.string.adult)
            if (iAdult > 1) {
                pax = mContext.getString(R.string.max) + " " + iAdult + " " + mContext.getString(R.string.adults)
            }
            if (iChild == 1) {
                pax += ", $iChild " + mContext.getString(R.string.child)
            } else if (iChild > 1) {
                pax += ", $iChild " + mContext.getString(R.string.children)
            }
            return pax
        }
    }

    inner class PricePerNight {
        var price_breakdown = ArrayList<Double>()
    }

    inner class Room {
        var amenities = ArrayList<String>()

        var pax: Pax? = null

        var room_category: String? = ""

        val room_desription: String? = ""

        var room_type: String? = ""

        var meal_type: String? = ""

        var room_image: String? = ""

        var specialRequest = ""
        /**
         * Falls back to the no_description_available resource when room_desription is null or
         * empty.
         */
        fun getRoomDescription(mContext: Context): String {
            var desc = mContext.getString(R.string.no_description_available)
            if (!TextUtils.isEmpty(room_desription)) {
                desc = room_desription!!
            }
            return desc
        }

        /**
         * Returns an empty string for a missing meal_type, otherwise the title-cased value.
         * roomType below follows the same rule.
         */
        val mealType: String
            get() {
                var mealType_ = ""
                if (!TextUtils.isEmpty(meal_type)) {
                    mealType_ = SystemLib.toTitleCase(meal_type)
                }
                return mealType_
            }
        val roomType: String
            get() {
                var roomType_ = ""
                if (!TextUtils.isEmpty(room_type)) {
                    roomType_ = SystemLib.toTitleCase(room_type)
                }
                return roomType_
            }
    }

    /**
     * A nested data class, not an inner one, so it needs no HotelInformation instance. Every
     * amount is nullable.
     */
    data class PriceConfig(
        val serviceFee: Double?,
        val subTotal: Double?,
        val tax: Double?,
        val total: Double?
    )
}
