/*
 * Shows the user's past bookings in a paged list that has a retry footer and pull-to-refresh, fed
 * from the view model's `historyBookings` LiveData. One load-state listener keeps the refresh
 * spinner in step with loading. The same listener shows the empty view once loading has finished
 * with nothing to show, and turns refresh failures into snackbars. Tapping an item opens the
 * flight or hotel details screen, chosen by the booking's type code. The item is then cast to the
 * matching entity class.
 */
package com.syribex.flyakeed.ui.history_booking

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.paging.LoadState

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.HotelBookings
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.databinding.ActivityHistoricalBookingsBinding
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.flyakeed.ui.booking_details.QuickBookingDetailsActivity
import com.syribex.flyakeed.ui.common.interace.BookingListInteraction
import com.syribex.flyakeed.ui.history_booking.adapter.HistoryBookingAdapter
import com.syribex.flyakeed.ui.history_booking.adapter.HistoryBookingLoadStateAdapter
import com.syribex.flyakeed.ui.upcomings.Booking
import com.syribex.flyakeed.utils.SystemLib

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.util.Locale

import retrofit2.HttpException

@AndroidEntryPoint
class HistoryBookingsActivity : Hilt_HistoryBookingsActivity(), BookingListInteraction {

    private lateinit var binding: ActivityHistoricalBookingsBinding
    private val viewModel: HistoryBookingsViewModel by viewModels()
    /**
     * Created on first use, with this activity passed in as the click callback that receives
     * `onItemClick`.
     */
    private val adapter by lazy { HistoryBookingAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoricalBookingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorTertiary)
        )
        // The footer's retry button calls `adapter.retry()`, which re-runs only the load that
        // failed.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(
            footer = HistoryBookingLoadStateAdapter { adapter.retry() }
        )

        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // `refresh()` drops the loaded pages and reloads from page 1, since the paging source
        // returns no refresh key.
        binding.swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
        adapter.addLoadStateListener { combinedLoadStates ->
            binding.swipeRefreshLayout.isRefreshing =
                combinedLoadStates.source.refresh is LoadState.Loading
            // The empty view is decided only after the refresh is idle and the last page came back
            // empty: zero items shows it, and any items hide it.
            if (combinedLoadStates.source.refresh is LoadState.NotLoading &&
                combinedLoadStates.append.endOfPaginationReached
            ) {
                binding.relEmptyBookings.visibility =
                    if (adapter.itemCount < 1) View.VISIBLE else View.GONE
            } else if (combinedLoadStates.source.refresh is LoadState.Error) {
                val error = (combinedLoadStates.source.refresh as LoadState.Error).error
                // Errors other than HTTP and IO exceptions show no message.
                when (error) {
                    is HttpException -> SystemLib.showSnackBarError(
                        binding.root, getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG
                    )
                    is IOException -> SystemLib.showSnackBarError(
                        binding.root, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG
                    )
                }
            }
        }
    }

    private fun initObservers() {
        // Passing the lifecycle lets the adapter stop collecting pages when the activity is
        // destroyed.
        viewModel.historyBookings.observe(this) { adapter.submitData(lifecycle, it) }
    }

    override fun onItemClick(booking: Booking) {
        // 111 marks flight bookings, 222 hotel bookings
        when (booking.getType()) {
            Booking.FLIGHT -> goToFlightBookingDetails(booking as UpcomingBookings)
            Booking.HOTEL -> goToHotelBookingDetails(booking as HotelBookings)
        }
    }

    private fun goToFlightBookingDetails(upcoming: UpcomingBookings) {
        var intent = Intent(this, BookingDetailsActivity::class.java)

        // Version "2" bookings with a zero total that are neither processing, failed in payment
        // nor paid go to the quick-details screen instead. That screen also receives the whole
        // booking as JSON; the extras below go to whichever screen was chosen.
        if (upcoming.version == "2" && upcoming.getTotalAmount() == 0.0 && !upcoming.isProcessing() && !upcoming.isPaymentError() && !upcoming.isPaid()) {
            intent = Intent(this, QuickBookingDetailsActivity::class.java)
            intent.putExtra("WAITLIST_DETAILS", Gson().toJson(upcoming))
        }

        // A null status counts as not waiting, and lowercasing with the English locale makes
        // "WAITING" match on any device locale.
        val isWaiting = upcoming.status?.lowercase(Locale.ENGLISH) == "waiting"
        val bookingId = upcoming.bookingid

        intent.putExtra("DETAILS_ONLY", true)
        intent.putExtra("WAITING", isWaiting)
        intent.putExtra("BOOKING_ID", bookingId)
        intent.putExtra("IS_HISTORY_DETAILS", true)
        startActivity(intent)
    }

    private fun goToHotelBookingDetails(hotelBooking: HotelBookings) {
        val intent = Intent(this, HotelBookingDetailsActivity::class.java)
        // The hotel screen gets only the booking id, with none of the history or waiting flags the
        // flight screen receives.
        intent.putExtra("BOOKING_ID", hotelBooking.bookingid)
        startActivity(intent)
    }
}
