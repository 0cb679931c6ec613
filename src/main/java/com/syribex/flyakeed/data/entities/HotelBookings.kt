/*
 * Holds one hotel booking and turns its raw status code into a localized label and a text color,
 * and its currency code into display text. The status checks compare exact lowercase strings, and
 * both display methods are built from them. As a Booking, it supplies the check-in date as its
 * sort key and the hotel type constant.
 */
package com.syribex.flyakeed.data.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.R
import com.syribex.flyakeed.network.responses.HotelBookingDetails
import com.syribex.flyakeed.ui.upcomings.Booking
import java.util.Locale

data class HotelBookings @JvmOverloads constructor(
    val bookingid: String,
    val booking_reference :String?,
    val checkin: String?,
    val checkout: String?,
    val status: String?,
    val supplier_booking_date: String?,
    val supplier_status: String?,
    val supplier_hotel_id: String?,
    val agent_referrence_no: String?,
    val cancelation_date: String?,
    val total_charge: String?,
    val nights: String?,
    val date_created: String?,
    val supplier_hotel_information: String?,
    var hotelName: String?,
    var price: String? ,
    var currency: String?,
    var rooms: String?,
    var hotelUrl: String?,
    val hotel_information: HotelBookingDetails.HotelInformation? = null,
    val payment_details: HotelBookingDetails.PaymentDetails? = null


) : Booking {
    fun isPendingCancellation() = status == "pending_cancellation"
    fun isPending() = status == "pending"
    fun isCancelled() = status == "cancelled"
    fun isFailed() = status == "failed"
    /**
     * Either of two codes counts as paid.
     */
    fun isPaid() = status == "booked" || status == "vouchered"

    /**
     * The checks are mutually exclusive, so at most one branch assigns. "pending_cancellation"
     * shows the pending label, while plain "pending" shows processing. Any other code, such as
     * "refunded", is returned raw, and a null status gives "".
     */
    fun getFrontEndStatus(ctx: Context): String? {
        var fontEndStatus: String? = status
        ctx.applicationContext.run {
            if (isPaid()) {
                fontEndStatus = getString(R.string.booked)
            }
            if (isPendingCancellation() ) {
                fontEndStatus = getString(R.string.pending)
            }
            if (isPending()) {
                fontEndStatus = getString(R.string.processing)
            }
            if (isCancelled()) {
                fontEndStatus = getString(R.string.cancelled)
            }
            if (isFailed()) {
                fontEndStatus = getString(R.string.failed)
            }
        }
        return fontEndStatus ?: ""
    }

    fun getCurrencyStated(ctx: Context):String {
        ctx.applicationContext.run {
            // Locale.ENGLISH keeps case folding stable, so both "SAR" and "sar" map to the
            // localized string; other codes pass through, and null gives "".
            return if (currency?.lowercase(Locale.ENGLISH) == "sar") {
                getString(R.string.sar)
            } else currency ?: ""
        }
    }

    fun getFrontEndTextColorStatus(ctx: Context): Int {
        // An unmatched or null status returns 0, which is a fully transparent color int.
        var colorInt: Int = 0
        ctx.applicationContext.run {
            if (isPaid()) {
                colorInt = ContextCompat.getColor(this, R.color.colorAccentDark)
            }
            if (isPendingCancellation() ||isPending()) {
                colorInt = ContextCompat.getColor(this, R.color.colorTertiary)
            }
            if (isCancelled()) {
                colorInt = ContextCompat.getColor(this, R.color.dark_red)
            }
            if (isFailed()) {
                colorInt = ContextCompat.getColor(this, R.color.dark_red)
            }
        }
        return colorInt
    }

    /**
     * A null check-in is given as an empty string.
     */
    override fun getDateForSorting(): String = checkin ?: ""

    override fun getType(): Int = Booking.HOTEL
}
