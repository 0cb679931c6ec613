/*
 * Holds one corporate-policy result for a booking, which Gson fills from the JSON keys named in
 * each @SerializedName; a key missing from the response leaves its property null.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Flags such as hasPassed, isAutoApproved and isAutoReject stay raw strings, so callers must
 * compare the text themselves instead of testing a Boolean.
 */
data class BookingCorpPolicyDto(
    @SerializedName("bcp_id")
    val bcpId: String?,
    @SerializedName("bookingid")
    val bookingid: String?,
    @SerializedName("policy")
    val policy: String?,
    @SerializedName("has_passed")
    val hasPassed: String?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("reason_ar")
    val reasonAr: String?,
    @SerializedName("is_auto_approved")
    val isAutoApproved: String?,
    @SerializedName("is_auto_reject")
    val isAutoReject: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("type")
    val type: String?
)
