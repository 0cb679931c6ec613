/*
 * Records a policy text and a reason, both nullable, keyed by an _id string.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class UnmetPolicy(
    val _id: String?,
    val policy: String?,
    val reason: String?
)
