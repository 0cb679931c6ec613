package com.syribex.flyakeed.ui.search_flight

import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.QuickPreferenceActivity
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class SearchFlightActivity : BaseAppCompatActivity() {
    lateinit var calendarReturn: Calendar
    private val TAG = SearchFlightActivity::class.java.simpleName
    private val gson = Gson()

    private var flightType: Enums.FLIGHT_TYPE? = null

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var nAdult = 0
    private var nChild = 0
    private var nInfant = 0

    /**
     * Sent to QuickPreferenceActivity as NO_FLIGHTS_FOUND, and cleared at the start of each
     * search.
     */
    private var hasNoFlightsFound = false

    private var isFound = false
    private var isValidBusinessTripPassenger = false
    private var isLocalCacheFlightPrefAreFilled = false
    private var isResultAnimationDisplayed = false
    private var isFlightSearchDataPrefilled = false

    private var corpSelected : UserProfile.CorpAccount? = null
    private var purposeSelected : UserProfile.PurposeType? = null

    companion object

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logging.e(TAG, "onNewIntent")
        if (intent != null) {
            // Cleared before reading the new intent, so its data is treated as not yet prefilled.
            isFlightSearchDataPrefilled = false
            getDataParamsFromIntent(intent)
        }
    }

        /**
         * Runs the checks in a fixed order and stops at the first failure with a message. It then
         * fills the searching header, stores the search and fetches flights.
         */
        private fun searchFlights() {
        // Fare choices from the previous search are dropped before any check, so they are gone
        // even when validation fails.
        PreferencesUtil.getInstance(this).fairFamily = false
        PreferencesUtil.getInstance(this).selectedDepartureFareOption = null
        PreferencesUtil.getInstance(this).selectedReturnFareOption = null

        if (!SystemLib.isTimeAutomatic(this)) {
            SystemLib.displayMessage(
                this,
                "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                },
                false
            )
            return
        }

        val departureDate = calendarDeparture.time
        val returnDate = calendarReturn.time
        // A same-day return passes, because before() is strict.
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP &&
            returnDate.before(departureDate)) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.invalid_return_date),
                Snackbar.LENGTH_LONG
            )
            return
        } else if (countryFrom == null) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.invalid_country_from),
                Snackbar.LENGTH_LONG
            )
            return
        } else if (countryTo == null) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.invalid_country_to),
                Snackbar.LENGTH_LONG
            )
            return
        }

        if (!validatePassengers(nAdult, nChild, nInfant))
            return

        if (!validateCabins())
            return

        // Result state is reset so this search starts with no found flag and no shown animation.
        isFound = false
        hasNoFlightsFound = false
        isResultAnimationDisplayed = false

        findViewById<TextView>(R.id.tvwSearchingFlightsLabel).text = getString(R.string.searching_flights)

        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP)
            findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(ContextCompat.getDrawable(this@SearchFlightActivity, R.drawable.ic_roundtrip_gray))
        else
            findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(ContextCompat.getDrawable(this@SearchFlightActivity, R.mipmap.ic_oneway))

        if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                findViewById<TextView>(R.id.tvwFlightDates).text =
                    SystemLib.dateFormatter6_en.format(calendarDeparture.time) +
                            " - " + SystemLib.dateFormatter6_en.format(calendarReturn.time)
            } else {
                findViewById<TextView>(R.id.tvwFlightDates).text =
                    SystemLib.dateFormatter6_en.format(calendarDeparture.time).toString()
            }
        } else {
            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                findViewById<TextView>(R.id.tvwFlightDates).text =
                    SystemLib.dateFormatter6Ar(calendarDeparture.time) +
                            " - " + SystemLib.dateFormatter6Ar(calendarReturn.time)
            } else {
                findViewById<TextView>(R.id.tvwFlightDates).text =
                    SystemLib.dateFormatter6Ar(calendarDeparture.time).toString()
            }
        }

        findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom?.code
        // When is_sub is "0", the all airports label is shown instead of the address.
        if (countryFrom?.is_sub == "0") {
            findViewById<TextView>(R.id.tvwCityFullFrom).text = getString(R.string.all_airports)
        } else {
            findViewById<TextView>(R.id.tvwCityFullFrom).text = SystemLib.toTitleCase(countryFrom?.address)
        }

        findViewById<TextView>(R.id.tvwCityTo).text = countryTo?.code
        if (countryTo?.is_sub == "0") {
            findViewById<TextView>(R.id.tvwCityFullTo).text = getString(R.string.all_airports)
        } else {
            findViewById<TextView>(R.id.tvwCityFullTo).text = SystemLib.toTitleCase(countryTo?.address)
        }

        // The search is stored before the connectivity check, so it is kept even when offline.
        storeFlightSearch()

        if (!checkInternet()) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.unstable_conn), Snackbar.LENGTH_SHORT
            )
            return
        }

        // The company and purpose are cached only for business trips. Otherwise the cached pair
        // and the purpose policies are removed.
        if (findViewById<Switch>(R.id.switchBusinessTrip).isChecked)
            PreferencesUtil.getInstance(this).saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
        else {
            PreferencesUtil.getInstance(this).deletePoliciesForPurposeOfTravel()
            PreferencesUtil.getInstance(this).deleteCachedCompanyAndPurposeSelected()
        }

        logFirebaseSearchFlight(false)
        getAllFlightLists()
    }

    /**
     * Uses the same clock, date and route checks as searchFlights. Here connectivity is checked
     * before passengers and cabins, and a switched-off trip never deletes the cached company.
     */
    private fun goToWaitlistPreferencePage() {
        if (!SystemLib.isTimeAutomatic(this)) {
            SystemLib.displayMessage(
                this,
                "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                },
                false
            )
            return
        }

        val departureDate = calendarDeparture.time
        val returnDate = calendarReturn.time
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP &&
            returnDate.before(departureDate)) {
            SystemLib.showSnackBarError(
                    findViewById(R.id.activity_search_flight),
                    getString(R.string.invalid_return_date),
                    Snackbar.LENGTH_LONG
            )
            return
        } else if (countryFrom == null) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.invalid_country_from),
                Snackbar.LENGTH_LONG
            )
            return
        } else if (countryTo == null) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.invalid_country_to),
                Snackbar.LENGTH_LONG
            )
            return
        }

        if (!checkInternet()) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_search_flight),
                getString(R.string.unstable_conn), Snackbar.LENGTH_SHORT
            )
            return
        }

        if (!validatePassengers(nAdult, nChild, nInfant))
            return

        if (!validateCabins())
            return

        storeFlightSearch()
        logFirebaseSearchFlight(true)
        if (findViewById<Switch>(R.id.switchBusinessTrip).isChecked)
            PreferencesUtil.getInstance(this).saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)

        startActivity(
            Intent(
                this@SearchFlightActivity,
                QuickPreferenceActivity::class.java
            ).apply {
                putExtra("NO_FLIGHTS_FOUND", hasNoFlightsFound)
            }
        )
    }

    /**
     * Restores the last search once. The flag set at the end makes later calls return at once.
     */
    private fun setCachedSearchPreference() {
        if (isLocalCacheFlightPrefAreFilled) return

        if (PreferencesUtil.getInstance(this).countryRouteFrom != null &&
            PreferencesUtil.getInstance(this).countryRouteTo != null) {
            populateFlightRoute(
                gson.toJson(PreferencesUtil.getInstance(this).countryRouteFrom),
                gson.toJson(PreferencesUtil.getInstance(this).countryRouteTo),
                false
            )
        }

        val departureDateMillis = PreferencesUtil.getInstance(this).departureDate?.timeInMillis
        val returnDateMillis = PreferencesUtil.getInstance(this).returnDate?.timeInMillis

        if (departureDateMillis != null && returnDateMillis != null &&
            departureDateMillis > 0 && returnDateMillis > 0) {
            // Holds the current time, so stored dates in the past are not restored.
            val cDepartureBefore = Calendar.getInstance(Locale.ENGLISH)

            val cDeparture: Calendar = Calendar.getInstance(Locale.ENGLISH)
            val cReturn: Calendar = Calendar.getInstance(Locale.ENGLISH)

            cDeparture.timeInMillis = PreferencesUtil.getInstance(this).departureDate?.timeInMillis ?: cDeparture.timeInMillis
            cReturn.timeInMillis = PreferencesUtil.getInstance(this).returnDate?.timeInMillis ?: cReturn.timeInMillis
            // For example, with now on the 10th and calendarDeparture on the 11th, a cached
            // departure on the 12th is taken, but one on the 10th is not.
            if (!cDeparture.before(calendarDeparture) && !cDeparture.before(cDepartureBefore))
                calendarDeparture.timeInMillis = cDeparture.timeInMillis
            // Compared after the departure may have changed, so the restored return is never
            // before the departure in use.
            if (!cReturn.before(cDepartureBefore) && !cReturn.before(calendarDeparture))
                calendarReturn.timeInMillis = PreferencesUtil.getInstance(this).returnDate?.timeInMillis ?: 0L
            setDateDepartureAndReturn()
        }

        // Round trip is the default. Only an exact, case-sensitive "O" switches to one-way, by
        // clicking the button so its handler runs.
        val radioTrip = sharedPreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "R")
        if (!TextUtils.isEmpty(radioTrip) && radioTrip.equals("O", ignoreCase = false)) {
            findViewById<RelativeLayout>(R.id.btnOneWay).callOnClick()
        }

        nAdult = PreferencesUtil.getInstance(this).numOfAdults
        nChild = PreferencesUtil.getInstance(this).numOfChildren
        nInfant = PreferencesUtil.getInstance(this).numOfInfants

        findViewById<TextView>(R.id.tvwAdultQty).text = nAdult.toString()
        findViewById<TextView>(R.id.tvwChildQty).text = nChild.toString()
        findViewById<TextView>(R.id.tvwInfantQty).text = nInfant.toString()

        val cabinClassValue = PreferencesUtil.getInstance(this).selectedCabins
        // An empty value keeps the current cabin. An unknown code falls back to economy.
        if (!TextUtils.isEmpty(cabinClassValue)) {
            when (cabinClassValue?.uppercase(Locale.ENGLISH)) {
                "B" -> findViewById<RelativeLayout>(R.id.relBusiness).callOnClick()
                "F" -> findViewById<RelativeLayout>(R.id.relFirstClass).callOnClick()
                else -> findViewById<RelativeLayout>(R.id.relEconomy).callOnClick()
            }
        }

        // Without a valid business passenger the switch is disabled, whatever the saved business
        // flag says.
        if (isValidBusinessTripPassenger) {
            val isBusiness = sharedPreferences.getBoolean(getString(R.string.PREF_SEARCH_IS_BUSINESS), false)
            if (PreferencesUtil.getInstance(this).isUserLogged && isBusiness) {
                // Set Business Default ON
                if (!findViewById<Switch>(R.id.switchBusinessTrip).isChecked) {
                    // The switch, the stored flag and the company and purpose views are changed
                    // together so they stay in step.
                    findViewById<Switch>(R.id.switchBusinessTrip).isChecked = true
                    PreferencesUtil.getInstance(this).setBusinessTripFlight(true)
                    showOrHideCompanyAndPurpose(true)
                }

                val companySelected = PreferencesUtil.getInstance(this).cacheCompanySelected
                val purposeSelected = PreferencesUtil.getInstance(this).cachePurposeOfFlightSelected
                if (companySelected != null) {
                    this.corpSelected = companySelected
                    setCorporateSelectedDetails(companySelected)

                    if (purposeSelected != null) {
                        // Only take the cached purpose if the selected company still offers it
                        val purposeType = this.corpSelected?.business_purpose_type?.find { it._id.equals(purposeSelected._id) }
                        if (purposeType != null) {
                            this.purposeSelected = purposeType
                            findViewById<TextView>(R.id.tvwPurposeSelected).text = this.purposeSelected?.name
                        }
                    }
                }
            }
        } else disableBusinessTypeSwitch()

        // Set even when nothing was cached, so the restore is never repeated.
        isLocalCacheFlightPrefAreFilled = true
    }
}
