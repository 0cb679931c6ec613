/*
 * Shows past flight bookings as cards in a RecyclerView, with ListAdapter diffing each submitted
 * list through ListComparator. onCreateViewHolder inflates one row layout, and onBindViewHolder
 * passes the item to ViewHolder.bind, which fills the dates, status, route codes, city names,
 * price and logo. City names come from the RealmLib passed in, and fall back to LoadRoutesUtil's
 * route list when the stored address is empty. Language, colour theme and row position decide text
 * direction, date format, tints and the top strip, and taps go to Interaction.
 */
package com.syribex.flyakeed.ui.history_booking.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.data.entities.HistoryBookings
import com.syribex.flyakeed.databinding.BookingLayoutRowBinding
import com.syribex.flyakeed.utils.convertToCalendarDate
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.toPriceFormat
import java.util.Date

/**
 * realmLib resolves airport codes to addresses, and interaction receives the tapped booking; both
 * are used inside every bind.
 */
class FlightHistoryAdapter(private val realmLib: RealmLib, private val interaction: Interaction) :
    ListAdapter<HistoryBookings, FlightHistoryAdapter.ViewHolder>(
        ListComparator()
    ) {
    /**
     * The row is inflated without attaching it to the parent (false), because RecyclerView
     * attaches it itself; viewType is ignored since every row uses one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            BookingLayoutRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentFlightHistory = getItem(position)
        if (currentFlightHistory != null) {
            holder.bind(currentFlightHistory)
        }

    }

    inner class ViewHolder(val binding: BookingLayoutRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(flightHistory: HistoryBookings) {
            // The listener captures the booking bound now, so a later rebind of this holder
            // replaces it with the new booking.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                binding.cardFlight.setOnClickListener {
                    interaction.onItemClick(flightHistory)
                }
            }
            // Both branches set the padding, so a recycled view never keeps the other case's
            // inset; setPadding takes pixels, so one-way icons are inset 15 px per side.
            if (flightHistory.isRoundTrip()) {
                binding.imgPlaneDepart.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.imgPlaneDepart.context,
                        R.drawable.ic_roundtrip_gray
                    )
                )
                binding.imgPlaneDepart.setPadding(0, 0, 0, 0)
            } else {
                binding.imgPlaneDepart.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.imgPlaneDepart.context,
                        R.mipmap.ic_oneway
                    )
                )
                binding.imgPlaneDepart.setPadding(15, 15, 15, 15)
            }
            val dateDeparture = flightHistory.date
            val dateArrival = flightHistory.ret_date
            var departureDateStr = ""
            var arrivalDateStr = ""
            // A date is formatted only when its string is non-empty, and the return date only for
            // round trips; in English, if conversion yields no calendar, the current time is
            // formatted instead.
            if (FlyAkeedApp.instance?.isEnglish() == true) {
                if (!TextUtils.isEmpty(dateDeparture)) {
                    val departureCal = dateDeparture?.convertToCalendarDate()
                    departureDateStr =
                        SystemLib.dateFormatter6_en.format(departureCal?.time ?: Date())
                }
                if (flightHistory.isRoundTrip() && !TextUtils.isEmpty(dateArrival)) {
                    val arrivalCal = dateArrival?.convertToCalendarDate()
                    arrivalDateStr = SystemLib.dateFormatter6_en.format(arrivalCal?.time ?: Date())
                }
                binding.tvwCityFrom.textDirection = View.TEXT_DIRECTION_LTR
                binding.tvwCityTo.textDirection = View.TEXT_DIRECTION_LTR

            } else {
                // The Arabic formatter receives the possibly null time as is, and the city codes
                // are set right-to-left.
                if (!TextUtils.isEmpty(dateDeparture)) {
                    val departureCal = dateDeparture?.convertToCalendarDate()
                    departureDateStr =
                        SystemLib.dateFormatter6Ar(departureCal?.time)
                }
                if (flightHistory.isRoundTrip() && !TextUtils.isEmpty(dateArrival)) {
                    val arrivalCal = dateArrival?.convertToCalendarDate()
                    arrivalDateStr = SystemLib.dateFormatter6Ar(arrivalCal?.time)
                }
                binding.tvwCityFrom.textDirection = View.TEXT_DIRECTION_RTL
                binding.tvwCityTo.textDirection = View.TEXT_DIRECTION_RTL
            }

            // Round trips show "D - R", for example "A" and "B" give "A - B"; an empty return date
            // leaves the text ending in " - ".
            if (flightHistory.isRoundTrip()) {
                departureDateStr = "${departureDateStr} - ${arrivalDateStr}"
            }
            binding.tvwStatus.setTextColor(
                flightHistory.getFrontEndTextColorStatus(binding.tvwStatus.context)
            )
            binding.tvwStatus.text =
                SystemLib.toTitleCase(flightHistory.getFrontEndStatus(binding.tvwStatus.context))

            // Realm is tried first; a null or empty address triggers a linear search of the full
            // route list by exact code, and if nothing matches the city is shown as an empty
            // string.
            var cityFrom: String? = realmLib.getRouteByCode(flightHistory.from).address
            var cityTo: String? = realmLib.getRouteByCode(flightHistory.to).address
            if (cityFrom.isNullOrEmpty()) {
                var departureRoute =
                    LoadRoutesUtil.getInstance(binding.root.context).allRoutesList.find {
                        TextUtils.equals(flightHistory.from, it.code)
                    }
                cityFrom = departureRoute?.address ?: ""
            }
            if (cityTo.isNullOrEmpty()) {
                var arrivalRoute =
                    LoadRoutesUtil.getInstance(binding.root.context).allRoutesList.find {
                        TextUtils.equals(flightHistory.to, it.code)
                    }
                cityTo = arrivalRoute?.address ?: ""
            }
            binding.tvwCityFullFrom.text = cityFrom
            binding.tvwCityFullTo.text = cityTo

            binding.tvwCityFrom.text = flightHistory.from
            binding.tvwCityTo.text = flightHistory.to
            binding.tvwDurations.text = departureDateStr
            binding.tvwFlightPrice.text =
                "${flightHistory.getTotalAmount().toPriceFormat()} ${flightHistory.getStringCurrency(binding.tvwFlightPrice.context)}"
            // The formatted price is set but then hidden; a null logo URL is passed to Coil as an
            // empty string.
            binding.tvwFlightPrice.hide()
            binding.imgCorporateLogo.load(flightHistory.corp_logo ?: "")
            binding.imgCorporateLogo.show()


            // Only the row at adapter position 0 shows the background strip, and GONE removes it
            // from the layout of every other row.
            if (bindingAdapterPosition == 0) {
                binding.viewBackgroundColor.visibility = View.VISIBLE
            } else {
                binding.viewBackgroundColor.visibility = View.GONE
            }
            // Palette colours apply only for themes other than FLYAKEED; FlyAkeedApp.instance must
            // be non-null here, since !! throws otherwise.
            if (FlyAkeedApp.instance!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                binding.viewBackgroundColor.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.viewBackgroundColor.context,
                        FlyAkeedApp.instance!!.getPrimaryColorRes()
                    )
                )
                binding.relbooking.setBackgroundResource(FlyAkeedApp.instance!!.getFifthColor())
                binding.viewCircleLeft.setBackgroundTint(FlyAkeedApp.instance!!.getFourthColor())
                binding.viewCircleRight.setBackgroundTint(FlyAkeedApp.instance!!.getFourthColor())
                binding.tvwCityFrom.setTextColorRes(FlyAkeedApp.instance!!.getEighthColor())
                binding.tvwCityFullFrom.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                binding.tvwCityTo.setTextColorRes(FlyAkeedApp.instance!!.getEighthColor())
                binding.tvwCityFullTo.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
                binding.tvwDurations.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
            }

        }
    }

    /**
     * Receives the booking bound to the row whose card was tapped.
     */
    interface Interaction {
        fun onItemClick(flightHistory: HistoryBookings)
    }


    /**
     * Rows match by bookingid, so a booking whose fields change keeps its row and is rebound;
     * content comparison relies on HistoryBookings equality.
     */
    class ListComparator : DiffUtil.ItemCallback<HistoryBookings>() {
        override fun areItemsTheSame(
            oldItem: HistoryBookings,
            newItem: HistoryBookings
        ): Boolean {
            return oldItem.bookingid == newItem.bookingid
        }

        override fun areContentsTheSame(
            oldItem: HistoryBookings,
            newItem: HistoryBookings
        ): Boolean {
            return oldItem == newItem
        }


    }
}
