/*
 * Renders hotel booking history rows from a submitted list, and ListComparator diffs old and new
 * lists by booking id and by full equality. Each bind fills the image, name, room and night
 * counts, status, date range, and either the price or a corporate logo. It then colours the strip
 * on the first row and, for any theme other than FLYAKEED, applies the app's theme colours. Row
 * taps are passed to the Interaction given to the constructor.
 */
package com.syribex.flyakeed.ui.history_booking.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.databinding.HotelBookingLayoutRowBinding
import com.syribex.flyakeed.utils.convertToCalendarDate
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.toWeekDayAndMonth
import com.squareup.picasso.Picasso

class HotelHistoryAdapter(private val interaction: Interaction) : ListAdapter<HotelBookingHistory, HotelHistoryAdapter.ViewHolder>(ListComparator()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HotelBookingLayoutRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hotel = getItem(position)
        // Null items are skipped, so the row keeps whatever a recycled holder last showed.
        if (hotel != null) {
            holder.bind(hotel)
        }
    }

    inner class ViewHolder(val binding: HotelBookingLayoutRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(hotel: HotelBookingHistory) {

            binding.relHotelBooking.apply {
                // The listener is only attached while the holder has an adapter position, and it
                // captures the hotel from this bind, so it is replaced on each rebind.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    setOnClickListener {
                        interaction.onItemClick(hotel)
                    }
                }
            }


            // Picasso shows the empty-hotel drawable while the image loads and keeps it if loading
            // fails.
            Picasso.get()
                .load(hotel.hotel_information?.hotelUrl)
                .placeholder(R.drawable.img_empty_hotels)
                .error(R.drawable.img_empty_hotels)
                .into(binding.imgHotelBooked)

            // The name is parsed as HTML so that markup in it renders, and a missing name gives
            // empty text.
            binding.tvwHotelName.text = Html.fromHtml(hotel.hotel_information?.hotelName ?: "", Html.FROM_HTML_MODE_COMPACT)

            // A missing room list counts as 0 rooms, and a missing or non-numeric nights value
            // counts as 0 (for example "3" gives 3 and "abc" gives 0).
            val roomCount: Int = hotel.hotel_information?.RoomDetail?.size ?: 0
            val nightsCount: Int = hotel.nights?.toIntOrNull() ?: 0

            // The singular label is used only for exactly 1, so a count of 0 takes the plural
            // resource.
            val rooms: String = if (roomCount == 1) "$roomCount ${binding.root.context.getString(R.string.room)}"
            else "$roomCount ${binding.root.context.getString(R.string.rooms)}"
            val nights: String = if (nightsCount == 1) "$nightsCount ${binding.root.context.getString(R.string.night)}"
            else "$nightsCount ${binding.root.context.getString(R.string.nights)}"


            // In the Dev environment the booking id is appended after the nights, as in "<rooms>,
            // <nights>-<bookingid>".
            binding.tvwHotelNumOfRoomAndNight.text =
                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) "$rooms, $nights-${hotel.bookingid}" else "$rooms, $nights"


            // The model decides both the status colour and the status text, using this view's
            // context.
            val frontEndTextColorStatus = hotel.getFrontEndTextColorStatus(binding.tvwHotelBookingStatus.context)

            binding.tvwHotelBookingStatus.apply {
                setTextColor(frontEndTextColorStatus)
                text = hotel.getFrontEndStatus(context)
            }


            // Each date is converted only when present, and a missing date or a null conversion
            // result leaves an empty string.
            var start = ""
            if (!hotel.checkin.isNullOrEmpty()) start = hotel.checkin.convertToCalendarDate().time.toWeekDayAndMonth() ?: ""

            var end: String = ""
            if (!hotel.checkout.isNullOrEmpty()) end = hotel.checkout.convertToCalendarDate().time.toWeekDayAndMonth() ?: ""

            // With both dates the row shows "start - end". With only a checkout it shows " - end",
            // and with only a checkin it shows just start.
            if (end.isNotEmpty()) binding.tvwHotelDuration.text = "$start - $end"
            else binding.tvwHotelDuration.text = start



            // The amount is parsed as a double before formatting, so a missing or non-numeric
            // amount leaves only the currency text.
            binding.tvwHotelBookingPrice.text = "${hotel.payment_details?.amount?.toDoubleOrNull()?.toPriceFormat() ?: ""} ${hotel.getCurrencyStated(binding.tvwHotelBookingPrice.context)}"

            // A non-empty corporate logo replaces the price, and Coil loads the logo
            // asynchronously into the image view.
            if (hotel.corp_logo.isNullOrEmpty().not())
            {
                // Show the corporate logo in place of the price
                binding.tvwHotelBookingPrice.hide()

                binding.imgCorpHotelBookingLogo.apply {
                    val imageLoader = context.imageLoader
                    val request = ImageRequest.Builder(context)
                        .data(hotel.corp_logo)
                        .target(this)
                        .build()

                    imageLoader.enqueue(request)
                }


                binding.imgCorpHotelBookingLogo.show()
            }
            else
            {
                // Both branches set visibility explicitly, because a recycled holder may still
                // show the other state.
                binding.tvwHotelBookingPrice.show()
                binding.imgCorpHotelBookingLogo.hide()
            }



            // Only the first row shows the background strip, and other rows hide it explicitly for
            // the same recycling reason.
            if (bindingAdapterPosition == 0) binding.viewBackgroundColor.show() else binding.viewBackgroundColor.hide()

                val flyAkeedApp = FlyAkeedApp.getInstance()!!

                // Theme colours are applied only for non-FLYAKEED themes, and all of them are read
                // from the app instance.
                if (flyAkeedApp.appColorTheme != AppTheme.FLYAKEED) {
                    binding.viewBackgroundColor.setBackgroundColor(ContextCompat.getColor(binding.viewBackgroundColor.context, flyAkeedApp.primaryColorRes))

                    binding.relHotelBooking.setBackgroundResource(flyAkeedApp.fifthColor)

                    binding.viewCircleLeft.setBackgroundTint(flyAkeedApp.fourthColor)
                    binding.viewCircleRight.setBackgroundTint(flyAkeedApp.fourthColor)

                    binding.tvwHotelName.setTextColorRes(flyAkeedApp.eighthColor)
                    binding.tvwHotelNumOfRoomAndNight.setTextColorRes(flyAkeedApp.thirtheenthColor)

                    binding.tvwHotelDuration.setTextColorRes(flyAkeedApp.thirtheenthColor
                    )

                    binding.tvwHotelBookingPrice.setTextColorRes(flyAkeedApp.thirtheenthColor)
                }
        }
    }

    class ListComparator : DiffUtil.ItemCallback<HotelBookingHistory>() {
        /**
         * Rows count as the same item when their booking ids match, which lets DiffUtil detect
         * moves and changes instead of remove-and-insert.
         */
        override fun areItemsTheSame(oldItem: HotelBookingHistory, newItem: HotelBookingHistory): Boolean {
            return oldItem.bookingid == newItem.bookingid
        }

        override fun areContentsTheSame(oldItem: HotelBookingHistory, newItem: HotelBookingHistory): Boolean {
            // Contents are compared with ==, so any difference reported by the model's equals
            // rebinds the row.
            return oldItem == newItem
        }
    }

    interface Interaction {
        fun onItemClick(hotel: HotelBookingHistory)
    }
}
