/*
 * Carries a booking's corporate approval details, decoded by Gson from snake_case keys into
 * nullable strings.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Every field, including the amount and both dates, is a nullable String, so callers must
 * null-check and parse values themselves.
 */
data class CorporateDetailsDto(
    @SerializedName("status")
    val status: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("date_approved")
    val dateApproved: String?,
    @SerializedName("date_declined")
    val dateDeclined: String?,
    @SerializedName("comments")
    val comments: String?,
    @SerializedName("commercial_name")
    val commercialName: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("company_id")
    val companyId: String?
)
