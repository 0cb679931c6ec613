/*
 * Gson-mapped corporate booking details covering company status and branding, the approval outcome
 * with its notes, approver and date, the policies the booking did not meet, the travel purpose and
 * the payment gateway.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

/**
 * No field is parsed here, so approvalDate and purposeOfTravelId stay raw strings, and
 * unmetPolicies is the only field holding nested objects.
 */
data class CorpDetailsDto(
    @SerializedName("status")
    val status: String?,
    @SerializedName("commercial_name")
    val commercialName: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("approval_status")
    val approvalStatus: String?,
    @SerializedName("employee_note")
    val employeeNote: String?,
    @SerializedName("rejection_note")
    val rejectionNote: String?,
    @SerializedName("approver_name")
    val approverName: String?,
    @SerializedName("approval_date")
    val approvalDate: String?,
    @SerializedName("unmet_policies")
    val unmetPolicies: List<UnmetPolicyDto>?,
    @SerializedName("purpose_of_travel_id")
    val purposeOfTravelId: String?,
    @SerializedName("purpose_of_travel_name")
    val purposeOfTravelName: String?,
    @SerializedName("payment_gateway")
    val paymentGateway: String?,
    @SerializedName("payment_gateway_method")
    val paymentGatewayMethod: String?
)
