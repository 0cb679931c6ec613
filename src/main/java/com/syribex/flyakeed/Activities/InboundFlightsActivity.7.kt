package com.syribex.flyakeed.Activities

import android.animation.Animator
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.ReturnListAdapter
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.util.ArrayList
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InboundFlightsActivity : AppCompatActivity(),
        FlexibleDatesFragment.OnFragmentInteractionListener {

    private var TAG = "InboundFlightsActivity"
    private val gson = Gson()
    var listAdapter: ReturnListAdapter? = null
    var isLoadingPolicies: Boolean = false
    private var loggedUser: LoginOtpResponse.User? = null
    private lateinit var calendarReturn: Calendar

    private var hasNonStop: Boolean = false
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false

    private var isFiltered: Boolean = false
    private var isSortChanged: Boolean = false
    private var isStopsChanged: Boolean = false
    private var isAirlinesChanged: Boolean = false
    private var isDayChanged: Boolean = false
    private var isDurationEdited: Boolean = false
    private var isPriceRangeEdited: Boolean = false
    private var isStatusChanged: Boolean = false

    private var nCheapest: Int = 0
    private var nAvailable: Int = 0
    private var nWaiting: Int = 0
    private var nPromo: Int = 0
    private var nDawnFlights: Int = 0
    private var nMorningFlights: Int = 0
    private var nAfternoonFlights: Int = 0
    private var nEveningFlights: Int = 0

    /**
     * These lateinit lists must be set before performFilter runs, because it serialises all four.
     */
    private lateinit var cheapestList: ArrayList<InBound>
    private lateinit var availableList: ArrayList<InBound>
    private lateinit var unavailableList: ArrayList<InBound>
    private lateinit var promoList: ArrayList<InBound>
    private var isCheapest: Boolean = false
    private var isAvailable: Boolean = false
    private var isWaiting: Boolean = false
    private var isPromo: Boolean = false

    private var isDawn: Boolean = false
    private var isMorning: Boolean = false
    private var isAfternoon: Boolean = false
    private var isEvening: Boolean = false


    private var selectedRender: Outbound? = null
    private var nSortSelected: Int = 0
    /**
     * This must be assigned before performFilter, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var strSelectedAirlinesFilter: String
    private var nSelectedMinPrice: Double = 0.0
    private var nSelectedMaxPrice: Double = 0.0
    private var nDefaultMinPrice: Double = 0.0
    private var nDefaultMaxPrice: Double = 0.0
    /**
     * The selected durations are read only when isFiltered is true. The default durations are
     * always read, so they must always be set.
     */
    private lateinit var strSelectedMaxDuration: String
    private lateinit var strSelectedMinDuration: String
    private lateinit var strDefaultMinDuration: String
    private lateinit var strDefaultMaxDuration: String

    private lateinit var fromCityName: String
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    companion object {

    }

    private fun performFilter() {
        // Recomputes the stop flags from the current adapter lists just before they go into the
        // intent, so the filter screen never sees flags from an earlier list.
        setStopsDefault()
        val intent = Intent(this, FilterFlightsActivity::class.java)
        intent.putExtra("SELECTED_OUTBOUND", gson.toJson(selectedRender))
        intent.putExtra("NON_STOPS", hasNonStop)
        intent.putExtra("ONE_STOP", hasOneStop)
        intent.putExtra("TWO_MORE_STOPS", hasTwoOrMoreStops)
        intent.putExtra("IS_OUTBOUND", false)

        intent.putExtra("SORT_SELECTED", nSortSelected)
        intent.putExtra("SELECTED_AIRLINES", strSelectedAirlinesFilter)
        intent.putExtra("CHEAPEST_COUNT", nCheapest)
        intent.putExtra("AVAILABLE_COUNT", nAvailable)
        intent.putExtra("WAITING_COUNT", nWaiting)
        intent.putExtra("PROMO_COUNT", nPromo)
        intent.putExtra("DAWN_FLIGHTS", nDawnFlights)
        intent.putExtra("MORNING_FLIGHTS", nMorningFlights)
        intent.putExtra("AFTERNOON_FLIGHTS", nAfternoonFlights)
        intent.putExtra("EVENING_FLIGHTS", nEveningFlights)
        intent.putExtra("IS_SHOWHIDE_CLICKED", listAdapter!!.isShowHideWithStopsClicked())
        intent.putExtra("HAS_SHOW_HIDE", listAdapter!!.hasShowHideMore)

        // The chosen filter values are sent only when a filter is active. Otherwise the filter
        // screen gets just the counts and defaults below.
        if (isFiltered) {
            intent.putExtra("IS_FILTERED", isFiltered)
            intent.putExtra("SET_MIN_DURATION", strSelectedMinDuration)
            intent.putExtra("SET_MAX_DURATION", strSelectedMaxDuration)
            intent.putExtra("IS_DAWN", isDawn)
            intent.putExtra("IS_MORNING", isMorning)
            intent.putExtra("IS_AFTERNOON", isAfternoon)
            intent.putExtra("IS_EVENING", isEvening)

            intent.putExtra("SET_MIN_PRICE", nSelectedMinPrice)
            intent.putExtra("SET_MAX_PRICE", nSelectedMaxPrice)

            intent.putExtra("IS_CHEAPEST", isCheapest)
            intent.putExtra("IS_AVAILABLE", isAvailable)
            intent.putExtra("IS_WAITING", isWaiting)
            intent.putExtra("IS_PROMO", isPromo)

            intent.putExtra("IS_SORT_SELECTED", isSortChanged)
            intent.putExtra("IS_STOP_SELECTED", isStopsChanged)
            intent.putExtra("IS_AIRLINE_SELECTED", isAirlinesChanged)
            intent.putExtra("IS_DAY_SELECTED", isDayChanged)
            intent.putExtra("IS_DURATION_SELECTED", isDurationEdited)
            intent.putExtra("IS_PRICE_RANGE_EDITED", isPriceRangeEdited)
            intent.putExtra("IS_STATUS_SELECTED", isStatusChanged)
        }

        val sharedPreferencesEditor = PreferencesUtil.getInstance(this@InboundFlightsActivity).getEncryptedSharedPreferences().edit()
        // The four flight lists are stored in encrypted preferences rather than put in the intent.
        // The filter screen has to read them back under these same preference keys.
        sharedPreferencesEditor.putString(getString(R.string.PREF_CHEAPEST_ARRAY), gson.toJson(cheapestList)).apply()
        sharedPreferencesEditor.putString(getString(R.string.PREF_AVAILABLE_ARRAY), gson.toJson(availableList)).apply()
        sharedPreferencesEditor.putString(getString(R.string.PREF_WAITING_ARRAY), gson.toJson(unavailableList)).apply()
        sharedPreferencesEditor.putString(getString(R.string.PREF_PROMOS_ARRAY), gson.toJson(promoList)).apply()

        intent.putExtra("DEFAULT_MIN_DURATION", strDefaultMinDuration)
        intent.putExtra("DEFAULT_MAX_DURATION", strDefaultMaxDuration)
        intent.putExtra("DEFAULT_MIN_PRICE", nDefaultMinPrice)
        intent.putExtra("DEFAULT_MAX_PRICE", nDefaultMaxPrice)

        // Each field is copied into a fresh CountryRoute before Gson serialises it. A field not
        // copied here will not reach the filter screen.
        if (countryFrom != null) {
            val country = CountryRoute()
            country.state = countryFrom!!.state
            country.is_arabic = countryFrom!!.is_arabic
            country.lat = countryFrom!!.lat
            country.lon = countryFrom!!.lon
            country.code = countryFrom!!.code
            country.name = countryFrom!!.name
            country.name_ar = countryFrom!!.name_ar
            country.country = countryFrom!!.country
            country.country_ar = countryFrom!!.country_ar
            country.address = countryFrom!!.address
            country.address_ar = countryFrom!!.address_ar
            country.sectionLetter = countryFrom!!.sectionLetter
            country.sectionIndex = countryFrom!!.sectionIndex

            intent.putExtra("STATE_FROM_COUNTRY", gson.toJson(country))
        }

        if (countryTo != null) {
            val country = CountryRoute()
            country.state = countryTo!!.state
            country.is_arabic = countryTo!!.is_arabic
            country.lat = countryTo!!.lat
            country.lon = countryTo!!.lon
            country.code = countryTo!!.code
            country.name = countryTo!!.name
            country.name_ar = countryTo!!.name_ar
            country.country = countryTo!!.country
            country.country_ar = countryTo!!.country_ar
            country.address = countryTo!!.address
            country.address_ar = countryTo!!.address_ar
            country.sectionLetter = countryTo!!.sectionLetter
            country.sectionIndex = countryTo!!.sectionIndex

            intent.putExtra("STATE_TO_COUNTRY", gson.toJson(country))
        }

        // The filter screen's result comes back under request code 332, so the result handler must
        // check for the same number.
        this@InboundFlightsActivity.startActivityForResult(intent, 332)
    }

    /**
     * Sets a stop flag only when some shown flight has that stop count. Entries whose isShowHide()
     * is true are skipped.
     */
    private fun setStopsDefault() {
        hasNonStop = false
        hasOneStop = false
        hasTwoOrMoreStops = false
        for (bound in listAdapter!!.getInBoundFlights()) {
            if (!bound.isShowHide()) {
                val nStops = bound.stops
                if (nStops == 0) hasNonStop = true
                if (nStops == 1) hasOneStop = true
                if (nStops > 1) hasTwoOrMoreStops = true
            }
        }
        // The non-direct list can only set the one-stop and two-or-more flags. A zero-stop entry
        // here never sets hasNonStop.
        for (bound in listAdapter!!.getInboundNonDirectFlights()) {
            if (!bound.isShowHide()) {
                val nStops = bound.stops
                if (nStops == 1) hasOneStop = true
                if (nStops > 1) hasTwoOrMoreStops = true
            }
        }
    }

    fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        findViewById<TextView>(R.id.tvwLargeMessage).text = largeMsg
        findViewById<TextView>(R.id.tvwMessage).text = subMsg
        findViewById<RelativeLayout>(R.id.relErrorViewReturn).visibility = View.VISIBLE
    }

    private fun setActionBarDetails() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarInbound))

        if (countryFrom != null) {
            // The address of countryFrom is used only when no city name was set. fromCityName must
            // be initialised before this runs, or the lateinit access throws.
            if (fromCityName.isEmpty()) {
                fromCityName = countryFrom!!.address
            }
        }

        findViewById<TextView>(R.id.tvwInboundTitle).text = getString(R.string.inbound_title) + " " + fromCityName
        val dateReturn: String?
        var returnFlPWK: String?
        if (FlyAkeedApp.getInstance()!!.getDefaultLang() == "ar") {
            dateReturn = SystemLib.dateFormatter4Ar(calendarReturn.time)
            returnFlPWK = SystemLib.dateFormatter5Ar(calendarReturn.time)
        } else {
            dateReturn = SystemLib.dateFormatter4_en.format(calendarReturn.time)
            returnFlPWK = SystemLib.dateFormatter5_en.format(calendarReturn.time)
        }

        // Infants are included in the total despite the variable name. For example, 2 adults, 1
        // child and 1 infant shows 4 travelers.
        val nAdultsPlusChildren = PreferencesUtil.getInstance(this).getNumOfAdults() +
                PreferencesUtil.getInstance(this).getNumOfChildren() +
                PreferencesUtil.getInstance(this).getNumOfInfants()
        val dateAndPassengers: String
        // The singular label is used only for exactly one traveler, and that form puts the date
        // first. Every other count puts the count first.
        if (nAdultsPlusChildren == 1)
            dateAndPassengers = dateReturn + " , " + nAdultsPlusChildren + " " + getString(R.string.traveler)
        else
            dateAndPassengers = nAdultsPlusChildren.toString() + " " + getString(R.string.travelers) + " , " + dateReturn
        findViewById<TextView>(R.id.tvwDateAndNumOfPassengers).text = dateAndPassengers
        findViewById<TextView>(R.id.tvwFlexiDateLabel).text = returnFlPWK
    }

    fun showLoadingFlights(isShow: Boolean, nIndex: Int) {
        var animIn = Techniques.SlideInRight
        var animOut = Techniques.SlideOutLeft
        // Index 0 or 1 slides in from the left and out to the right, index 2 slides vertically,
        // and any higher index slides in from the right and out to the left.
        if (nIndex < 2) {
            animIn = Techniques.SlideInLeft
            animOut = Techniques.SlideOutRight
        } else if (nIndex == 2) {
            animIn = Techniques.SlideInUp
            animOut = Techniques.SlideOutDown
        }
        if (isShow) {
            YoYo.with(animOut)
                    .duration(200)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        // The list is removed from layout only after its slide-out ends. The
                        // loading view then fades in, so the two never animate together.
                        override fun onAnimationEnd(animation: Animator) {
                            findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).setVisibility(View.GONE)

                            YoYo.with(Techniques.FadeIn)
                                    .duration(200)
                                    .withListener(FadeInLoadingListener(this@InboundFlightsActivity))
                                    .playOn(findViewById<View>(R.id.relLoadingFlights))

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {

                        }
                    })
                    .playOn(findViewById<FastScrollRecyclerView>(R.id.rvwInbounds))
        } else {
            YoYo.with(animIn)
                    .duration(500)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        // The list is made visible as soon as its slide-in starts, and the loading
                        // view fades out at the same time.
                        override fun onAnimationStart(animation: Animator) {
                            findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).setVisibility(View.VISIBLE)

                            YoYo.with(Techniques.FadeOut)
                                    .duration(200)
                                    .withListener(FadeOutLoadingListener(this@InboundFlightsActivity))
                                    .playOn(findViewById<View>(R.id.relLoadingFlights))
                        }
                    })
                    .playOn(findViewById<FastScrollRecyclerView>(R.id.rvwInbounds))
        }
    }

    private fun getPurposeOfTravelPolicies(strSession: String, strProcess: String) {
        // An empty token is sent when no user is logged in or the logged user has no token.
        var token = ""
        if (PreferencesUtil.getInstance(this).isUserLogged())
            token = if (loggedUser?.token != null) loggedUser?.token!! else ""

        // The loading indicator is shown only if the adapter is not already loading policies,
        // which avoids showing it twice.
        if (!listAdapter!!.isLoadingPolicies())
            showLoadingPolicies()

        FlyAkeedApp.getInstance()!!.getApi().getPurposeOfTravelPolicies(token, strSession, "flights")
                .enqueue(object : Callback<PurposeFlightResponse> {
                    override fun onResponse(call: Call<PurposeFlightResponse>?, response: Response<PurposeFlightResponse>?) {
                        // The non-null assertion throws if Retrofit passes a null response.
                        if (response!!.isSuccessful) {
                            if (response.body()!!.data != null) {
                                val inBounds = response.body()!!.data!!
                                // Policies and the company name are applied only when the response
                                // carries at least one outbound entry.
                                if(inBounds.outbound.size > 0){
                                    listAdapter!!.setCompanyNamePolicy(response.body()!!.data!!.companyName)
                                    loadPoliciesInEveryFlight(response.body()!!.data!!.inbound)
                                    hideLoadingPolicies()
                                }
                            }
                        }
                        // The loading indicator is hidden on every response, successful or not. On
                        // the success path it is hidden twice.
                        hideLoadingPolicies()
                    }

                    // On a network failure the error is logged and the list stays without
                    // policies.
                    override fun onFailure(call: Call<PurposeFlightResponse>?, t: Throwable?) {
                        Logging.e(TAG, t?.message, t)
                        hideLoadingPolicies()
                    }
                })

    }
}
