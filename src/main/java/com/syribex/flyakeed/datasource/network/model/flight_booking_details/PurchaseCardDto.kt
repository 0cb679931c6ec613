/*
 * Carries one card record that Gson reads from JSON, with @SerializedName binding each key to a
 * camelCase property.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * All values, including the verified, isPrimary and mustVerify flags, are nullable Strings, so
 * callers compare text rather than booleans and must handle null.
 */
data class PurchaseCardDto(
    @SerializedName("credit_cardid") val creditCardId: String?,
    @SerializedName("cc_cvc") val ccCvc: String?,
    @SerializedName("cc_number") val ccNumber: String?,
    @SerializedName("cc_name") val ccName: String?,
    @SerializedName("cc_expiration") val ccExpiration: String?,
    @SerializedName("cc_brand") val ccBrand: String?,
    @SerializedName("verified") val verified: String?,
    @SerializedName("is_primary") val isPrimary: String?,
    @SerializedName("must_verify") val mustVerify: String?
)
