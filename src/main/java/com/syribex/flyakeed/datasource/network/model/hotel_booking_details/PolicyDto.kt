/*
 * Holds one booking policy entry as Gson reads it from JSON, matching each property to its
 * SerializedName key.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

/**
 * chargeValue goes with chargeCurrency, and startDate and endDate stay unparsed strings.
 */
data class PolicyDto(
    @SerializedName("chargeValue")
    val chargeValue: Double?,
    @SerializedName("chargeCurrency")
    val chargeCurrency: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("description")
    val description: String?
)
