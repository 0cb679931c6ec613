package com.syribex.flyakeed.ui.search_flight

import android.content.SharedPreferences
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.ErrorFlightLists
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.FlightType
import com.syribex.flyakeed.utils.getFlightTypeValue
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class SearchFlightActivity : Hilt_SearchFlightActivity() {

    private var strAirlineIataForChangeReq: String? = null
    private var nAdult = 0
    private var nChild = 0
    private var nInfant = 0
    private var corpSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var currencySelected: String? = null
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private val gson = Gson()
    private var isRoundtrip = false
    private var tripType: String? = null
    private var getSettings: Call<SettingsResponse>? = null
    private var getNewFlightList: Call<FlightList2>? = null
    private var isCanceled = false
    private var isRoundtripChangeRequest: Boolean = false
    private var isChangeRequestSearch: Boolean = false
    private var isRestoreFlightSearch: Boolean = false
    private var loggedUser: LoginOtpResponse.User? = null

    /* UPDATING UI VIEWS */
    fun setDateDepartureAndReturn() {
        // A restore consumes this flag once: the next call skips rewriting the date views and
        // later calls update them normally.
        if (isRestoreFlightSearch) {
            isRestoreFlightSearch = false
        } else {
            val dayOfMonthDeparture =
                calendarDeparture[Calendar.DAY_OF_MONTH].toString()
            val monthNameDeparture = SystemLib.getMonthNameShort(
                calendarDeparture
            )
            val dayNameDeparture =
                SystemLib.getDayName(calendarDeparture) // Thursday
            val yearDeparture =
                SystemLib.getYear(calendarDeparture) // Get year
            val dayOfMonthReturn = calendarReturn[Calendar.DAY_OF_MONTH].toString()
            val monthNameReturn = SystemLib.getMonthNameShort(calendarReturn)
            val dayNameReturn = SystemLib.getDayName(calendarReturn) // Thursday
            val yearReturn =
                SystemLib.getYear(calendarReturn) // Get year
            findViewById<TextView>(R.id.tvwDayDeparture).setText(dayOfMonthDeparture)
            // Keeps the third and fourth characters of the year string, so a four-character year
            // shows as an apostrophe and its last two digits. A shorter string makes substring
            // throw.
            val strMonthWithYearDepart: String =
                monthNameDeparture + " '" + yearDeparture.substring(
                    2,
                    4
                )
            findViewById<TextView>(R.id.tvwMonthDeparture).text = strMonthWithYearDepart
            findViewById<TextView>(R.id.tvwYearDeparture).text = dayNameDeparture
            findViewById<TextView>(R.id.tvwDayReturn).setText(dayOfMonthReturn)
            val strMonthWithYearJun: String =
                monthNameReturn + " '" + yearReturn.substring(2, 4)
            findViewById<TextView>(R.id.tvwMonthReturn).text = strMonthWithYearJun
            findViewById<TextView>(R.id.tvwYearReturn).text = dayNameReturn
        }
    }


    private fun getAllFlightLists() {
        showLoading(true)

        // The booking-process flag is set before any request. Each settings or search failure path
        // clears it, and so do the no-flights codes in a successful response.
        FlyAkeedApp.instance?.setInBookingProcessPages(true)

        val params = HashMap<String, String?>()
        params["from"] = countryFrom?.code ?: ""
        params["to"] = countryTo?.code ?: ""
        val strDatedeparture = SystemLib.apiDateFormatter.format(
            calendarDeparture.time
        )
        params["date"] = strDatedeparture
        params["trip_type"] = tripType
        params["adult"] = "$nAdult"
        params["child"] = "$nChild"
        params["infant"] = "$nInfant"
        // The value is "1" when either endpoint has is_sub equal to "0", and "0" otherwise,
        // including when both routes are null.
        params["city_search"] =
            if (countryFrom?.is_sub == "0") "1" else if (countryTo?.is_sub == "0") "1" else "0"
        // A return date is sent only for trip type "R", so other trip types search one way.
        if (tripType == "R") {
            params["ret_date"] = SystemLib.apiDateFormatter.format(
                calendarReturn.time
            )
        }
        params["cabin[]"] = getCabinSelected()
        //pass preferred currency in every flight search
        val currency: String =
            if (PreferencesUtil.getInstance(this).isUserLogged) {
                // A logged-in user's profile currency wins. A missing profile currency falls back
                // to "SAR".
                loggedUser?.userProfile?.data?.currency ?: "SAR"
            } else {
                "SAR"
            }
        // currencySelected is used only when the profile currency is an empty string. "SAR" is
        // never empty, so otherwise it is never reached.
        params["currency"] = currency.ifEmpty { currencySelected }
        // The airline filter applies only to change-request searches that have a non-empty IATA
        // code.
        if (isChangeRequestSearch && !TextUtils.isEmpty(strAirlineIataForChangeReq)) {
            params["airline"] = strAirlineIataForChangeReq
        }
        // Corporate fields are sent only for a logged-in user with the business switch on. Null
        // selections are sent as empty strings, and the chosen pair is cached for later searches.
        if (PreferencesUtil.getInstance(this).isUserLogged && findViewById<Switch>(R.id.switchBusinessTrip).isChecked) {
            params["corp_id"] = corpSelected?.corp_id ?: ""
            params["business_purpose_type"] = purposeSelected?.purposeType ?: ""
            PreferencesUtil.getInstance(this)
                    .saveCacheCompanyAndPurposeSelected(corpSelected, purposeSelected)
        }

        // The stored list is dropped before searching. Only a successful response that passes the
        // error-code check stores a new one.
        PreferencesUtil.getInstance(this).removeGdsFlights()

        val gdsFlightsCallback: Callback<FlightList2> =
                object : Callback<FlightList2> {
                    override fun onResponse(
                            call: Call<FlightList2>,
                            response: Response<FlightList2>,
                    ) {
                        val body = response.body()

                        if (response.isSuccessful && body != null) {

                            // The session id is saved and passengers loaded before the error code
                            // is read, so this happens even for a no-flights response.
                            if (!TextUtils.isEmpty(body.sessionID)) {
                                val sessionID = body.sessionID ?: ""

                                PreferencesUtil.getInstance(this@SearchFlightActivity)
                                        .saveSessionId(sessionID)
                                loadPassengers(sessionID)
                            }

                            // The body is turned back into JSON to read "data" and "code".
                            // getJSONObject throws if "data" is absent. optString gives "" for a
                            // missing code, which matches none of the cases below.
                            val stringResponse: String = Gson().toJson(body)
                            val respJSONObject = JSONObject(stringResponse)
                            val responseJSONObject = respJSONObject.getJSONObject("data")
                            val errorCode: String? = respJSONObject.optString("code")

                            // These codes mean no flights. Returning here leaves the list unstored
                            // and hasNoFlightsFound set.
                            when (errorCode) {
                                "620",
                                "FA01",
                                "FA_ERR_01",
                                -> {
                                    hasNoFlightsFound = true
                                    FlyAkeedApp.instance?.setInBookingProcessPages(false)
                                    return
                                }
                            }

                            PreferencesUtil.getInstance(this@SearchFlightActivity)
                                    .setFlightTypeSelected(
                                            body.data
                                                    ?.flight_type
                                                    ?.getFlightTypeValue()
                                                    ?: FlightType.NONE
                                    )

                            val airlineJSONObject: JSONObject? = responseJSONObject.optJSONObject("airlines")
                            getAirlineDetailsLocal(airlines = airlineJSONObject)

                            val alternateFlightInbounds = arrayListOf<InBound>()

                            // The list is emptied before being refilled from inBoundIndexKeys.
                            body.data?.allAvailableInbounds?.clear()

                            // On round trips, every inbound listed under unavailable_flights is
                            // gathered here. It is appended to each available outbound's inBounds
                            // further down.
                            if (isRoundtrip || isRoundtripChangeRequest) {
                                //region add all Inbounds found in List of Unavailable Flights to the
                                // alternate flight list
                                alternateFlightInbounds.addAll(
                                        body.data?.unavailable_flights?.inBound ?: ArrayList()
                                )

                                // check for unavailable flights in inbound index keys
                                if (!body.data?.flights?.inBoundIndexKeys.isNullOrEmpty()) {

                                    for (index3 in
                                            body.data?.flights?.inBoundIndexKeys ?: ArrayList()) {

                                        // A missing renderIndex counts as 0. The size check keeps
                                        // render.get within bounds.
                                        val renderIndex = index3.indexes?.renderIndex ?: 0

                                        if ((body.data?.flights?.render?.size ?: 0) > renderIndex) {
                                            val ob = body.data?.flights?.render?.get(
                                                index3.indexes?.renderIndex ?: 0
                                            )

                                            if (!ob?.inBounds.isNullOrEmpty()) continue

                                            val unAvailableInbound =
                                                    ob?.inBounds?.firstOrNull { it.inBoundID == index3.inBoundID }

                                            if (unAvailableInbound != null) {
                                                body.data?.allAvailableInbounds?.add(
                                                    unAvailableInbound
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // Starts from the server's cheapest price and can only be lowered, by
                            // promo prices.
                            var cheapestPrice: Double = body.data?.flights?.cheapestPrice ?: 0.0

                            if (!body.data?.flights?.render.isNullOrEmpty()) {

                                body.data?.flights?.render?.forEach { ob: Outbound ->

                                    if (ob.isAvailable_2) {

                                        // Available outbounds are priced at price_2. A promo
                                        // subtracts the first promotion's computedDiscount and
                                        // keeps the undiscounted price in oldPrice. For example,
                                        // price_2 500.0 with a 50.0 discount gives computedPrice
                                        // 450.0 and oldPrice 500.0. cheapestPrice then drops to
                                        // 450.0 if it was higher.
                                        ob.computedPrice = ob.price_2
                                        if (ob.hasPromo()) {
                                            if (!ob.flights_promotion_info.isNullOrEmpty()) {
                                                val promoId =
                                                        ob.flights_promotion_info?.first()

                                                ob.oldPrice = ob.computedPrice
                                                ob.computedPrice =
                                                        ob.price_2 - (promoId?.computedDiscount
                                                                ?: 0.0)

                                                if (cheapestPrice > ob.computedPrice)
                                                    cheapestPrice = ob.computedPrice
                                            }
                                        }

                                        ob.inBounds?.addAll(alternateFlightInbounds)

                                    }
                                }

                                body.data?.flights?.cheapest_price = cheapestPrice.toString()

                                // This uses exact Double equality, so every outbound tied at the
                                // cheapest price is flagged, not just the first one.
                                body.data?.flights?.render?.filter { it.computedPrice == cheapestPrice }
                                        ?.forEach { ob -> ob.cheapest = true }

                                // An unavailable outbound is replaced in place by its entry from
                                // unavailable_flights with the same outBoundID. That entry is
                                // priced 0.1 above the cheapest, so 450.0 gives 450.1, and it gets
                                // an empty inBounds list. If there is no matching entry, the
                                // original stays.
                                body.data?.flights?.render?.filter { !it.isAvailable_2 }
                                        ?.forEach { outbound: Outbound ->
                                            val renderList =
                                                    body.data?.flights?.render ?: ArrayList()
                                            var outBoundIndex =
                                                    renderList.indexOfFirst { ((it.outBoundID == outbound.outBoundID)) }

                                            if (body.data?.unavailable_flights != null) {
                                                val unAvailableObj =
                                                        body.data?.unavailable_flights?.outBound
                                                                ?.firstOrNull { ((it.outBoundID == outbound.outBoundID)) }

                                                unAvailableObj?.let { ob: Outbound ->
                                                    ob.computedPrice = cheapestPrice + 0.1
                                                    ob.inBounds =
                                                            arrayListOf<InBound>()
                                                    body.data?.flights?.render?.set(
                                                            outBoundIndex,
                                                            ob
                                                    )
                                                }
                                            }
                                        }
                            }

                            // Written again outside the render check, so cheapest_price holds the
                            // server value even when render is empty.
                            body.data?.flights?.cheapest_price = cheapestPrice.toString()

                            PreferencesUtil.getInstance(this@SearchFlightActivity)
                                    .setRoundTrip(flightType == Enums.FLIGHT_TYPE.ROUND_TRIP)
                            PreferencesUtil.getInstance(this@SearchFlightActivity)
                                    .setGdsFlightList(body)
                            // True only when isDomesticFlight is true. Null gives false.
                            PreferencesUtil.getInstance(this@SearchFlightActivity)
                                    .setSelectedFlightIsDomestic(
                                            body.data?.isDomesticFlight?.not() == false
                                    )
                            // Runs after the processed list is stored.
                            getFlexibleDateCalendar()
                            logFirebaseViewItemListOutbound(
                                body.data?.flights?.render?.size ?: 0
                            )
                        } else {
                            // The server rejected the search or returned no body.
                            FlyAkeedApp.instance?.setInBookingProcessPages(false)

                            val unableToFindFlights =
                                getString(R.string.no_flights_found)
                            var errorMessage: String

                            // An unreadable error body falls back to the generic no-flights text.
                            try {
                                val headerResponse: ErrorFlightLists? = Gson().fromJson(
                                    response.errorBody()?.string(),
                                    ErrorFlightLists::class.java
                                )

                                errorMessage = headerResponse?.error_message ?: unableToFindFlights

                                // The same no-flights codes end here with no waitlist trigger and
                                // no snackbar.
                                if (!TextUtils.isEmpty(headerResponse?.code)) {
                                    when (headerResponse?.code) {
                                        "620",
                                        "FA01",
                                        "FA_ERR_01",
                                        -> {
                                            hasNoFlightsFound = true
                                            return
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                errorMessage = unableToFindFlights
                            }

                            sendTriggerForPushNotifWaitlist(Enums.PushNotifications.FA_FLIGHTS_AVAILABLE.toString())

                            // The ifEmpty guard covers an error_message that is present but empty.
                            errorMessage = errorMessage.ifEmpty { getString(R.string.no_flights_found) }
                            // Locale.ENGLISH keeps the uppercase match independent of the device
                            // locale. A known supplier message is shown as the localized
                            // no-flights text.
                            if (errorMessage.uppercase(Locale.ENGLISH)
                                            .contains("NO ITINERARY FOUND FOR REQUESTED SEGMENT 1")
                            )
                                errorMessage = getString(R.string.no_flights_found)

                            // A message mentioning overlapping routes is shown as the
                            // invalid-routes text.
                            if (errorMessage.uppercase(Locale.ENGLISH).contains("OVERLAPPING"))
                                errorMessage = getString(R.string.routes_are_invalid)

                            showLoading(false)
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                errorMessage,
                                -1
                            )
                        }
                    }

                    override fun onFailure(call: Call<FlightList2>, t: Throwable) {
                        showLoading(false)
                        Logging.e(TAG, "onFailure: $t")
                        t.printStackTrace()
                        FlyAkeedApp.instance?.setInBookingProcessPages(false)
                        // A cancelled call still hides the loading state. It shows no message and
                        // sends no waitlist trigger.
                        if (!isCanceled) {
                            sendTriggerForPushNotifWaitlist(
                                Enums.PushNotifications.FA_FLIGHTS_AVAILABLE
                                    .toString()
                            )
                            val err = SystemLib.generateFailureErrorMessage(
                                t,
                                getString(R.string.unstable_conn),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                err,
                                0
                            )
                        }
                    }
                }

        // The flight search starts only after dynamic settings load successfully, so a settings
        // failure means no search request is ever sent.
        getSettings = FlyAkeedApp.instance?.api?.getDynamicSettings()
        getSettings?.enqueue(
            object : Callback<SettingsResponse> {
                override fun onResponse(
                        call: Call<SettingsResponse>,
                        response: Response<SettingsResponse>,
                ) {
                    // Assigned before the success check, so a failed call leaves settingsResponse
                    // as the null body.
                    settingsResponse = response.body()
                    if (response.isSuccessful) {
                        val g = Gson()
                        val editor: SharedPreferences.Editor =
                                PreferencesUtil.getInstance(this@SearchFlightActivity)
                                        .getEncryptedSharedPreferences()
                                        .edit()
                        // Settings are cached as JSON in encrypted preferences under
                        // PREF_DYNAMIC_SETTINGS.
                        editor.putString(
                                getString(R.string.PREF_DYNAMIC_SETTINGS),
                                g.toJson(settingsResponse)
                        ).apply()

                        // The parameters are copied with toMap at this point. Later edits to
                        // params do not reach this request.
                        setGetNewFlightList(
                                FlyAkeedApp.instance?.api?.postFlightLists(params.toMap())
                        )
                        getGetNewFlightList()?.enqueue(gdsFlightsCallback)
                    } else {
                        sendTriggerForPushNotifWaitlist(Enums.PushNotifications.FA_FLIGHTS_AVAILABLE.toString())
                        var errMsg = getString(R.string.unable_to_load_settings)
                        try {
                            val error: String? = response.errorBody()?.string()
                            // The raw error body is logged only in the Dev environment.
                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                                Logging.e("getSettings", error ?: "")
                            }
                            val errorResponse: ErrorFlightLists? = Gson().fromJson(error, ErrorFlightLists::class.java)
                            errMsg =
                                errorResponse?.error_message ?: getString(
                                    R.string.unable_to_load_settings
                                )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        SystemLib.showSnackBar(
                            findViewById<RelativeLayout>(R.id.activity_search_flight),
                            errMsg,
                            -1
                        )
                        showLoading(false)
                        FlyAkeedApp.instance?.setInBookingProcessPages(false)
                    }
                }

                // Unlike a non-success response, a cancelled settings call shows nothing and sends
                // no trigger.
                override fun onFailure(call: Call<SettingsResponse>, t: Throwable) {
                    Logging.e("getSettings", getString(R.string.unable_to_load_settings))
                    showLoading(false)
                    FlyAkeedApp.instance?.setInBookingProcessPages(false)
                    if (!isCanceled) {
                        sendTriggerForPushNotifWaitlist(Enums.PushNotifications.FA_FLIGHTS_AVAILABLE.toString())
                        SystemLib.showSnackBar(
                            findViewById<RelativeLayout>(R.id.activity_search_flight),
                            getString(R.string.unable_to_load_settings),
                            -1
                        )
                    }
                }
            })
    }

    companion object
}
