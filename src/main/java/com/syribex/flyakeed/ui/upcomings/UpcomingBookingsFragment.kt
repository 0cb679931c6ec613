/*
 * Shows the user's upcoming flight and hotel bookings in a pull-to-refresh list, with an
 * empty-state panel when there is nothing to show. Results from several UpcomingBookingsViewModel
 * LiveData streams are merged into one shared bookingArrayList that the adapter renders. A full
 * load starts when the view is created, on pull-to-refresh, on a local broadcast and on an
 * EventBus refresh event; the sort/filter screen's result chooses between a full reload and a
 * filtered request. Flight and history emissions also build the recent-route and cost-center lists
 * that the view model saves. Tapping a row opens a details screen, or offline first checks that
 * details were saved for that booking id.
 */
package com.syribex.flyakeed.ui.upcomings

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.HotelBookingDetailsActivity
import com.syribex.flyakeed.Bus.DashboardEvent
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.HotelBookings
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.databinding.FragmentBookingsLayoutBinding
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.flyakeed.ui.booking_details.QuickBookingDetailsActivity
import com.syribex.flyakeed.ui.dashboard.FilterUpcomingBookingsActivity
import com.syribex.flyakeed.ui.dashboard.REQUEST_SORT_FILTER
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.utils.ApiRequestException
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.NoInternetException
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.convertToCalendarDate
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * Hilt-injected fragment whose base class holds _binding and binding; binding is only assigned in
 * onViewCreated, so every method that touches views must run after that point.
 */
@AndroidEntryPoint
class UpcomingBookingsFragment : Hilt_UpcomingBookingsFragment<FragmentBookingsLayoutBinding>(R.layout.fragment_bookings_layout) {

    /**
     * Log tag used by every load-failure log in getAllBookings.
     */
    private val TAG = "UpcomingBookingsFrgmnt"
    /**
     * Serializes the whole UpcomingBookings into the WAITLIST_DETAILS extra when the quick details
     * screen is chosen.
     */
    private val gson = Gson()
    /**
     * Scoped to the fragment, not the view, so its LiveData values and isApiRequestComplete
     * survive a view being destroyed and recreated.
     */
    private val viewModel: UpcomingBookingsViewModel by viewModels()

    /**
     * Filled from the ARG_PARAM1 argument in onCreate; stays 0 when the fragment was created
     * without arguments.
     */
    var mParam1 = 0
    /**
     * Sent unchanged with every request because nothing in this class reassigns it.
     */
    var strOffset = "false"
    /**
     * The literal "null" means no sort; onActivityResult and pull-to-refresh reset it to this
     * value.
     */
    var strSort = "null"
    /**
     * The literal "all" means no filter; together with strSort == "null" it makes onActivityResult
     * do a full reload instead of a filtered request.
     */
    var strFilter = "all"

    /**
     * Lazy so requireContext() is not called until initViews first reads the adapter. The adapter
     * is given bookingArrayList itself, so the observers change that list in place and then call
     * notifyDataSetChanged.
     */
    private val adapter: UpcomingBookingsListAdapter by lazy {
        UpcomingBookingsListAdapter(
            requireContext(),
            bookingArrayList,
            object : UpcomingBookingsListAdapter.OnUpcomingBookingClickListener {
                override fun onUpcomingBookingClick(item: UpcomingBookings) {
                    goToFlightBookingDetails(item)
                }

                override fun onHotelBookingClick(item: HotelBookings) {
                    goToHotelBookingDetails(item)
                }
            }
        )
    }
    /**
     * One instance is reused for every visibility post; showFilterButton and hideFilterButton
     * overwrite its fields just before posting.
     */
    private val dashboardEvent = DashboardEvent()
    /**
     * Shared by all observers: flight emissions and non-empty filter results replace its contents,
     * and hotel emissions append to it.
     */
    private val bookingArrayList = ArrayList<Booking>()
    /**
     * Destinations gathered from upcoming and history emissions, kept unique by the !in checks; it
     * is never cleared, so it grows across reloads for the life of the fragment.
     */
    private val recentsRoutes = arrayListOf<String?>()
    /**
     * Holds at most 5 distinct purpose_of_travel_id values.
     */
    private val recentCostCenters = arrayListOf<String?>()

    // BookingDetailsActivity and OneSignalUtil send RECEIVER_REFRESH_BOOKINGS when a booking changes.
    private val broadcastReceiver = object : BroadcastReceiver() {
        // Each matching broadcast starts a full load that uses the current strSort and strFilter,
        // which are not reset here.
        override fun onReceive(context: Context, intent: Intent?) = getAllBookings()
    }

    /**
     * Guards calls such as getString and startActivityForResult, which need the fragment to be
     * attached to an activity.
     */
    private fun isActivityAdded(): Boolean {
        return activity != null && isAdded
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are only present when the fragment was built through newInstance.
        if (arguments != null) {
            mParam1 = requireArguments().getInt(ARG_PARAM1)
        }
    }

    /**
     * Binding is set first because initViews and initObservers read it. Observers are registered
     * before getAllBookings so the first emission is caught. RECEIVER_NOT_EXPORTED limits the
     * receiver to broadcasts from this app.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = getViewBinding(view)
        binding = _binding as FragmentBookingsLayoutBinding
        initViews()
        initObservers()
        getAllBookings()
        setFireBaseAnalytics()
        ContextCompat.registerReceiver(requireContext(), broadcastReceiver, IntentFilter(getString(R.string.RECEIVER_REFRESH_BOOKINGS)), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so each view has one registration.
        // Unregistering before super keeps a late broadcast from calling getAllBookings, which
        // needs viewLifecycleOwner, after the view is gone.
        requireContext().unregisterReceiver(broadcastReceiver)
        super.onDestroyView()
    }

    override fun getViewBinding(view: View): FragmentBookingsLayoutBinding {
        return FragmentBookingsLayoutBinding.bind(view)
    }

    override fun initViews() {

        // All three empty-state backgrounds are loaded up front; setRecyclerViewError later only
        // switches which one is visible.
        Picasso.get().load(R.drawable.img_empty_bookings)
            .into(binding.imgEmptyBookingsBackground)

        Picasso.get().load(R.drawable.img_empty_bookings_ramadan)
            .into(binding.imgEmptyBookingsBackgroundRamadan)

        Picasso.get().load(R.drawable.img_empty_bookings_saudi_national_day)
            .fit()
            .into(binding.imgEmptyBookingsBackgroundNationalDay)

        // Relies on the application instance being set; the !! throws otherwise.
        if (FlyAkeedApp.instance!!.isSaudiNationalDay) {
            binding.rvwBookings.setBackgroundResource(R.drawable.img_empty_bookings_saudi_national_day)
        }

        binding.rvwBookings.layoutManager = LinearLayoutManager(activity)
        binding.rvwBookings.setHasFixedSize(true)
        binding.swipeBookings.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            ),
            ContextCompat.getColor(requireContext(), R.color.colorAccent),
            ContextCompat.getColor(requireContext(), R.color.colorTertiary)
        )
        // Pull-to-refresh drops any chosen sort and filter, so the list always returns to the
        // unfiltered default.
        binding.swipeBookings.setOnRefreshListener {
            strSort = "null"
            strFilter = "all"
            getAllBookings()
        }

        // Reading adapter here creates the lazy adapter, now that the fragment is attached.
        binding.rvwBookings.adapter = adapter
        // Runs last, so for non-default themes its list background replaces the national-day
        // background set above.
        setAppTheme()
    }

    override fun initData() {
        // Not Used
    }

    override fun initObservers() {

        viewModel.upcomingBookingsLiveData.observe(viewLifecycleOwner) {

            // An empty emission leaves the list and panel untouched; the zero-result empty state
            // comes from checkIfUserHasBookings instead.
            if (it.isEmpty()) return@observe
            binding.relEmptyBookings.visibility = View.GONE

            for (bookings in it) {
                // A null destination is added once, like any other value, because the check
                // compares nullable strings.
                if (bookings.to !in recentsRoutes) {
                    recentsRoutes.add(bookings.to)
                }
                // Example: with 4 saved ids, a paid corporate booking with a new non-empty id
                // becomes the 5th; after that no further ids are added until the fragment is
                // recreated.
                if (bookings.isCorporatePayment()) {
                    if (recentCostCenters.size < 5) {
                        if (!(TextUtils.isEmpty(bookings.purpose_of_travel_id))) {
                            if (bookings.isPaid()) {
                                if (!recentCostCenters.any{ it == bookings.purpose_of_travel_id }){
                                    recentCostCenters.add(bookings.purpose_of_travel_id)
                                }
                            }
                        }
                    }
                }
            }

            // Replaces everything, including hotel items appended earlier; those return only when
            // the hotel stream emits again.
            bookingArrayList.clear()
            bookingArrayList.addAll(it)
            // Kotlin's sortBy is stable and puts null keys first, so bookings whose date fails to
            // parse or is missing go to the top.
            if (bookingArrayList.size > 1) {
                // Flights (type 111) sort by travel date, hotels by creation date
                bookingArrayList.sortBy { booking ->
                    if (booking.getType() == Booking.FLIGHT) {
                        (booking as UpcomingBookings).date?.let { date -> convertToCalendarDate(date) }
                    } else {
                        (booking as HotelBookings).date_created?.let { date ->
                            convertToCalendarDate(date)
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged()

            // Saved after every emission, so the view model always gets the full accumulated list.
            viewModel.saveRecentRoutes(recentsRoutes as ArrayList<String>)
            viewModel.saveRecentCostCenters(recentCostCenters as ArrayList<String>)

            // The spinner stops here only once the view model marks the request complete;
            // otherwise checkIfUserHasBookings or an error branch stops it.
            if (viewModel.isApiRequestComplete) {
                showLoading(false)
            }
        }

        // Hotel items are appended after the flights without being sorted, and contains relies on
        // equals to skip ones already in the list.
        viewModel.hotelBookingsLiveData.observe(viewLifecycleOwner) {
            if (it.isEmpty()) return@observe
            for (bookings in it) {
                if (!bookingArrayList.contains(bookings)) {
                    bookingArrayList.add(bookings)
                }
            }

            adapter.notifyDataSetChanged()
        }

        // History bookings only feed the saved routes; they are never shown in this list.
        viewModel.historyBookingsLiveData.observe(viewLifecycleOwner) {
            if (it.isEmpty()) return@observe
            for (bookings in it) {
                if (bookings.to !in recentsRoutes) {
                    recentsRoutes.add(bookings.to)
                }
            }
            viewModel.saveRecentRoutes(recentsRoutes as ArrayList<String>)
        }

        // This observer is tied to viewLifecycleOwner. Null values are
        // skipped. It is the only place that stops the spinner after a successful filter request.
        viewModel.liveDataFilterResult.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            showLoading(false)

            if (it.isNotEmpty()) {
                binding.relEmptyBookings.visibility = View.GONE
                bookingArrayList.clear()
                bookingArrayList.addAll(it)
                adapter.notifyDataSetChanged()

            } else {
                // An empty filter result shows the no-results panel with the book-a-flight button
                // hidden.
                binding.btnBookAFlight.visibility = View.GONE
                if (isActivityAdded()) {
                    setRecyclerViewError(
                        getString(R.string.no_results_found),
                        getString(R.string.no_results_filter)
                    )
                }
            }
        }
    }

    /**
     * Reports this screen to Firebase Analytics under the show_upcoming name each time the view is
     * created.
     */
    private fun setFireBaseAnalytics() {
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        analytics.setCurrentScreen(
            activity as Activity,
            FirebaseScreenNames.show_upcoming.name,
            null
        )
    }

    internal fun goToFlightBookingDetails(upcoming: UpcomingBookings) {
        lifecycleScope.launch {
            var intent = Intent(requireContext(), BookingDetailsActivity::class.java)
            // Example: version "2", total 0.0 and not processing, in payment error or paid opens
            // the quick screen; the same booking with a total of 150.0 opens
            // BookingDetailsActivity.
            if (upcoming.version == "2" && upcoming.getTotalAmount() == 0.0 && !upcoming.isProcessing()
                && !upcoming.isPaymentError() && !upcoming.isPaid()
            ) {
                intent = Intent(requireContext(), QuickBookingDetailsActivity::class.java)
                intent.putExtra("WAITLIST_DETAILS", gson.toJson(upcoming))
            }

            // Locale.ENGLISH keeps lowercasing independent of the device language; a null status
            // gives false.
            val isWaiting = upcoming.status?.lowercase(Locale.ENGLISH) == "waiting"
            val bookingID = upcoming.bookingid

            // These extras go on whichever intent was chosen above.
            intent.putExtra("DETAILS_ONLY", true)
            intent.putExtra("WAITING", isWaiting)
            intent.putExtra("BOOKING_ID", bookingID)

            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // Counts as connected when a network exists and is either available or connected or
            // connecting.
            val isConnected: Boolean = activeNetwork != null &&
                    (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)

            if (isConnected) {
                startActivity(intent)
            } else {
                // Offline with a non-numeric booking id such as "AB12", the coroutine ends with no
                // screen and no message; "12345" goes on to the saved-details check.
                val nBookingId = bookingID.toIntOrNull() ?: return@launch

                // Opening offline is allowed only when the view model reports details saved for
                // this numeric id.
                val isSaved = viewModel.checkFlightBookingDetailsExistence(nBookingId)

                if (isSaved) {
                    startActivity(intent)
                } else {

                    SystemLib.showSnackBarError(
                        binding.root,
                        getString(R.string.no_data_saved_in_this_booking),
                        Snackbar.LENGTH_SHORT
                    )
                }
            }
        }
    }

    /**
     * Same offline rule as flights, but it always opens HotelBookingDetailsActivity and passes
     * only BOOKING_ID.
     */
    internal fun goToHotelBookingDetails(hotelBooking: HotelBookings) {
        lifecycleScope.launch {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            val isConnected: Boolean = activeNetwork != null &&
                    (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)

            val intent = Intent(activity, HotelBookingDetailsActivity::class.java).apply {
                putExtra("BOOKING_ID", hotelBooking.bookingid)
            }

            if (isConnected) {
                startActivity(intent)
            } else {
               // Non-numeric hotel booking ids end the coroutine silently when offline.
               val nBookingId = hotelBooking.bookingid.toIntOrNull() ?: return@launch

                val isSaved = viewModel.checkHotelBookingDetailsExistence(nBookingId)

                if (isSaved) {
                    startActivity(intent)
                } else {
                    SystemLib.showSnackBarError(
                        binding.root,
                        getString(R.string.no_data_saved_in_this_booking),
                        Snackbar.LENGTH_SHORT
                    )
                }
            }


        }
    }

    /**
     * Check if the user has any bookings.
     * If no, show the empty bookings screen.
     *
     * @param result the result received after fetching all bookings of the user
     */
    private fun checkIfUserHasBookings(result: Int) {
        // The refresh spinner stops on every call; result is the count that
        // viewModel.getAllBookings returned.
        binding.swipeBookings.isRefreshing = false

        // Login is checked again here, so a logout during the request still ends on the login
        // prompt.
        if (PreferencesUtil.getInstance(requireContext()).isUserLogged) {
            if (result == 0) {
                displayEmptyBookingsUI(
                    getString(R.string.no_bookings_found),
                    getString(R.string.please_add_bookings)
                )
            } else {
                binding.relEmptyBookings.visibility = View.GONE
                showFilterButton()
            }

        } else {
            displayEmptyBookingsUI(
                getString(R.string.no_bookings_found),
                getString(R.string.please_login_to_sync_bookings)
            )
        }
    }

    /**
     * Tells the hosting dashboard, through EventBus, to show its filter button; this fragment
     * receives the same event and ignores it.
     */
    private fun showFilterButton() {
        dashboardEvent.eventMode = DashboardEvent.EVENT_BUTTON_VISIBILITY
        dashboardEvent.btnFilterBookingsVisibility = View.VISIBLE
        EventBus.getDefault().post(dashboardEvent)
    }

    /**
     * Empty states always show the book-a-flight button and hide the filter button; the panel text
     * is set only while attached.
     */
    private fun displayEmptyBookingsUI(title: String, message: String) {
        binding.btnBookAFlight.visibility = View.VISIBLE
        hideFilterButton()
        if (isActivityAdded()) {
            setRecyclerViewError(
                title,
                message
            )
        }
    }

    private fun hideFilterButton() {
        dashboardEvent.eventMode = DashboardEvent.EVENT_BUTTON_VISIBILITY
        dashboardEvent.btnFilterBookingsVisibility = View.GONE
        EventBus.getDefault().post(dashboardEvent)
    }

    /**
     * Logged-out users never reach the network and see the login prompt. The coroutine is tied to
     * the view's lifecycle, so leaving the view cancels it.
     */
    private fun getAllBookings() {
        if (PreferencesUtil.getInstance(requireContext()).isUserLogged) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.relEmptyBookings.visibility = View.GONE
                showLoading(true)
                try {
                    // Returns the number of bookings found; the language is sent as "" when the
                    // application instance is null.
                    val result = viewModel.getAllBookings(
                        FlyAkeedApp.instance?.defaultLang ?: "",
                        strOffset,
                        strSort,
                        strFilter
                    )
                    checkIfUserHasBookings(result)

                } catch (e: ApiException) {
                    showLoading(false)

                    // If items are already listed, the error becomes a snackbar so the existing
                    // list stays visible; an empty list gets the full error panel.
                    if (bookingArrayList.isEmpty()) {
                        displayEmptyBookingsUI(
                            getString(R.string.something_went_wrong),
                            e.message ?: getString(R.string.please_try_again)
                        )
                    } else {
                        SystemLib.showSnackBarError(
                            binding.root,
                            e.message ?: getString(R.string.something_went_wrong_sorry),
                            Snackbar.LENGTH_LONG
                        )
                    }
                    // A null message is concatenated as the text "null".
                    Logging.e(TAG, e.message + " @ viewModel.getAllBookings()")

                } catch (e: NoInternetException) {
                    showLoading(false)

                    if (bookingArrayList.isEmpty()) {
                        displayEmptyBookingsUI(
                            getString(R.string.no_internet_connection),
                            e.message ?: getString(R.string.please_try_again)
                        )
                    } else {
                        SystemLib.showSnackBarError(
                            binding.root,
                            e.message ?: getString(R.string.something_went_wrong_sorry),
                            Snackbar.LENGTH_LONG
                        )
                    }
                    Logging.e(TAG, e.message + " @ viewModel.getAllBookings()")
                } catch (e: ApiRequestException) {
                    showLoading(false)
                    SystemLib.showSnackBarError(
                        binding.root,
                        getString(R.string.something_went_wrong_sorry),
                        Snackbar.LENGTH_LONG
                    )
                    Logging.e(TAG, e.message + " @ viewModel.getAllBookings()")
                }
            }
        } else {
            displayEmptyBookingsUI(
                getString(R.string.no_bookings_found),
                getString(R.string.please_login_to_sync_bookings)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when a subscriber registers twice, so the check keeps repeated onStart
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Events are received only between onStart and onStop, so filter clicks while stopped are
        // not handled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (isActivityAdded()) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_SORT_FILTER && data != null) {
                    // Missing extras fall back to the defaults. Example: sort "price" with no
                    // filter gives strSort "price" and strFilter "all", so the filtered request
                    // runs.
                    strSort = data.getStringExtra("key_selected_sort") ?: "null"
                    strFilter = data.getStringExtra("key_selected_filter") ?: "all"

                    if (strSort == "null" && strFilter == "all") {
                        getAllBookings()
                    } else {
                        getSortedAndFilteredBookings()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On a non-zero result nothing here stops the spinner; the liveDataFilterResult observer does
     * that. Errors only show a snackbar, so the current list stays.
     */
    private fun getSortedAndFilteredBookings() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.relEmptyBookings.visibility = View.GONE
            showLoading(true)
            try {
                val result = viewModel.filterUpcomingBookings(
                    FlyAkeedApp.instance?.defaultLang ?: "",
                    strOffset,
                    strSort,
                    strFilter
                )

                // Zero matches shows the no-results panel through displayEmptyBookingsUI, which
                // also hides the filter button.
                if (result == 0) {
                    displayEmptyBookingsUI(
                        getString(R.string.no_results_found),
                        getString(R.string.no_results_filter)
                    )
                }
            } catch (e: ApiException) {
                showLoading(false)
                SystemLib.showSnackBarError(
                    binding.root,
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (ex: ApiRequestException) {
                showLoading(false)
                SystemLib.showSnackBarError(
                    binding.root,
                    ex.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (ex: NoInternetException) {
                showLoading(false)
                SystemLib.showSnackBarError(
                    binding.root,
                    ex.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }

    /**
     * The swipe layout's refresh indicator doubles as the loading spinner for every request.
     */
    fun showLoading(isShow: Boolean) {
        binding.swipeBookings.isRefreshing = isShow
    }

    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        // Ramadan takes precedence over the national day, and the plain background shows only when
        // neither flag is true.
        when {
            FlyAkeedApp.instance?.isRamadanTheme == true -> {
                binding.imgEmptyBookingsBackground.hide()
                binding.imgEmptyBookingsBackgroundNationalDay.hide()
                binding.imgEmptyBookingsBackgroundRamadan.show()
            }
            FlyAkeedApp.instance?.isSaudiNationalDay == true -> {
                binding.imgEmptyBookingsBackground.hide()
                binding.imgEmptyBookingsBackgroundRamadan.hide()
                binding.imgEmptyBookingsBackgroundNationalDay.show()
            }
            else -> {
                binding.imgEmptyBookingsBackground.show()
                binding.imgEmptyBookingsBackgroundRamadan.hide()
                binding.imgEmptyBookingsBackgroundNationalDay.hide()
            }
        }
        // Setting the listener on each call replaces the previous one, so one click opens the
        // flight search once.
        binding.btnBookAFlight.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    SearchFlightMultiCityActivity::class.java
                )
            )
        }
        binding.tvwLargeMessage.text = largeMsg
        binding.tvwMessage.text = subMsg
        binding.relEmptyBookings.visibility = View.VISIBLE
        // Stops the spinner here as well, since this is reached from error and empty paths.
        binding.swipeBookings.isRefreshing = false
    }

    /**
     * Delivered on the main thread, so the handler can start activities and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDashboardEvent(event: DashboardEvent) {
        if (isActivityAdded()) {
            // The visibility events this fragment posts itself arrive here too. Only the
            // filter-click mode and the socket's refresh are handled.
            if (event.eventMode == DashboardEvent.EVENT_CLICK_FILTER_BOOKINGS) {
                val intent = Intent(activity, FilterUpcomingBookingsActivity::class.java)
                // The current choices are passed so the filter screen opens with them preselected,
                // and its result comes back to onActivityResult.
                intent.putExtra("key_selected_sort", strSort)
                intent.putExtra("key_selected_filter", strFilter)
                startActivityForResult(intent, REQUEST_SORT_FILTER)
            } else if (event.eventMode == DashboardEvent.EVENT_REFRESH_BOOKINGS) {
                getAllBookings()
            }
        }
    }

    private fun setAppTheme() {
        // Only non-default themes change the button tint and list background; fourthColor is
        // passed as a drawable resource id.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            binding.btnBookAFlight.setBackgroundTint(
                FlyAkeedApp.instance!!.ninthColor
            )
            binding.rvwBookings.setBackgroundResource(
                FlyAkeedApp.instance!!.fourthColor
            )
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         *
         * @return A new instance of fragment UpcomingBookingsFragment.
         */
        fun newInstance(param1: Int) =
            UpcomingBookingsFragment().apply {
                // Storing the value in arguments lets it survive fragment recreation; onCreate
                // reads it back into mParam1.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                }
            }
    }

}
