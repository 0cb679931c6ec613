/*
 * Collects view model UI events and applies each one to the booking details activity: snackbars
 * for errors and successes, the last-updated label, the loading view, and the corporate
 * cancellation loading and success dialogs. Shimmer events and any unmatched event are ignored.
 */
package com.syribex.flyakeed.ui.booking_details

import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.R
import com.syribex.flyakeed.flight_booking_details_ui.FlightBookingDetailsViewModel.UiEvent
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.showCorporateCancellationSuccessDialog
import com.syribex.flyakeed.utils.SystemLib
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

class UiEventCollector(private val activity: BookingDetailsActivity) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        // Message values are turned into text with the activity as context before they are shown.
        when (value) {
            is UiEvent.ShowSnackBarError -> SystemLib.showSnackBarError(
                activity.findViewById<LinearLayout>(R.id.activity_booking_details), value.message.asString(activity), Snackbar.LENGTH_LONG)
            is UiEvent.ShowSnackBarSuccess -> SystemLib.showSnackBarSuccess(activity.findViewById<LinearLayout>(R.id.activity_booking_details), value.message.asString(activity), Snackbar.LENGTH_SHORT)
            is UiEvent.ShowLastTimeUpdatedText -> {
                // The date and the time both come from the same lastUpdated millisecond timestamp,
                // formatted by two different shared formatters before they fill the string
                // resource.
                val simpleDate = SystemLib.simpleDateFormatter2.format(Date(value.lastUpdated))
                val simpleTime = SystemLib.timeStampChatTodayFormatter.format(Date(value.lastUpdated))
                activity.findViewById<TextView>(R.id.tvwLastUpdated).text = activity.getString(R.string.this_booking_information_last_updated, simpleDate, simpleTime)
                // The label is made visible only after its text is set.
                activity.findViewById<TextView>(R.id.tvwLastUpdated).show()
            }
            is UiEvent.ShowSnackBarLoading -> activity.showLoadingView(value.message.asString(activity))
            UiEvent.HideSnackBarLoading -> activity.hideLoadingView()
            UiEvent.ShowShimmerLoading -> { /* not applicable */ }
            UiEvent.HideShimmerLoading -> { /* not applicable */ }
            // The show and hide events act on the same dialog instance held by the activity.
            UiEvent.ShowCorporateCancellationLoadingDialog -> activity.corporateCancellationLoadingDialog.show()
            UiEvent.HideCorporateCancellationLoadingDialog -> activity.corporateCancellationLoadingDialog.dismiss()
            UiEvent.ShowCorporateCancellationSuccessDialog -> activity.showCorporateCancellationSuccessDialog()
            else -> {}
        }
    }
}
