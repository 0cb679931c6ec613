/*
 * Callback a booking row uses to pass the clicked booking to its owner.
 */
package com.syribex.flyakeed.ui.common.interace

import com.syribex.flyakeed.ui.upcomings.Booking

interface BookingListInteraction {
    fun onItemClick(booking: Booking)
}
