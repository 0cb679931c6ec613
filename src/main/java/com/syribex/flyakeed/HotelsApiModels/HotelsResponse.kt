/*
 * Models a paged hotel-search response. data carries the hotel list with search settings and
 * pagination. raw carries the request details with currency, discount and settings. statusCode,
 * message and error report the outcome. getMessage localizes the one known message code, and
 * Pagination.getPages turns the page-count text into a number.
 */
package com.syribex.flyakeed.HotelsApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.flyakeed.R
import java.util.ArrayList
import java.util.Locale

class HotelsResponse {

    var data: Data? = null

    var raw: Raw? = null

    var statusCode = 0

    /**
     * Private, so outside code reads it only through getMessage; a stored null reads as "".
     */
    private var message: String? = ""
        get() = if (field == null) "" else field

    // Replaces the "no_hotels_found" code with its localized text
    fun getMessage(mContext: Context): String {
        var msg = message
        if (!TextUtils.isEmpty(message)) {
            // The comparison ignores case, so "NO_HOTELS_FOUND" also maps to the string resource.
            // Any other message is returned unchanged.
            val lowerMessage = message!!.toLowerCase(
                Locale.ENGLISH
            )
            if (lowerMessage == "no_hotels_found")
                msg = mContext.getString(R.string.no_hotels_found)

        }
        return msg!!
    }

    var error: String? = ""
        get() = if (field == null) "" else field

    inner class Raw {

        var no_page = 0

        var city: String? = ""
            get() = if (field == null) "" else field

        var country: String? = ""
            get() = if (field == null) "" else field

        var url: String? = ""
            get() = if (field == null) "" else field

        var results = ArrayList<Any>()

        var currencyCode: String? = ""
            get() = if (field == null) "" else field

        var page_id = ArrayList<Any>()

        var discount: Discount? = null

        var settings: Settings? = null

    }

    inner class Data {

        var settings: Settings? = null

        var hotels = ArrayList<Hotel>()

        var pagination: Pagination? = null

    }

    inner class Settings {

        var cityCode: String? = null

        var countryCode: String? = null

        var priceMin = 0.0

        var priceMax = 0.0

        var resultCount: Int = 0

    }

    inner class Pagination {

        var cid: String? = null

        var pages: String? = null

        /**
         * Null or empty text gives 0; otherwise the text is parsed, so "12" gives 12.
         */
        fun getPages(): Int {
            var pageCount = 0
            if (pages != null) {
                if (!TextUtils.isEmpty(pages))
                    pageCount = pages!!.toInt()
            }
            return pageCount
        }

        var session: String? = null

    }

    inner class Discount {

        var details = ArrayList<Any>()

        var price = 0.0

        var discount_id: Int = 0

        var discount = 0.0

    }
}
