/*
 * Shows the user's flight booking history as a list and opens a details screen when a booking is
 * tapped. On view creation it binds the layout, attaches the adapter and requests the first page
 * of history from a view model shared with the host activity. It then observes that model's state
 * to refresh the list and toggle an empty-state message. Taps come back through the adapter's
 * Interaction callback, which picks the details activity and passes the booking along as JSON.
 */
package com.syribex.flyakeed.ui.history_booking.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.data.entities.HistoryBookings
import com.syribex.flyakeed.databinding.FragmentHistoryFlightsBinding
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.flyakeed.ui.booking_details.QuickBookingDetailsActivity
import com.syribex.flyakeed.ui.history_booking.HistoryBookingsViewModel
import com.syribex.flyakeed.ui.history_booking.adapter.FlightHistoryAdapter
import com.syribex.flyakeed.ui.history_booking.util.HistoryBookingEvents
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryFlightsFragment :
    Hilt_HistoryFlightsFragment<FragmentHistoryFlightsBinding>(R.layout.fragment_history_flights),
    FlightHistoryAdapter.Interaction {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    private val viewModel: HistoryBookingsViewModel by activityViewModels()
    /**
     * Lazy because requireContext() throws before the fragment is attached; it is first used when
     * the adapter is built in initViews.
     */
    private val realmLib: RealmLib by lazy {
        RealmLib(requireContext())
    }
    private val adapter: FlightHistoryAdapter by lazy {
        FlightHistoryAdapter(realmLib, this)
    }
    private val gson = Gson()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before initViews and initObservers run, since both
        // dereference it.
        _binding = getViewBinding(view)
        binding = _binding as FragmentHistoryFlightsBinding
        setHasOptionsMenu(true)
        initViews()
        initData()
        initObservers()
    }

    override fun initViews() {
        binding.rvHistoryFlights.adapter = adapter
        setAppTheme()

    }

    /**
     * Asks for the first 15 records starting at offset 0; with no stored user the token is passed
     * as null.
     */
    override fun initData() {
        viewModel.onEvent(
            HistoryBookingEvents.LoadFlightHistory(
                tokenAuth = PreferencesUtil.getInstance(requireContext()).loggedUser?.token,
                offset = "0",
                limit = "15",
                sort = "null",
                filter = "all"
            )
        )
    }

    override fun initObservers() {
        // Tied to the view lifecycle so updates stop once the view is destroyed; each emission
        // replaces the whole list.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.flightsHistoryList)
            if (state.flightsHistoryList.isEmpty())
                binding.tvwEmptyMessage.show()
            else
                binding.tvwEmptyMessage.hide()

        }

    }

    override fun onItemClick(flightHistory: HistoryBookings) {
        // Computed once and sent as the WAITING extra to whichever screen opens.
        val isWaiting = flightHistory.isWaiting()

        // Default target, kept unless the condition below matches.
        var intent = Intent(requireContext(), BookingDetailsActivity::class.java)
        // Version 2 bookings with no amount and no payment/status yet open the quick booking details
        if (flightHistory.version == "2" && flightHistory.getTotalAmount() == 0.0 && !flightHistory.isProcessing() && !flightHistory.isPaymentError() && !flightHistory.isPaid() && !flightHistory.isHold() && !flightHistory.isVoided()) {
            // For example, version "2" with total 0.0 and all five status checks false opens the
            // quick screen; any one true keeps the full details screen.
            intent = Intent(requireContext(), QuickBookingDetailsActivity::class.java)
        }
        intent.apply {
            putExtra(
                "BOOKING_ID",
                flightHistory.bookingid
            )
            putExtra("DETAILS_ONLY", true)
            putExtra("WAITING", isWaiting)
            putExtra("IS_HISTORY_DETAILS", true)
            // The whole booking is sent as JSON alongside its id.
            putExtra("HISTORY", gson.toJson(flightHistory))
            startActivity(this)

        }

    }

    override fun getViewBinding(view: View): FragmentHistoryFlightsBinding =
        FragmentHistoryFlightsBinding.bind(view)

    private fun setAppTheme() {
        // Only non-default themes recolor the message; !! throws if the app instance is null.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            binding.tvwEmptyMessage.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
        }
    }

}
