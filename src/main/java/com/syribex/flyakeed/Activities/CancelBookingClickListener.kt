/*
 * Forwards a click to the activity's cancelBooking with its current bookingID and the
 * free-cancellation flag as it stands at click time.
 */
package com.syribex.flyakeed.Activities

import android.view.View
import kotlin.jvm.internal.Ref

class CancelBookingClickListener(
    private val activity: HotelBookingDetailsActivity,
    private val isFreeCancellation: Ref.BooleanRef,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.cancelBooking(
            activity.bookingID,
            isFreeCancellation.element
        )
    }
}
