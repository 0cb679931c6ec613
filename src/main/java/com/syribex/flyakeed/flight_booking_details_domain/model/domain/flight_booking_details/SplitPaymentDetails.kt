/*
 * One portion of a payment, with every field a nullable string and a formatted amount for display.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

import com.syribex.flyakeed.core.toPriceFormat

data class SplitPaymentDetails(
    val paymentId: String?,
    val userid: String?,
    val status: String?,
    val amount: String?,
    val gateway: String?,

    val identity: String?,

    val promoDiscount: String?,
) {
    /**
     * Recomputed on every read; a null or non-numeric amount such as "abc" gives an empty string
     * instead of throwing.
     */
    val amountFormatted: String get() = amount?.toDoubleOrNull()?.toPriceFormat() ?: ""
}
