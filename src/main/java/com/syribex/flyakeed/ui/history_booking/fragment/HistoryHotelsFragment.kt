/*
 * Shows the signed-in user's past hotel bookings in a list and opens a details screen when one is
 * tapped. When the view is created, the fragment binds its layout and attaches the adapter. It
 * then sends a load event to a view model scoped to the host activity and starts observing that
 * model's state. Each state update replaces the adapter's list and shows or hides an empty-state
 * message. Taps come back through the adapter's interaction callback.
 */
package com.syribex.flyakeed.ui.history_booking.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.syribex.flyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.databinding.FragmentHistoryHotelsBinding
import com.syribex.flyakeed.ui.history_booking.HistoryBookingsViewModel
import com.syribex.flyakeed.ui.history_booking.adapter.HotelHistoryAdapter
import com.syribex.flyakeed.ui.history_booking.util.HistoryBookingEvents
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryHotelsFragment :
    Hilt_HistoryHotelsFragment<FragmentHistoryHotelsBinding>(R.layout.fragment_history_hotels),
    HotelHistoryAdapter.Interaction {
    /**
     * activityViewModels scopes the model to the host activity, so its state outlives this
     * fragment's view.
     */
    private val viewModel by activityViewModels<HistoryBookingsViewModel>()
    private val adapter by lazy {
        HotelHistoryAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before initViews runs, because initViews reads
        // binding.rvHistoryHotels.
        _binding = getViewBinding(view)
        binding = _binding as FragmentHistoryHotelsBinding
        setHasOptionsMenu(true)
        initViews()
        initData()
        initObservers()
    }

    override fun initViews() {
        binding.rvHistoryHotels.adapter = adapter
        setAppTheme()
    }

    override fun initData() {
        val user = PreferencesUtil.getInstance(requireContext()).loggedUser
        // The token is null when no user is stored, and the load event is still sent with that
        // null.
        val userToken = user?.token
        viewModel.onEvent(HistoryBookingEvents.LoadHotelHistory(userToken, "0", "15", "null", "all"))
    }

    override fun initObservers() {
        viewModel.state.observe(viewLifecycleOwner) {
            adapter.submitList(it.hotelsHistoryList)
            // An empty list shows the message, and any items hide it.
            if (it.hotelsHistoryList.isEmpty()) binding.tvwEmptyMessage.show() else binding.tvwEmptyMessage.hide()
        }
    }

    override fun getViewBinding(view: View): FragmentHistoryHotelsBinding {
        return FragmentHistoryHotelsBinding.bind(view)
    }

    override fun onItemClick(hotel: HotelBookingHistory) {
        val intentHotelDetails = Intent(requireContext(), HotelBookingDetailsActivity::class.java)
        // The booking id is passed to the details activity under the "BOOKING_ID" extra key.
        intentHotelDetails.putExtra("BOOKING_ID", hotel.bookingid)
        startActivity(intentHotelDetails)
    }

    private fun setAppTheme(){
        // Only non-default themes recolor the empty message; getInstance()!! throws if the app
        // instance is null.
        if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED){
            binding.tvwEmptyMessage.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
        }
    }
}
