/*
 * Holds the booking fee response, which is null until loaded, and a voucher-check flag.
 */
package com.syribex.flyakeed.features.feature_booking_summary.presentation

import com.syribex.flyakeed.ApiModels.BookingFeeResponse

data class GetBookingFeeState(
    val response: BookingFeeResponse? = null,
    val isCheckVoucher: Boolean = false
)
