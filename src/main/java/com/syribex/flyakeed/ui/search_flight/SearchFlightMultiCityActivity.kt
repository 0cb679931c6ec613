/*
 * Hosts the round trip, one way and multi city search forms as pager pages and runs the search
 * they request. Each form's view model emits flightSearchState, and its observer copies routes,
 * dates, passengers and cabin into this activity and calls searchFlights. searchFlights validates
 * the input, fills the searching header, saves the search to preferences and calls
 * getAllFlightLists. That response is reshaped and stored in preferences; one way and round trip
 * searches then also fetch flexible date prices with getFlexibleDateCalendar. The isFound and
 * hasNoFlightsFound flags link the requests to the looping loading animation, whose listener opens
 * OutboundFlightsActivity or shows the no-flights message.
 */
package com.syribex.flyakeed.ui.search_flight

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.ErrorFlightLists
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.FragmentStateAdapter
import com.syribex.flyakeed.Classes.base.BaseFragment
import com.syribex.flyakeed.Comparators.JSONComparator
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.databinding.ActivitySearchFlightMultiCityBinding
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import com.syribex.flyakeed.ui.search_flight.fragments.multi_city.MultiCityFragment
import com.syribex.flyakeed.ui.search_flight.fragments.multi_city.MultiCityViewModel
import com.syribex.flyakeed.ui.search_flight.fragments.one_way.OneWayFragment
import com.syribex.flyakeed.ui.search_flight.fragments.one_way.OneWayViewModel
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripFragment
import com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripViewModel
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.enums.FlightType
import com.syribex.flyakeed.utils.getFlightTypeValue
import com.syribex.flyakeed.utils.setBackgroundColorRes
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.hide

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Flight search screen for round trip, one way and multi city flights
 * */
@AndroidEntryPoint
class SearchFlightMultiCityActivity : Hilt_SearchFlightMultiCityActivity() {

    /**
     * Each of the three form view models is scoped to this activity by viewModels(). initObservers
     * reads their fields when a search is requested.
     */
    private val roundTripViewModel: RoundTripViewModel by viewModels()
    private val oneWayViewModel: OneWayViewModel by viewModels()
    /**
     * Public, unlike the other two, and also read by showLoading to count the multi city legs.
     */
    val multiCityViewModel: MultiCityViewModel by viewModels()

    /**
     * Log tag passed to Logging and to the SystemLib error message helpers.
     */
    val TAG = "SearchFlightMultiCityActivity"
    lateinit var binding: ActivitySearchFlightMultiCityBinding
    /**
     * Holds one calendar per leg: a single entry for round trip and one way, and one per leg after
     * a multi city search replaces the list. Index 0 is the first departure, and it is what
     * validation, the header, the flexible date request and preferences read.
     */
    val departureCalendar: MutableList<Calendar> = mutableListOf(Calendar.getInstance(Locale.ENGLISH))
    /**
     * Only index 0 is read. It holds the return date for round trip searches and is not touched by
     * a multi city search, so it keeps its last value then.
     */
    val returnCalendar: MutableList<Calendar> = mutableListOf(Calendar.getInstance(Locale.ENGLISH))
    /**
     * Snackbar returned by the application's showLoadingView, kept so hideLoadingView can dismiss
     * the same instance.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Trip type of the last requested search. It decides which request params, header text and
     * follow-up request are used.
     */
    var flightType: Enums.FLIGHT_TYPE = Enums.FLIGHT_TYPE.ROUND_TRIP
    /**
     * Origin per leg, parallel to countryTo and departureCalendar. Null marks an empty form field,
     * and searchFlights rejects it for the first leg.
     */
    var countryFrom: MutableList<CountryRoute?> = mutableListOf(null)
    var countryTo: MutableList<CountryRoute?> = mutableListOf(null)
    /**
     * Passenger counts and cabin are copied from the form view model, sent as adult, child, infant
     * and cabin[], and saved by storeFlightSearch.
     */
    var adultSelected = 0
    var childSelected = 0
    var infantSelected = 0
    var cabinSelected: String = ""
    /**
     * Reset to false by searchFlights for each new search.
     */
    var isResultAnimationDisplayed = false
    /**
     * Pending search request, kept so the back press handler can cancel it.
     */
    private var searchFlightCall: Call<FlightList2>? = null
    val gson = Gson()
    /**
     * Currency sent when the logged user's profile currency is an empty string.
     */
    var currencySelected = "SAR" //default
    var settingsResponse: SettingsResponse? = null
    /**
     * Flexible date prices filled by getFlexibleDateCalendar in JSONComparator key order. They are
     * saved as JSON to preferences just before the results screen opens.
     */
    var flexibleDateItemsOutbound: ArrayList<FlexibleDateItem> = ArrayList()
    var flexibleDateItemsInbound: ArrayList<FlexibleDateItem> = ArrayList()
    /**
     * Result flags read by the loading animation listener: isFound leads to the results screen,
     * hasNoFlightsFound to the no-flights message. isFound is checked first, so it wins if both
     * are set.
     */
    var isFound = false
    var hasNoFlightsFound = false

    //corp
    var corpSelected: UserProfile.CorpAccount? = null
    /**
     * Together with corpSelected, copied from the round trip or one way view model. The multi city
     * observer leaves these corporate fields as they were.
     */
    var purposeSelected: UserProfile.PurposeType? = null
    var tagSelected: Tag? = null
    /**
     * When true and the user is logged in, corp_id and business_purpose_type are added to the
     * search and the corporate choices are cached. When false, searchFlights deletes the cached
     * corporate data.
     */
    var isCorporateTravel = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchFlightMultiCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)

        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide) //open animation

        // Order matters: setAppTheme reads supportActionBar, so it follows setSupportActionBar.
        // initData attaches the pager adapter before initViews selects the first tab.
        setAppTheme()
        initData()
        initObservers()
        initViews()
    }

    /**
     * Created on first access in initData. Pages are added in the order round trip, one way, multi
     * city, which matches the tab indexes 0, 1 and 2 used by setCurrentTab.
     */
    private val adapter: FragmentStateAdapter by lazy {
        val list = mutableListOf<BaseFragment<*>>().apply {
            add(RoundTripFragment())
            add(OneWayFragment())
            add(MultiCityFragment())
        }
        FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ).apply {
            list.forEach { add(it, list.size.toString()) }
        }
    }


    /**
     * Runs on every start, including a return from the results screen. showLoading(false) hides
     * any searching overlay left from the last search.
     */
    override fun onStart() {
        super.onStart()
        setUpLottieLoading()
        showLoading(false)
    }

    /**
     * Applies the exit transition on every finish path, including the back press handler.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom) //finish animation
    }

    /**
     * handle user interaction
     */
    private fun initViews() {
        // Selects the round trip page and colours its button first.
        setCurrentTab(0)

        // While a search is running (flag set in getAllFlightLists), back cancels the request and
        // hides the overlay instead of closing, and a second press then finishes. A cancelled
        // Retrofit call reaches onFailure, which returns before showing any error.
        onBackPressedDispatcher.addCallback {
            if (FlyAkeedApp.getInstance()?.isInBookingProcessPages == true) {
                searchFlightCall?.cancel()
                showLoading(false)
                FlyAkeedApp.getInstance()?.isInBookingProcessPages = false
            } else {
                finish()
            }
        }

        // Goes through the dispatcher so the toolbar button and system back share the
        // cancel-or-finish logic.
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnRoundTrip.setOnClickListener {
            setCurrentTab(0)
        }

        binding.btnOneWay.setOnClickListener {
            setCurrentTab(1)
        }

        binding.btnMultiCity.setOnClickListener {
            setCurrentTab(2)
        }

    }

    private fun initData() {
        // Swiping is disabled, so pages change only through the three tab buttons.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        // Clears fare family, fare options and the business trip flag left in preferences from
        // earlier use before a new search starts.
        PreferencesUtil.getInstance(this).setFairFamily(false)
        PreferencesUtil.getInstance(this).setSelectedDepartureFareOption(null)
        PreferencesUtil.getInstance(this).setSelectedReturnFareOption(null)
        PreferencesUtil.getInstance(this).setBusinessTripFlight(false)
    }

    private fun initObservers() {
        // Fires on every state emission but acts only when isSearchClicked is set. Routes arrive
        // as JSON strings and are parsed to CountryRoute, and an empty string becomes null so
        // searchFlights can reject it. Only index 0 of the lists is written, so extra entries from
        // an earlier multi city search stay, but this trip type never reads them.
        roundTripViewModel.flightSearchState.observe(this) {
            if (it.isSearchClicked) {
                flightType = Enums.FLIGHT_TYPE.ROUND_TRIP
                PreferencesUtil.getInstance(this)
                        .setFlightTicketType(Enums.FLIGHT_TYPE.ROUND_TRIP)
                countryFrom[0] =
                    if (roundTripViewModel.countryFrom.isNotEmpty()) gson.fromJson(
                        roundTripViewModel.countryFrom,
                        CountryRoute::class.java
                    ) else null
                countryTo[0] =
                    if (roundTripViewModel.countryTo.isNotEmpty()) gson.fromJson(
                        roundTripViewModel.countryTo,
                        CountryRoute::class.java
                    ) else null
                // Dates are epoch milliseconds. The !! throws if the view model state or either
                // date is null.
                departureCalendar[0].time = Date(roundTripViewModel.state.value?.departureDate!!)
                returnCalendar[0].time = Date(roundTripViewModel.state.value?.returnDate!!)
                adultSelected = roundTripViewModel.adultSelected
                childSelected = roundTripViewModel.childSelected
                infantSelected = roundTripViewModel.infantSelected
                cabinSelected = roundTripViewModel.cabinSelected

                //corp
                corpSelected = roundTripViewModel.corpSelected
                purposeSelected = roundTripViewModel.purposeSelected
                tagSelected = roundTripViewModel.tagSelected
                isCorporateTravel = roundTripViewModel.isCorporateTravel
                // Saved now so the business trip flag in preferences matches the search being
                // started.
                PreferencesUtil.getInstance(this).setBusinessTripFlight(isCorporateTravel)

                // Called before searchFlights, after every needed value has been copied out of the
                // view model.
                roundTripViewModel.revertSearch()
                searchFlights()
            }
        }
        oneWayViewModel.flightSearchState.observe(this) {
            if (it.isSearchClicked) {
                flightType = Enums.FLIGHT_TYPE.ONE_WAY
                PreferencesUtil.getInstance(this).setFlightTicketType(Enums.FLIGHT_TYPE.ONE_WAY)
                countryFrom[0] =
                    if (oneWayViewModel.countryFrom.isNotEmpty()) gson.fromJson(
                        oneWayViewModel.countryFrom,
                        CountryRoute::class.java
                    ) else null
                countryTo[0] =
                    if (oneWayViewModel.countryTo.isNotEmpty()) gson.fromJson(
                        oneWayViewModel.countryTo,
                        CountryRoute::class.java
                    ) else null
                departureCalendar[0].time = Date(oneWayViewModel.state.value?.departureDate!!)
                // The return date is copied for one way too; storeFlightSearch saves
                // returnCalendar[0] whatever the trip type.
                returnCalendar[0].time = Date(oneWayViewModel.state.value?.returnDate!!)
                adultSelected = oneWayViewModel.adultSelected
                childSelected = oneWayViewModel.childSelected
                infantSelected = oneWayViewModel.infantSelected
                cabinSelected = oneWayViewModel.cabinSelected

                //corp
                corpSelected = oneWayViewModel.corpSelected
                purposeSelected = oneWayViewModel.purposeSelected
                tagSelected = oneWayViewModel.tagSelected
                isCorporateTravel = oneWayViewModel.isCorporateTravel
                PreferencesUtil.getInstance(this).setBusinessTripFlight(isCorporateTravel)

                oneWayViewModel.revertSearch()
                searchFlights()
            }
        }
            // registered once, alongside the other observers
            multiCityViewModel.flightSearchState.observe(this) { multiCityState ->
                if (multiCityState.isSearchClicked) {
                    // Unlike the other two observers, multi city replaces countryFrom, countryTo
                    // and departureCalendar wholesale, one entry per leg in leg order, so index i
                    // of each list describes leg i. Example: three legs give three entries in each
                    // list. returnCalendar and the corporate fields are left as they were.
                    flightType = Enums.FLIGHT_TYPE.MULTI_CITY
                    PreferencesUtil.getInstance(this).setFlightTicketType(Enums.FLIGHT_TYPE.MULTI_CITY)
                    val legs = multiCityViewModel.flightLegList
                    // Same empty-string-to-null rule as above, applied per leg. searchFlights only
                    // checks leg 0 for null.
                    countryFrom = legs.mapTo(mutableListOf<CountryRoute?>()) { leg -> if (leg.countryFrom.isNotEmpty()) gson.fromJson(leg.countryFrom, CountryRoute::class.java) else null }
                    countryTo = legs.mapTo(mutableListOf<CountryRoute?>()) { leg -> if (leg.countryTo.isNotEmpty()) gson.fromJson(leg.countryTo, CountryRoute::class.java) else null }
                    // Cleared and rebuilt rather than overwritten, so a search with fewer legs
                    // than the previous one keeps no stale dates.
                    departureCalendar.clear()
                    legs.forEach { leg ->
                        departureCalendar.add(Calendar.getInstance(Locale.ENGLISH).apply {
                            time = Date(leg.flightDate)
                        })
                    }
                    adultSelected = multiCityViewModel.adultSelected
                    childSelected = multiCityViewModel.childSelected
                    infantSelected = multiCityViewModel.infantSelected
                    cabinSelected = multiCityViewModel.cabinSelected

                    multiCityViewModel.revertSearch()
                    searchFlights()
                }
            }
    }

    /**
     * Change of Tabs for Flight Types
     *
     * @param tabPos Int
     */
    private fun setCurrentTab(tabPos: Int) {
        // The !! throws if the application instance is missing. In the first branch the chosen
        // button is tinted sixthColor and the others statusBarColorRes. The second branch uses
        // fixed selected and unselected resources for both tint and text colour. Any tabPos other
        // than 0, 1 or 2 changes nothing, not even the page.
        val app = FlyAkeedApp.getInstance()!!
        if (app.appColorTheme != AppTheme.FLYAKEED){
            when (tabPos) {
                0 -> {
                    binding.btnRoundTrip.setBackgroundTint(app.sixthColor)
                    binding.btnOneWay.setBackgroundTint(app.statusBarColorRes)
                    binding.btnOneWay.setTextColorRes(app.eighthColor)
                    binding.btnMultiCity.setBackgroundTint(app.statusBarColorRes)
                    binding.btnMultiCity.setTextColorRes(app.eighthColor)
                    binding.viewPager.setCurrentItem(tabPos, true)
                }
                1 -> {
                    binding.btnRoundTrip.setBackgroundTint(app.statusBarColorRes)
                    binding.btnOneWay.setBackgroundTint(app.sixthColor)
                    binding.btnMultiCity.setBackgroundTint(app.statusBarColorRes)
                    binding.viewPager.setCurrentItem(tabPos, true)
                }
                2 -> {
                    binding.btnRoundTrip.setBackgroundTint(app.statusBarColorRes)
                    binding.btnOneWay.setBackgroundTint(app.statusBarColorRes)
                    binding.btnMultiCity.setBackgroundTint(app.sixthColor)
                    binding.viewPager.setCurrentItem(tabPos, true)
                }
            }
        } else {
            when (tabPos) {
                0 -> {
                    binding.btnRoundTrip.setBackgroundTint(R.color.flight_search_tab_selected)
                    binding.btnRoundTrip.setTextColorRes(R.color.flight_search_tab_selected_text_color)
                    binding.btnOneWay.setBackgroundTint(R.color.flight_search_tab_unselected)
                    binding.btnOneWay.setTextColorRes(R.color.flight_search_tab_unselected_text_color)
                    binding.btnMultiCity.setBackgroundTint(R.color.flight_search_tab_unselected)
                    binding.btnMultiCity.setTextColorRes(R.color.flight_search_tab_unselected_text_color)
                    binding.viewPager.setCurrentItem(tabPos, true)
                }
                1 -> {
                    binding.btnRoundTrip.setBackgroundTint(R.color.flight_search_tab_unselected)
                    binding.btnRoundTrip.setTextColorRes(R.color.flight_search_tab_unselected_text_color)
                    binding.btnOneWay.setBackgroundTint(R.color.flight_search_tab_selected)
                    binding.btnOneWay.setTextColorRes(R.color.flight_search_tab_selected_text_color)
                    binding.btnMultiCity.setBackgroundTint(R.color.flight_search_tab_unselected)
                    binding.btnMultiCity.setTextColorRes(R.color.flight_search_tab_unselected_text_color)
                    binding.viewPager.setCurrentItem(tabPos, true)
                }
                2 -> {
                    binding.btnRoundTrip.setBackgroundTint(R.color.flight_search_tab_unselected)
                    binding.btnRoundTrip.setTextColorRes(R.color.flight_search_tab_unselected_text_color)
                    binding.btnOneWay.setBackgroundTint(R.color.flight_search_tab_unselected)
                    binding.btnOneWay.setTextColorRes(R.color.flight_search_tab_unselected_text_color)
                    binding.btnMultiCity.setBackgroundTint(R.color.flight_search_tab_selected)
                    binding.btnMultiCity.setTextColorRes(R.color.flight_search_tab_selected_text_color)
                    binding.viewPager.setCurrentItem(tabPos, true)
                }
            }
        }
    }

    /**
     * shows loading toast
     *
     * @param strLoadingMessage String
     */
    private fun showLoadingView(strLoadingMessage: String) {
        // Keeps the returned snackbar so hideLoadingView can pass the same instance back.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage, binding.root, this, binding.root as ViewGroup
        )
    }

    /**
     * hide loading view
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, binding.root as ViewGroup)
    }

    /**
     * handles search flights and initial validation
     */
    @SuppressLint("SetTextI18n")
    fun searchFlights() {

        // Checked before any field validation. If the clock is not set automatically, the search
        // stops and a dialog offers the system date settings.
        if (!SystemLib.isTimeAutomatic(this)) {
            SystemLib.displayMessage(
                this, "", getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings), { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS)) //go to settings
                }, false
            )
            return
        }

        // Checks run in order and stop at the first failure, so only one error shows. The date
        // check applies only to round trip and compares full instants, so a return earlier than
        // departure by hours on the same day also fails. For multi city, only leg 0's route is
        // checked here.
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP && departureCalendar[0].time.after(returnCalendar[0].time)) {
            SystemLib.showSnackBarError(
                binding.root, getString(R.string.invalid_return_date),
                Snackbar.LENGTH_LONG
            )
        } else if (countryFrom[0] == null) {
            SystemLib.showSnackBarError(
                binding.root, getString(R.string.invalid_country_from),
                Snackbar.LENGTH_LONG
            )
        } else if (countryTo[0] == null) {
            SystemLib.showSnackBarError(
                binding.root, getString(R.string.invalid_country_to), Snackbar.LENGTH_LONG
            )
        } else {
            // Resets the flags the animation listener reads, so the outcome of an earlier search
            // cannot end this one.
            isFound = false
            hasNoFlightsFound = false
            isResultAnimationDisplayed = false
            binding.tvwSearchingFlightsLabel.text = getString(R.string.searching_flights)
            //set header
            binding.imgPlaneDepart.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_roundtrip_gray
                ))
            // Round trip gets the round trip icon; one way and multi city share the one way icon.
            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                binding.imgPlaneDepart.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_roundtrip_gray
                    ))
            } else {
                binding.imgPlaneDepart.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_oneway
                    ))
            }

            // Header dates: round trip shows departure - return, multi city shows first leg - last
            // leg, and one way shows the departure only. When isEnglish is not true, the
            // dateFormatter6Ar function is used instead of the English formatter.
            if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                    binding.tvwFlightDates.text =
                        SystemLib.dateFormatter6_en.format(departureCalendar[0].time)
                            .toString() + " - " + SystemLib.dateFormatter6_en.format(
                            returnCalendar[0].time
                        ).toString()
                } else if (flightType == Enums.FLIGHT_TYPE.MULTI_CITY){
                    binding.tvwFlightDates.text =
                        SystemLib.dateFormatter6_en.format(departureCalendar[0].time)
                            .toString() + " - " + SystemLib.dateFormatter6_en.format(
                            departureCalendar.last().time
                        ).toString()
                } else {
                    binding.tvwFlightDates.text =
                        SystemLib.dateFormatter6_en.format(departureCalendar[0].time)
                            .toString()
                }
            } else {
                if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                    binding.tvwFlightDates.text =
                        SystemLib.dateFormatter6Ar(departureCalendar[0].time)
                            .toString() + " - " + SystemLib.dateFormatter6Ar(
                            returnCalendar[0].time
                        ).toString()
                } else if (flightType == Enums.FLIGHT_TYPE.MULTI_CITY){
                    binding.tvwFlightDates.text =
                        SystemLib.dateFormatter6Ar(departureCalendar[0].time)
                            .toString() + " - " + SystemLib.dateFormatter6Ar(
                            departureCalendar.last().time
                        ).toString()
                } else {
                    binding.tvwFlightDates.text =
                        SystemLib.dateFormatter6Ar(departureCalendar[0].time)
                            .toString()
                }
            }

            // The header shows leg 0's route only. An is_sub value of "0" shows the all airports
            // label instead of the address, and the same value also sets city_search in the
            // request.
            binding.tvwCityFrom.text = countryFrom[0]?.code
            if (countryFrom[0]?.is_sub == "0") {
                binding.tvwCityFullFrom.text = getString(R.string.all_airports)
            } else {
                binding.tvwCityFullFrom.text = SystemLib.toTitleCase(countryFrom[0]?.getAddress())
            }
            binding.tvwCityTo.text = countryTo[0]?.code
            if (countryTo[0]?.is_sub == "0") {
                binding.tvwCityFullTo.text = getString(R.string.all_airports)
            } else {
                binding.tvwCityFullTo.text = SystemLib.toTitleCase(countryTo[0]?.getAddress())
            }

            // Runs before the connection check, so preferences hold the search even when offline.
            // getFlexibleDateCalendar later reads the passenger and cabin values back from there.
            storeFlightSearch()

            if (checkInternet()) {
                // Corporate choices are cached only for a corporate search. Otherwise the cached
                // policies, company, purpose and tag are deleted, so a personal search carries
                // none of them.
                if (isCorporateTravel) {
                    PreferencesUtil.getInstance(this).saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
                    PreferencesUtil.getInstance(this).saveCacheCorpTag(tagSelected)
                } else {
                    PreferencesUtil.getInstance(this).deletePoliciesForPurposeOfTravel()
                    PreferencesUtil.getInstance(this).deleteCachedCompanyAndPurposeSelected()
                    PreferencesUtil.getInstance(this).deleteCacheCorpTag()
                }
                getAllFlightLists()
            } else {
                SystemLib.showSnackBarError(
                    binding.root, getString(R.string.unstable_conn), Snackbar.LENGTH_SHORT
                )
            }
        }
    }

    private fun getAllFlightLists() {
        // The overlay is shown and the in-progress flag is set before the request, so a back press
        // during the request cancels it instead of closing.
        showLoading(true)
        FlyAkeedApp.getInstance()?.isInBookingProcessPages = true
        // LinkedHashMap keeps insertion order, so the query keys are sent in the order they are
        // added.
        val params: MutableMap<String, String> = LinkedHashMap()

        //put request query
        if (flightType == Enums.FLIGHT_TYPE.MULTI_CITY) {
            countryFrom.forEachIndexed { index, route ->
                params["from[$index]"] = route?.code ?: ""
            }
            countryTo.forEachIndexed { index, route ->
                params["to[$index]"] = route?.code ?: ""
            }
            departureCalendar.forEachIndexed { index, calendar ->
                params["date[$index]"] = SystemLib.apiDateFormatter.format(calendar.time)
            }
        } else {
            params["from"] = countryFrom[0]?.code ?: ""
            params["to"] = countryTo[0]?.code ?: ""
            params["date"] = SystemLib.apiDateFormatter.format(departureCalendar[0].time)
        }

        // Trip type code: R for round trip, O for one way, and M for anything else, which is multi
        // city.
        params["trip_type"] =
            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "R" else if (flightType == Enums.FLIGHT_TYPE.ONE_WAY) "O" else "M"
        params["adult"] = adultSelected.toString()
        params["child"] = childSelected.toString()
        params["infant"] = infantSelected.toString()
        // city_search is "1" when either end of leg 0 has is_sub "0", otherwise "0". Later legs
        // are not checked.
        params["city_search"] =
            if (countryFrom[0]?.is_sub == "0" || countryTo[0]?.is_sub == "0") "1" else "0"
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) params["ret_date"] =
            SystemLib.apiDateFormatter.format(returnCalendar[0].time)
        params["cabin[]"] = cabinSelected

        // Fallback chain: the logged user's profile currency, or SAR if any link in it is null. An
        // empty profile currency falls to currencySelected. A guest always sends SAR.
        var currency = "SAR"
        if (PreferencesUtil.getInstance(this).isUserLogged) {
            currency =
                PreferencesUtil.getInstance(this).getLoggedUser()?.userProfile?.data?.currency
                    ?: "SAR"
        }

        params["currency"] = currency.ifEmpty { currencySelected }

        // Corporate params are sent only for a logged-in user with isCorporateTravel set. A
        // missing choice is sent as an empty string.
        if (PreferencesUtil.getInstance(this).isUserLogged && isCorporateTravel) {
            params["corp_id"] = corpSelected?.corp_id ?: ""
            params["business_purpose_type"] = purposeSelected?.purposeType ?: ""
            PreferencesUtil.getInstance(this).saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
        }


        // Drops the previously stored results before the new request, so a failed search leaves
        // none behind.
        PreferencesUtil.getInstance(this).removeGdsFlights()

        // The call is stored so the back press handler can cancel it.
        searchFlightCall = FlyAkeedApp.getInstance()?.api?.postFlightLists(params as MutableMap<String, Any>)
        searchFlightCall?.enqueue(object : Callback<FlightList2> {
            override fun onResponse(call: Call<FlightList2>, response: Response<FlightList2>) {
                // The success path stores the reshaped result. It returns early with
                // hasNoFlightsFound set when render is empty or the code is one of the listed
                // ones. On both early returns the overlay stays up, and the animation listener
                // shows the message on its next loop.
                val list: FlightList2? = response.body()
                if (response.isSuccessful && list != null) {
                    // The session id is saved only when non-empty, so an empty value does not
                    // overwrite a saved one.
                    if (!TextUtils.isEmpty(list.sessionID)) {
                        PreferencesUtil.getInstance(this@SearchFlightMultiCityActivity).saveSessionId(list.sessionID ?: "")
                    }
                    if (list.data?.flights?.render?.isEmpty() == true) {
                        hasNoFlightsFound = true
                        FlyAkeedApp.getInstance()?.isInBookingProcessPages = false
                        return
                    }
                    // The response is serialized back to JSON so the raw "data" and "code" fields
                    // can be read. jsonObject is null if "data" is absent.
                    val gson = Gson()
                    val strList = gson.toJson(list)
                    var jsonObject: JSONObject? = null
                    val responseJson = JSONObject(strList)
                    jsonObject = responseJson.optJSONObject("data")
                    val strCodeJSON = responseJson.optString("code")
                    // Codes are compared as exact strings; these three are handled like an empty
                    // result rather than an error.
                    if (strCodeJSON == "620" || strCodeJSON == "FA01" || strCodeJSON == "FA_ERR_01") {
                        hasNoFlightsFound = true
                        FlyAkeedApp.getInstance()?.isInBookingProcessPages = false
                        return
                    }
                    // Maps data.flight_type through getFlightTypeValue; a missing value stores
                    // FlightType.NONE.
                    PreferencesUtil.getInstance(this@SearchFlightMultiCityActivity).setFlightTypeSelected(
                        list.data?.flight_type?.let {
                            getFlightTypeValue(
                                it)
                        } ?: FlightType.NONE)
                    // Airline names come from the raw JSON object, keyed by market code. A missing
                    // airlines object makes getAirlineDetailsLocal return at once.
                    val objAirlines = jsonObject?.optJSONObject("airlines")
                    getAirlineDetailsLocal(objAirlines)

                    //check outbounds and available
                    val unavailableInbound = ArrayList<InBound>()
                    list.data?.allAvailableInbounds?.clear()

                    if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                        /** store unavailable inbound flights **/
                        unavailableInbound.addAll(list.data?.unavailable_flights?.inBound ?: ArrayList())

                        /** add available inbounds from flights>inbounds **/
                        if (list.data?.flights?.inBoundIndexKeys
                                ?.isNotEmpty() == true
                        ) {
                            // Each index key names an outbound by renderIndex (null read as 0) and
                            // an inbound by id. Keys whose renderIndex is not below the render
                            // size are skipped. Example: renderIndex 2 with five outbounds
                            // searches render[2].inBounds for the matching inBoundID and adds it.
                            list.data
                                ?.flights
                                ?.inBoundIndexKeys
                                ?.forEach { inBoundKeyItem ->
                                    if (list.data?.flights?.render?.size ?: 0 > (inBoundKeyItem.indexes?.renderIndex
                                            ?: 0)
                                    ) {
                                        val out = list.data?.flights
                                            ?.render?.get(inBoundKeyItem.indexes
                                                ?.renderIndex ?: 0)
                                        if (out != null) {
                                            if (out.inBounds?.isNotEmpty() == true) {
                                                val inbound =
                                                    out.inBounds?.find { it.inBoundID == inBoundKeyItem.inBoundID }
                                                if (inbound != null) list.data.allAvailableInbounds
                                                    .add(inbound)
                                            }
                                        }
                                    }
                                }// end foreach
                        } //end if
                    }// end if ROUND TRIP

                    // Starts from the server's cheapest price (0.0 if absent) and is lowered only
                    // by promotion prices below.
                    var cheapestPrice = list.data?.flights?.cheapestPrice ?: 0.0

                    if (list.data?.flights?.render != null && list.data?.flights?.render?.isNotEmpty() == true) {
                        // For each available outbound, computedPrice starts as getPrice_2(). With
                        // a promotion it becomes that price minus the first promotion's discount,
                        // and the undiscounted price goes to oldPrice. Example: server cheapest
                        // 500, price 520 and discount 40 give 480, which becomes the new cheapest.
                        list.data?.flights?.render?.forEach { outbound ->
                            if (outbound.isAvailable_2 == true) {
                                outbound.computedPrice = outbound.getPrice_2()
                                if (outbound.hasPromo() && !outbound.flights_promotion_info.isNullOrEmpty()) {
                                    val promo = outbound.flights_promotion_info[0]
                                    outbound.oldPrice = outbound.computedPrice
                                    outbound.computedPrice = outbound.getPrice_2() - promo.getComputedDiscount()
                                    if (cheapestPrice > outbound.computedPrice) {
                                        cheapestPrice = outbound.computedPrice
                                    }
                                }
                                // Appends the unavailable round trip inbounds after the outbound's
                                // own inbounds; for other types nothing is added.
                                outbound.inBounds?.addAll(unavailableInbound)
                            } //END if available
                        }// END forEach

                        list.data?.flights?.cheapest_price = cheapestPrice.toString()
                        //sets cheapest on the Outbound
                        list.data?.flights?.render?.filter { it.computedPrice == cheapestPrice }?.forEach {
                            it.isCheapest = true
                        } //end forEach

                        // Each unavailable outbound in render is replaced, at the same index, by
                        // its entry from unavailable_flights, priced cheapestPrice + 0.1 and given
                        // no inbounds. Example: a cheapest price of 480 gives 480.1. Outbounds
                        // with no matching entry stay as they are.
                        list.data
                            ?.flights?.render
                            ?.filter { it.isAvailable_2 == false }
                            ?.let { nonAvailableOutbounds
                                -> if (nonAvailableOutbounds.isNotEmpty()) {
                                    nonAvailableOutbounds.forEach { outbound
                                        -> val existingIndex =
                                        list.data.flights.render.indexOfFirst{ it.outBoundID == outbound.outBoundID}
                                        if (list.data.unavailable_flights != null) {
                                            val outBoundUnavailable =
                                                list.data.unavailable_flights.outBound.find { it.outBoundID == outbound.outBoundID }
                                            if (outBoundUnavailable != null) {
                                                outBoundUnavailable.computedPrice = cheapestPrice + 0.1
                                                outBoundUnavailable.inBounds = ArrayList()
                                                list.data.flights.render[existingIndex] = outBoundUnavailable
                                            }
                                        }
                                } // end forEach
                            } //end if isNotEmpty
                        }//end if null || isEmpty
                    } // END if null || isNotEmpty
                    // Written again outside the if, so cheapest_price is set even when render is
                    // null or empty.
                    list.data?.flights?.cheapest_price = cheapestPrice.toString()

                    //// end check outbounds and available

                    PreferencesUtil.getInstance(this@SearchFlightMultiCityActivity)
                        .setRoundTrip(flightType == Enums.FLIGHT_TYPE.ROUND_TRIP)

                    // Stored before isFound is set, so the stored list belongs to this search when
                    // the results screen opens.
                    PreferencesUtil.getInstance(this@SearchFlightMultiCityActivity)
                        .setGdsFlightList(list)

                    PreferencesUtil.getInstance(this@SearchFlightMultiCityActivity)
                        .setSelectedFlightIsDomestic(list.data?.isDomesticFlight() == true)

                    // Multi city finishes here. The other types set isFound only after the
                    // flexible date request returns.
                    if (flightType == Enums.FLIGHT_TYPE.MULTI_CITY) {
                        isFound = true
                    } else {
                        getFlexibleDateCalendar()
                    }
                } else {
                    // On an unsuccessful response, the message comes from the error body's
                    // error_message, with the generic no-flights text as fallback. The listed
                    // codes instead set hasNoFlightsFound and leave the overlay to the animation
                    // listener. An error body that cannot be parsed is only logged, and the
                    // fallback stays.
                    FlyAkeedApp.getInstance()?.isInBookingProcessPages = false
                    var strMessage = getString(R.string.no_flights_found)
                    try {
                        val gson = Gson()
                        val errorResponse =
                            gson.fromJson(
                                response.errorBody()?.string(),
                                ErrorFlightLists::class.java
                            )
                        if (errorResponse != null){
                            strMessage = errorResponse.error_message ?: strMessage
                            if (!TextUtils.isEmpty(errorResponse.code)) {
                                if (errorResponse.code == "620" || errorResponse.code == "FA01" || errorResponse.code == "FA_ERR_01") {
                                    hasNoFlightsFound = true
                                    return
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    strMessage =
                        if (TextUtils.isEmpty(strMessage)) getString(R.string.no_flights_found) else strMessage
                    // Server texts are matched without regard to case by uppercasing them, and two
                    // known phrases are replaced by localized strings.
                    strMessage = if (strMessage!!.uppercase(Locale.ENGLISH)
                            .contains("NO ITINERARY FOUND FOR REQUESTED SEGMENT 1")
                    ) getString(
                        R.string.no_flights_found
                    ) else strMessage
                    strMessage =
                        if (strMessage.uppercase(Locale.ENGLISH).contains("OVERLAPPING")) getString(
                            R.string.routes_are_invalid
                        ) else strMessage
                    // This error path hides the overlay at once and shows the message.
                    showLoading(false)
                    SystemLib.showSnackBarError(
                        binding.root, strMessage, Snackbar.LENGTH_SHORT
                    )
                } //end if successful

            }

            override fun onFailure(call: Call<FlightList2>, t: Throwable) {
                // The overlay is hidden and the flag cleared before the cancel check, so a cancel
                // from the back press ends quietly with no snackbar.
                showLoading(false)
                Logging.e(TAG, "onFailure: $t")
                t.printStackTrace()
                FlyAkeedApp.getInstance()?.isInBookingProcessPages = false
                if (call.isCanceled) return //cancelled
                val errorMessage = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(binding.root, errorMessage, Snackbar.LENGTH_LONG)
            } //end onFailure

        })
    }//========end getAllFlightLists

    /**
     * Shows loading animation and properties
     *
     * @param isShow Boolean
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            // The dark variant replaces the default file when the theme check differs. INFINITE
            // repeat keeps the animation looping until the listener from setUpLottieLoading sees a
            // result on a repeat.
            binding.lottieLoading.setAnimation("searching_flights.json")
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                binding.lottieLoading.setAnimation("searching_flights_dark_mode.json")
            }
            binding.lottieLoading.repeatCount = Animation.INFINITE
            binding.lottieLoading.playAnimation()
            YoYo.with(Techniques.FadeIn)
                .duration(500)
                .playOn(binding.relSearching)
            // Multi city shows the extra leg count. Example: three legs put "2" into the
            // plus_leg_count string.
            if (flightType == Enums.FLIGHT_TYPE.MULTI_CITY) {
                binding.tvwAdditionalLegCount.show()
                binding.tvwAdditionalLegCount.text = getString(
                    R.string.plus_leg_count,
                    (multiCityViewModel.flightLegList.size - 1).toString()
                )
            } else {
                binding.tvwAdditionalLegCount.hide()
            }
            binding.relSearching.visibility = View.VISIBLE
        } else {
            binding.lottieLoading.cancelAnimation()
            YoYo.with(Techniques.FadeOut)
                .duration(500)
                .playOn(binding.relSearching)
            binding.relSearching.visibility = View.GONE
        }
    }

    fun getAirlineDetailsLocal(airlines: JSONObject?) {
        if (airlines == null) {
            return
        }
        // Each key of airlines is a market code whose object holds "en" and "ar" names. Entries go
        // into the shared SystemLib.airlineDetailsHashMap, replacing any entry with the same code.
        // A missing name throws and stops the loop: entries added before it stay, and
        // loadAirlineIcons is skipped.
        try {
            val arrayNames: JSONArray? = airlines.names()
            if (arrayNames != null) {
                for (i in 0 until arrayNames.length()) {
                    val marketcode: String = arrayNames.getString(i)
                    val details: JSONObject = airlines.getJSONObject(marketcode)
                    val airlineNameEn = details.getString("en")
                    val airlineNameAr = details.getString("ar")
                    val airlineDetails = AirlineDetails()
                    airlineDetails.en = airlineNameEn
                    airlineDetails.ar = airlineNameAr
                    airlineDetails.marketCode = marketcode
                    SystemLib.airlineDetailsHashMap[marketcode] = airlineDetails
                }
                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this)
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    //GETS Flexible Dates
    private fun getFlexibleDateCalendar() {
        // Passenger counts, cabin and currency are read back from preferences written by
        // storeFlightSearch; dates come from the calendars. Trip type is R for round trip,
        // otherwise O, since only those two types call this.
        val params: MutableMap<String, String> = HashMap()
        params["from"] = countryFrom[0]?.code ?: ""
        params["to"] = countryTo[0]?.code ?: ""
                params["trip_type"] = if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "R" else "O"
        params["adult"] = PreferencesUtil.getInstance(this).getNumOfAdults().toString()
        params["child"] = PreferencesUtil.getInstance(this).getNumOfChildren().toString()
        params["infant"] = PreferencesUtil.getInstance(this).getNumOfInfants().toString()
        params["cabin[]"] = PreferencesUtil.getInstance(this).selectedCabins ?: ""
        params["currency"] = PreferencesUtil.getInstance(this).defaultCurrency?.code ?: "SAR"
        params["date"] = SystemLib.apiDateFormatter.format(departureCalendar[0].time)

        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP)
            params["ret_date"] = SystemLib.apiDateFormatter.format(returnCalendar[0].time)

        val call = FlyAkeedApp.getInstance()?.api?.getCalendarPrices(params.toMutableMap())
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // Parses the raw body. When error is false, outbound date keys are sorted by
                // JSONComparator and one FlexibleDateItem is made per key; inbound items are made
                // only for round trip. A key whose value is not an object gets an item marked
                // unavailable and dated with the search's departure or return date.
                val calendar: ResponseBody? = response.body()
                if (response.isSuccessful && calendar != null) {
                    try {
                        val yourJson = calendar.string()
                        val responseJson: JSONObject = JSONObject(yourJson)
                        val error = responseJson.getBoolean("error")
                        if (!error) {
                            val jsonObjectData = responseJson.getJSONObject("data")
                            val jsonObjectOutbound = jsonObjectData.getJSONObject("outbound")
                            val jsonObjectInbound = jsonObjectData.getJSONObject("inbound")
                            // org.json names() returns null for an empty object, which makes the
                            // loop below throw; the catch then shows the generic error.
                            val arrayNamesOutbound = jsonObjectOutbound.names()
                            val arrayNamesInbound = jsonObjectInbound.names()
                            val listOfDates = ArrayList<String>()
                            for (i in 0 until arrayNamesOutbound.length()) {
                                listOfDates.add(arrayNamesOutbound.getString(i))
                            }
                            Collections.sort(listOfDates, JSONComparator())
                            // Both lists are cleared before filling, so items from an earlier
                            // search are not kept. The inbound list stays empty for one way.
                            flexibleDateItemsOutbound.clear()
                            flexibleDateItemsInbound.clear()
                            for (d in listOfDates.indices) {
                                val key = listOfDates[d]
                                val depObj = jsonObjectOutbound.optJSONObject(key)
                                if (depObj != null) {
                                    val data = gson.fromJson(
                                        depObj.toString(),
                                        FlexibleDateItem::class.java
                                    )
                                    data.depDateKey = key
                                    flexibleDateItemsOutbound.add(data)
                                } else {
                                    val data = FlexibleDateItem()
                                    data.currency = "SAR"
                                    data.depDate =
                                        SystemLib.calendarCellDateFormatter.format(departureCalendar[0].time)
                                    data.depTime = "0"
                                    data.isAvailable = 0
                                    data.isRoundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
                                    data.outBoundID = ""
                                    flexibleDateItemsOutbound.add(data)

                                }

                            } //end for loop

                            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                                val listOfDatesInbound = ArrayList<String>()
                                for (i in 0 until arrayNamesInbound.length()) {
                                    listOfDatesInbound.add(arrayNamesInbound.getString(i))
                                }
                                Collections.sort(listOfDatesInbound, JSONComparator())
                                for (d in listOfDatesInbound.indices) {
                                    val key = listOfDatesInbound[d]
                                    val depObj = jsonObjectInbound.optJSONObject(key)
                                    if (depObj != null) {
                                        val data = gson.fromJson(
                                            depObj.toString(),
                                            FlexibleDateItem::class.java
                                        )
                                        data.depDateKey = key
                                        flexibleDateItemsInbound.add(data)
                                    } else {
                                        val data = FlexibleDateItem()
                                        data.currency = "SAR"
                                        data.depDate =
                                            SystemLib.calendarCellDateFormatter.format(returnCalendar[0].time)
                                        data.depTime = "0"
                                        data.isAvailable = 0
                                        data.isRoundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
                                        data.outBoundID = ""
                                        flexibleDateItemsInbound.add(data)
                                    }
                                } // end for
                            } //end if
                        } else {
                            // When error is true, the snackbar shows error_message followed by the
                            // code in parentheses.
                            val error_message: String = responseJson.getString("error_message")
                            val code: String = responseJson.getString("code")
                            val strMessage = "$error_message ($code)"
                            SystemLib.showSnackBarError(binding.root, strMessage, Snackbar.LENGTH_LONG)
                        } //end if error
                    } catch (e: Exception) {
                        Logging.e(TAG, "onResponse: ", e)
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                            binding.root,
                            getString(R.string.something_went_wrong),
                            Snackbar.LENGTH_LONG
                        )
                    }
                } else {
                    var message = ""
                    message = try {
                        SystemLib.generateErrorMessage(
                            response.errorBody()?.string(),
                            getString(R.string.unable_to_load_list),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        getString(R.string.unstable_conn)
                    }
                } //end if successful
                // Set after every response, including error ones, so the animation then plays the
                // found animation and opens the results screen with whatever flexible dates were
                // loaded.
                isFound = true
            }

            // On failure isFound is not set. The overlay is hidden and the error is shown, so the
            // results screen does not open.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                showLoading(false)
                val errorMessage = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(binding.root, errorMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * check if internet connection is available
     *
     * @return Boolean
     */
    private fun checkInternet(): Boolean {
        // True when an active network exists and is available or connecting; false when there is
        // none.
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting)
    }

    private fun setUpLottieLoading() {
        // Earlier listeners are removed first because onStart calls this on every start.
        binding.lottieLoading.removeAllAnimatorListeners()
        binding.lottieLoading.addAnimatorListener(object : AnimatorListenerAdapter() {

            // Checked on each loop of the searching animation, so a result waits for the current
            // loop to finish. A found result swaps to the found animation, played once. No flights
            // swaps to the waitlist animation, played once, while the no-flights label pulses.
            override fun onAnimationRepeat(animation: Animator) {
                if (isFound) {
                    binding.lottieLoading.setAnimation("searching_flights_found.json")
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        binding.lottieLoading.setAnimation("searching_flights_found_dark_mode.json")
                    }
                    binding.lottieLoading.repeatCount = 0
                    binding.lottieLoading.playAnimation()
                }
                else if (hasNoFlightsFound) {
                    binding.lottieLoading.setAnimation("search_results_seats_waitlist.json")
                    binding.lottieLoading.repeatCount = 0
                    binding.lottieLoading.playAnimation()
                    binding.tvwSearchingFlightsLabel.text = getString(R.string.no_flights_found_)
                    YoYo.with(Techniques.Pulse)
                        .duration(500)
                        .playOn(binding.tvwSearchingFlightsLabel)
                }
            } //end onAnimationRepeat

            // Runs when the one-shot result animation ends. Both branches wait 1000 ms. The found
            // branch saves the flexible dates as JSON and opens OutboundFlightsActivity, leaving
            // the overlay shown; the no-flights branch hides the overlay and shows the message.
            override fun onAnimationEnd(animation: Animator) {
                if (isFound) {
                    // isResultAnimationDisplayed stops the results screen or the no-flights
                    // snackbar from firing twice for one search. searchFlights resets it. It is
                    // set before cancel, which reports the end again.
                    if (!isResultAnimationDisplayed) {
                        isResultAnimationDisplayed = true
                        animation.cancel()
                        val handler = Handler()
                        handler.postDelayed({
                            val intent: Intent = Intent(
                                this@SearchFlightMultiCityActivity,
                                OutboundFlightsActivity::class.java
                            )
                            PreferencesUtil.getInstance(this@SearchFlightMultiCityActivity)
                                .saveFlexibleDatesOutbound(
                                    gson
                                        .toJson(flexibleDateItemsOutbound)
                                )
                            PreferencesUtil.getInstance(this@SearchFlightMultiCityActivity)
                                .saveFlexibleDatesInbound(gson.toJson(flexibleDateItemsInbound))
                            startActivity(intent)
                        }, 1000)
                    }
                }
                else if (hasNoFlightsFound) {
                    if (!isResultAnimationDisplayed) {
                        isResultAnimationDisplayed = true
                        animation.cancel()
                        val handler = Handler()
                        handler.postDelayed({
                            showLoading(false)
                            SystemLib.showSnackBarError(binding.root, getString(R.string.no_available_flight_options_were_found),
                                Snackbar.LENGTH_LONG)
                        }, 1000)
                    }
                }
            }
        })
    }//end setUpLottieLoading

    /**
     * Stores flight search details in preferences
     */
    private fun storeFlightSearch() {
        // Mixes PreferencesUtil setters with a direct editor on the encrypted preferences for the
        // business flag and trip type code. Only leg 0's route and date and returnCalendar[0] are
        // saved, so a multi city search stores just its first leg.
        val editor = PreferencesUtil.getInstance(this).encryptedSharedPreferences.edit()
        //set date in milliseconds
        PreferencesUtil.getInstance(this)
                .saveDepartureDateInMillis(departureCalendar[0].timeInMillis)
        PreferencesUtil.getInstance(this).saveReturnDateInMillis(returnCalendar[0].timeInMillis)
        PreferencesUtil.getInstance(this).saveNumOfAdults(adultSelected)
        PreferencesUtil.getInstance(this).saveNumOfChildren(childSelected)
        PreferencesUtil.getInstance(this).saveNumOfInfants(infantSelected)
        PreferencesUtil.getInstance(this).setSelectedCabins(cabinSelected)
        editor.putBoolean(getString(R.string.PREF_SEARCH_IS_BUSINESS), isCorporateTravel).apply()

        PreferencesUtil.getInstance(this).setCountryRouteFrom(countryFrom[0])
        PreferencesUtil.getInstance(this).setCountryRouteTo(countryTo[0])
        // The stored trip type code uses the same O, R and M values as the trip_type request
        // param.
        if (flightType == Enums.FLIGHT_TYPE.ONE_WAY) {
            editor.putString(
                getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "O"  //One-Way
            ).apply()
        } else if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
            editor.putString(
                getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R" //Round Trip
            ).apply()
        } else if (flightType == Enums.FLIGHT_TYPE.MULTI_CITY) {
            editor.putString(
                getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "M" //Multi-City
            ).apply()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setAppTheme() {
        // Theme colours are applied only when appColorTheme differs from the constant compared
        // against; otherwise the layout's own colours stay. The !! calls throw if the application
        // instance or action bar is missing, so this must run after setSupportActionBar.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )
            window.statusBarColor = ContextCompat.getColor(
                this,
                FlyAkeedApp.getInstance()!!.statusBarColorRes
            )
            binding.linearLayout.setBackgroundColorRes(
                FlyAkeedApp.getInstance()!!.statusBarColorRes
            )
            // The initial tints match tab 0, the page initViews selects.
            binding.btnRoundTrip.setBackgroundTint(FlyAkeedApp.getInstance()!!.sixthColor)
            binding.btnOneWay.setBackgroundTint(FlyAkeedApp.getInstance()!!.statusBarColorRes)
            binding.btnMultiCity.setBackgroundTint(FlyAkeedApp.getInstance()!!.statusBarColorRes)
            binding.relSearching.setBackgroundResource(
                FlyAkeedApp.getInstance()!!.fourthColor
            )
            binding.tvwSearchingFlightsLabel.setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            binding.tvwCityFrom.setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            binding.tvwCityTo.setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            binding.tvwFlightDates.setTextColorRes(
                FlyAkeedApp.getInstance()!!.thirtheenthColor
            )
        }
    }
}
