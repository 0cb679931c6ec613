/*
 * Pages a mixed list of flight and hotel bookings into a RecyclerView through PagingDataAdapter.
 * getItemViewType asks each loaded item for its type, and onCreateViewHolder builds a flight or
 * hotel holder from that type. onBindViewHolder casts the item to the entity that matches the
 * holder. ListComparator treats two items as the same only when both are the same kind and share a
 * booking id.
 */
package com.syribex.flyakeed.ui.history_booking.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.data.entities.HotelBookings
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.ui.common.interace.BookingListInteraction
import com.syribex.flyakeed.ui.common.view_holder.BookingFlightViewHolder
import com.syribex.flyakeed.ui.common.view_holder.HotelViewHolder
import com.syribex.flyakeed.ui.upcomings.Booking

/**
 * The one BookingListInteraction is handed to every holder created, so taps on both row kinds
 * reach the same listener.
 */
class HistoryBookingAdapter(val interaction: BookingListInteraction) :
    PagingDataAdapter<Booking, RecyclerView.ViewHolder>(ListComparator()) {
    // 111 marks a flight booking; anything else is shown as a hotel (222)
    override fun getItemViewType(position: Int): Int {
        // getItem returns null for unloaded placeholders, and those fall through to Booking.HOTEL.
        val item = getItem(position)
        val bookingType = item?.getType()

        if (bookingType != null) {
            if (bookingType == Booking.FLIGHT) {
                return Booking.FLIGHT
            }
        }
        return Booking.HOTEL
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than Booking.FLIGHT builds a HotelViewHolder, matching the fallback
        // in getItemViewType.
        return when (viewType) {
            Booking.FLIGHT -> BookingFlightViewHolder.create(parent, interaction)
            else -> HotelViewHolder.create(parent, interaction)
        }
    }

    /**
     * Binding requires the item class to agree with the holder: a flight holder expects an
     * UpcomingBookings, and any other holder expects a HotelBookings. Null placeholders are left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentFlightItem = getItem(position)
        if (currentFlightItem != null) {
            when (holder) {
                is BookingFlightViewHolder -> {
                    holder.bind(currentFlightItem as UpcomingBookings)
                }
                else -> (holder as HotelViewHolder).bind(currentFlightItem as HotelBookings)
            }
        }

    }

    /**
     * An UpcomingBookings and a HotelBookings never compare as the same item or the same contents,
     * even with equal booking ids. So a change of kind at a position is diffed as a removal plus
     * an insertion.
     */
    class ListComparator : DiffUtil.ItemCallback<Booking>() {
        override fun areContentsTheSame(oldItem: Booking, newItem: Booking): Boolean {
            return if ((oldItem is UpcomingBookings) and (newItem is UpcomingBookings)) {
                val booking1 = oldItem as UpcomingBookings
                val booking2 = newItem as UpcomingBookings
                booking1 == booking2
            } else if ((oldItem is HotelBookings) and (newItem is HotelBookings)) {
                val booking1 = oldItem as HotelBookings
                val booking2 = newItem as HotelBookings
                booking1 == booking2
            } else
                false
        }

        /**
         * For two items of the same kind, identity is the bookingid alone, so an edited booking
         * keeps its row.
         */
        override fun areItemsTheSame(oldItem: Booking, newItem: Booking): Boolean {
            return if ((oldItem is UpcomingBookings) and (newItem is UpcomingBookings)) {
                val booking1 = oldItem as UpcomingBookings
                val booking2 = newItem as UpcomingBookings
                booking1.bookingid == booking2.bookingid
            } else if ((oldItem is HotelBookings) and (newItem is HotelBookings)) {
                val booking1 = oldItem as HotelBookings
                val booking2 = newItem as HotelBookings
                booking1.bookingid == booking2.bookingid
            } else
                false
        }

    }
}
