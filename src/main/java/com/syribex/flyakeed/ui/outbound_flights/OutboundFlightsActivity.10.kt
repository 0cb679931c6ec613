package com.syribex.flyakeed.ui.outbound_flights

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.flyakeed.ApiModels.ApiErrorResponse
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.FlightLists
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Comparators.JSONComparator
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap

@AndroidEntryPoint
class OutboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private var calendarDeparture: Calendar? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private lateinit var gson: Gson

    private var strSelectedDepartureDate: String? = null

    var adapterViewPager: FlexibleDatePagerAdapter? = null

    private val TAG: String = OutboundFlightsActivity::class.java.simpleName

    private var getCalendarPrices: Call<ResponseBody>? = null
    private var getOldFlightList: Call<FlightLists>? = null
    private var getNewFlightList: Call<FlightList2>? = null

    private var isRoundTrip = false
    private var primaryColorRes = 0
    private var statusBarColorRes = 0

    /**
     * Builds the calendar-price query for the chosen date and, on success, replaces the pager
     * adapter with the outbound and inbound price lists. It also saves both lists to preferences.
     * nIndex is used only to stop that page's loading indicator on failure.
     */
    private fun getFlexibleDateCalendar(flexibleDateSelected: Date, nIndex: Int) {
        val paramsCalendarPriceAPI: MutableMap<String, String> = HashMap()

        // A missing route sends an empty code rather than leaving the parameter out.
        paramsCalendarPriceAPI["from"] = countryFrom?.code ?: ""
        paramsCalendarPriceAPI["to"] = countryTo?.code ?: ""
        paramsCalendarPriceAPI["trip_type"] =
            if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isRoundTrip()) "R" else "O"
        paramsCalendarPriceAPI["adult"] =
            PreferencesUtil.getInstance(this@OutboundFlightsActivity).getNumOfAdults().toString()
        paramsCalendarPriceAPI["child"] =
            PreferencesUtil.getInstance(this@OutboundFlightsActivity).getNumOfChildren().toString()
        paramsCalendarPriceAPI["infant"] =
            PreferencesUtil.getInstance(this@OutboundFlightsActivity).getNumOfInfants().toString()
        paramsCalendarPriceAPI["cabin[]"] =
            PreferencesUtil.getInstance(this@OutboundFlightsActivity).getSelectedCabins() ?: ""
        paramsCalendarPriceAPI["currency"] =
            PreferencesUtil.getInstance(this@OutboundFlightsActivity).getDefaultCurrency()?.code
                ?: "SAR"

        paramsCalendarPriceAPI["date"] = SystemLib.apiDateFormatter.format(flexibleDateSelected)
        // ret_date is sent only for round trips. If no return date is stored, epoch 0 is formatted
        // in its place.
        if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isRoundTrip()) paramsCalendarPriceAPI["ret_date"] =
            SystemLib.apiDateFormatter
                .format(PreferencesUtil.getInstance(this@OutboundFlightsActivity).getReturnDate()?.time ?: 0)

        getCalendarPrices = FlyAkeedApp.getInstance()?.api?.getCalendarPrices(
            paramsCalendarPriceAPI.toMap()
        )


        // With no app instance or api there is no call, so nothing is requested and no error is
        // shown.
        if (getCalendarPrices != null) {
            getCalendarPrices?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        try {
                            // A null body makes the !! throw, which the catch below reports as
                            // something_went_wrong.
                            val jsonData = response.body()!!.string()

                            val jsonRoot = JSONObject(jsonData)
                            // getBoolean throws if "error" is missing, so that case also ends in
                            // the generic catch.
                            if (!jsonRoot.getBoolean("error")) {
                                val flexibleDateListOutbound = ArrayList<FlexibleDateItem?>()
                                val flexibleDateListInbound = ArrayList<FlexibleDateItem?>()

                                val data = jsonRoot.getJSONObject("data")
                                val flightListOutBound = data.getJSONObject("outbound")
                                // Both "outbound" and "inbound" must be present even on a one-way
                                // search. getJSONObject throws when either is missing, and the
                                // catch below turns that into the generic error snackbar.
                                val flightListInBound = data.getJSONObject("inbound")
                                val oldOutboundMap = flightListOutBound.names()
                                val oldInboundMap = flightListInBound.names()

                                val listOutBoundDatesKey = ArrayList<String>()
                                if (oldOutboundMap != null) {
                                    for (i in 0 until oldOutboundMap.length()) listOutBoundDatesKey.add(
                                        oldOutboundMap.getString(
                                            i
                                        )
                                    )
                                }
                                // Keys are sorted with JSONComparator so each list follows the
                                // comparator's order, not the order the keys appear in the
                                // response.
                                Collections.sort(listOutBoundDatesKey, JSONComparator())

                                for (i in listOutBoundDatesKey.indices) {
                                    val key = listOutBoundDatesKey[i]
                                    // optJSONObject returns null when a date maps to something
                                    // other than an object. That date still gets a placeholder
                                    // entry with available = 0, so no date is dropped from the
                                    // list.
                                    val oldOutBoundDateKey = flightListOutBound.optJSONObject(key)
                                    if (oldOutBoundDateKey != null) {
                                        val dateKey =
                                            gson.fromJson(oldOutBoundDateKey.toString(), FlexibleDateItem::class.java)
                                        dateKey.depDateKey = key
                                        flexibleDateListOutbound.add(dateKey)
                                    } else {
                                        // Placeholder for a date without a price entry
                                        val dateKey = FlexibleDateItem()
                                        dateKey.currency = "SAR"
                                        // calendarDeparture must already be set. The !! throws
                                        // otherwise, and that exception is caught below as the
                                        // generic error. It still holds the previous departure
                                        // here, because it is only updated after both lists are
                                        // built.
                                        dateKey.depDate =
                                            SystemLib.calendarCellDateFormatter.format(calendarDeparture!!.time)
                                        dateKey.depTime = "0"
                                        dateKey.available = 0
                                        dateKey.isRoundTrip = PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                                            .isRoundTrip()
                                        dateKey.outBoundID = ""
                                        flexibleDateListOutbound.add(dateKey)
                                    }
                                }


                                // On a one-way trip the inbound list stays empty. It is still
                                // passed to the adapter and saved, as "[]".
                                if (PreferencesUtil.getInstance(this@OutboundFlightsActivity).isRoundTrip()) {

                                    val listInBoundDatesKey = ArrayList<String>()
                                    if (oldInboundMap != null) {
                                        for (i in 0 until oldInboundMap.length()) listInBoundDatesKey.add(
                                            oldInboundMap.getString(
                                                i
                                            )
                                        )
                                    }
                                    Collections.sort(listInBoundDatesKey, JSONComparator())

                                    for (i in listInBoundDatesKey.indices) {
                                        val key = listInBoundDatesKey[i]
                                        val oldInboundDateKey = flightListInBound.optJSONObject(key)
                                        if (oldInboundDateKey != null) {
                                            val dateKey =
                                                gson.fromJson(oldInboundDateKey.toString(), FlexibleDateItem::class.java)
                                            dateKey.depDateKey = key
                                            flexibleDateListInbound.add(dateKey)
                                        } else {
                                            // Placeholder for a date without a price entry
                                            val dateKey = FlexibleDateItem()
                                            dateKey.currency = "SAR"
                                            dateKey.depDate = SystemLib.calendarCellDateFormatter
                                                .format(
                                                    PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                                                        .getReturnDate()?.time ?: 0
                                                )
                                            dateKey.depTime = "0"
                                            dateKey.available = 0
                                            dateKey.isRoundTrip = PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                                                .isRoundTrip()
                                            dateKey.outBoundID = ""
                                            flexibleDateListInbound.add(dateKey)
                                        }
                                    }
                                }


                                // The departure date is stored only after the whole response has
                                // parsed. Any failure above leaves the previous date in memory and
                                // in preferences.
                                calendarDeparture?.timeInMillis = flexibleDateSelected.time
                                PreferencesUtil.getInstance(this@OutboundFlightsActivity).saveDepartureDateInMillis(flexibleDateSelected.time)

                                strSelectedDepartureDate =
                                    SystemLib.calendarCellDateFormatter.format(flexibleDateSelected)

                                // A new single-page adapter is built on every successful response
                                // instead of refreshing the old one.
                                adapterViewPager =
                                    FlexibleDatePagerAdapter(supportFragmentManager, strSelectedDepartureDate, false)

                                adapterViewPager?.setFlexibleDateListOutbound(flexibleDateListOutbound)
                                adapterViewPager?.setFlexibleDateListInbound(flexibleDateListInbound)
                                adapterViewPager?.setNumOfPages(1)

                                viewPageFlexiDate.adapter = adapterViewPager

                                adapterViewPager?.notifyDataSetChanged()

                                PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                                    .saveFlexibleDatesOutbound(gson.toJson(flexibleDateListOutbound))
                                PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                                    .saveFlexibleDatesInbound(gson.toJson(flexibleDateListInbound))

                                if (flightListOutBound == null) SystemLib.showSnackBarError(
                                    findViewById<RelativeLayout>(R.id.activity_departure_flights), getString(R.string.no_results_found), Snackbar.LENGTH_SHORT
                                )
                            } else {
                                val error = jsonRoot.getString("error_message")
                                // The error text is logged only in the Dev environment, but it is
                                // always shown to the user.
                                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) Logging.e(TAG, error)

                                SystemLib.showSnackBarError(
                                    findViewById<RelativeLayout>(R.id.activity_departure_flights), error, Snackbar.LENGTH_SHORT
                                )
                            }
                        } catch (e: Exception) {
                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) Logging.e(
                                TAG, e.message ?: ""
                            )
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_departure_flights), getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT
                            )
                        }
                    } else {
                        // This default is kept when the error body is empty, cannot be read
                        // (IOException), is not valid JSON, or has no message.
                        var errorStr = getString(R.string.something_went_wrong_sorry)
                        try {
                            val errorBody = response.errorBody()?.string()!!
                            if (errorBody.isNotEmpty()) {
                                val errorResponse =
                                    gson.fromJson(errorBody, ApiErrorResponse::class.java)
                                if (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) errorStr =
                                    errorResponse.message

                                Logging.e(TAG, errorBody)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                        SystemLib.showSnackBarError(
                            findViewById<RelativeLayout>(R.id.activity_departure_flights), errorStr, Snackbar.LENGTH_SHORT
                        )
                    }
                    // Runs after every response, successful or not, so the current adapter always
                    // redraws.
                    adapterViewPager?.notifyDataSetChanged()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Calls cancelled by onFragmentInteraction end up here. Returning early keeps
                    // a superseded request from showing an error or hiding the loader of the newer
                    // one.
                    if (call.isCanceled) return

                    showLoadingFlights(false, nIndex)
                    val errorString = getString(R.string.something_went_wrong)
                    val errorMsg = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        "Flexible Date"
                    )
                    setRecyclerViewError(errorString, errorMsg)
                }
            })
        }
    }

    /**
     * Recolours the bars and list only for themes other than FLYAKEED. primaryColorRes and
     * statusBarColorRes must hold valid colour resources first, since a value of 0 makes the
     * colour lookup throw.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(primaryColorRes)
                )
            )

            this@OutboundFlightsActivity.window.statusBarColor = ContextCompat.getColor(
                this@OutboundFlightsActivity,
                statusBarColorRes
            )

            findViewById<RelativeLayout>(R.id.relFlexibleDates).setBackgroundColor(
                ContextCompat.getColor(
                    this@OutboundFlightsActivity,
                    primaryColorRes
                )
            )



            val rvwDepartures = findViewById<FastScrollRecyclerView>(R.id.rvwDepartures)
            rvwDepartures.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)

        }
    }

    /**
     * Each key is an airline market code, and its object must have "en" and "ar" strings. Entries
     * replace any existing one with the same code in the shared map.
     */
    fun getAirlineDetailsLocal(airlines: JSONObject?) {
        if (airlines == null) {
            return
        }
        try {
            val jsonInnerPrices = airlines.names()


            if (jsonInnerPrices != null) {
                for (i in 0 until jsonInnerPrices.length()) {

                    val airlineName = jsonInnerPrices.getString(i)
                    // A missing field throws JSONException, which ends the loop early. Entries
                    // added before it stay in the map, but icons are not loaded.
                    val innerObj = airlines.getJSONObject(
                        airlineName
                    )

                    val enName = innerObj.getString("en")
                    val arName = innerObj.getString("ar")

                    val temp = AirlineDetails()

                    temp.en = enName
                    temp.ar = arName
                    temp.marketCode = airlineName

                    SystemLib.airlineDetailsHashMap[airlineName] = temp
                }
                // Icons are loaded once, after every airline is in the map.
                SystemLib.loadAirlineIcons(SystemLib.airlineDetailsHashMap, this@OutboundFlightsActivity)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Logging.e(TAG, "onResponse: ", e)
        }
    }


    /**
     * Called when a flexible date is picked. Any request already enqueued is cancelled first, so a
     * late response for the previous date cannot overwrite the new one. Their onFailure sees
     * isCanceled and stays silent.
     */
    override fun onFragmentInteraction(flexiDate: Date, nIndex: Int) {
        if (getCalendarPrices != null && getCalendarPrices!!.isExecuted) {
            getCalendarPrices!!.cancel()
        }
        if (getNewFlightList != null && getNewFlightList!!.isExecuted) {
            getNewFlightList!!.cancel()
        }

        if (getOldFlightList != null && getOldFlightList!!.isExecuted) {
            getOldFlightList!!.cancel()
        }

        getAllFlightsFromSelectedDate(flexiDate, nIndex)
    }

    companion object

}
