/*
 * Holds one bank account's details as nullable strings; each name has a nameAr variant, and dates
 * stay as unparsed strings.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class PaymentBankDetails(
    val bankId: String?,
    val name: String?,
    val nameAr: String?,
    val logo: String?,
    val holderName: String?,
    val holderNameAr: String?,
    val accountNumber: String?,
    val iban: String?,
    val status: String?,
    val dateCreated: String?,
    val dateUpdated: String?,
) {}
