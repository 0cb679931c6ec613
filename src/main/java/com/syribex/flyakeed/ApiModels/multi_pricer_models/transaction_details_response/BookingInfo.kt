/*
 * Immutable data class holding seven booking fields, each stored as a String, including the fees.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_response

data class BookingInfo(
    val bookingid: String,
    val from: String,
    val to: String,
    val one_or_ret: String,
    val airline_br: String,
    val control_number: String,
    val booking_fees: String,
)
