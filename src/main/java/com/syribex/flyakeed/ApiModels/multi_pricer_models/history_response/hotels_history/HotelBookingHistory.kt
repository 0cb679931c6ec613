/*
 * Models one hotel booking from the history list and maps its raw status string to localized
 * display text and a color. The is* predicates compare status against fixed strings, and both
 * display methods test them in sequence. The strings are mutually exclusive, so at most one branch
 * applies.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.R
import java.util.Locale

data class HotelBookingHistory(
        val bookingid: String,
        val status: String?,
        val nights: String?,
        val hotel_information: HotelInformation?,
        val checkin: String?,
        val checkout: String?,
        val payment_details: PaymentDetails?,
        val corp_logo: String?
) {
    fun isPendingCancellation() = status == "pending_cancellation"
    fun isPending() = status == "pending"
    fun isCancelled() = status == "cancelled"
    fun isFailed() = status == "failed"
    fun isExpired() = status == "expired"
    /**
     * Two server states, booked and vouchered, both count as paid.
     */
    fun isPaid() = status == "booked" || status == "vouchered"

    /**
     * Starts from the raw status, so an unrecognized value is shown unchanged and a null status
     * yields an empty string. pending_cancellation shows the pending string, while pending itself
     * shows processing.
     */
    fun getFrontEndStatus(ctx : Context): String {
        var statusLocal: String? = status
        if (isPaid()) {
            statusLocal = ctx.applicationContext.getString(R.string.booked)
        }
        if (isPendingCancellation()) statusLocal = ctx.applicationContext.getString(R.string.pending)
        if (isPending()) statusLocal = ctx.applicationContext.getString(R.string.processing)
        if (isCancelled()) statusLocal = ctx.applicationContext.getString(R.string.cancelled)
        if (isFailed()) statusLocal = ctx.applicationContext.getString(R.string.failed)
        if (isExpired()) statusLocal = ctx.applicationContext.getString(R.string.expired)
        return statusLocal ?: ""
    }

    /**
     * Any unlisted or null status returns 0, which as an ARGB color int is fully transparent.
     */
    fun getFrontEndTextColorStatus(ctx : Context): Int {
        var statusLocal: Int = 0
        if (isPaid()) {
            statusLocal = ContextCompat.getColor(ctx.applicationContext,R.color.colorAccentDark)
        }
        if (isPendingCancellation() || isPending())
            statusLocal = ContextCompat.getColor(ctx.applicationContext,R.color.colorTertiary)
        if (isCancelled() || isFailed() || isExpired())
            statusLocal = ContextCompat.getColor(ctx.applicationContext,R.color.dark_red)
        return statusLocal
    }

    /**
     * A currency of "SAR" in any case becomes the localized string; other codes pass through, and
     * missing details give an empty string.
     */
    fun getCurrencyStated(ctx : Context): String {
        return if (payment_details?.currency?.lowercase(Locale.ENGLISH) == "sar") ctx.applicationContext.getString(R.string.sar) else payment_details?.currency ?: ""
    }
}
