/*
 * Receives UI events from the hotel booking details view model and applies each one to the
 * activity's screen. Every event is logged first, then handled by type: loading snackbar, shimmer
 * placeholders for policies, an error snackbar or the last-updated text, while any other event
 * type is ignored. Views are looked up by ID on each event, so the activity's content view has to
 * be in place before events are collected.
 */
package com.syribex.flyakeed.Activities

import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.R
import com.syribex.flyakeed.hotel_booking_details_ui.HotelBookingDetailsViewModel
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.show
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

class UiEventCollector(private val activity: HotelBookingDetailsActivity): FlowCollector<HotelBookingDetailsViewModel.UiEvent> {
    override suspend fun emit(value: HotelBookingDetailsViewModel.UiEvent) {
        Logging.d("uiEventFlow", value.toString())
        when(value){
            is HotelBookingDetailsViewModel.UiEvent.ShowSnackBarLoading->{
                activity.showLoadingView(value.message.asString(activity))
            }
            HotelBookingDetailsViewModel.UiEvent.HideSnackBarLoading->{
                activity.hideLoadingView()
            }
            HotelBookingDetailsViewModel.UiEvent.ShowShimmerLoading->{
                activity.showShimmerLoadingPolicies()
            }
            HotelBookingDetailsViewModel.UiEvent.HideShimmerLoading->{
                activity.hideShimmerLoadingPolicies()
            }
            is HotelBookingDetailsViewModel.UiEvent.ShowSnackBarError->{
                // Errors appear as a long snackbar attached to the activity's root layout.
                SystemLib.showSnackBarError(
                    activity.findViewById<RelativeLayout>(R.id.activity_hotel_booking_details),
                    value.message.asString(activity),
                    Snackbar.LENGTH_LONG
                )
            }
            is HotelBookingDetailsViewModel.UiEvent.ShowLastTimeUpdatedText->{
                val simpleDateFormatter2 = SystemLib.simpleDateFormatter2
                val timeStampChatTodayFormatter = SystemLib.timeStampChatTodayFormatter
                // lastUpdated is treated as epoch milliseconds, and this one Date fills both the
                // date and the time placeholders in the string.
                val date = Date(value.lastUpdated)
                // The date part and the time part come from two different shared formatters.
                activity.findViewById<TextView>(R.id.tvwLastUpdated).text = activity.getString(
                    R.string.this_booking_information_last_updated, simpleDateFormatter2.format(date), timeStampChatTodayFormatter.format(date)
                )
                activity.findViewById<TextView>(R.id.tvwLastUpdated).show()
            }
            else->{}
        }
    }
}
