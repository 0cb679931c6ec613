/*
 * Click handler that asks the booking details view model to cancel the activity's corporate
 * booking and then closes the dialog.
 */
package com.syribex.flyakeed.ui.booking_details

import android.app.Dialog
import android.view.View
import com.syribex.flyakeed.flight_booking_details_ui.FlightBookingDetailsEvents

class CorporateCancellationClickListener(private val dialog: Dialog, private val activity: BookingDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bookingID = activity.bookingID
        // A null booking ID is sent as an empty string.
        activity.flightBookingDetailsViewModel.onEvent(FlightBookingDetailsEvents.CancelCorporateBookingRequest(bookingID ?: ""))
        dialog.dismiss()
    }
}
