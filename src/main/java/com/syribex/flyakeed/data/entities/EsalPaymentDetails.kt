/*
 * Turns one payment record, whose fields arrive as nullable strings, into display values: a biller
 * name, a currency label, a numeric total, a pending flag, and a localized status label and color.
 * Status and currency are lower-cased with an English locale before matching, so letter case in
 * the stored strings does not change the result. Methods taking a Context read resources through
 * the application context, and none of the shown methods modify the mutable fields.
 */
package com.syribex.flyakeed.data.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.toTitleCase
import java.util.Locale

data class EsalPaymentDetails(
    val _id: Long,
    val booking_sadad_id: String?,
    var bookingid: String?,
    val userid: String?,
    val payment_id: String?,
    val bill_id: String?,
    val bill_expiration: String?,
    val esal_biller_name: String?,
    val biller_name: String?,
    val total: String?,
    var status: String?,
    val created_at: String?,
    val updated_at: String?,
    val status_message: String?,
    val type: String?,
    val currency: String?,
) {
    /**
     * Prefers esal_biller_name over biller_name, and an empty string counts as missing, so esal ""
     * with biller "acme" gives title-cased "acme"; both missing gives "".
     */
    fun getBillerName(): String {
        return when {
            !esal_biller_name.isNullOrEmpty() -> esal_biller_name.toTitleCase()
            !biller_name.isNullOrEmpty() -> biller_name.toTitleCase()
            else -> ""
        }
    }

    fun getCurrency(context: Context): String {
        val context = context.applicationContext
        // Only "sar" in any letter case maps to the string resource; other codes come back
        // unchanged, and a null currency gives "".
        val curr = currency?.lowercase(Locale.ENGLISH)
        return when (curr) {
            "sar" -> context.getString(R.string.sar)
            else -> currency ?: ""
        }
    }

    /**
     * The JvmName rename is needed because the property's default JVM getter would clash with
     * getTotalAmount().
     */
    @get:JvmName("totalAmountValue") val totalAmount get() = getTotalAmount()
    fun getTotalAmount(): Double {
        // Null or non-numeric totals give 0.0, so "12.5" gives 12.5 and "abc" gives 0.0.
        return total?.toDoubleOrNull() ?: 0.0
    }

    fun isPending(): Boolean {
        return status?.equals("waiting", ignoreCase = true) == true
    }

    // Unknown statuses are returned in lower case
    fun getStatusLabel(context: Context): String {
        val context = context.applicationContext
        // A null status becomes "", which reaches the else branch and yields an empty label.
        return when (val label = status?.lowercase(Locale.ENGLISH) ?: "") {
            "active" -> context.getString(R.string.success)
            "processing" -> context.getString(R.string.processing)
            "cancelled" -> context.getString(R.string.cancelled)
            "declined" -> context.getString(R.string.declined)
            "waiting" -> context.getString(R.string.pending)
            else -> label
        }
    }

    fun getStatusColor(context: Context): Int {
        val context = context.applicationContext
        // Null or unrecognized statuses fall back to gray.
        return when (status?.lowercase(Locale.ENGLISH)) {
            "active" -> ContextCompat.getColor(context, R.color.colorAccent)
            "processing" -> ContextCompat.getColor(context, R.color.colorTertiary)
            "cancelled" -> ContextCompat.getColor(context, R.color.dark_red)
            "declined" -> ContextCompat.getColor(context, R.color.dark_red)
            "waiting" -> ContextCompat.getColor(context, R.color.colorTertiary)
            else -> ContextCompat.getColor(context, R.color.flyakeed_text_gray)
        }
    }
}
