package com.syribex.flyakeed.ui.search_flight

import android.os.Bundle
import android.widget.RelativeLayout
import com.facebook.appevents.AppEventsConstants
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.ApiModels.AirlineResponse
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Comparators.JSONComparator
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.Ack
import java.io.IOException
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody

@AndroidEntryPoint
class SearchFlightActivity : Hilt_SearchFlightActivity() {
    private var nAdult = 0
    private var nChild = 0
    private var nInfant = 0

    lateinit var flightType: Enums.FLIGHT_TYPE
    private var isRoundtrip = false

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var loggedUser: LoginOtpResponse.User? = null

    private var currencySelected: String? = null
    var isCanceled = false

    /**
     * Emits a waitlist push trigger over the care socket. The search is serialized into "payload".
     */
    private fun sendTriggerForPushNotifWaitlist(strNotifType: String) {
        try {
            val obj = JSONObject()
            obj.put("userid", loggedUser?.userid ?: "")
            obj.put("type", strNotifType)

            val objSearch = JSONObject()
            objSearch.put("from", countryFrom?.code ?: "")
            objSearch.put("to", countryTo?.code ?: "")
            objSearch.put("trip_type", if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "R" else "O")
            objSearch.put("currency", PreferencesUtil.getInstance(this).defaultCurrency?.code ?: "SAR")
            objSearch.put("adult", PreferencesUtil.getInstance(this).numOfAdults.toString())
            objSearch.put("child", PreferencesUtil.getInstance(this).numOfChildren.toString())
            objSearch.put("infant", PreferencesUtil.getInstance(this).numOfInfants.toString())
            objSearch.put("cabin", PreferencesUtil.getInstance(this).selectedCabins ?: "")
            objSearch.put("date", SystemLib.apiDateFormatter.format(calendarDeparture.time))
            // ret_date is added only when isRoundtrip is set, while trip_type above follows
            // flightType.
            if (isRoundtrip) {
                objSearch.put("ret_date", SystemLib.apiDateFormatter.format(calendarReturn.time))
            }
            // The payload is nested as a JSON string, not as a JSON object.
            obj.put("payload", objSearch.toString())

            // The emit happens only on a connected socket. Otherwise the trigger is dropped
            // without a retry.
            if (FlyAkeedApp.instance?.akeedCareSocket != null &&
                FlyAkeedApp.instance?.akeedCareSocket?.mSocket != null &&
                FlyAkeedApp.instance?.akeedCareSocket?.mSocket?.connected() == true
            ) {
                FlyAkeedApp.instance?.akeedCareSocket?.mSocket?.emit(
                    AppSockets.EMIT_WAITLIST_PUSH_NOTIF,
                    obj,
                    Ack { args ->
                        val result = args[0].toString()
                        Logging.wtf("Emit $strNotifType", "sent message: $result")
                    }
                )
            }
        } catch (e: JSONException) {
            Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }
    }

    private fun loadPassengers(strSessionId: String) {
        val strDeparture = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        var strReturn: String? = null
        // strReturn stays null for one-way trips.
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
            strReturn = SystemLib.apiDateFormatter.format(calendarReturn.time)
        }
        val strFrom = countryFrom?.code
        val strTo = countryTo?.code
    }

    /**
     * Logs the outbound search, with numOfRenders as the result count, to both Firebase and
     * Facebook analytics.
     */
    private fun logFirebaseViewItemListOutbound(numOfRenders: Int) {
        val goDate = calendarDeparture.time
        // The return date is formatted even for one-way trips, but it is used only when the trip
        // is a round trip.
        val backDate = calendarReturn.time

        val strGoDate = SystemLib.apiDateFormatter.format(goDate)
        val strBackDate = SystemLib.apiDateFormatter.format(backDate)
        val strTripType = if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "Roundtrip" else "Oneway"
        // A round trip becomes "go - back". A one-way trip keeps only the departure date.
        var strDateRange: String = strGoDate
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
            strDateRange = "$strGoDate - $strBackDate"
        }

        // Firebase Analytics
        val analytics = Bundle()
        analytics.putString(FirebaseAnalytics.Param.START_DATE, strGoDate)
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
            analytics.putString(FirebaseAnalytics.Param.END_DATE, strBackDate)
        }
        analytics.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom?.code)
        analytics.putString(FirebaseAnalytics.Param.DESTINATION, countryTo?.code)
        analytics.putInt(
            FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            (nAdult + nChild + nInfant)
        )
        analytics.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, cabinSelected)
        analytics.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        analytics.putString(FirebaseAnalytics.Param.SEARCH_TERM, strTripType)
        analytics.putString(FirebaseAnalytics.Param.CURRENCY, currencySelected)
        analytics.putString("content", "outbound_result: $numOfRenders")

        //add transaction_id
        analytics.putString(
            com.google.firebase.analytics.FirebaseAnalytics.Param.TRANSACTION_ID,
            PreferencesUtil.getInstance(this).sessionId ?: ""
        )

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, analytics)

        // Facebook Analytics
        val strInfo = "$strDateRange, ${countryFrom?.code} - ${countryTo?.code}" +
                ", ${PreferencesUtil.getInstance(this).numOfPassengers} Passengers" +
                ", ${PreferencesUtil.getInstance(this).selectedCabins}" +
                ", $strTripType"
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        parameters.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT_ID,
            PreferencesUtil.getInstance(this).sessionId
        )
        parameters.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, strInfo)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencySelected)
        parameters.putString(AppEventsConstants.EVENT_PARAM_SUCCESS, "flight results: $numOfRenders")
        facebookAnalytics.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters)
    }

    /**
     * Requests the calendar prices around the chosen dates and fills the outbound and inbound
     * flexible-date lists from the "data" map.
     */
    private fun getFlexibleDateCalendar() {
        val params = HashMap<String, String>()
        params["from"] = countryFrom?.code ?: ""
        params["to"] = countryTo?.code ?: ""
        // Trip type is sent as "R" for round trip and "O" for anything else. The waitlist payload
        // uses the same codes.
        params["trip_type"] = if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) "R" else "O"
        params["adult"] = PreferencesUtil.getInstance(this).numOfAdults.toString()
        params["child"] = PreferencesUtil.getInstance(this).numOfChildren.toString()
        params["infant"] = PreferencesUtil.getInstance(this).numOfInfants.toString()
        // The key is sent with array-style brackets, but it holds the single selected-cabins
        // string.
        params["cabin[]"] = PreferencesUtil.getInstance(this).selectedCabins ?: ""
        // Falls back to "SAR" when no default currency is stored.
        params["currency"] = PreferencesUtil.getInstance(this).defaultCurrency?.code ?: "SAR"
        var strSelectedDate = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        params["date"] = strSelectedDate
        if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
            strSelectedDate = SystemLib.apiDateFormatter.format(calendarReturn.time)
            params["ret_date"] = strSelectedDate
        }

        var call: Call<ResponseBody>? = null
        // If api is null, no request is made and neither callback runs.
        if (FlyAkeedApp.instance?.api != null) {
            call = FlyAkeedApp.instance?.api?.getCalendarPrices(params.toMap())
        }
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    try {
                        // A response body can be read only once, so the string is taken a single
                        // time and parsed from that.
                        val strResponse = response.body()?.string()
                        val obj = JSONObject(strResponse!!)
                        // A missing "error" field throws here and lands in the same catch as a
                        // malformed body.
                        if (!obj.getBoolean("error")) {
                            val objData = obj.getJSONObject("data")
                            val objOutbound2 = objData.getJSONObject("outbound")
                            // Both "outbound" and "inbound" must be present, even for a one-way
                            // search. getJSONObject throws if either is missing, and the catch
                            // below then shows the generic error snackbar.
                            val objInbound2 = objData.getJSONObject("inbound")
                            val arrOutbounds = objOutbound2.names()
                            val arrInbounds = objInbound2.names()
                            val arrDates = ArrayList<String>()
                            var i = 0
                            var key: String
                            while (i < arrOutbounds.length()) {
                                key = arrOutbounds.getString(i)
                                arrDates.add(key)
                                i++
                            }
                            // JSONObject.names() does not promise any key order, so the date keys
                            // are sorted with JSONComparator first. The flexible-date lists then
                            // follow that order.
                            Collections.sort(arrDates, JSONComparator())

                            // Both lists are cleared before refilling, so a repeated request
                            // replaces the old results instead of appending to them. The inbound
                            // list stays empty for a one-way trip.
                            flexibleDateItemsOutbound.clear()
                            flexibleDateItemsInbound.clear()
                            for (j in arrDates.indices) {
                                key = arrDates[j]
                                val objOutbound = objOutbound2.optJSONObject(key)
                                val item: FlexibleDateItem
                                if (objOutbound != null) {
                                    item =
                                        gson.fromJson(objOutbound.toString(), FlexibleDateItem::class.java)
                                    // The map key is kept on the item, because the key is what the
                                    // list was sorted by.
                                    item.depDateKey = key
                                    flexibleDateItemsOutbound.add(item)
                                } else {
                                    item = FlexibleDateItem()
                                    item.currency = "SAR"
                                    item.depDate =
                                        SystemLib.calendarCellDateFormatter.format(calendarDeparture.time)
                                    item.depTime = "0"
                                    item.available = 0
                                    item.isRoundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
                                    item.outBoundID = ""
                                    flexibleDateItemsOutbound.add(item)
                                }
                            }

                            // Inbound entries are built only for round trips. The inbound keys are
                            // sorted on their own, apart from the outbound keys.
                            if (flightType == Enums.FLIGHT_TYPE.ROUND_TRIP) {
                                arrDates.clear()
                                i = 0
                                while (i < arrInbounds.length()) {
                                    key = arrInbounds.getString(i)
                                    arrDates.add(key)
                                    i++
                                }
                                Collections.sort(arrDates, JSONComparator())
                                for (j in arrDates.indices) {
                                    key = arrDates[j]
                                    val objInbound = objInbound2.optJSONObject(key)
                                    val item: FlexibleDateItem
                                    if (objInbound != null) {
                                        item =
                                            gson.fromJson(objInbound.toString(), FlexibleDateItem::class.java)
                                        item.depDateKey = key
                                        flexibleDateItemsInbound.add(item)
                                    } else {
                                        item = FlexibleDateItem()
                                        item.currency = "SAR"
                                        item.depDate =
                                            SystemLib.calendarCellDateFormatter.format(calendarReturn.time)
                                        item.depTime = "0"
                                        item.available = 0
                                        item.isRoundTrip = flightType == Enums.FLIGHT_TYPE.ROUND_TRIP
                                        item.outBoundID = ""
                                        flexibleDateItemsInbound.add(item)
                                    }
                                }
                            }
                        } else {
                            // The shown message looks like "No flights found (E12)", the error
                            // text followed by the code in parentheses. If either field is
                            // missing, the catch below replaces it with the generic message.
                            val strErrorMessage =
                                obj.getString("error_message") + " (" + obj.getString("code") + ")"
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                strErrorMessage,
                                Snackbar.LENGTH_LONG
                            )
                        }
                    } catch (e: Exception) {
                        Logging.e(TAG, "onResponse: ", e)
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                            findViewById<RelativeLayout>(R.id.activity_search_flight),
                            getString(R.string.something_went_wrong),
                            Snackbar.LENGTH_LONG
                        )
                    }
                } else {
                    var strMessage: String
                    try {
                        val errorBody = response.errorBody()
                        strMessage = SystemLib.generateErrorMessage(
                            errorBody?.string(),
                            getString(R.string.unable_to_load_list),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        strMessage = getString(R.string.unstable_conn)
                    }
                }
                // This runs after a successful body and after an error response alike.
                setFound(true)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                showLoading(false)
                // A canceled request still hides the loading indicator, but no error snackbar is
                // shown.
                if (!isCanceled) {
                    val strMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_search_flight),
                        strMessage,
                        Snackbar.LENGTH_LONG
                    )
                }
            }
        })
    }

    /**
     * Get details of airlines.. calling an API to download details
     *
     * @param airlines JSONObject
     */
    private fun getAirlineDetails(airlines: JSONObject, from: String, to: String) {
        // Falls back to getAirlineDetailsLocal when the response fails, is unsuccessful, has null
        // data or has an empty list.
        var call: Call<AirlineResponse>? = null
        if (FlyAkeedApp.instance?.api != null) {
            call = FlyAkeedApp.instance?.api?.getAirlines(
                FlyAkeedApp.instance?.defaultLang, from, to
            )
        }
        call?.enqueue(object : Callback<AirlineResponse> {
            override fun onResponse(
                call: Call<AirlineResponse>,
                response: Response<AirlineResponse>
            ) {
                val airlineResponse = response.body()
                if (response.isSuccessful && airlineResponse != null) {
                    if (airlineResponse.data != null) {
                        if (airlineResponse.data.size == 0) {
                            getAirlineDetailsLocal(airlines)
                        } else {
                            for (airline in airlineResponse.data) {
                                val details = AirlineDetails()
                                details.en = airline.name
                                details.ar = airline.name_ar
                                details.marketCode = airline.code
                                details.isArabic = airline.isArabic

                                // Entries are keyed by airline code, so a repeated code overwrites
                                // the earlier details.
                                SystemLib.airlineDetailsHashMap.put(airline.code, details)
                            }

                            // Icons are loaded once, after every airline in the response has been
                            // put into the map.
                            SystemLib.loadAirlineIcons(
                                SystemLib.airlineDetailsHashMap,
                                this@SearchFlightActivity
                            )
                        }
                    } else {
                        getAirlineDetailsLocal(airlines)
                    }
                } else {
                    getAirlineDetailsLocal(airlines)
                }
            }

            override fun onFailure(call: Call<AirlineResponse>, t: Throwable) {
                Logging.e(TAG, "onFailure: ", t)
                getAirlineDetailsLocal(airlines)
            }
        })
    }

    companion object {}
}
