/*
 * Holds one flight booking as received, with nearly every field a nullable string, and derives
 * display values from it. The status predicates compare status, has_error and error_no against
 * fixed codes. The label and colour methods apply those predicates in sequence, so the last match
 * wins. The date helpers parse date and ret_date and pick an English or Arabic formatter from the
 * app-wide language setting. As a Booking, it reports the flight type and sorts by its raw date
 * string.
 */
package com.syribex.flyakeed.data.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.ApiModels.MultiCityDestination
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ui.upcomings.Booking
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.convertToCalendarDate
import java.util.Date

data class UpcomingBookings(
    val bookingid: String,
    val date: String?,
    val ret_date: String?,
    val from: String?,
    val to: String?,
    val one_or_ret: String?,
    val is_time_to_next_day: String?,

    val totalpassengers: String?,
    val adult: String?,
    val children: String?,
    val infant: String?,

    val rebook_counter: String?,
    val payment_gateway: String?,
    val status: String?,

    val is_favorite: String?,
    val has_credit: String?,
    val is_purchase: String?,
    val airline: String?,

    val is_hawk: String?,
    val is_ticket_buying: String?,

    val has_error: String?,
    val error_no: String?,
    val currency: String?,
    val total: String?,
    val is_ticketable: String?,
    val version: String?,
    
    val corporate_id: String?,
    val purpose_of_travel_id: String?,
    val purpose_of_travel_name: String?,

    val corp_commercial_name: String?,
    val corp_logo: String?,

    val from_name: String?,
    val to_name: String?,

    val multicity_extra_city: Int?,
    val multicity_destination: List<MultiCityDestination>?
): Booking {

    fun isRoundTrip() = one_or_ret == "return"

    fun isPaid() = status == "paid"

    fun isHold() = status == "hold"

    fun isPending() = status == "pending"

    /**
     * Excludes PAY07 so that refund entries with that payment error are left to isDraft instead.
     */
    fun isForRefund() = status == "for_refund" && !isPaymentError()

    fun isProcessing() = status == "processing"

    fun isRejected() = status == "rejected"

    /**
     * Only counts as an error when has_error is exactly "1" and the status is one of these four
     * in-flight states.
     */
    fun isError() = has_error == "1" && (status == "booked" || status == "hold" || status == "draft" || status == "waiting")

    fun isPaymentError() = error_no == "PAY07"

    /**
     * Needs all three conditions; a "for_refund" PAY07 booking whose has_error is not "1" is
     * neither draft nor for refund.
     */
    fun isDraft() = has_error == "1" && status == "for_refund" && isPaymentError()

    /**
     * Because && binds tighter than ||, the has_error check applies only to "booked". A "hold"
     * booking with has_error "1" is therefore both waiting and in error.
     */
    fun isWaiting() = status == "waiting" || status == "hold" || status == "processing" || status == "ticketed" || status == "booked" && has_error != "1"

    fun isCancelled() = status == "cancel"

    fun isCorporatePayment() = payment_gateway == "corporate"

    /**
     * Only "SAR" is mapped to a localized resource; other codes are shown as they are, and a null
     * currency becomes an empty string.
     */
    fun getStringCurrency(ctx: Context) = if(currency == "SAR") ctx.applicationContext.getString(R.string.sar) else currency ?: ""

    /**
     * A null date sorts as an empty string.
     */
    override fun getDateForSorting(): String {
        return this.date ?: ""
    }

    override fun getType(): Int = Booking.FLIGHT

    /**
     * Each matching check overwrites the previous label, so order sets priority: "hold" with
     * has_error "1" ends as the error label, not waiting. Unmatched statuses, including
     * "for_refund" with PAY07 but has_error not "1", return the raw status, and null returns an
     * empty string.
     */
    fun getFrontEndStatus(mContext: Context): String {
        var frontEndStatus = status?: ""
        if(isPaid()) frontEndStatus = mContext.getString(R.string.booked)
        if(isWaiting()) frontEndStatus = mContext.getString(R.string.waiting)
        if(isDraft()) frontEndStatus = mContext.getString(R.string.draft)
        if(isError()) frontEndStatus = mContext.getString(R.string.error)
        if(isPending()) frontEndStatus = mContext.getString(R.string.payment_pending)
        if(isProcessing()) frontEndStatus = mContext.getString(R.string.processing)
        if(isRejected()) frontEndStatus = mContext.getString(R.string.rejected)
        if(isCancelled()) frontEndStatus = mContext.getString(R.string.cancelled)
        if(isForRefund()) frontEndStatus = mContext.getString(R.string.for_refund)

        return frontEndStatus
    }

    /**
     * Uses the same last-match-wins order as the label and returns 0 when nothing matches, e.g.
     * status "draft" without the refund conditions.
     */
    fun getFrontEndTextColorStatus(ctx: Context): Int {
        val appContext = ctx.applicationContext

        var textColorStatus = 0

        if(isPaid()) textColorStatus = ContextCompat.getColor(appContext, R.color.colorAccentDark)
        if(isWaiting() || isPending() || isProcessing() || isForRefund()) textColorStatus = ContextCompat.getColor(appContext, R.color.colorTertiaryDark)
        if(isDraft()) textColorStatus = ContextCompat.getColor(appContext, R.color.flyakeed_gray)
        if(isError() || isRejected() || isCancelled()) textColorStatus = ContextCompat.getColor(appContext, R.color.dark_red)

        return textColorStatus
    }

    /**
     * In English, a null date or null parse result falls back to the current date; the Arabic
     * formatter receives the possibly null time directly.
     */
    fun getDepDate(): String =
        if(FlyAkeedApp.getInstance()!!.isEnglish()) SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time?: Date())
        else SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)

    fun getDepDateMonthDayOnly(): String =
        if(FlyAkeedApp.getInstance()!!.isEnglish()) SystemLib.dateFormatter2.format(date?.convertToCalendarDate()?.time?: Date())
        else SystemLib.dateFormatter2Ar(date?.convertToCalendarDate()?.time)

    /**
     * Returns an empty string when ret_date is null or empty, as for one-way bookings; otherwise
     * it formats like getDepDate.
     */
    fun getArrDate() : String {
        return if (!ret_date.isNullOrEmpty()) {
            if(FlyAkeedApp.getInstance()!!.isEnglish()) SystemLib.dateFormatter6_en.format(ret_date.convertToCalendarDate().time?: Date())
            else SystemLib.dateFormatter6Ar(ret_date.convertToCalendarDate().time)
        } else ""
    }

    fun getArrDateMonthDayOnly(): String {
        return if (!ret_date.isNullOrEmpty()) {
            if(FlyAkeedApp.getInstance()!!.isEnglish()) SystemLib.dateFormatter2.format(ret_date.convertToCalendarDate().time?: Date())
            else SystemLib.dateFormatter2Ar(ret_date.convertToCalendarDate().time)
        } else ""
    }

    /**
     * The JvmName gives this getter a distinct JVM name, since its default name would clash with
     * getTotalAmount below.
     */
    @get:JvmName("totalAmountValue") val totalAmount get() = getTotalAmount()
    /**
     * "12.5" gives 12.5, while null or non-numeric text such as "abc" gives 0.0.
     */
    fun getTotalAmount() = this.total?.toDoubleOrNull() ?: 0.0
}
