/*
 * Turns one change request's raw string fields from the backend into typed values, flags and
 * display text. Fee strings are parsed to Double with a 0.0 fallback and formatted with
 * toPriceFormat, and flag strings become booleans. The payment status is matched
 * case-insensitively and mapped to a localized label and a color. The comma-separated
 * payment_method is lowercased and reduced to one gateway by skipping wallet entries, and the
 * is*Payment checks compare that gateway with fixed codes.
 */
package com.syribex.flyakeed.data.entities

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.R
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import com.syribex.flyakeed.utils.toPriceFormat
import java.util.Locale

data class ChangeRequestDetails(
    val _id: Long,
    var bookingid: String?,
    val change_request_id: String?,
    val user_admin_id: String?,
    val expiry_date: String?,
    val ticket_price_diff: String?,
    val service_fee: String?,
    val airline_fee: String?,
    val ask_user: String?,
    val status: String?,
    val payment_id: String?,
    val payment_method: String?,
    val payment_status: String?,
    val valid_time: String?,
    val valid_type: String?,
    val date_created: String?,
    val date_updated: String?,
    val is_altered: String?,
    val is_inform: String?,
    val is_received: String?,
    val has_payment: String?,
    val total_fee: String?,
    val is_additional_fee: String?,
    val additional_fee: String?
) {
    /**
     * These are declared in the body, so they are outside the data-class constructor and are
     * ignored by equals, hashCode, copy and toString.
     */
    var token_data: BookingDetailsResponse.TokenData? = null
        private set
    var payment_details: PaymentDetailsChangeRequest? = null
        private set
    var esal_details: EsalPaymentDetails? = null
        private set

    /**
     * Both "1" and "1.0" count as true; any other value, including null, is false.
     */
    fun isAdditionalFee(): Boolean {
        if (
            is_additional_fee == "1" ||
            is_additional_fee == "1.0"
        ) return true
        return  false
    }

    /**
     * Falls back to 0.0 when additional_fee is null or unparseable, so "abc" gives 0.0 and "12.5"
     * gives 12.5.
     */
    fun getAdditionalFee(): Double {
        if (additional_fee != null) {
            val mFee = additional_fee.toDoubleOrNull()
            if (mFee != null) {
                return mFee
            }
        }
        return 0.0
    }

    fun getFormattedAdditionalFee() = getAdditionalFee().toPriceFormat()

    fun hasPayment(): Boolean {
        if (
            has_payment == "1" ||
            has_payment == "1.0"
        ) return true
        return  false
    }

    fun getFormattedTotalChangeFee(): String {
        return getTotalFee().toPriceFormat()
    }
    /**
     * Uses the same fallback as getAdditionalFee, so a null or unparseable total_fee gives 0.0
     * rather than an error.
     */
    fun getTotalFee(): Double {
        if (total_fee != null) {
            val mFee = total_fee.toDoubleOrNull()
            if (mFee != null) {
                return mFee
            }
        }
        return 0.0
    }

    /**
     * Unlike the other flags, only the exact string "1" counts here; "1.0" is false.
     */
    fun isInformedByCsr(): Boolean {
        return is_inform == "1"
    }


    /**
     * Mapping null to an empty string lets the status checks below compare without null handling,
     * and they all return false for it.
     */
    fun getPaymentStatus() = payment_status ?: ""

    fun isApproved() = getPaymentStatus().equals("approved", ignoreCase = true)

    fun isProcessing() = getPaymentStatus().equals("processing", ignoreCase = true)

    fun isPending() = getPaymentStatus().equals("pending", ignoreCase = true)

    fun isDeclined() = getPaymentStatus().equals("declined", ignoreCase = true)

    fun isWaiting() = getPaymentStatus().equals("waiting", ignoreCase = true)

    /**
     * The checks run in sequence, but the statuses exclude each other, so at most one label
     * applies. An unknown status is returned as its raw text, and a null status as an empty
     * string.
     */
    fun getFrontendStatus(context: Context): String {
        val ctx = context.applicationContext

        var fStatus = getPaymentStatus()

        if (isPending() || isWaiting()) {
            fStatus = ctx.getString(R.string.pending)
        }
        if (isProcessing()) {
            fStatus = ctx.getString(R.string.processing)
        }
        if (isApproved()) {
            fStatus = ctx.getString(R.string.approved)
        }
        if (isDeclined()) {
            fStatus = ctx.getString(R.string.rejected)
        }
        return fStatus
    }

    /**
     * Any unrecognized or empty status falls through to gray.
     */
    fun getFrontEndTextColorStatus(context: Context): Int {
        val ctx = context.applicationContext
        return when {
            isApproved() -> ContextCompat.getColor(ctx, R.color.colorAccentDark)
            isPending() ||isWaiting() || isProcessing() -> {
                ContextCompat.getColor(ctx, R.color.colorTertiaryDark)
            }
            isDeclined() -> ContextCompat.getColor(ctx, R.color.dark_red)
            else ->
                ContextCompat.getColor(ctx, R.color.flyakeed_gray)
        }
    }

    fun isSplitPayment(): Boolean {
        // Splitting always yields at least one entry, so only two or more entries count as
        // a split payment.
        val splitPayments = payment_method?.lowercase(Locale.ENGLISH)?.split(",")?.toTypedArray()
        return (splitPayments?.size ?: 0) > 1

    }

    /**
     * For example, "Wallet,CC" is lowercased to "wallet,cc", split, and resolved to "cc". A single
     * method is returned lowercased and unchanged.
     */
    private fun getPaymentGateway(): String {
        var paymentGateway = ""

        if (!TextUtils.isEmpty(payment_method)) {
            paymentGateway = payment_method?.lowercase(Locale.ENGLISH) ?: ""
        }

        // For combined methods, the last non-wallet entry is the gateway
        if (isSplitPayment()) {
            val splitPayment = paymentGateway.split(",").toTypedArray()
            if (splitPayment.size > 1) {
                for (paymentGate in splitPayment) {
                    val gatewayText = paymentGate.lowercase(Locale.ENGLISH)
                    if (!TextUtils.equals(gatewayText, "wallet")) {
                        // Later entries overwrite earlier ones, so the last non-wallet entry wins.
                        paymentGateway = paymentGate
                    }
                }
            }
        }

        return paymentGateway
    }

    /**
     * A split value such as "wallet,cc" also counts as card, because the wallet entry is skipped
     * when the gateway is chosen.
     */
    fun isCardPayment(): Boolean {
        return getPaymentGateway() == "cc"
    }

    fun isEsal(): Boolean {
        return getPaymentGateway() == "esal"
    }

    /**
     * This is true only when the whole payment_method lowercases to "wallet".
     */
    fun isWallet(): Boolean {
        return getPaymentGateway() == "wallet"
    }

    fun isApplePay(): Boolean {
        return getPaymentGateway() == "apple"
    }



}
