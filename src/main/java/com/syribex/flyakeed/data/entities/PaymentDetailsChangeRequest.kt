package com.syribex.flyakeed.data.entities

import com.syribex.flyakeed.utils.toPriceFormat

/**
 * Entity representing payment details for a booking change request.
 */
data class PaymentDetailsChangeRequest(
    val _id: Long,

    // Booking reference
    var bookingID: String?,

    // Payment identifiers
    val payment_id: String?,

    val payment_method: String?,

    // Card/Token details
    val token: String?,

    val cc_number: String?,

    val cc_brand: String?,

    // User reference
    val userid: String?,

    // Payment amounts
    val amount: String?,

    val wallet_amount: String?,

    val is_split: String?
) {
    /**
     * Returns the change amount as a numeric value.
     */
    fun getAmountPrice(): Double = amount?.toDoubleOrNull() ?: 0.0

    /**
     * Returns the wallet amount as a numeric value.
     */
    fun getWalletAmount(): Double = wallet_amount?.toDoubleOrNull() ?: 0.0

    /**
     * Returns a formatted change amount string.
     */
    fun getFormattedChangeAmount(): String = getAmountPrice().toPriceFormat()

    /**
     * Returns a formatted wallet amount string.
     */
    fun getFormattedChangeWalletAmount(): String = getWalletAmount().toPriceFormat()

    /**
     * Returns the total change fee amount (amount + wallet_amount).
     */
    fun getTotalChangeFeeAmount(): Double = getAmountPrice() + getWalletAmount()

    /**
     * Returns a formatted total change fee amount string.
     */
    fun getFormattedTotalChangeFeeAmount(): String = getTotalChangeFeeAmount().toPriceFormat()

    /**
     * Returns true if this change payment was split.
     */
    fun isSplitPayment(): Boolean = is_split == "1" || is_split == "1.0"
}
