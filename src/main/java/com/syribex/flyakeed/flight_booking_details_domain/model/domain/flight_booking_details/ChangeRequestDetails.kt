/*
 * Holds one booking change request as an immutable record of identifiers, expiry, fee breakdown,
 * payment and status fields, flags and a nested TokenData, with no behaviour of its own.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

/**
 * Every property is nullable, so callers must handle absent values; prices, dates and the
 * is-prefixed flags are strings, four fields are Int and three are untyped Any.
 */
data class ChangeRequestDetails(
    val changeRequestId: String?,
    val bookingid: String?,
    val userAdminId: String?,
    val expiryDate: String?,
    val flightPrice: String?,
    val ticketPriceDiff: String?,
    val serviceFee: String?,
    val businessServiceFee: String?,
    val airlineFee: String?,
    val businessTotalChangeFee: String?,
    val personalTotalChangeFee: String?,
    val cancellationPolicy: Any?,
    val askUser: String?,
    val status: String?,
    val paymentId: String?,
    val paymentMethod: String?,
    val paymentGatewayMethod: Any?,
    val paymentStatus: String?,
    val validTime: String?,
    val validType: String?,
    val dateCreated: String?,
    val dateUpdated: String?,
    val isAltered: String?,
    val isInform: String?,
    val isReceived: String?,
    val tokenData: TokenData?,
    val reason: String?,
    val rejectionReason: Any?,
    val requestedByType: String?,
    val requestedById: String?,
    val hasPayment: Int?,
    val isAdditionalFee: Int?,
    val additionalFee: Int?,
    val totalFee: Int?
)
