/*
 * Wraps a hotel booking's information and cancellation policy objects; either one is null when its
 * key is absent.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

data class DataDto(
    @SerializedName("information")
    val information: InformationDto?,
    @SerializedName("cancellation_policy")
    val cancellationPolicy: CancellationPolicyDto?
)
