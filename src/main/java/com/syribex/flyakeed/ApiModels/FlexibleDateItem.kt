/*
 * Holds one flexible-date fare entry and turns its raw strings into a departure Date, a localized
 * currency label and a display price.
 */
package com.syribex.flyakeed.ApiModels

import android.content.Context
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.convertToCalendarDate
import com.syribex.flyakeed.utils.toPriceFormat
import java.util.Date
import java.util.Locale

class FlexibleDateItem {

    var outBoundID: String? = null
    var depTime: String? = null
    var depDate: String? = null
    var isRoundTrip: Boolean? = null
    var depDateKey: String? = null
    var isAvailable: Int? = null
    var price: String? = null
    var currency: String? = null
    var returnDates: List<String> = ArrayList()

    fun getDepartureDate(): Date {
        return SystemLib.dateConverter(depDate).time
    }

    fun getCurrency(context: Context?): String? {
        var ccurrency = currency
        // Only a case-insensitive "sar" code is swapped for the app's string resource. With a null
        // context the result is null, and getFormattedPrice then falls back to the raw code.
        if (ccurrency?.toLowerCase(Locale.ENGLISH) == "sar")
            ccurrency = context?.getString(R.string.sar)
        return ccurrency
    }

    /**
     * Uses the current time when the key is null or its conversion yields null.
     */
    val departureDateKey: Date
        get() = depDateKey?.convertToCalendarDate()?.time ?: Date()

    val price_2: Double? get() = price?.toDoubleOrNull()
    fun getFormattedPrice(context: Context?): String {
        val std = (getCurrency(context) ?: currency.orEmpty()) + " "
        val price = price_2
        // With no parsable price, only the currency and a trailing space remain, for example "USD
        // ".
        return std + (price?.toPriceFormat() ?: "")
    }
}
