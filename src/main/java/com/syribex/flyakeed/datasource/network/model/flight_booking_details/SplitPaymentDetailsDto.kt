/*
 * Gson-mapped record of one split payment whose fields are all nullable strings read from their
 * JSON keys, plus a derived amount for display.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.core.toPriceFormat

data class SplitPaymentDetailsDto(
    @SerializedName("payment_id")
    val paymentId: String?,
    @SerializedName("userid")
    val userid: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("gateway")
    val gateway: String?,
    @SerializedName("identity")
    val identity: String?,
    @SerializedName("promo_discount")
    val promoDiscount: String?
) {
    val amountFormatted: String
        get() {
            // Parses amount as a Double and passes it to toPriceFormat; a null or non-numeric
            // amount such as "abc" gives an empty string instead of failing.
            return amount?.toDoubleOrNull()
                ?.toPriceFormat() ?: ""
        }
}
