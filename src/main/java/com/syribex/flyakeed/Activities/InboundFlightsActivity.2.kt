package com.syribex.flyakeed.Activities

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    private var isUnavailable = false
    private var gson = Gson()
    private var adapterViewPager: FlexibleDatePagerAdapter? = null
    private lateinit var calendarDeparture: Calendar
    private lateinit var calendarReturn: Calendar
    private var nLoadingUIHeight = 0
    private var nFlexibleDateUIHeight = 0
    private var isShowFlexibleDates = false
    private var broadcastReceiver: BroadcastReceiver? = null
    private lateinit var flexibleDateArrayList: ArrayList<FlexibleDateItem>
    private var selectedRender: Outbound? = null
    private var cheapestInboundPrice = 0.toDouble()
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var fromCityName: String? = null
    private var isAvailable = false
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var strSelectedReturnDate: String? = null
    private var isChangeArrival = false
    /**
     * Gson serializes fresh CountryRoute copies built field by field, not the held instances.
     * countryFrom may be null and saves empty fields, but countryTo must be set or this throws.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        // This saves the preference flag, not the isUnavailable field, and onRestoreInstanceState
        // writes it back into preferences.
        outState.putBoolean(STATE_INBOUND_SELECTED_IS_UNAVAILABLE, PreferencesUtil.getInstance(this).isInboundUnavailable)
        outState.putString(STATE_FROM_CITY_NAME, fromCityName)
        val fromCountry = CountryRoute()
        fromCountry.state = countryFrom?.state
        fromCountry.is_arabic = countryFrom?.is_arabic
        fromCountry.lat = countryFrom?.lat
        fromCountry.lon = countryFrom?.lon
        fromCountry.code = countryFrom?.code
        fromCountry.name = countryFrom?.name
        fromCountry.name_ar = countryFrom?.name_ar
        fromCountry.country = countryFrom?.country
        fromCountry.country_ar = countryFrom?.country_ar
        fromCountry.address = countryFrom?.address
        fromCountry.address_ar = countryFrom?.address_ar
        fromCountry.sectionLetter = countryFrom?.sectionLetter
        fromCountry.sectionIndex = countryFrom?.sectionIndex
        val toCountry = CountryRoute()
        toCountry.state = countryTo?.state
        toCountry.is_arabic = countryTo?.is_arabic
        toCountry.lat = countryTo!!.lat
        toCountry.lon = countryTo!!.lon
        toCountry.code = countryTo!!.code
        toCountry.name = countryTo!!.name
        toCountry.name_ar = countryTo!!.name_ar
        toCountry.country = countryTo!!.country
        toCountry.country_ar = countryTo!!.country_ar
        toCountry.address = countryTo!!.address
        toCountry.address_ar = countryTo!!.address_ar
        toCountry.sectionLetter = countryTo!!.sectionLetter
        toCountry.sectionIndex = countryTo!!.sectionIndex
        outState.putString(STATE_TO_COUNTRY, gson.toJson(toCountry))
        outState.putString(STATE_FROM_COUNTRY, gson.toJson(fromCountry))
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key restores as false, which clears any earlier unavailable mark in
        // preferences.
        PreferencesUtil.getInstance(this).inboundSelectedIsUnavailable = savedInstanceState.getBoolean(STATE_INBOUND_SELECTED_IS_UNAVAILABLE, false)
        fromCityName = savedInstanceState.getString(STATE_FROM_CITY_NAME, "")
    }

    override fun onStop() {
        super.onStop()
        // Cleared on stop and set again in onResume, so the flag is true only while this screen is
        // in the foreground.
        FlyAkeedApp.instance?.setInBookingProcessPages(false)
    }

    override fun onResume() {
        super.onResume()
        getFirebaseAnalytics().setCurrentScreen(this, "select_inbound", null)
        val akeedCareBadgeCount = PreferencesUtil.getInstance(this).getAkeedCareBadgeCount()
        setAkeedCareBadge(akeedCareBadgeCount)
        FlyAkeedApp.instance?.setInBookingProcessPages(true)
        val vto = findViewById<RelativeLayout>(R.id.relFlexibleDates).viewTreeObserver
        // Measure once. The listener records the panel's natural height, then collapses it to 0 so
        // it can later be expanded back to the recorded height. It removes itself, so it fires on
        // one layout pass only. A measured height of 0 re-arms it on the next resume.
        if (nFlexibleDateUIHeight == 0) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nFlexibleDateUIHeight = findViewById<RelativeLayout>(R.id.relFlexibleDates).height
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams.height = 0
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        val vto1 = findViewById<RelativeLayout>(R.id.relLoadingPolicies).viewTreeObserver
        // Same one-shot measure-and-collapse as the flexible dates panel, for the loading panel.
        if (nLoadingUIHeight == 0) {
            vto1.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nLoadingUIHeight = findViewById<RelativeLayout>(R.id.relLoadingPolicies).height
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams.height = 0
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    PreferencesUtil.getInstance(this@InboundFlightsActivity).policiesForPurposeOfTravel // read for its side effect; the result is not used
                }
            })
        }
    }

    /**
     * The exit slide is the reverse of the entry slide in reallyCreate. Arabic mirrors both
     * directions.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.instance!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //Remove Subscribe to EventBus
        EventBus.getDefault().unregister(this)
        // A receiver is not always registered. Passing null to unregisterReceiver would throw.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
    }

    private fun reallyCreate() {
        if (FlyAkeedApp.instance!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        // With no stored date, the calendar falls back to the current time.
        calendarDeparture.timeInMillis = PreferencesUtil.getInstance(this).departureDate?.timeInMillis ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        calendarReturn.timeInMillis = PreferencesUtil.getInstance(this).returnDate?.timeInMillis ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis
        setActionBarDetails()
        flexibleDateArrayList = PreferencesUtil.getInstance(this).getFlexibleDateInbound()
        selectedRender = PreferencesUtil.getInstance(this).getSelectedRender()
        mLayoutManager = WrapContentLinearLayoutManager(this)
        findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).setLayoutManager(mLayoutManager)
        findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).setHasFixedSize(true)
        // This must run after calendarReturn is set, because the pager adapter is built with this
        // string.
        strSelectedReturnDate = SystemLib.calendarCellDateFormatter.format(calendarReturn.time)
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
        // The unavailable mark and the cleared selection are written before branching, so every
        // path below sees them.
        findViewById<Button>(R.id.btnUnavailableNext).setOnClickListener {
            var intent = Intent(this@InboundFlightsActivity, LoginOtpActivity::class.java)
            PreferencesUtil.getInstance(this@InboundFlightsActivity).inboundSelectedIsUnavailable = true
            PreferencesUtil.getInstance(this@InboundFlightsActivity).removeSelectedInbound()
            // When changing the arrival, the result goes back to the caller instead of opening the
            // next screen.
            if (isChangeArrival) {
                setResult(Activity.RESULT_OK)
                finish()
                return@setOnClickListener
            }
            // Logged-in users skip OTP login and go straight to passenger selection. Both targets
            // receive IS_UNAVAILABLE = true.
            if (PreferencesUtil.getInstance(this@InboundFlightsActivity).isUserLogged) {
                intent = Intent(this@InboundFlightsActivity, PassengerSelectionActivity::class.java)
            }
            intent.putExtra(InboundFlightsActivity.IS_UNAVAILABLE, true)
            startActivity(intent)
        }
        findViewById<Button>(R.id.btnChange).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.btnChatSupport)!!.setOnClickListener { startActivity(Intent(this@InboundFlightsActivity, AkeedCareActivity::class.java)) }
        findViewById<ImageButton>(R.id.btnFilterInbound).setOnClickListener { performFilter() }
        findViewById<RelativeLayout>(R.id.relFlexiDate).setOnClickListener {
            // Flexible dates open only when the device uses automatic date and time. Otherwise a
            // dialog offers the settings screen and the panel state stays unchanged.
            if (!SystemLib.isTimeAutomatic(this@InboundFlightsActivity)) {
                SystemLib.displayMessage(this@InboundFlightsActivity, "", getString(R.string.auto_date_time_not_set), getString(R.string.go_to_settings), { dialog, i ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }, false)
                return@setOnClickListener
            }
            isShowFlexibleDates = !isShowFlexibleDates
            showFlexibleDates(isShowFlexibleDates)
        }

        //bind viewpager
        SystemLib.selectedUnavailableInbound.clear()
        // Any inbound choice left from an earlier visit is cleared before results load.
        PreferencesUtil.getInstance(this).removeSelectedInbound()
        // With an empty flexible-date list, the pager gets no adapter at all.
        if (flexibleDateArrayList.size > 0) {
            adapterViewPager = FlexibleDatePagerAdapter(supportFragmentManager, strSelectedReturnDate, true)
            adapterViewPager!!.cheapestInboundPrice = cheapestInboundPrice
            if (adapterViewPager != null) adapterViewPager!!.flexibleDateListInbound = flexibleDateArrayList
            if (adapterViewPager != null) adapterViewPager!!.numOfPages = 1
            findViewById<ViewPager>(R.id.vpFlexibleDates).adapter = adapterViewPager
        }

        //load flights
        loadDirectAndNonDirectFlights()
        var outboundFlightId: String? = null
        // The anchor is the outbound flightID of the first available inbound in the selected
        // render. It stays null when there is no render, no inBounds, or no available entry.
        val inboundSelected = if ((selectedRender == null) || (selectedRender!!.inBounds == null)) null else selectedRender!!.inBounds?.firstOrNull { it.isAvailable }
        if (inboundSelected != null && inboundSelected.outBound != null) {
            outboundFlightId = inboundSelected.outBound!!.flightID
        }
        // The anchored search is skipped when the inbound is marked unavailable.
        if (!isUnavailable) {
            getInboundAnchoredSearch(outboundFlightId)
        }
    }

    /**
     * This slides the button down by its own height over 300 ms. For example, a 56 px button goes
     * from translationY 0 to 56. It becomes GONE only when the animation ends.
     */
    fun hideButtonNextUnavailable() {
        val animation = ObjectAnimator.ofFloat(findViewById<View>(R.id.btnUnavailableNext), null,
                0f, findViewById<Button>(R.id.btnUnavailableNext).height.toFloat())
        animation.setPropertyName("translationY")
        animation.duration = 300
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                findViewById<Button>(R.id.btnUnavailableNext).visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animation.start()
    }

    private fun logFirebaseViewItemListInbound(numOfInboundFlights: Int) {
        val calDeparture = calendarDeparture.time
        val calReturn = calendarReturn.time
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.START_DATE, SystemLib.apiDateFormatter.format(calDeparture))
        bundle.putString(FirebaseAnalytics.Param.END_DATE, SystemLib.apiDateFormatter.format(calReturn))
        // countryFrom, countryTo and defaultCurrency must all be non-null here, or logging throws.
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom!!.code)
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, countryTo!!.code)
        bundle.putInt(FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS, PreferencesUtil.getInstance(this).numOfPassengers)
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, PreferencesUtil.getInstance(this).selectedCabins)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, "Roundtrip")
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, PreferencesUtil.getInstance(this).defaultCurrency!!.code)
        // Custom parameter, for example "inbound_result: 12" for twelve flights.
        bundle.putString("content", "inbound_result: $numOfInboundFlights")
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, PreferencesUtil.getInstance(this).sessionId)
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }

    companion object {
        const val IS_UNAVAILABLE = "IS_UNAVAILABLE"
        const val STATE_FROM_COUNTRY = "STATE_FROM_COUNTRY"
        const val STATE_TO_COUNTRY = "STATE_TO_COUNTRY"
        private const val STATE_FROM_CITY_NAME = "STATE_FROM_CITY_NAME"
        private const val STATE_INBOUND_SELECTED_IS_UNAVAILABLE = "STATE_IS_INBOUND_UNAVAILABLE"
    }
}
