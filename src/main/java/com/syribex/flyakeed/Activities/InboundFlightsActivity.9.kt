package com.syribex.flyakeed.Activities

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.ErrorFlightLists
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Part of the InboundFlightsActivity class covering the flexible-dates flight
// search request, the handling of its response and the error paths.
// Members used here but declared in other parts of the class:
//   fun getSelectedRender(): Outbound?
//   fun setSelectedRender(selectedRender: Outbound)
//   fun getTvwFlexibleDateLabel(): TextView
//   fun isUnavailable(): Boolean
//   fun loadDirectAndNonDirectFlights()
//   fun setRecyclerViewError(largeMsg: String, subMsg: String)
//   fun showLoadingFlights(isShow: Boolean, nIndex: Int)
//   fun getInboundAnchoredSearch(outboundFlightId: String)
//   private fun getFlexibleDateCalendar(dFlexibleDateSelected: Date, nIndex: Int)
//   fun getAirlineDetailsLocal(airlines: JSONObject?)
class InboundFlightsActivity : AppCompatActivity() ,FlexibleDatesFragment.OnFragmentInteractionListener {
    private var gson = Gson()
    private var TAG = "InboundFlightsActivity"
    private lateinit var calendarDeparture :Calendar
    private var getNewFlightList : Call<FlightList2>? = null
    private var strAirlineIataForChangeRequest : String? = null
    private var isChangeRequest = false
    private var countryFrom : CountryRoute? = null
    private var countryTo : CountryRoute? = null
    private var isAvailable = false
    private var isUnavailable = false
    private var selectedRender : Outbound? = null
    /**
     * Requests a round-trip list for the fixed departure date and the chosen flexible return date,
     * then rebuilds the inbound list from the response. nIndex is passed through to the loading
     * indicator and the flexible-date calendar.
     */
    private fun getAllFlightsFromSelectedDate(flexibleDateSelected :Date,nIndex:Int){
        showLoadingFlights(true,nIndex)
        // A missing app instance or a null isEnglish both fall back to the English date format.
        if(FlyAkeedApp.getInstance()?.isEnglish != false)getTvwFlexibleDateLabel().text = SystemLib.dateFormatter5_en.format(
            flexibleDateSelected)
        else getTvwFlexibleDateLabel().text = SystemLib.dateFormatter5Ar(flexibleDateSelected)

        val hashFlexibleDate = HashMap<String, String>()
        hashFlexibleDate["from"] = countryFrom?.code ?: ""
        hashFlexibleDate["to"] = countryTo?.code ?: ""
        hashFlexibleDate["trip_type"] = "R"
        hashFlexibleDate["adult"] =
            PreferencesUtil.getInstance(this).numOfAdults.toString()
        hashFlexibleDate["child"] =
            PreferencesUtil.getInstance(this).numOfChildren.toString()
        hashFlexibleDate["infant"] =
            PreferencesUtil.getInstance(this).numOfInfants.toString()
        hashFlexibleDate["session_id"] =
            PreferencesUtil.getInstance(this).sessionId ?: ""

        hashFlexibleDate["date"] = SystemLib.apiDateFormatter.format(calendarDeparture.time)
        // "date" always stays the outbound departure; only the return date follows the flexible
        // selection.
        hashFlexibleDate["ret_date"] = SystemLib.apiDateFormatter.format(flexibleDateSelected)

        if (selectedRender != null){
            // Sends the outbound flightID of the first available inbound, or an empty string when
            // none is available.
            hashFlexibleDate["outbound_id"] = selectedRender?.inBounds?.firstOrNull{ it.isAvailable == true }?.outBound?.flightID ?: ""
        }

        hashFlexibleDate["cabin[]"] =
            PreferencesUtil.getInstance(this).selectedCabins ?: ""
        hashFlexibleDate["currency"] =
            PreferencesUtil.getInstance(this).defaultCurrency?.code ?: ""

        // A local copy lets the null check smart-cast, since the property is a mutable var.
        val strAirLineIata = strAirlineIataForChangeRequest
        if (isChangeRequest && !strAirLineIata.isNullOrEmpty()) {
            hashFlexibleDate["airline"] = strAirLineIata
        }

        if (PreferencesUtil.getInstance(this).isBusinessTripFlight) {
            val corpId =
                PreferencesUtil.getInstance(this).cacheCompanySelected

            val cachePurposeOfFlightSelected =
                PreferencesUtil.getInstance(this).cachePurposeOfFlightSelected

            hashFlexibleDate["corp_id"] = corpId?.corp_id ?: ""
            hashFlexibleDate["business_purpose_type"] = cachePurposeOfFlightSelected?.purposeType ?: ""
        }

        getFlexibleDateCalendar(flexibleDateSelected,nIndex)
        // The call is kept in a field so it can be cancelled; onFailure returns silently for
        // cancelled calls.
        getNewFlightList = FlyAkeedApp.getInstance()?.api?.postFlightLists(hashFlexibleDate.toMap())
        getNewFlightList?.enqueue(object : Callback<FlightList2> {
            override fun onResponse(
                call: Call<FlightList2>,
                response: Response<FlightList2>
            ) {
                val outboundCustomData: FlightList2? = response.body()
                if (response.isSuccessful && outboundCustomData != null) {
                    // The stored session id is only overwritten when the response carries a
                    // non-empty one.
                    if (!TextUtils.isEmpty(outboundCustomData.sessionID)) {
                        val sessionId = outboundCustomData.sessionID
                        PreferencesUtil.getInstance(this@InboundFlightsActivity)
                            .saveSessionId(sessionId ?: "")
                    }
                    val jsonObject = JSONObject(gson.toJson(outboundCustomData))
                    val data = jsonObject.getJSONObject("data")

                    // A successful HTTP response can still carry this error code, so it is checked
                    // before any list is rebuilt.
                    if (jsonObject.getString("code") == "FA_ERR_01") {
                        val errorMsg = jsonObject.getString("error_message")
                        showLoadingFlights(false,nIndex)
                        setRecyclerViewError("Something went wrong",errorMsg)
                        return
                    }
                    // load meta data
                    val airlineDataJson = data.optJSONObject("airlines")
                    getAirlineDetailsLocal(airlineDataJson)

                    // unavailable inbounds are appended to every available outbound below
                    val unavailableInBoundFlights: MutableList<InBound> = ArrayList()
                    // Cleared first so a repeated search does not pile up inbounds from the
                    // previous date.
                    outboundCustomData.data?.allAvailableInbounds?.clear()
                    unavailableInBoundFlights.addAll(outboundCustomData.data?.unavailable_flights?.inBound ?: ArrayList())
                    val inBoundIndexKeys = outboundCustomData.data?.flights?.inBoundIndexKeys
                    if (!inBoundIndexKeys.isNullOrEmpty()) {
                        for (key in inBoundIndexKeys) {
                            // A key with no renderIndex falls back to render 0, and indexes past
                            // the end of render are skipped.
                            val renderIndex = key.indexes?.renderIndex ?: 0
                            if ((outboundCustomData.data?.flights?.render?.size ?: 0) > renderIndex) {
                                val outbound =
                                    outboundCustomData.data?.flights?.render?.get(renderIndex)
                                if (outbound != null && !outbound.inBounds.isNullOrEmpty()) {
                                    val inbound =
                                        outbound.inBounds?.firstOrNull { it.inBoundID == key.inBoundID }
                                    if (inbound != null) {
                                        outboundCustomData.data?.allAvailableInbounds?.add(inbound)
                                    }
                                }
                            }
                        }
                    }
                    // Starts from the server's cheapest price and is only lowered by promo prices
                    // below.
                    var cheapestRender = outboundCustomData.data?.flights?.cheapestPrice ?: 0.0

                    if (!outboundCustomData.data?.flights?.render.isNullOrEmpty()) {
                        for (outboundFlightData in outboundCustomData.data!!.flights!!.render!!) {
                            // A null isAvailable_2 throws here.
                            if (outboundFlightData.isAvailable_2!!) {
                                outboundFlightData.computedPrice =
                                    outboundFlightData.getPrice_2()
                                if (outboundFlightData.hasPromo() && outboundFlightData.flights_promotion_info != null && !outboundFlightData.flights_promotion_info.isEmpty()) {
                                    val promoInfo =
                                        outboundFlightData.flights_promotion_info[0]
                                    outboundFlightData.oldPrice =
                                        outboundFlightData.computedPrice
                                    // Example: price 500 with a 50 discount gives computedPrice
                                    // 450 and oldPrice 500.
                                    outboundFlightData.computedPrice = (outboundFlightData.getPrice_2()
                                            - promoInfo.computedDiscount)
                                    if (cheapestRender > outboundFlightData.computedPrice) {
                                        cheapestRender = outboundFlightData.computedPrice
                                    }
                                }

                                // always add the unavailable inbounds here
                                outboundFlightData.inBounds?.addAll(unavailableInBoundFlights)
                            }
                        }

                        // Exact double equality, so only renders priced exactly at cheapestRender
                        // are flagged; ties are all flagged.
                        val listOfCheapest = (outboundCustomData.data!!.flights!!.render!!
                            .filter { item -> item.computedPrice == cheapestRender })
                        listOfCheapest.forEach { item -> item.isCheapest = true }

                        val availableUnavailableRenders =
                            outboundCustomData.data!!.flights!!.render!!.filter { item -> !item.isAvailable_2!! }
                        for (item in availableUnavailableRenders) {
                            val i1 =
                                outboundCustomData.data!!.flights!!.render!!.indexOfFirst { obj -> obj.outBoundID == item.outBoundID }

                            val updateFlightOutbound =
                                outboundCustomData.data!!.unavailable_flights?.outBound?.firstOrNull { x -> x.outBoundID == item.outBoundID }

                            if (updateFlightOutbound != null) {
                                // Example: a cheapest price of 450 gives 450.1. The replacement
                                // happens after cheapest flags are set, so it is never flagged.
                                updateFlightOutbound.computedPrice =
                                    cheapestRender + 0.1
                                outboundCustomData.data!!.flights?.render?.set(
                                    i1,
                                    updateFlightOutbound
                                )
                            }
                        }
                    }

                    val isOutboundIdAvailable =
                        outboundCustomData.data?.flights?.render?.firstOrNull { it.isPreviouslySelected == true }

                    // Fails when the server reports the previous outbound as unavailable, or when
                    // no render is flagged as previously selected.
                    if (outboundCustomData.data?.flights?.isOutboundSelectedAvailable == false || isOutboundIdAvailable == null) {
                        showLoadingFlights(false,nIndex)
                        setRecyclerViewError(getString(R.string.no_results_found),getString(R.string.cant_find_previous_departure_flight))
                        return
                    }

                    // Both copies are set before loadDirectAndNonDirectFlights so it reads the new
                    // selection.
                    setSelectedRender(isOutboundIdAvailable)
                    PreferencesUtil.getInstance(this@InboundFlightsActivity)
                        .setSelectedRender(isOutboundIdAvailable)

                    loadDirectAndNonDirectFlights()

                    PreferencesUtil.getInstance(this@InboundFlightsActivity)
                        .setGdsFlightList(outboundCustomData)

                    val isDomesticFlight =
                        outboundCustomData.data?.isDomesticFlight == true

                    PreferencesUtil.getInstance(this@InboundFlightsActivity)
                        .setSelectedFlightIsDomestic(
                            isDomesticFlight
                        )

                    // getSelectedRender returns the render just set above, so this follows the
                    // outbound matched in this response.
                    if (getSelectedRender() != null && !isUnavailable()) {
                        val selectedInbound =
                            getSelectedRender()?.inBounds?.firstOrNull { it.isAvailable }

                        val outboundId = selectedInbound?.outBound?.flightID.orEmpty()

                        getInboundAnchoredSearch(outboundId)
                    }

                } else {
                    // The generic banner stays unless the error body parses and carries an
                    // error_message.
                    var banner = getString(R.string.no_flights_found)
                    var errorMessage: ErrorFlightLists? = null
                    try {
                        val gson = Gson()
                        val strErroBody = response.errorBody()
                            ?.string()
                        // The raw error body is only logged in the Dev environment.
                        if (ApiLibrary.getFlyAkeedEnvironment() == Environments.Dev) {
                            Logging.e(TAG, strErroBody ?: "")
                        }
                        errorMessage = gson.fromJson(
                            strErroBody,
                            ErrorFlightLists::class.java
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    if (errorMessage != null) {
                        if (errorMessage.error_message != null)
                            banner = errorMessage.error_message

                    }
                    if (!TextUtils.isEmpty(banner)) {
                        // Locale.ENGLISH keeps the case conversion independent of the device
                        // language when matching the server text.
                        if (banner.uppercase(Locale.ENGLISH).contains("OVERLAPPING")) {
                            banner = getString(R.string.routes_are_invalid)
                        }
                    }
                    setRecyclerViewError("Something went wrong",banner)
                }

                // Reached after both the success and error branches; the early returns hide the
                // loader themselves.
                showLoadingFlights(false,nIndex)
            }

            override fun onFailure(call: Call<FlightList2>, t: Throwable) {
                // A cancelled call leaves the loading state and the list untouched, for the search
                // that replaced it.
                if (call.isCanceled) {
                    return
                }
                showLoadingFlights(false,nIndex)
                var msg =
                    SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        "Flexible Dates"
                    )
                setRecyclerViewError(getString(R.string.something_went_wrong),msg)
            }

        })
    }

    companion object
}
