package com.syribex.flyakeed.ui.search_flight

import android.animation.Animator
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class SearchFlightActivity : BaseActivity() {
    private val TAG = SearchFlightActivity::class.java.simpleName
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private val gson = Gson()
    private var purposeSelected: UserProfile.PurposeType? = null


    /**
     * Stores the airline names from the json object in SystemLib.airlineDetailsHashMap
     * and loads their icons
     */
    fun getAirlineDetailsLocal(airlines: JSONObject?) {
        // A null object is ignored and leaves the shared map as it was.
        if (airlines == null) return
        try {
            val keys = airlines.names()
            // names() gives null for an object with no keys, so an empty object stores nothing and
            // loads no icons.
            if (keys != null) {
                for (i in 0..keys.length() - 1) {
                    val airlineCode: String = keys.getString(i)
                    // Any entry without an object value or without "en" or "ar" throws here. That
                    // ends the loop and skips the icon load, but entries stored before it stay in
                    // the map.
                    val airlineDetails = airlines.getJSONObject(airlineCode)
                    val airlineNameEn = airlineDetails.getString("en")
                    val airlineNameAr = airlineDetails.getString("ar")
                    val airlineDetail = AirlineDetails()
                    airlineDetail.en = airlineNameEn
                    airlineDetail.ar = airlineNameAr
                    airlineDetail.marketCode = airlineCode
                    // Entries are keyed by airline code, so a code seen again overwrites the
                    // earlier names in the shared map.
                    SystemLib.airlineDetailsHashMap.put(airlineCode, airlineDetail)
                }
                // Icons load once, after every entry is stored, and cover the whole shared map,
                // not just this batch.
                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Logging.e(TAG, "onResponse: ", e)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == REQUEST_FROM_TO && resultCode == RESULT_OK -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    val searchResult = getViewModel().getCountrySearchData()
                    val countryFromJson = searchResult?.countryFrom ?: ""
                    val countryToJson = searchResult?.countryTo ?: ""
                    // The route is applied only when both ends are present, so one missing side
                    // leaves the current route unchanged.
                    if (countryFromJson.isNotEmpty() && countryToJson.isNotEmpty()) {
                        setRouteSelectedFromList(true)
                        // With false there is no slide animation, and the labels update at once.
                        populateFlightRoute(
                            countryFromJson,
                            countryToJson,
                            false
                        )
                    }
                }
            }
            requestCode == REQUEST_DATES && resultCode == RESULT_OK -> {
                // Both calendars are replaced before the extras are read, so a null result leaves
                // departure and return at the current time.
                setCalendarDeparture(Calendar.getInstance(Locale.ENGLISH))
                setCalendarReturn(Calendar.getInstance(Locale.ENGLISH))
                if (data != null) {
                    // A missing extra gives 0, which puts that calendar at the epoch instead of
                    // keeping an earlier date.
                    val date1 = data.getLongExtra("DEPARTURE_DATE", 0)
                    val date2 = data.getLongExtra("RETURN_DATE", 0)
                    getCalendarDeparture().timeInMillis = date1
                    getCalendarReturn().timeInMillis = date2
                    val isRoundTrip = data.getBooleanExtra("IS_RETURN_DATE_ADDED", false)
                    if (isRoundTrip) {
                        // Clicking the button runs its own listener, so round-trip mode switches
                        // on through the same path as a user tap.
                        findViewById<RelativeLayout>(R.id.btnRoundTrip).callOnClick()
                    }
                }
                // This runs even when data is null and shows the reset dates.
                setDateDepartureAndReturn()
            }
            requestCode == REQUEST_COST_CENTER_LIST && resultCode == RESULT_OK -> {
                if (data != null) {
                    val costCenter = data.getStringExtra("COST_CENTER_SELECTED")
                    // isEmpty covers both a missing extra and an empty string, so the previous
                    // purpose stays selected in either case.
                    if (!TextUtils.isEmpty(costCenter)) {
                        // The extra carries a JSON-serialised PurposeType, not a plain name.
                        purposeSelected = gson.fromJson(costCenter, UserProfile.PurposeType::class.java)
                        findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name
                    }
                }
            }

            else -> {
                // Any other request code, or a result other than RESULT_OK, goes to the base
                // class.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun populateFlightRoute(
        countryFromJson: String,
        countryToJson: String,
        isSwitchRoutes: Boolean
    ) {
        countryFrom = gson.fromJson(countryFromJson, CountryRoute::class.java)
        countryTo = gson.fromJson(countryToJson, CountryRoute::class.java)

        // When switching, each label slides out, its text changes in the end callback while it is
        // off screen, and then it slides back in.
        if (isSwitchRoutes) {

            val textFrom: View? = findViewById<TextView>(R.id.tvwFrom)
            val textTo: View? = findViewById<TextView>(R.id.tvwTo)

            var techFirstFrom = Techniques.SlideOutRight
            var techFirstTo = Techniques.SlideOutLeft

            val techSecondFrom = Techniques.SlideInRight
            val techSecondTo = Techniques.SlideInLeft

            val fromAirportTv = findViewById<TextView>(R.id.tvwAirlineFrom)
            val toAirportTv = findViewById<TextView>(R.id.tvwAirlineTo)


            //Logic to handle arabic layout
            //The from and to directions are swapped
            val app = FlyAkeedApp.getInstance()
            val finalTechniquesFromIn: Techniques;
            val finalTechniquesToIn: Techniques;
            // In Arabic the layout is mirrored, so the slide directions swap to keep the motion
            // matching the screen.
            if (app != null && !app!!.isEnglish) {
                techFirstFrom = Techniques.SlideOutLeft
                techFirstTo = Techniques.SlideOutRight
                finalTechniquesFromIn = techSecondTo
                finalTechniquesToIn = techSecondFrom
            } else {
                finalTechniquesFromIn = techSecondFrom
                finalTechniquesToIn = techSecondTo
            }
            YoYo.with(techFirstFrom)
                .duration(300)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // countryFrom is read when the 300 ms slide ends, not when it starts. If
                        // another call replaces it in that time, the newer route is shown.
                        if (countryFrom != null) {
                            val view = findViewById<TextView>(R.id.tvwFrom)
                            view.text = countryFrom?.code

                            // equals on a nullable String is false for null, so a missing is_sub
                            // shows the address.
                            if (countryFrom?.is_sub.equals("0")) {
                                //For All airports
                                fromAirportTv.text = getString(R.string.all_airports)
                            } else {
                                fromAirportTv.text = countryFrom?.address

                            }
                            fromAirportTv.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext, R.color.secondary_text
                                )
                            )

                            // Outside the FLYAKEED theme the code colour comes from the app
                            // instance, and app!! throws if there is none.
                            if (appColorTheme != AppTheme.FLYAKEED) {
                                val app = FlyAkeedApp.getInstance()
                                view.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        app!!.eighthColor
                                    )
                                )
                            } else {
                                view.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext, R.color.colorPrimaryDark
                                    )
                                )
                            }
                        }

                        YoYo.with(finalTechniquesFromIn)
                            .duration(300)
                            .playOn(textFrom)

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                }).playOn(textFrom)

            YoYo.with(techFirstTo)
                .duration(300)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(p0: Animator) {
                        // countryTo is read when the slide ends, so it shows whatever value is
                        // current at that moment.
                        if (countryTo != null) {
                            val view = findViewById<TextView>(R.id.tvwTo)
                            view.text = countryTo?.code


                            if (countryTo?.is_sub.equals("0")) {
                                //For all airports selected
                                toAirportTv.text = getString(R.string.all_airports)

                            } else {
                                toAirportTv.text = countryTo?.address
                            }
                            toAirportTv.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext, R.color.secondary_text
                                )
                            )

                            if (appColorTheme != AppTheme.FLYAKEED) {
                                val app = FlyAkeedApp.getInstance()
                                view.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        app!!.eighthColor
                                    )
                                )
                            } else {
                                view.setTextColor(
                                    ContextCompat.getColor(
                                        applicationContext, R.color.colorPrimaryDark
                                    )
                                )
                            }
                        }

                        // The slide-in starts from the end callback, so it always follows the
                        // slide-out and the text change.
                        YoYo.with(finalTechniquesToIn)
                            .duration(300)
                            .playOn(textTo)

                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }

                    override fun onAnimationStart(p0: Animator) {

                    }
                }).playOn(textTo)


        } else {
            // These null checks let one side update without the other.
            if (countryFrom != null) {
                val view = findViewById<TextView>(R.id.tvwFrom)
                view.text = countryFrom?.code

                // is_sub "0" shows the all-airports text instead of an address.
                if (countryFrom?.is_sub.equals("0")) {
                    //For All airports
                    val fromAirportTv = findViewById<TextView>(R.id.tvwAirlineFrom)
                    fromAirportTv.text = getString(R.string.all_airports)
                } else {
                    findViewById<TextView>(R.id.tvwAirlineFrom).text = countryFrom?.address

                }
                findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.secondary_text
                    )
                )

                // This picks the same code colour as the animated path, so switched and direct
                // updates look the same.
                if (appColorTheme != AppTheme.FLYAKEED) {
                    val app = FlyAkeedApp.getInstance()
                    view.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            app!!.eighthColor
                        )
                    )
                } else {
                    view.setTextColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.colorPrimaryDark
                        )
                    )
                }

            }

            if (countryTo != null) {
                val view = findViewById<TextView>(R.id.tvwTo)
                view.text = countryTo?.code


                if (countryTo?.is_sub.equals("0")) {
                    //For all airports selected
                    val toAirportTv = findViewById<TextView>(R.id.tvwAirlineTo)
                    toAirportTv.text = getString(R.string.all_airports)

                } else {
                    findViewById<TextView>(R.id.tvwAirlineTo).text = countryTo?.address

                }
                findViewById<TextView>(R.id.tvwAirlineTo).setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.secondary_text
                    )
                )

                if (appColorTheme != AppTheme.FLYAKEED) {
                    val app = FlyAkeedApp.getInstance()
                    view.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            app!!.eighthColor
                        )
                    )
                } else {
                    view.setTextColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.colorPrimaryDark
                        )
                    )
                }
            }
        }

    }

}
