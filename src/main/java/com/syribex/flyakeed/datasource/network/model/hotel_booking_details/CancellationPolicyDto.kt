/*
 * Gson-mapped hotel cancellation policy that nests free-cancellation, per-policy and hotel-payable
 * objects beside an important note and rate comments; a key missing from the JSON leaves its field
 * null.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

data class CancellationPolicyDto(
    @SerializedName("freeCancellation")
    val freeCancellation: FreeCancellationDto?,
    @SerializedName("policies")
    val policies: List<PolicyDto?>?,
    @SerializedName("importantNote")
    val importantNote: String?,
    @SerializedName("rateComments")
    val rateComments: List<String>?,
    @SerializedName("hotelPayable")
    val hotelPayable: HotelPayableDto?,
)
