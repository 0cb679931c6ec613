package com.syribex.flyakeed.ui.booking_summary

import kotlinx.coroutines.delay

// Waits for typing to settle before checking the voucher code
internal suspend fun BookingSummaryActivity.checkVoucherAfterDelay(characterSequence: CharSequence) {
    delay(800)
    // An empty code triggers no request.
    if (characterSequence.toString().isNotEmpty()) {
        // For bookings that are unavailable, not operational or not bookable, the booking fee is
        // re-fetched with true passed instead.
        if (isUnavailableBooking || isNotOperational || isNotBookable)
            getBookingFeeAndGetVoucherDisc(true)
        else getVoucherDiscount()
    }
}
