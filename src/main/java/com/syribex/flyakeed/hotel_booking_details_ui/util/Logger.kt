/*
 * Writes debug log lines under a single tag, but only when loggingEnabled is true.
 */
package com.syribex.flyakeed.hotel_booking_details_ui.util

import android.util.Log

object Logger {

    private val loggingEnabled by lazy { false }

    fun print(message: String) {
        if (loggingEnabled) Log.d("HotelBookingDetails", message)
    }
}
