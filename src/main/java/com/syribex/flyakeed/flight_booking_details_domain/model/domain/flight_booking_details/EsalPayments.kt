/*
 * Holds one payment record whose fields are all nullable strings, so the total, expiry and
 * timestamps arrive unparsed and callers must check for null.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

/**
 * As a data class, records with equal fields compare equal, and copy can change the status without
 * altering the original.
 */
data class EsalPayments (
	val bookingSadadId: String?,
	val bookingid: String?,
	val userid: String?,
	val paymentId: String?,
	val billId: String?,
	val billExpiration: String?,
	val total: String?,
	val status: String?,
	val createdAt: String?,
	val updatedAt: String?,
	val statusMessage: String?,
	val type: String?,
	val esalBillerName: String?
)
