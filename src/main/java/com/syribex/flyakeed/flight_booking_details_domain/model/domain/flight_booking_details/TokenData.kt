/*
 * Holds a nullable message id, token and events string.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

data class TokenData(
    val messageId: String?,
    val token: String?,
    val events: String?
)
