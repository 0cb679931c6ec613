/*
 * Holds one bank account record that Gson reads from JSON, with @SerializedName binding each
 * snake_case key to a camelCase property.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so callers must handle null for any key the JSON leaves
 * out; name and holder_name each have a matching _ar-keyed property.
 */
data class PaymentBankDetailsDto(
    @SerializedName("bank_id") val bankId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("name_ar") val nameAr: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("holder_name") val holderName: String?,
    @SerializedName("holder_name_ar") val holderNameAr: String?,
    @SerializedName("account_number") val accountNumber: String?,
    @SerializedName("iban") val iban: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("date_created") val dateCreated: String?,
    @SerializedName("date_updated") val dateUpdated: String?
)
