/*
 * Holds the payment part of a booking response, which Gson reads with each property matched to its
 * SerializedName key.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

/**
 * amount is a Double whose currency is carried as a separate string, and cardDetails is the only
 * property declared with a non-nullable type.
 */
data class PaymentDetailsDto(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("gateway")
    val gateway: String?,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @SerializedName("payment_gateway")
    val paymentGateway: String?,
    @SerializedName("payment_gateway_method")
    val paymentGatewayMethod: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("card_details")
    val cardDetails: CardDetailsDto
)
