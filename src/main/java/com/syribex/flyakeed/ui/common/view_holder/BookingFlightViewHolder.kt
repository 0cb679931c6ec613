/*
 * Fills one upcoming-booking row in a RecyclerView with airport codes, the city names resolved
 * from them, formatted dates, status, and either a price or a corporate logo. The companion create
 * inflates the row binding, and bind fills it for a given booking. A click on the card hands that
 * booking to the BookingListInteraction. City names come from the first entry in the
 * LoadRoutesUtil route list whose code matches. Because rows are reused, every visibility decision
 * in bind sets both outcomes, so nothing left over from an earlier booking stays visible.
 */
package com.syribex.flyakeed.ui.common.view_holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.databinding.BookingLayoutRowBinding
import com.syribex.flyakeed.ui.common.interace.BookingListInteraction
import com.syribex.flyakeed.ui.upcomings.Booking
import com.syribex.flyakeed.utils.convertToCalendarDate
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.toWeekDayAndMonth
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.squareup.picasso.Picasso

class BookingFlightViewHolder(
    val binding: BookingLayoutRowBinding,
    val interaction: BookingListInteraction
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        booking: UpcomingBookings
    ) {
        // A new listener is set on each bind, so a reused row reports the booking it currently
        // shows.
        binding.cardFlight.setOnClickListener {
            interaction.onItemClick(booking as Booking)
        }
        // Null dates become an empty string rather than failing, so a booking with no return date
        // shows an empty end of the range.
        val dStr = booking.date?.convertToCalendarDate()?.time?.toWeekDayAndMonth() ?: ""
        val dRet = booking.ret_date?.convertToCalendarDate()?.time?.toWeekDayAndMonth() ?: ""

        val flyAkeedApp = FlyAkeedApp.getInstance()
        // If the app instance is null, the city codes fall back to right-to-left, the same as a
        // non-English app.
        if (flyAkeedApp != null && flyAkeedApp.isEnglish) {
            binding.tvwCityFrom.textDirection = View.TEXT_DIRECTION_LTR
            binding.tvwCityTo.textDirection = View.TEXT_DIRECTION_LTR
        } else {
            binding.tvwCityFrom.textDirection = View.TEXT_DIRECTION_RTL
            binding.tvwCityTo.textDirection = View.TEXT_DIRECTION_RTL
        }



        //Set icon and duration
        if (booking.isRoundTrip()) {
            binding.imgPlaneDepart.setImageResource(R.drawable.ic_roundtrip_gray)
            binding.tvwDurations.text =
                binding.tvwDurations.context.getString(R.string.date_range, dStr, dRet)
        } else {
            binding.imgPlaneDepart.setImageResource(R.mipmap.ic_oneway)
            binding.tvwDurations.text = dStr
        }

        var fromName = ""
        var toName = ""
        if (fromName.isEmpty()) {
            // The first route whose code equals booking.from gives the address; if none matches,
            // the name stays empty.
            val countryFrom =
                LoadRoutesUtil.getInstance(binding.root.context).allRoutesList.firstOrNull {
                    TextUtils.equals(
                        booking.from,
                        it.code
                    )
                }
            fromName = countryFrom?.address ?: ""
        }
        if (toName.isEmpty()) {
            val countryTo =
                LoadRoutesUtil.getInstance(binding.root.context).allRoutesList.firstOrNull {
                    TextUtils.equals(
                        booking.to,
                        it.code
                    )
                }
            toName = countryTo?.address ?: ""
        }

        binding.tvwCityFullFrom.text = fromName
        binding.tvwCityFullTo.text =
            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) toName else toName

        // Colour and text both come from the booking's front-end status, and the text is
        // title-cased for display.
        binding.tvwStatus.setTextColor(booking.getFrontEndTextColorStatus(binding.tvwStatus.context))
        binding.tvwStatus.text =
            SystemLib.toTitleCase(booking.getFrontEndStatus(binding.tvwStatus.context))



        binding.tvwCityFrom.text = booking.from
        binding.tvwCityTo.text = booking.to


        if (booking.totalAmount > 0.0) {
            binding.tvwFlightPrice.text = binding.tvwFlightPrice.context.getString(
                R.string.price_format,
                booking.totalAmount.toPriceFormat(),
                booking.getStringCurrency(binding.tvwFlightPrice.context)
            )
        } else {
            binding.tvwFlightPrice.text = ""
        }


        // The background view shows only for the row at adapter position 0.
        if (bindingAdapterPosition == 0) {
            binding.viewBackgroundColor.visibility = View.VISIBLE
        } else {
            binding.viewBackgroundColor.visibility = View.GONE
        }

        // A corporate payment with a logo URL swaps the price for the logo, which Picasso loads. A
        // corporate payment without a logo, or any other payment, shows the price instead.
        if (booking.isCorporatePayment()) {
            if (!TextUtils.isEmpty(booking.corp_logo)) {
                binding.imgCorporateLogo.visibility = View.VISIBLE
                binding.tvwFlightPrice.visibility = View.GONE
                Picasso.get().load(booking.corp_logo).into(binding.imgCorporateLogo)

            } else {
                binding.imgCorporateLogo.visibility = View.GONE
                binding.tvwFlightPrice.visibility = View.VISIBLE

            }
        } else {
            binding.imgCorporateLogo.visibility = View.GONE
            binding.tvwFlightPrice.visibility = View.VISIBLE
        }

    }

    companion object {
        fun create(parent: ViewGroup, interaction: BookingListInteraction): BookingFlightViewHolder {
        // The row is inflated without being attached to the parent, because RecyclerView adds the
        // holder's view itself.
        val binding = BookingLayoutRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BookingFlightViewHolder(binding, interaction)
        }
    }
}
