/*
 * Describes how a payment is divided: an Int split flag plus one nullable SplitPaymentDetails per
 * payment source, any of which may be absent.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class PaymentDeductionDetails(
    val isSplitPayment: Int?,

    val cc: SplitPaymentDetails?,
    val wallet: SplitPaymentDetails?,
    val bank: SplitPaymentDetails?,
    val corporate: SplitPaymentDetails?,
    val sadad: SplitPaymentDetails?,
    val esal: SplitPaymentDetails?,
) {}
