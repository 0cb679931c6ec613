/*
 * Holds a policy check record for a booking; flags, status and timestamps are kept as nullable
 * strings, so callers must parse them.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class BookingCorpPolicy(
    val bcpId: String?,
    val bookingid: String?,
    val policy: String?,
    val hasPassed: String?,
    val reason: String?,
    val reasonAr: String?,
    val isAutoApproved: String?,
    val isAutoReject: String?,
    val status: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val type: String?
)
