/*
 * Groups nullable price figures for a booking: base amount, service fee, VAT, subtotal and total.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class PriceConfig(
    val amount: Double?,
    val serviceFeeAmount: Double?,
    val vatAmount: Double?,
    val subTotal: Double?,
    val totalAmount: Double?
)
