/*
 * Shows the user's booking history as two pages, flights and hotels, in a view pager that cannot
 * be swiped, so pages change only through code. The tab buttons send events to the view model. Its
 * state LiveData drives handleState, which moves the sliding highlight, sets the label and selects
 * the page. Pull-to-refresh reloads the fragment of the current tab unless a load is running. The
 * locale is applied before the context is attached, and theme colours are set only for themes
 * other than FLYAKEED.
 */
package com.syribex.flyakeed.ui.history_booking

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.FragmentStateAdapter
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.base.BaseFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.ActivityHistoryBookingsBinding
import com.syribex.flyakeed.ui.history_booking.fragment.HistoryFlightsFragment
import com.syribex.flyakeed.ui.history_booking.fragment.HistoryHotelsFragment
import com.syribex.flyakeed.ui.history_booking.util.HistoryBookingEvents
import com.syribex.flyakeed.ui.history_booking.util.HistoryBookingsState
import com.syribex.flyakeed.ui.history_booking.util.HotelHistoryTab
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryBookingsActivityRevamped : Hilt_HistoryBookingsActivityRevamped() {

    private val viewModel: HistoryBookingsViewModel by viewModels()
    lateinit var binding: ActivityHistoryBookingsBinding
    /**
     * Built lazily on first use in initViews. The list order fixes the page indexes, flights at 0
     * and hotels at 1, which setCurrentItem and onRefresh depend on.
     */
    private val adapter: FragmentStateAdapter by lazy {
        val list = arrayListOf<BaseFragment<*>>(
            HistoryFlightsFragment(),
            HistoryHotelsFragment()
        )
        FragmentStateAdapter(supportFragmentManager, lifecycle).apply {
            list.forEach { fragment ->
                add(fragment, list.size.toString())
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped before super so that resources resolve in the locale chosen
        // by LocaleManager.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHistoryBookingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setAppTheme, which dereferences supportActionBar with !!.
        setSupportActionBar(binding.toolbarHistory)

        setAppTheme()
        initViews()
        initObservers()


    }

    private fun initViews() = with(binding) {
        btnBack.setOnClickListener {
            onBackPressed()
        }
        btnFlights.setOnClickListener {
            viewModel.onEvent(HistoryBookingEvents.SwitchToFlightsTab)
        }
        btnHotels.setOnClickListener {
            viewModel.onEvent(HistoryBookingEvents.SwitchToHotelsTab)
        }

        // Swiping is disabled so the page can only change with the state, keeping the highlight
        // and the page in step.
        historyTabsViewPager.isUserInputEnabled = false
        historyTabsViewPager.adapter = adapter
        swipeBookingHistory.setColorSchemeColors(
            ContextCompat.getColor(this@HistoryBookingsActivityRevamped, R.color.colorPrimary),
            ContextCompat.getColor(this@HistoryBookingsActivityRevamped, R.color.colorAccent),
            ContextCompat.getColor(this@HistoryBookingsActivityRevamped, R.color.colorTertiary)
        )
        swipeBookingHistory.setOnRefreshListener {
            onRefresh()
        }
    }


    private fun initObservers() {
        // Lifecycle-bound, so handleState runs for each emission, and again with the current value
        // whenever the activity becomes active.
        viewModel.state.observe(this) { state ->
            handleState(state)
        }

    }


    private fun onFlightsTabClicked() = with(binding) {
        // Slides the highlight from the hotels offset back to 0. For example, with btnFlights
        // 200px wide it goes from 200 to 0. In non-English layouts the start is -200.
        var animation =ObjectAnimator.ofFloat(
                binding.btnAnimated,
                "translationX",
                btnFlights.width.toFloat(),
                0f
            )

        // Mirror the slide direction for non-English (right-to-left) layouts
        if (FlyAkeedApp.getInstance()?.isEnglish == false){
            animation = ObjectAnimator.ofFloat(
                binding.btnAnimated,
                "translationX",
                -btnFlights.width.toFloat(),
                0f
            )
        }
        // A zero duration makes the highlight jump to its end position instead of animating.
        animation.duration = 0.toLong()
        animation.start()


        tvwLabelAnimated.text = getString(R.string.flights)
        historyTabsViewPager.setCurrentItem(0, true)
    }

    private fun onHotelsTabClicked() = with(binding) {
        // Moves the highlight from 0 to the hotels slot. With btnHotels 200px wide that is 211 in
        // English layouts and -200 otherwise.
        var animation = ObjectAnimator.ofFloat(
                binding.btnAnimated,
                "translationX",
                0f,
                btnHotels.width.toFloat() + 11f
            )
        if (FlyAkeedApp.getInstance()?.isEnglish == false) {
            animation = ObjectAnimator.ofFloat(
                binding.btnAnimated,
                "translationX",
                0f,
                -btnHotels.width.toFloat()
            )
        }
        animation.duration = 0.toLong()
        animation.start()
        tvwLabelAnimated.text = getString(R.string.hotels)
        historyTabsViewPager.setCurrentItem(1, true)
    }

    private fun handleState(state: HistoryBookingsState) = with(binding) {
        // The refresh spinner only mirrors the view model's loading flag. The activity never sets
        // it itself.
        swipeBookingHistory.isRefreshing = state.isLoading

        // Each emission reapplies the tab, even when it has not changed, so the highlight and page
        // are reset on every state update.
        when (state.currentTab) {
            is HotelHistoryTab.FlightsTab -> {
                onFlightsTabClicked()
            }

            is HotelHistoryTab.HotelsTab -> {
                onHotelsTabClicked()
            }

            else -> Unit
        }

    }

    private fun onRefresh() {
        // Refreshes are ignored while loading. Otherwise the page index is chosen from the current
        // tab, 0 for flights and 1 for hotels, and that fragment reloads its own data.
        if (!viewModel.state.value!!.isLoading) {
            if (viewModel.state.value!!.currentTab is HotelHistoryTab.FlightsTab) {
                (adapter.getItem(0) as HistoryFlightsFragment).initData()
            } else {
                (adapter.getItem(1) as HistoryHotelsFragment).initData()
            }
        }
    }

    private fun setAppTheme() = with(binding) {
        // The default FLYAKEED theme keeps the layout's colours. Any other theme recolours the
        // action bar, status bar, background and tab controls from the app's colour getters.
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())))
            window.statusBarColor = ContextCompat.getColor(this@HistoryBookingsActivityRevamped,
                FlyAkeedApp.getInstance()!!.getStatusBarColorRes()
            )
            activityHistoricalBookings.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
            constraintTabsContainer.setBackgroundTint(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())
            btnAnimated.setBackgroundTint(FlyAkeedApp.getInstance()!!.getSixthColor())
            btnFlights.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFifthColor())
            btnHotels.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFifthColor())
            relHistoryTabs.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFifthColor())
        }
    }
}
