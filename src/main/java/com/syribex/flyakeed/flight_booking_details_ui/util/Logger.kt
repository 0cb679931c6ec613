/*
 * Sends debug messages to Logcat under one tag, but the lazy flag is false, so print writes
 * nothing.
 */
package com.syribex.flyakeed.flight_booking_details_ui.util

import android.util.Log

object Logger {

    private val loggingEnabled: Boolean by lazy {
        false
    }

    fun print(message: String) {
        if (loggingEnabled) {
            Log.d("FlightBookingDetails", message)
        }
    }
}
