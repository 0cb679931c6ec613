package com.syribex.flyakeed.ui.search_flight

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class SearchFlightActivity : Hilt_SearchFlightActivity() {
    private var flightType: Enums.FLIGHT_TYPE? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var nAdult = 0
    private var nChild = 0
    private var nInfant = 0

    private var isEconomy = false
    private var isBusiness = false
    private var isFirstClass = false
    private var isEconomyDisabled = false
    private var isBusinessDisabled = false

    private var isRouteSelectedFromList = false

    private val TAG = ""

    private var loggedUser: LoginOtpResponse.User? = null



    private val appColorTheme = AppTheme.FLYAKEED

    private var currencySelected: String? = null

    private var isChangeRequestSearch = false

    private var isAutoFlightSearch = false

    var nBreakdownHeightUI = 0

    private val broadcastReceiver: BroadcastReceiver? = null

    private fun logFirebaseSearchFlight(isWaitlist: Boolean) {
        var calDeparture = getCalendarDeparture().time
        var calReturn = getCalendarReturn().time
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.START_DATE, SystemLib.apiDateFormatter.format(calDeparture))
        // END_DATE is sent only for round trips. calReturn is still computed for one-way searches
        // but not logged.
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) bundle.putString(FirebaseAnalytics.Param.END_DATE, SystemLib.apiDateFormatter.format(calReturn))
        // Origin and destination codes may be null if no route is chosen yet.
        bundle.putString(Param.ORIGIN, countryFrom?.code)
        bundle.putString(Param.DESTINATION, countryTo?.code)
        // Total of all passenger types, e.g. 2 adults + 1 child + 1 infant = 4.
        bundle.putInt(Param.NUMBER_OF_PASSENGERS, nAdult + nChild + nInfant)
        bundle.putString(Param.TRAVEL_CLASS, getCabinSelected())
        // ITEM_CATEGORY is set only for waitlist searches, which lets them be told apart from
        // normal ones in the SEARCH event.
        if (isWaitlist) bundle.putString(Param.ITEM_CATEGORY, "Waitlist")
        bundle.putString(Param.SEARCH_TERM, if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "Roundtrip" else "Oneway")
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencySelected)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)

    }





    override fun onDestroy() {
        super.onDestroy()
        Logging.wtf(TAG, "onDestroy")
        // The null guard avoids unregistering a receiver that was never registered.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver)
    }

    override fun onStop() {
        super.onStop()


        // Paired with the EventBus subscription for the visible period, so events stop arriving
        // once the screen is hidden.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        Logging.e(TAG, "onStart")
       FlyAkeedApp.getInstance()?.akeedCareSocket?.attempStartSocket()


        // The loading view is set up before showLoading(false), so the hide call has a view to act
        // on.
        setUpLottieLoading()
        showLoading(false)


        // Skipped once the user has picked a route, so a returning activity keeps that choice
        // instead of reloading a default.
        if (!isRouteSelectedFromList) {
            // A null list does not match this check. It falls through to the branch below, where
            // `first()` is never reached and countryFrom becomes null.
            if (PreferencesUtil.getInstance(this).savedNearestRoutesList?.size == 0) {
                // Auto searches and change-request searches already carry their own route, so no
                // nearest-airport prompt is shown for them.
                if (!isAutoFlightSearch && !isChangeRequestSearch) askToGetNearestAirports()
            } else if (PreferencesUtil.getInstance(this).getCountryRouteFrom() == null && !isChangeRequestSearch) {
                // The list is known to be non-empty here because the size-0 case was handled
                // above. countryFrom is assigned even when this entry is the current-location
                // button; that entry is just not displayed or saved.
                countryFrom = PreferencesUtil.getInstance(this).savedNearestRoutesList?.first()
                if (countryFrom != null && !countryFrom!!.isCurrentLocationButton) {
                    findViewById<TextView>(R.id.tvwFrom).text = countryFrom!!.code
                    findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom!!.address
                    findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
                    findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))

                    // Persisting it makes the null check above fail on later starts, so the
                    // nearest airport fills the origin only once.
                    PreferencesUtil.getInstance(this).setCountryRouteFrom(countryFrom)
                }
            }
        }

        loggedUser = PreferencesUtil.getInstance(this).loggedUser
        // Needs both the logged-in flag and a stored user before the profile is refreshed.
        if (PreferencesUtil.getInstance(this).isUserLogged && loggedUser != null) {
            getUserProfile(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The date pickers are re-enabled on every return to the screen.
        findViewById<RelativeLayout>(R.id.relDepart).isEnabled = true
        findViewById<RelativeLayout>(R.id.relReturn).isEnabled = true
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.flight_search.name, null)
        val vto: ViewTreeObserver = findViewById<LinearLayout>(R.id.relBusinessTripSelections).viewTreeObserver
        // Only registers while no height is recorded. If the measured height was 0, a new listener
        // is added on every resume.
        if (nBreakdownHeightUI == 0) {
            // Measures the panel's natural height on its first layout pass, then collapses it to 0
            // so it starts hidden. The listener removes itself, so it runs once per registration.
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nBreakdownHeightUI = findViewById<LinearLayout>(R.id.relBusinessTripSelections).height
                    findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams.height = 0
                    findViewById<LinearLayout>(R.id.relBusinessTripSelections).requestLayout()
                    findViewById<LinearLayout>(R.id.relBusinessTripSelections).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        setAkeedCareBadge(PreferencesUtil.getInstance(this).akeedCareBadgeCount)

    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so this exit animation replaces the default transition.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }


    private fun updateCabinColor() {
        if (appColorTheme == AppTheme.FLYAKEED) {
            if (isEconomy) {
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                findViewById<TextView>(R.id.tvwEconomyLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                findViewById<TextView>(R.id.tvwEconomyLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.primary_text))
            }
            if (isBusiness) {
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                findViewById<TextView>(R.id.tvwBusinessLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                findViewById<TextView>(R.id.tvwBusinessLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.primary_text))
            }
            if (isFirstClass) {
                findViewById<RelativeLayout>(R.id.relFirstClass).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                findViewById<TextView>(R.id.tvwFirstClassLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            } else {
                findViewById<RelativeLayout>(R.id.relFirstClass).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                findViewById<TextView>(R.id.tvwFirstClassLabel).setTextColor(ContextCompat.getColor(applicationContext, R.color.primary_text))
            }

            // Applied after the selection colours so the grey wins even for a selected cabin. This
            // method only disables; it never re-enables a cabin.
            if (isEconomyDisabled) {
                findViewById<RelativeLayout>(R.id.relEconomy).isEnabled = false
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
            }
            if (isBusinessDisabled) {
                findViewById<RelativeLayout>(R.id.relBusiness).isEnabled = false
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
            }
        } else {
            // Other themes take their colours from FlyAkeedApp's colour slots. This requires the
            // app instance to exist, or `!!` throws.
            if (isEconomy) {
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.sixthColor))
                findViewById<TextView>(R.id.tvwEconomyLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.eighthColor))
            } else {
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.fifthColor))
                findViewById<TextView>(R.id.tvwEconomyLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.thirtheenthColor))
            }
            if (isBusiness) {
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.sixthColor))
                findViewById<TextView>(R.id.tvwBusinessLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.eighthColor))
            } else {
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.fifthColor))
                findViewById<TextView>(R.id.tvwBusinessLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.thirtheenthColor))
            }
            if (isFirstClass) {
                findViewById<RelativeLayout>(R.id.relFirstClass).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.sixthColor))
                findViewById<TextView>(R.id.tvwFirstClassLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.eighthColor))
            } else {
                findViewById<RelativeLayout>(R.id.relFirstClass).setBackgroundColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.fifthColor))
                findViewById<TextView>(R.id.tvwFirstClassLabel).setTextColor(ContextCompat.getColor(applicationContext, FlyAkeedApp.getInstance()!!.thirtheenthColor))
            }

            if (isEconomyDisabled) {
                findViewById<RelativeLayout>(R.id.relEconomy).isEnabled = false
                findViewById<RelativeLayout>(R.id.relEconomy).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
            }
            if (isBusinessDisabled) {
                findViewById<RelativeLayout>(R.id.relBusiness).isEnabled = false
                findViewById<RelativeLayout>(R.id.relBusiness).setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
            }
        }
    }

    companion object
}
