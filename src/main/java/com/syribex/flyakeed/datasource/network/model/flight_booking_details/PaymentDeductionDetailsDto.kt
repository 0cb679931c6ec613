/*
 * Maps a payment deduction JSON object through Gson, with one nested SplitPaymentDetailsDto for
 * each channel key.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * isSplitPayment is typed Int? rather than Boolean, so it keeps the raw number from the JSON, and
 * any channel object is null when its key is absent.
 */
data class PaymentDeductionDetailsDto(
    @SerializedName("is_split_payment") val isSplitPayment: Int?,
    @SerializedName("cc") val cc: SplitPaymentDetailsDto?,
    @SerializedName("wallet") val wallet: SplitPaymentDetailsDto?,
    @SerializedName("bank") val bank: SplitPaymentDetailsDto?,
    @SerializedName("corporate") val corporate: SplitPaymentDetailsDto?,
    @SerializedName("sadad") val sadad: SplitPaymentDetailsDto?,
    @SerializedName("esal") val esal: SplitPaymentDetailsDto?
)
