/*
 * Cancels the activity's current booking through cancelBooking whenever the view is clicked.
 */
package com.syribex.flyakeed.Activities

import android.view.View
import kotlin.jvm.internal.Ref

class CancelBookingClickListenerC(
    private val activity: HotelBookingDetailsActivity,
    private val isFreeCancellation: Ref.BooleanRef,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // bookingID is read from the activity on each click, so later changes to it are picked up.
        activity.cancelBooking(
            activity.bookingID,
            isFreeCancellation.element
        )
    }
}
