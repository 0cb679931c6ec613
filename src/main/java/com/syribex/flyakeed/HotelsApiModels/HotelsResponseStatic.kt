/*
 * Handles messages the same way as the paged hotel response. Here, though, data is a flat list of
 * hotels with no pagination or settings block, and Raw holds only the request details and currency
 * code.
 */
package com.syribex.flyakeed.HotelsApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.flyakeed.R
import java.util.ArrayList
import java.util.Locale

class HotelsResponseStatic {

    var raw: Raw? = null

    var data = ArrayList<Hotel>()

    var statusCode = 0

    private var message: String? = ""
        get() = if (field == null) "" else field

    // Replaces the "no_hotels_found" code with its localized text
    fun getMessage(mContext: Context): String {
        // An empty message stays "" because the getter already turns null into "". Only the
        // "no_hotels_found" code, in any letter case, is replaced by the localized string.
        var msg = message
        if (!TextUtils.isEmpty(message)) {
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
    }
}
