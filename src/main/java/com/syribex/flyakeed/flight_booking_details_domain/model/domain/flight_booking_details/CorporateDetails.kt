/*
 * Holds a corporate approval record as nullable strings, so the amount and dates stay unparsed and
 * any field may be absent.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class CorporateDetails (
	val status: String?,
	val amount: String?,
	val dateApproved: String?,
	val dateDeclined: String?,
	val comments: String?,
	val commercialName: String?,
	val logo: String?,
	val companyId: String?
)
