package com.syribex.flyakeed.ui.search_flight

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.FlightLists
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call

@AndroidEntryPoint
class SearchFlightActivity : BaseActivity() {

    private var tripType = Enums.TRIP_TYPE.ROUND_TRIP.value
    private var flightType: Enums.FLIGHT_TYPE? = null
    private var isAutoFlightSearch = false


    private val PERMISSION_REQUEST_LOCATION = 0

    private var isCanceled = false

    /**
     * Searches start with one adult and no children or infants.
     */
    private var nAdult = 1
    private var nChild = 0
    private var nInfant = 0

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var getSettings: Call<SettingsResponse>? = null
    private var getOldFlightList: Call<FlightLists>? = null
    private var getNewFlightList: Call<FlightList2>? = null

    private var isLoading = false


    private fun storeFlightSearch() {
        PreferencesUtil.getInstance(this).encryptedSharedPreferences.edit().apply {
            putString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_DEPARTURE), findViewById<TextView>(R.id.tvwDayDeparture).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_DEPARTURE), findViewById<TextView>(R.id.tvwMonthDeparture).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_DEPARTURE), findViewById<TextView>(R.id.tvwYearDeparture).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_RETURN), findViewById<TextView>(R.id.tvwDayReturn).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_RETURN), findViewById<TextView>(R.id.tvwMonthReturn).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_RETURN), findViewById<TextView>(R.id.tvwYearReturn).text.toString()).apply()
            putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), tripType).apply()

            PreferencesUtil.getInstance(this@SearchFlightActivity).saveDepartureDateInMillis(calendarDeparture.timeInMillis)
            PreferencesUtil.getInstance(this@SearchFlightActivity).saveReturnDateInMillis(calendarReturn.timeInMillis)
            PreferencesUtil.getInstance(this@SearchFlightActivity).saveNumOfAdults(nAdult)
            PreferencesUtil.getInstance(this@SearchFlightActivity).saveNumOfChildren(nChild)
            PreferencesUtil.getInstance(this@SearchFlightActivity).saveNumOfInfants(nInfant)
            if (countryFrom != null) {
                PreferencesUtil.getInstance(this@SearchFlightActivity).setCountryRouteFrom(countryFrom)
            }

            if (countryTo != null) {
                PreferencesUtil.getInstance(this@SearchFlightActivity).setCountryRouteTo(countryTo)
            }
            PreferencesUtil.getInstance(this@SearchFlightActivity).setSelectedCabins(getCabinSelected())
            putBoolean(getString(R.string.PREF_SEARCH_IS_BUSINESS), findViewById<Switch>(R.id.switchBusinessTrip).isChecked).apply()
            // This second write replaces the tripType value stored above, so the saved flag ends
            // up "O" only for a one-way flightType and "R" otherwise, including when flightType is
            // null.
            if (flightType == Enums.FLIGHT_TYPE.ONE_WAY)
                putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "O").apply()
            else
                putString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R").apply()
        }
    }

    private fun restoreFlightSearch() {
        PreferencesUtil.getInstance(this).encryptedSharedPreferences.also { encryptedSharedPreferences ->
            findViewById<TextView>(R.id.tvwDayDeparture).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_DEPARTURE), "")
            findViewById<TextView>(R.id.tvwMonthDeparture).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_DEPARTURE), "")
            findViewById<TextView>(R.id.tvwYearDeparture).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_DEPARTURE), "")
            findViewById<TextView>(R.id.tvwDayReturn).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_DAY_RETURN), "")
            findViewById<TextView>(R.id.tvwMonthReturn).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_MONTH_RETURN), "")
            findViewById<TextView>(R.id.tvwYearReturn).text = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_YEAR_RETURN), "")
            // A missing key falls back to "R", so a first run restores as a round trip; any value
            // other than "O" also restores as a round trip below.
            tripType = encryptedSharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R") ?: ""
            // With no saved date, both calendars are set to 0 millis (the epoch) rather than left
            // at their current time.
            calendarDeparture.timeInMillis = PreferencesUtil.getInstance(this@SearchFlightActivity).getDepartureDate()?.timeInMillis ?: 0
            calendarReturn.timeInMillis = PreferencesUtil.getInstance(this@SearchFlightActivity).getReturnDate()?.timeInMillis ?: 0
        }

        // callOnClick runs the trip-type button's own listener, so this goes through the same path
        // as a user tap.
        if (tripType == "O") {
            findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
        } else
            findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()


        nAdult = PreferencesUtil.getInstance(this).getNumOfAdults()
        nChild = PreferencesUtil.getInstance(this).getNumOfChildren()
        nInfant = PreferencesUtil.getInstance(this).getNumOfInfants()
        findViewById<TextView>(R.id.tvwAdultQty).text = nAdult.toString()
        findViewById<TextView>(R.id.tvwChildQty).text = nChild.toString()
        findViewById<TextView>(R.id.tvwInfantQty).text = nInfant.toString()
        // Only "B" and "F" are matched; any other stored cabin value restores as economy.
        when (PreferencesUtil.getInstance(this).getSelectedCabins()) {
            "B" -> findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()
            "F" -> findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()
            else -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routing the toolbar arrow through onBackPressed means it also cancels a running
            // search instead of leaving.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // While loading, back cancels the calls that have already started and marks the search as
        // canceled, and the screen stays open. isLoading is not cleared here, so further back
        // presses keep taking this branch.
        if (isLoading) {
            if (getSettings != null && getSettings!!.isExecuted)
                getSettings?.cancel()
            if (getNewFlightList != null && getNewFlightList!!.isExecuted)
                getNewFlightList?.cancel()
            if (getOldFlightList != null && getOldFlightList!!.isExecuted)
                getOldFlightList?.cancel()
            isCanceled = true
        } else
            super.onBackPressed()

    }

    /**
     * Unknown mode strings do nothing. Both branches size the departure card and slide the return
     * card by the width of lnrDates.
     */
    fun changeFlightCardView(mode: String, cardDeparture: CardView, cardReturn: CardView) {
        when (mode) {
            "ROUND_TRIP", "INITIAL" -> {
                // The departure card width goes from the row's full measured width down to 0 over
                // 300 ms.
                val anim = ValueAnimator.ofInt(findViewById<LinearLayout>(R.id.lnrDates).measuredWidth, 0)
                anim.addUpdateListener { valueAnimator ->
                    val `val` = valueAnimator.animatedValue as Int
                    val layoutParams = cardDeparture.layoutParams
                    layoutParams.width = `val`
                    cardDeparture.layoutParams = layoutParams
                    cardDeparture.requestLayout()
                }
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The return card is made visible at the start so it can be seen while it
                        // slides in over 280 ms.
                        cardReturn.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                anim.duration = 300
                anim.start()
                var animate = ObjectAnimator.ofFloat(cardReturn, "translationX", findViewById<LinearLayout>(R.id.lnrDates).width.toFloat(), 0f)
                // Right-to-left layouts slide the return card in from the other side
                if (FlyAkeedApp.getInstance()?.isEnglish() == false)
                    animate = ObjectAnimator.ofFloat(cardReturn, "translationX", -findViewById<LinearLayout>(R.id.lnrDates).width.toFloat(), 0f)
                animate.duration = 280
                animate.start()
            }
            "ONE_WAY" -> {
                // The return card slides out over 600 ms, but it is set to GONE when the 300 ms
                // width animation ends, before the slide finishes.
                var animate1 = ObjectAnimator.ofFloat(cardReturn, "translationX", 0f, findViewById<LinearLayout>(R.id.lnrDates).width.toFloat())
                if (FlyAkeedApp.getInstance()?.isEnglish() == false)
                    animate1 = ObjectAnimator.ofFloat(cardReturn, "translationX", 0f, -findViewById<LinearLayout>(R.id.lnrDates).width.toFloat())
                animate1.duration = 600
                animate1.start()
                val anim1 = ValueAnimator.ofInt(0, findViewById<LinearLayout>(R.id.lnrDates).measuredWidth)
                anim1.addUpdateListener { valueAnimator ->
                    val `val` = valueAnimator.animatedValue as Int
                    val layoutParams = cardDeparture.layoutParams
                    layoutParams.width = `val`
                    cardDeparture.layoutParams = layoutParams
                    cardDeparture.requestLayout()
                }
                anim1.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        cardReturn.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                anim1.duration = 300
                anim1.start()
            }
        }
    }

    private fun askToGetNearestAirports() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // This reads the network provider, and it is read once, before the dialog opens.
        val gps_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // The prompt is shown at most once: the flag is saved as soon as the dialog is shown,
        // whatever the answer.
        if (!sharedPreferences.getBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), false) && !isFinishing) {
            SystemLib.displayQuestionMessage(this, getString(R.string.nearest_airports),
                    getString(R.string.would_you_like_get_near_airport),
                    getString(R.string.yes), getString(R.string.no), { _: View? ->
                if (hasLocationPermissionRequest()) {
                    if (gps_enabled)
                        getNearestAirport()
                    else
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }, {})
            sharedPreferences.edit().putBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), true).apply()
        }
    }


    /**
     * This has a side effect. It returns false after starting a permission request, and the result
     * arrives later in onRequestPermissionsResult under PERMISSION_REQUEST_LOCATION.
     */
    private fun hasLocationPermissionRequest(): Boolean {
        var hasPermission = true
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, Array(1) { Manifest.permission.ACCESS_COARSE_LOCATION }
                    , PERMISSION_REQUEST_LOCATION)
            hasPermission = false
        }
        return hasPermission
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_LOCATION) {
            // An empty result, as when the request is interrupted, falls through both branches and
            // changes nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A null saved list does not equal 0, so it takes the else branch, where first()
                // is skipped and countryFrom becomes null.
                if (PreferencesUtil.getInstance(this).getSavedNearestRoutesList()?.size == 0) {
                    // No nearest-airport lookup is started while an automatic flight search is
                    // running.
                    if (!isAutoFlightSearch)
                        getNearestAirport()
                } else {

                    countryFrom = PreferencesUtil.getInstance(this).getSavedNearestRoutesList()?.first()

                    // A first entry that is the current-location button is not used as the origin.
                    if (countryFrom != null && !countryFrom!!.isCurrentLocationButton) {
                        PreferencesUtil.getInstance(this).setCountryRouteFrom(countryFrom)
                        findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
                        findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.address
                        findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.secondary_text))
                        findViewById<TextView>(R.id.tvwFrom).setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))
                    }
                }
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // Denied with "don't ask again": explain how to enable the permission
                if (!shouldShowRequestPermissionRationale(permissions[0]))
                    displayPermissionDeniedMessageDialog()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
