/*
 * Holds a nullable id, policy and reason; it has no SerializedName annotations.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

data class UnmetPolicyDto(
    val _id: String?,
    val policy: String?,
    val reason: String?,
)
