/*
 * Passes a click on to the activity's cancelBooking for the booking it currently shows.
 */
package com.syribex.flyakeed.Activities

import android.view.View
import kotlin.jvm.internal.Ref

class CancelBookingClickListenerB(private val activity: HotelBookingDetailsActivity,
                                  private val isFreeCancellation: Ref.BooleanRef,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // isFreeCancellation is a shared mutable holder, so its element is read now, not when the
        // listener was built.
        activity.cancelBooking(
            activity.bookingID,
            isFreeCancellation.element
        )
    }
}
