/*
 * Gson-mapped holder for a message id, a token and an events value, each a nullable string read
 * from its JSON key.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

data class TokenDataDto(
    @SerializedName("message_id")
    val messageId: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("events")
    val events: String?
)
