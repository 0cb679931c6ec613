/*
 * Holds one payment record from a flight booking details response, which Gson decodes by matching
 * each JSON key to a field through its SerializedName annotation, not the Kotlin name.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so a missing key stays null and amounts and timestamps arrive
 * unparsed.
 */
data class EsalPaymentsDto(
    @SerializedName("booking_sadad_id")
    val bookingSadadId: String?,
    @SerializedName("bookingid")
    val bookingid: String?,
    @SerializedName("userid")
    val userid: String?,
    @SerializedName("payment_id")
    val paymentId: String?,
    @SerializedName("bill_id")
    val billId: String?,
    @SerializedName("bill_expiration")
    val billExpiration: String?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("status_message")
    val statusMessage: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("esal_biller_name")
    val esalBillerName: String?
)
