/*
 * Function object that returns a booking-failure message unchanged, as a CharSequence.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

internal object BookingFailedMessageTransform : (String) -> CharSequence {
    override fun invoke(message: String): CharSequence = message
}
