/*
 * Holds one change request for a flight booking as Gson reads it from a JSON response, with each
 * `@SerializedName` key mapped onto a Kotlin property. The `token_data` object is parsed into a
 * nested `TokenDataDto`, and every other field is a flat value, so the whole tree is built in a
 * single deserialization step.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves null and callers must check
 * before use. The money fields and the flags such as `is_altered` arrive as strings, while
 * `has_payment`, `is_additional_fee`, `additional_fee` and `total_fee` are typed `Int`. Fields
 * typed `Any?` take whatever Gson's default object adapter produces (map, list, string, double,
 * boolean or null).
 */
data class ChangeRequestDetailsDto (
    @SerializedName("change_request_id")
    val changeRequestId: String?,
    @SerializedName("bookingid")
    val bookingid: String?,
    @SerializedName("user_admin_id")
    val userAdminId: String?,
    @SerializedName("expiry_date")
    val expiryDate: String?,
    @SerializedName("flight_price")
    val flightPrice: String?,
    @SerializedName("ticket_price_diff")
    val ticketPriceDiff: String?,
    @SerializedName("service_fee")
    val serviceFee: String?,
    @SerializedName("business_service_fee")
    val businessServiceFee: String?,
    @SerializedName("airline_fee")
    val airlineFee: String?,
    @SerializedName("business_total_change_fee")
    val businessTotalChangeFee: String?,
    @SerializedName("personal_total_change_fee")
    val personalTotalChangeFee: String?,
    @SerializedName("cancellation_policy")
    val cancellationPolicy: Any?,
    @SerializedName("ask_user")
    val askUser: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("payment_id")
    val paymentId: String?,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @SerializedName("payment_gateway_method")
    val paymentGatewayMethod: Any?,
    @SerializedName("payment_status")
    val paymentStatus: String?,
    @SerializedName("valid_time")
    val validTime: String?,
    @SerializedName("valid_type")
    val validType: String?,
    @SerializedName("date_created")
    val dateCreated: String?,
    @SerializedName("date_updated")
    val dateUpdated: String?,
    @SerializedName("is_altered")
    val isAltered: String?,
    @SerializedName("is_inform")
    val isInform: String?,
    @SerializedName("is_received")
    val isReceived: String?,
    @SerializedName("token_data")
    val tokenData: TokenDataDto?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("rejection_reason")
    val rejectionReason: Any?,
    @SerializedName("requested_by_type")
    val requestedByType: String?,
    @SerializedName("requested_by_id")
    val requestedById: String?,
    @SerializedName("has_payment")
    val hasPayment: Int?,
    @SerializedName("is_additional_fee")
    val isAdditionalFee: Int?,
    @SerializedName("additional_fee")
    val additionalFee: Int?,
    @SerializedName("total_fee")
    val totalFee: Int?
)
