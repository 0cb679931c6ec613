package com.syribex.flyakeed.ui.outbound_flights

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.ErrorFlightLists
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class OutboundFlightsActivity :
    BaseActivity(R.layout.activity_outbound_flights), FlexibleDatesFragment.OnFragmentInteractionListener
{
    private var isRoundTrip: Boolean = false
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null


    private var newflightlist: FlightList2? = null
    private var gson: Gson? = null

    private var getNewFlightList: Call<FlightList2>? = null


    companion object

    private var isChangeRequest = false


    private var strAirlineIataForChangeRequest: String? = null


    // Builds the flexible-dates flight search request, sends it, and handles the response by
    // updating the cheapest prices, the available routes and the error view.
    private fun getAllFlightsFromSelectedDate(flexibleDateSelected: Date, nIndex: Int) {

        showLoadingFlights(true, nIndex)

        // The previous error view is hidden so it does not overlap the new results.
        findViewById<RelativeLayout>(R.id.relErrorViewDeparture).visibility = View.GONE



        // The Arabic formatter is used only when the app instance exists and the language is not
        // English.
        if (FlyAkeedApp.instance != null && !FlyAkeedApp.instance!!.isEnglish) {
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5Ar(flexibleDateSelected)
        } else {
            tvwFlexibleDateLabel.text = SystemLib.dateFormatter5_en.format(flexibleDateSelected)

        }

        val flightSearchHashMap = HashMap<String, String?>()
        flightSearchHashMap["from"] = countryFrom?.code ?: ""
        flightSearchHashMap["to"] = countryTo?.code ?: ""
        flightSearchHashMap["trip_type"] = if (isRoundTrip) {
            "R"
        } else {
            "O"
        }
        flightSearchHashMap["adult"] =
            PreferencesUtil.getInstance(this).getNumOfAdults().toString()
        flightSearchHashMap["child"] =
            PreferencesUtil.getInstance(this).getNumOfChildren().toString()
        flightSearchHashMap["infant"] =
            PreferencesUtil.getInstance(this).getNumOfInfants().toString()

        flightSearchHashMap["session_id"] = PreferencesUtil.getInstance(this).getSessionId() ?: ""

        val selectedDate = SystemLib.apiDateFormatter.format(flexibleDateSelected)

        flightSearchHashMap["date"] = selectedDate
        if (isRoundTrip) {
            flightSearchHashMap["ret_date"] =
                SystemLib.apiDateFormatter.format(PreferencesUtil.getInstance(this).returnDate?.time ?: 0)

        }
        flightSearchHashMap["cabin[]"] =
            PreferencesUtil.getInstance(this).getSelectedCabins() ?: ""

        flightSearchHashMap["currency"] =
            PreferencesUtil.getInstance(this).getDefaultCurrency()?.code ?: ""

        // The airline filter is sent only for change requests with a non-empty IATA code.
        if (isChangeRequest && !TextUtils.isEmpty(strAirlineIataForChangeRequest)) {
            flightSearchHashMap["airline"] = strAirlineIataForChangeRequest
        }
        if (PreferencesUtil.getInstance(this).isBusinessTripFlight()) {

            // Either cached value may be null, and then an empty string is sent.
            val selectedCorpAccount: UserProfile.CorpAccount? =
                PreferencesUtil.getInstance(this).getCacheCompanySelected()
            val selectedPurpose: UserProfile.PurposeType? =
                PreferencesUtil.getInstance(this)
                    .getCachePurposeOfFlightSelected()

            flightSearchHashMap["corp_id"] = selectedCorpAccount?.corp_id ?: ""

            flightSearchHashMap["business_purpose_type"] = selectedPurpose?.purposeType ?: ""


        }



        getFlexibleDateCalendar(flexibleDateSelected, nIndex)



        getNewFlightList = FlyAkeedApp.instance?.api?.postFlightLists(flightSearchHashMap.toMap())

        getNewFlightList?.enqueue(object : Callback<FlightList2> {
            override fun onResponse(
                call: Call<FlightList2>,
                response: Response<FlightList2>,
            ) {

                val allNewFlights: FlightList2? = response.body()

                if (response.isSuccessful && allNewFlights != null) {
                    // An empty session ID is not saved, so the existing session is kept.
                    if (!TextUtils.isEmpty(allNewFlights.sessionID)) {
                        PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                            .saveSessionId(allNewFlights.sessionID ?: "")
                    }
                    // The body is re-serialised to read fields by name. Gson omits null fields by
                    // default, so getJSONObject("data") and getString("code") throw if the server
                    // left them out.
                    val json = Gson().toJson(allNewFlights)
                    val obj = JSONObject(json)
                    val data = obj.getJSONObject("data")
                    val code = obj.getString("code")

                    // This returns before the shared showLoadingFlights(false) at the end, so the
                    // loading indicator is hidden here first.
                    if (code == "FA_ERR_01") {
                        val stringResId = obj.getString("error_message")
                        showLoadingFlights(false, nIndex)
                        setRecyclerViewError("Something went wrong", stringResId)
                        return
                    }

                    val airlines: JSONObject? = data.optJSONObject("airlines")
                    getAirlineDetailsLocal(airlines);

                    val newInBoundData: MutableList<InBound> = ArrayList()


                    // The list is cleared so it holds only inbounds from this response. On one-way
                    // trips it stays empty.
                    allNewFlights.data?.allAvailableInbounds?.clear()
                    if (isRoundTrip) { // when oneway disregard inbounds
                        // Unavailable inbounds are appended below to every available outbound's
                        // inBounds.
                        newInBoundData.addAll(allNewFlights.data?.unavailable_flights?.inBound ?: ArrayList())

                        if (!allNewFlights.data?.flights?.inBoundIndexKeys.isNullOrEmpty()) {
                            val inBoundIndexKeys =
                                allNewFlights.data?.flights?.inBoundIndexKeys
                                    ?: ArrayList()


                            for (keys in inBoundIndexKeys) {
                                val renderIndex = allNewFlights.data?.flights?.render?.size ?: 0
                                val itemIndex: Int = keys.indexes?.renderIndex ?: 0
                                // Keys whose render index is out of range are skipped. A missing
                                // index defaults to 0.
                                if (renderIndex > itemIndex) {
                                    val renderItem =
                                        allNewFlights.data?.flights?.render?.get(itemIndex)
                                    if (!renderItem?.inBounds.isNullOrEmpty()) {
                                        val inboundItem =
                                            renderItem?.inBounds?.firstOrNull { it.inBoundID == keys.inBoundID }
                                        inboundItem?.let { allNewFlights.data.allAvailableInbounds.add(it) }
                                    }
                                }
                            }


                        }

                    }

                    // This starts from the server's cheapest price and is only lowered by
                    // promotional prices. Example: server 300.0, promo 320.0 - 40.0 = 280.0, so
                    // cheapest becomes 280.0.
                    var cheapestPrice = allNewFlights.data?.flights?.cheapestPrice ?: 0.0



                    if (!allNewFlights.data?.flights?.render.isNullOrEmpty()) {


                        allNewFlights.data?.flights?.render?.forEachIndexed { _, outbound ->
                            if (outbound.isAvailable()) {
                                outbound.computedPrice = outbound.getPrice()

                                if (outbound.hasPromo() && !outbound.flights_promotion_info.isNullOrEmpty()) {
                                    // Only the first promotion entry is applied. oldPrice keeps
                                    // the undiscounted price for display.
                                    val promoValue = outbound.flights_promotion_info?.get(0)
                                    outbound.oldPrice = outbound.computedPrice
                                    outbound.computedPrice =
                                        outbound.getPrice() - (promoValue?.computedDiscount ?: 0.0)
                                    if (cheapestPrice > outbound.computedPrice) {
                                        cheapestPrice = outbound.computedPrice
                                    }

                                }

                                // set inbounds
                                outbound.inBounds?.addAll(newInBoundData)

                            }
                        }


                        allNewFlights.data?.flights?.cheapest_price = cheapestPrice.toString()

                        // This is exact Double equality, so every flight tied at the lowest
                        // computed price is marked cheapest.
                        allNewFlights.data?.flights?.render?.filter { it.computedPrice == cheapestPrice }
                            ?.forEachIndexed { _, outbound2 ->
                                outbound2.isCheapest = true
                            }

                        // replace unavailabeflights
                        allNewFlights.data?.flights?.render?.filter { !it.isAvailable() }
                            ?.takeIf { it.isNotEmpty() }?.forEach { u_outbound ->

                                val itemIndex =
                                    allNewFlights.data.flights.render.indexOfFirst { it.outBoundID == u_outbound.outBoundID }
                                val unavaibale_outbound =
                                    allNewFlights.data?.unavailable_flights?.outBound?.firstOrNull {
                                        it.outBoundID == u_outbound.outBoundID
                                    }
                                unavaibale_outbound?.let { u_outbound_replace ->
                                    u_outbound_replace.computedPrice = cheapestPrice + 0.1
                                    // The replacement carries no inbounds, so it never offers a
                                    // return leg.
                                    u_outbound_replace.inBounds = ArrayList()
                                    allNewFlights.data.flights.render[itemIndex] = u_outbound_replace
                                }

                            }

                    }
                    newflightlist = allNewFlights

                    // This also runs when render is empty, storing the server's cheapest price as
                    // a string.
                    allNewFlights.data?.flights?.cheapest_price = cheapestPrice.toString()

                    // The list is stored in the activity and in preferences before the direct and
                    // non-direct lists are loaded.
                    PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                        .setGdsFlightList(allNewFlights)
                    PreferencesUtil.getInstance(this@OutboundFlightsActivity)
                        .setSelectedFlightIsDomestic(allNewFlights.data?.isDomesticFlight == true)

                     loadDirectAndNonDirectFlights()

                } else {
                    var errMessage = getString(R.string.no_flights_found).toString()

                    // An unreadable or non-matching error body gives null, and the generic
                    // no-flights message is used.
                    val customErrorMessage: ErrorFlightLists? = try {
                        Gson().fromJson<ErrorFlightLists?>(
                            response.errorBody()?.string(),
                            ErrorFlightLists::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    if (customErrorMessage?.error_message != null) {
                        errMessage = customErrorMessage.error_message!!
                    }

                    // Server messages containing "OVERLAPPING", in any case, are replaced by the
                    // localised invalid-routes text.
                    if (!TextUtils.isEmpty(errMessage) && errMessage.uppercase(Locale.ENGLISH)
                            .contains("OVERLAPPING")
                    ) {
                        errMessage = getString(R.string.routes_are_invalid)
                    }


                    setRecyclerViewError("Something went wrong", errMessage)
                }
                showLoadingFlights(false, nIndex)

            }

            override fun onFailure(call: Call<FlightList2>, t: Throwable) {


                // A cancelled call returns here without hiding the loading indicator or showing an
                // error, so whatever cancelled it owns the screen state.
                if (call.isCanceled) {
                    return
                } else {
                    showLoadingFlights(false, nIndex)

                }
                val errMsg = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getResources().getString(R.string.unable_to_process_request),
                    "Flexible Dates"
                )
                setRecyclerViewError(getString(R.string.something_went_wrong), errMsg)
            }
        })
    }




}
