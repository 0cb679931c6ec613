/*
 * Orders guests ascending by roomNo; compareValues puts a null room number before any non-null
 * one.
 */
package com.syribex.flyakeed.Activities

import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Guest

class GuestRoomNoComparator : Comparator<Guest> {
    override fun compare(p0: Guest, p1: Guest): Int {
        return compareValues(p0.roomNo, p1.roomNo)
    }

}
