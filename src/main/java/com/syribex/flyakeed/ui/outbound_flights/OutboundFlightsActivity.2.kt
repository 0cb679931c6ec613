package com.syribex.flyakeed.ui.outbound_flights

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.PreferencesUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class OutboundFlightsActivity : BaseActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    private var broadcastReceiver: BroadcastReceiver? = null
    private var appSetings: SettingsResponse? = null
    private var newflightlist: FlightList2? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var gson: Gson? = null
    private var nFlexibleDateUIHeight = 0
    private var nLoadingUIHeight = 0
    private var isNewCreated = false
    private var isRoundTrip = false
    private var isChangeDep = false
    private var loggedUser: LoginOtpResponse.User? = null
    private var toCityName: String? = null
    private var flightType: String? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var hasAllAirports = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outbound_flights)
        setSupportActionBar(findViewById(R.id.toolbarOutbound))
        setAppTheme()
        EventBus.getDefault().register(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Falls back to "" when no flight type is stored or getString returns null.
        flightType = PreferencesUtil.getInstance(this).encryptedSharedPreferences!!.getString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "") ?: ""
        btnFilterDeparture = findViewById(R.id.btnFilterOutbound)
        tvwFlexibleDateLabel = findViewById(R.id.tvwFlexiDateLabel)
        viewPageFlexiDate = findViewById(R.id.vpFlexibleDates)
        isRoundTrip = PreferencesUtil.getInstance(this).isRoundTrip
        if(PreferencesUtil.getInstance(this).isUserLogged){
            loggedUser = PreferencesUtil.getInstance(this).loggedUser


        }

        // Set before reallyCreate so that call sees the activity as freshly created.
        isNewCreated = true
        countryFrom = PreferencesUtil.getInstance(this).countryRouteFrom
        countryTo = PreferencesUtil.getInstance(this).countryRouteTo
        appSetings = PreferencesUtil.getInstance(this).settings
        newflightlist = PreferencesUtil.getInstance(this).gdsFlightList
        // True when either endpoint's is_sub is "0". A null route counts as not "0": with both
        // routes null this is false, and with from.is_sub "1" and to.is_sub "0" it is true.
        hasAllAirports = !(countryFrom?.is_sub != "0" && countryTo?.is_sub != "0")
        reallyCreate()

        val filter = IntentFilter()
        filter.addAction(getString(R.string.RECEIVER_FINISH_OUTBOUND))
        filter.addAction(getString(R.string.RECEIVER_REFRESH_FLEXI_DATES))
        // RECEIVER_NOT_EXPORTED limits delivery of the two actions to broadcasts sent from inside
        // this app; ContextCompat applies that flag across API levels.
        ContextCompat.registerReceiver(this,broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    override fun onStop() {
        super.onStop()
        // Cleared on stop and in finish, and set back to true in onResume, so the flag holds only
        // while this screen is in the foreground.
        FlyAkeedApp.getInstance()?.isInBookingProcessPages = false
    }

    override fun onSaveInstanceState(outState: Bundle) {

        outState.putBoolean("STATE_IS_CHANGE_DEP", isChangeDep)
        outState.putBoolean("STATE_IS_OUTBOUND_UNAVAILABLE", PreferencesUtil.getInstance(this).isOutboundUnavailable)
        outState.putString("STATE_TO_CITY_NAME", toCityName)
        if(countryFrom != null) {
            val countryRoute = CountryRoute()
            countryRoute.state = countryFrom!!.state
            countryRoute.is_arabic = countryFrom!!.is_arabic
            countryRoute.lat = countryFrom!!.lat
            countryRoute.lon = countryFrom!!.lon
            countryRoute.code = countryFrom!!.code
            countryRoute.name = countryFrom!!.name
            countryRoute.name_ar = countryFrom!!.name_ar
            countryRoute.country = countryFrom!!.country
            countryRoute.country_ar = countryFrom!!.country_ar
            countryRoute.address = countryFrom!!.address
            countryRoute.address_ar = countryFrom!!.address_ar
            countryRoute.sectionLetter = countryFrom!!.sectionLetter
            countryRoute.sectionIndex = countryFrom!!.sectionIndex

            // gson must be non-null by the time state is saved, or this throws. Only the copied
            // fields end up in the JSON.
            outState.putString("STATE_FROM_COUNTRY", gson!!.toJson(countryRoute))
        }
        if(countryTo != null){
            val countryRoute = CountryRoute()
            countryRoute.state = countryTo!!.state
            countryRoute.is_arabic = countryTo!!.is_arabic
            countryRoute.lat = countryTo!!.lat
            countryRoute.lon = countryTo!!.lon
            countryRoute.code = countryTo!!.code
            countryRoute.name = countryTo!!.name
            countryRoute.name_ar = countryTo!!.name_ar
            countryRoute.country = countryTo!!.country
            countryRoute.country_ar = countryTo!!.country_ar
            countryRoute.address = countryTo!!.address
            countryRoute.address_ar = countryTo!!.address_ar
            countryRoute.sectionLetter = countryTo!!.sectionLetter
            countryRoute.sectionIndex = countryTo!!.sectionIndex
            outState.putString("STATE_TO_COUNTRY", gson!!.toJson(countryRoute))
        }
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isChangeDep = savedInstanceState.getBoolean("STATE_IS_CHANGE_DEP")
        PreferencesUtil.getInstance(this).setOutboundSelectedIsUnavailable(savedInstanceState.getBoolean("STATE_IS_OUTBOUND_UNAVAILABLE", false))
        // Falls back to "" when the key is absent.
        toCityName = savedInstanceState.getString("STATE_TO_CITY_NAME", "")
    }


    override fun onStart() {
        super.onStart()
        initializeViewAnimations()
    }

    private fun initializeViewAnimations() {
        //flexible days initial animation
        val vto = findViewById<RelativeLayout>(R.id.relFlexibleDates).viewTreeObserver
        // Measures the panel only while no height is stored yet, so a later onStart does not
        // collapse it again. If the first measured height is 0, a new listener is added on every
        // onStart.
        if (nFlexibleDateUIHeight == 0) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Keeps the full laid-out height, then collapses the panel to 0 so it can
                    // later be expanded back to this stored value.
                    nFlexibleDateUIHeight = findViewById<RelativeLayout>(R.id.relFlexibleDates).height
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams.height = 0
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
                    // Removing the listener here makes the measure-and-collapse run once per
                    // registration rather than on every layout pass.
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }


        //Loading Policies initial animation
        val vto2 = findViewById<RelativeLayout>(R.id.relLoadingPolicies).viewTreeObserver
        // Same one-time measure-and-collapse as the flexible-dates panel, applied to the
        // loading-policies panel.
        if (nLoadingUIHeight == 0) {
            vto2.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nLoadingUIHeight = findViewById<RelativeLayout>(R.id.relLoadingPolicies).height
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).layoutParams.height = 0
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).requestLayout()
                    findViewById<RelativeLayout>(R.id.relLoadingPolicies).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.select_outbound.name, null )

        setAkeedCareBadge(PreferencesUtil.getInstance(this).akeedCareBadgeCount)
        FlyAkeedApp.getInstance()?.isInBookingProcessPages = true
    }

    override fun finish() {
        super.finish()
        FlyAkeedApp.getInstance()?.isInBookingProcessPages = false
        if(FlyAkeedApp.getInstance()?.isEnglish == true)
            // English uses a left-to-right exit slide and other languages use the mirrored slide.
            // This must run after super.finish() to replace the default transition.
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this)
        // Unregisters only when a receiver instance exists, matching the registration made in
        // onCreate.
        if(broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver)

    }
}
