/*
 * Free-cancellation flag and its date. The isFree key is camelCase and must match exactly.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

data class FreeCancellationDto(
    @SerializedName("isFree")
    val isFree: Boolean?,
    @SerializedName("date")
    val date: String?
)
