/*
 * Comparator ordering guests by the natural ordering of roomNo; a null roomNo on either guest
 * throws NullPointerException.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import com.syribex.flyakeed.HotelsApiModels.GuestsResponse

import java.util.Comparator

class GuestRoomNoComparator : Comparator<GuestsResponse.Guest> {
    override fun compare(guest: GuestsResponse.Guest, otherGuest: GuestsResponse.Guest): Int = guest.roomNo!!.compareTo(otherGuest.roomNo!!)
}
