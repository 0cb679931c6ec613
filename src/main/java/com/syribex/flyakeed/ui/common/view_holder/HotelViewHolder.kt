/*
 * Binds one hotel booking to a RecyclerView row, showing its image, name, room and night counts,
 * status, stay dates and price, and passes row taps to the supplied BookingListInteraction. The
 * companion create inflates the row binding without attaching it to the parent and wraps it in a
 * holder. RecyclerView then calls bind for each position it assigns this holder, and bind rewrites
 * every view it touches.
 */
package com.syribex.flyakeed.ui.common.view_holder

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.HotelBookings
import com.syribex.flyakeed.databinding.HotelBookingLayoutRowBinding
import com.syribex.flyakeed.ui.common.interace.BookingListInteraction
import com.syribex.flyakeed.utils.convertToCalendarDate
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.toWeekDayAndMonth

class HotelViewHolder
constructor(
    val binding: HotelBookingLayoutRowBinding,
    val interaction: BookingListInteraction
): RecyclerView.ViewHolder(binding.root) {


    fun bind(
        booking: HotelBookings
    ){
        // The listener captures this call's booking, so rebinding a recycled holder replaces it
        // with the new item.
        binding.relHotelBooking.setOnClickListener {
            interaction.onItemClick(booking)
        }

        // The same drawable serves as placeholder and error, so the empty-hotel image shows while
        // loading and when the load fails.
        binding.imgHotelBooked.load(booking.hotel_information?.image){
            placeholder(R.drawable.img_empty_hotels)
            error(R.drawable.img_empty_hotels)
        }

        // Only the first adapter position shows the background band; the else branch resets it
        // because a recycled holder may last have been at position 0.
        if (bindingAdapterPosition == 0) {
            binding.viewBackgroundColor.visibility = View.VISIBLE
        } else {
            binding.viewBackgroundColor.visibility = View.GONE
        }

        // Hotel names are rendered as HTML, and a missing name gives empty text.
        binding.tvwHotelName.text = Html.fromHtml(booking.hotel_information?.hotel_name ?: "", Html.FROM_HTML_MODE_COMPACT)

        // Rooms are counted from roomDetail entries, and nights are parsed from a string with a
        // fallback of 0, e.g. "3" gives 3 and "abc" gives 0.
        val numOfRoom =  (booking.hotel_information?.roomDetail?.size ?: 0)
        val numOfNights = (booking.nights?.toIntOrNull() ?: 0)
        // The singular label is used only for exactly 1, so 0 and 2 read "0 rooms" and "2 rooms".
        val strRoom = if (numOfRoom == 1) "$numOfRoom ${binding.root.context.getString(R.string.room)}" else "$numOfRoom ${binding.root.context.getString(R.string.rooms)}"
        val strNight = if (numOfNights == 1) "$numOfNights ${binding.root.context.getString(R.string.night)}" else "$numOfNights ${binding.root.context.getString(R.string.nights)}"
        // In the dev environment the booking id is appended for debugging
        binding.tvwHotelNumOfRoomAndNight.text = if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) "$strRoom, $strNight-${booking.bookingid}" else "$strRoom, $strNight"
        binding.tvwHotelBookingStatus.apply {
            text = booking.getFrontEndStatus(context)
            setTextColor(booking.getFrontEndTextColorStatus(context))
        }

        // A date that is empty or fails to convert becomes an empty string; the !! runs only after
        // isEmpty has ruled out null.
        val checkInDate = if (TextUtils.isEmpty(booking.checkin)) ""
        else {
            convertToCalendarDate(booking.checkin!!)?.time?.toWeekDayAndMonth() ?: ""
        }
        val checkOutDate = if (TextUtils.isEmpty(booking.checkout)) ""
        else {
            convertToCalendarDate(booking.checkout!!)?.time?.toWeekDayAndMonth() ?: ""
        }

        // With no usable checkout date only check-in is shown, and if both are empty the field is
        // blank.
        if (TextUtils.isEmpty(checkOutDate)){
            binding.tvwHotelDuration.text = checkInDate
        }else{
            binding.tvwHotelDuration.text = "$checkInDate - $checkOutDate"
        }

        // The amount is formatted only when it parses as a double; otherwise only the currency
        // remains, and trim drops the leading space.
        binding.tvwHotelBookingPrice.text = "${booking.payment_details?.amount?.toDoubleOrNull()?.toPriceFormat() ?: ""} ${booking.getCurrencyStated(binding.tvwHotelBookingPrice.context)}".trim()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            interaction: BookingListInteraction
        ): HotelViewHolder {
            val binding =
                HotelBookingLayoutRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return HotelViewHolder(
                binding = binding,
                interaction = interaction
            )
        }
    }
}
