/*
 * Carries a stored card's fields as nullable strings, including the verified, isPrimary and
 * mustVerify flags, which are strings rather than booleans.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class PurchaseCard(
    val creditCardId: String?,
    val ccCvc: String?,
    val ccNumber: String?,
    val ccName: String?,
    val ccExpiration: String?,
    val ccBrand: String?,
    val verified: String?,
    val isPrimary: String?,
    val mustVerify: String?,
) {}
