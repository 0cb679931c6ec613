/*
 * Holds one booking from a booking history list, with every field kept as a nullable string as
 * received, and turns those strings into flags, an amount, display text, a colour and formatted
 * dates. The status checks compare status, has_error, is_expired and error_no against fixed string
 * codes. The two front-end methods run those checks in a fixed order, so a later match replaces an
 * earlier one. The date methods pick an English or Arabic formatter from the app-wide language
 * setting and need FlyAkeedApp.instance to be set.
 */
package com.syribex.flyakeed.data.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.convertToCalendarDate
import java.util.Locale

data class HistoryBookings (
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
        val error_msg: String?,
        val is_expired: String?
) {
    fun isRoundTrip(): Boolean =
        one_or_ret == "return"

    /**
     * A "booked" status also counts as expired, and is_expired "1" counts for any status except
     * "paid".
     */
    fun isExpired(): Boolean =
            (status == "booked" || status == "expired" || (is_expired == "1" && status != "paid"))

    /**
     * A booking also counts as cancelled when has_error is "1" and error_msg matches this exact
     * text.
     */
    fun isCancelled(): Boolean =
        (status == "cancel" || (hasError() && error_msg == "booking request declined"))

    fun isWaiting(): Boolean =
        status == "waiting"

    fun isPaid(): Boolean =
        status == "paid"

    fun isHold(): Boolean =
        status == "hold"

    fun isRefunded(): Boolean =
        status == "refunded"

    fun isVoided(): Boolean =
        status == "voided"

    fun isProcessing(): Boolean =
        status == "processing"

    /**
     * Upper-casing with Locale.ENGLISH lets "pay07" match too, and a null error_no gives false.
     */
    fun isPaymentError(): Boolean =
        error_no?.toUpperCase(Locale.ENGLISH) == "PAY07"

    fun isError(): Boolean =
        status == "draft" || status == "error" || status == "for_refund"

    fun isCorporatePayment(): Boolean =
        payment_gateway == "corporate"

    fun hasError(): Boolean =
        has_error == "1"

    /**
     * Only "SAR" is swapped for a localized resource; any other code is returned as is, and null
     * becomes an empty string.
     */
    fun getStringCurrency(ctx: Context): String =
        if (currency == "SAR") ctx.applicationContext.getString(R.string.sar) else currency ?: ""

    /**
     * The JvmName stops this property's getter from clashing with getTotalAmount() on the JVM.
     */
    @get:JvmName("totalAmountValue") val totalAmount get() = getTotalAmount()
    /**
     * A null or non-numeric total gives 0.0, e.g. "12.5" gives 12.5 but "abc" gives 0.0.
     */
    fun getTotalAmount(): Double =
            total?.toDoubleOrNull() ?: 0.00

    // Later checks override earlier ones.
    fun getFrontEndStatus(mContext: Context): String {

        // The raw status is shown when no check below matches, e.g. "waiting" or "hold".
        var frontEndStatus = status ?: ""

        if (isPaid()) {
            frontEndStatus = mContext.getString(R.string.booked)
        }

        // Status "booked" is always relabelled as expired here, while a "paid" booking with
        // is_expired "1" stays booked.
        if (isExpired()) {
            frontEndStatus = mContext.getString(R.string.expired)
        }

        if (isRefunded()) {
            frontEndStatus = mContext.getString(R.string.refunded)
        }

        if (isCancelled()) {
            frontEndStatus = mContext.getString(R.string.cancelled)
        }

        if (isVoided()) {
            frontEndStatus = mContext.getString(R.string.voided)
        }

        // This check runs last, so status "error" with the declined message shows error, not
        // cancelled.
        if (isError()) {
            frontEndStatus = mContext.getString(R.string.error)
        }

        return frontEndStatus
    }

    fun getFrontEndTextColorStatus(mContext: Context): Int {

        // Stays 0, a fully transparent colour int, when nothing matches, e.g. for "hold" or
        // "processing".
        var textColorStatus = 0

        if (isPaid()) {
            textColorStatus = ContextCompat.getColor(mContext, R.color.colorAccentDark)
        }

        if (isWaiting()) {
            textColorStatus = ContextCompat.getColor(mContext, R.color.colorTertiaryDark)
        }

        if (isExpired() || isRefunded()) {
            textColorStatus = ContextCompat.getColor(mContext, R.color.flyakeed_text_gray)
        }

        // This check runs last, so dark red wins over gray, e.g. status "cancel" with is_expired
        // "1".
        if (isError() || isCancelled() || isVoided()) {
            textColorStatus = ContextCompat.getColor(mContext, R.color.dark_red)
        }

        return textColorStatus
    }

    fun getDepDate(): String {
        // The !! throws if the application instance has not been set yet.
        return when (FlyAkeedApp.instance!!.isEnglish()) {
            true -> SystemLib.dateFormatter6_en.format(this.date?.convertToCalendarDate()?.time)
            false -> SystemLib.dateFormatter6Ar(this.date?.convertToCalendarDate()?.time)
        }
    }

    fun getDepDateMonthDayOnly(): String {
        return when (FlyAkeedApp.instance!!.isEnglish()) {
            true -> SystemLib.dateFormatter2.format(this.date?.convertToCalendarDate()?.time)
            false -> SystemLib.dateFormatter2Ar(this.date?.convertToCalendarDate()?.time)
        }
    }

    /**
     * Reads ret_date rather than date, so it formats the return date of a round trip.
     */
    fun getArrDate(): String {
        return when (FlyAkeedApp.instance!!.isEnglish()) {
            true -> SystemLib.dateFormatter6_en.format(this.ret_date?.convertToCalendarDate()?.time)
            false -> SystemLib.dateFormatter6Ar(this.ret_date?.convertToCalendarDate()?.time)
        }
    }

    fun getArrDateMonthDayOnly(): String {
        return when (FlyAkeedApp.instance!!.isEnglish()) {
            true -> SystemLib.dateFormatter2.format(this.ret_date?.convertToCalendarDate()?.time)
            false -> SystemLib.dateFormatter2Ar(this.ret_date?.convertToCalendarDate()?.time)
        }
    }
}
