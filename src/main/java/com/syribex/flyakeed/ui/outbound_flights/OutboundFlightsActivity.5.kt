package com.syribex.flyakeed.ui.outbound_flights

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Adapters.DepartureListAdapter
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

@AndroidEntryPoint
class OutboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener{

    private var newflightlist: FlightList2? = null

    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var smoothScroller: LinearSmoothScroller? = null

    private var renderArrayList: ArrayList<Outbound> = arrayListOf()
    private var renderAllDirectFlights: ArrayList<Outbound> = arrayListOf()
    private var renderAllNonDirectFlights: ArrayList<Outbound> = arrayListOf()

    private var hmAirlines: LinkedHashMap<String?, String> = LinkedHashMap()

    private val unavailableFlights: ArrayList<Outbound> = arrayListOf()
    private val cheapestFlights: ArrayList<Outbound> = arrayListOf()
    private val availableFlights: ArrayList<Outbound> = arrayListOf()
    private val promotionFlights: ArrayList<Outbound> = arrayListOf()

    private var nSortSelected: Int = 0
    private var calendarDeparture: Calendar? = null

    private var isRoundTrip = false

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var strSelectedAirlinesFilter: String = ""
    private var strDefaultMinDuration: String = ""
    private var strDefaultMaxDuration: String = ""

    private var nDefaultMinPrice: Double = 0.00
    private var nDefaultMaxPrice: Double = 0.00

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private var nDawnFlights: Int = 0
    private var nMorningFlights: Int = 0
    private var nAfternoonFlights: Int = 0
    private var nEveningFlights: Int = 0

    private var hasAllAirports: Boolean = false

    private var isChangeRequest: Boolean = false
    private var strAirlineIataForChangeRequest: String = ""

    private var strDepFlightNoRecommend: String = ""
    private var strRetFlightNoRecommend: String = ""

    private var hasNonStop:Boolean = false
    private var hasOneStop:Boolean = false
    private var hasTwoOrMoreStops:Boolean = false

    fun loadDirectAndNonDirectFlights() {

        renderArrayList.clear()

        if (newflightlist?.data?.flights == null) return

        if (!newflightlist?.data?.flights?.render.isNullOrEmpty())
            renderArrayList.addAll(newflightlist?.data?.flights?.render ?: arrayListOf())

        renderAllDirectFlights.clear()
        renderAllNonDirectFlights.clear()

        unavailableFlights.clear()
        cheapestFlights.clear()
        availableFlights.clear()
        promotionFlights.clear()

        nDawnFlights = 0
        nMorningFlights = 0
        nAfternoonFlights = 0
        nEveningFlights = 0

        strDefaultMinDuration = "0"
        strDefaultMaxDuration = "0"

        // --- array for the Airline Filter -------- //
        for (renderRow: Outbound in renderArrayList) {

            countDayTypes(renderRow) // for time flight filter

            if (!renderRow.marketCode.isNullOrBlank()) {

                // airline name when known, otherwise the upper-case market code
                val strTemp: String? = if (SystemLib.airlineDetailsHashMap[renderRow.marketCode?.uppercase(Locale.ENGLISH)] != null) {
                    val airlineDetails = SystemLib.airlineDetailsHashMap[renderRow.marketCode?.uppercase(Locale.ENGLISH)]
                    airlineDetails?.en
                } else renderRow.marketCode?.uppercase(Locale.ENGLISH)

                // Codes are upper-cased with the English locale, so "ab" and "AB" share one entry.
                // The map keeps first-seen order.
                hmAirlines[renderRow.marketCode?.uppercase(Locale.ENGLISH)] = strTemp ?: ""
            }
        }

        // The available and unavailable lists split on the same flag, so together they hold every
        // rendered flight.
        availableFlights.addAll(renderArrayList.filter { it.isAvailable_2 })
        cheapestFlights.addAll(renderArrayList.filter { it.isCheapest })
        unavailableFlights.addAll(renderArrayList.filter { !it.isAvailable_2 })
        promotionFlights.addAll(renderArrayList.filter { it.hasPromo() })
        renderAllDirectFlights.addAll(renderArrayList.filter { it.stops == 0 })
        renderAllNonDirectFlights.addAll(renderArrayList.filter { it.stops > 0 })

        hasNonStop = renderAllDirectFlights.isNotEmpty()
        // Non-direct flights have stops > 0, so these split them into exactly one stop and two or
        // more.
        hasOneStop = renderAllNonDirectFlights.any { it.stops == 1 }
        hasTwoOrMoreStops = renderAllNonDirectFlights.any { it.stops > 1 }

        for (entry in hmAirlines.entries) {
            // Produces a comma-terminated list of codes, such as "AB,CD,".
            strSelectedAirlinesFilter += entry.key + ","
        }

        val bHasNonStop = renderAllDirectFlights.size > 0
        val bHasNoNStop = renderAllNonDirectFlights.size > 0
        val showButton = bHasNoNStop && bHasNonStop

        // When only one kind of flight exists, every flight goes into the direct list so the
        // adapter shows a single list without the toggle button.
        if (!showButton) {
            renderAllDirectFlights.clear()
            renderAllDirectFlights.addAll(renderArrayList)
        }

        // When only non-direct flights exist, the direct list now holds every flight and the
        // non-direct list still holds them too, so this combined list has duplicates; that does
        // not change the minimum or maximum.
        val arrTemp: ArrayList<Outbound> = arrayListOf()
        arrTemp.addAll(renderAllDirectFlights)
        arrTemp.addAll(renderAllNonDirectFlights)
        if (arrTemp.size > 1)
            // Sorting is skipped for one element, where the first and last entries are the same
            // flight. A null duration sorts first and then reads as "0000".
            arrTemp.sortBy { it.duration }

        // Requires at least one rendered flight; an empty render list with non-null flights makes
        // this index throw.
        strDefaultMinDuration = arrTemp[0].duration ?: "0000"

        strDefaultMaxDuration = arrTemp[arrTemp.size - 1].duration ?: "0000"

        //----DEFAULT MIN MAX PRICES------
        val arrTemp2: ArrayList<Outbound> = arrayListOf()
        arrTemp2.addAll(renderAllDirectFlights)
        arrTemp2.addAll(renderAllNonDirectFlights)
        if (arrTemp2.size > 1)
            arrTemp2.sortBy { it.computedPrice }

        nDefaultMinPrice = arrTemp2[0].computedPrice
        nDefaultMaxPrice = arrTemp2[arrTemp2.size - 1].computedPrice

        // Sorting happens before the adapter is built, so the adapter receives lists that are
        // already ordered.
        if (nSortSelected == 0)
            sortFlightsByTimeAndAirline()
        else
            sortFlightsByPriceAndAirline()

        // scrolls the target item to the top of the list
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        listAdapter = DepartureListAdapter(
                this,
                renderAllDirectFlights,
                renderAllNonDirectFlights,
                findViewById(R.id.btnUnavailableNext),
                showButton,
                hasAllAirports,
                renderAllNonDirectFlights.size,
                isChangeRequest,
                strAirlineIataForChangeRequest)

        var intScrollTo = 0

        if (strDepFlightNoRecommend.isNotEmpty()) {
            listAdapter.setAutoSelectAFlight(true)

            val recommendedFlight = renderArrayList.firstOrNull{ it.flightNumber == strDepFlightNoRecommend }
            if(recommendedFlight != null){

                listAdapter.setRecommendedFlight(recommendedFlight)

                if(isRoundTrip)
                    listAdapter.setStrRetFlightNoRecommend(strRetFlightNoRecommend)

                listAdapter.setDirectFlightRecommended(recommendedFlight.stops == 0)

                if(recommendedFlight.stops > 0)
                    listAdapter.addNonDirectFlights()

                // The index is taken after non-direct rows are added, so it matches the adapter's
                // positions. A miss gives -1.
                intScrollTo = listAdapter.getRenderFlights().indexOfFirst { it.flightNumber == strDepFlightNoRecommend}
            }
        }

        // The adapter is attached before scrolling so the target position exists in the list.
        findViewById<FastScrollRecyclerView>(R.id.rvwDepartures).adapter = listAdapter

        // Position 0 is already at the top, and -1 means no match, so only positive positions
        // scroll.
        if (intScrollTo > 0) {
            smoothScroller?.targetPosition = intScrollTo
            mLayoutManager?.startSmoothScroll(smoothScroller)
        }

        logAppEvents(renderArrayList.size)
    }

    private fun logAppEvents(numOfRenders: Int){

        // Throws unless calendarDeparture, countryFrom, countryTo and the default currency are all
        // set.
        val catDateTime = calendarDeparture!!.time

        // The return date is always formatted but is only sent for round trips.
        val cat2DateTime = PreferencesUtil.getInstance(this@OutboundFlightsActivity).returnDate.time

        val strCatDateTime = SystemLib.apiDateFormatter.format(catDateTime)

        val strCat2DateTime = SystemLib.apiDateFormatter.format(cat2DateTime)

        val tripType = if (isRoundTrip) "Roundtrip" else "Oneway"

        val params = Bundle()

        params.putString(FirebaseAnalytics.Param.START_DATE, strCatDateTime)

        if(isRoundTrip)
            params.putString(FirebaseAnalytics.Param.END_DATE,strCat2DateTime)

        params.putString(FirebaseAnalytics.Param.ORIGIN, countryFrom!!.code)
        params.putString(FirebaseAnalytics.Param.DESTINATION, countryTo!!.code)

        params.putInt(FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS, PreferencesUtil.getInstance(this@OutboundFlightsActivity).numOfPassengers)
        params.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, PreferencesUtil.getInstance(this@OutboundFlightsActivity).selectedCabins)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM,tripType)
        params.putString(FirebaseAnalytics.Param.CURRENCY,PreferencesUtil.getInstance(this@OutboundFlightsActivity).defaultCurrency!!.code)
        params.putString(FirebaseAnalytics.Param.CONTENT, "outbound_result: $numOfRenders")
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID,PreferencesUtil.getInstance(this@OutboundFlightsActivity).sessionId)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
    }

    private fun countDayTypes(render: Outbound) {
        val strDepTime = render.depTime

        if (!strDepTime.isNullOrEmpty()){
            // depTime must be at least four digits in HHMM form, otherwise substring or valueOf
            // throws. For example, "0745" gives hour 7 and is counted as morning.
            val intDepHr = Integer.valueOf(strDepTime.substring(0, 2))
            val intDepMin = Integer.valueOf(strDepTime.substring(2, 4))

            // Buckets are hours 0–4 dawn, 5–11 morning, 12–17 afternoon and 18–23 evening. An hour
            // outside 0–23 is counted nowhere.
            when{
                (intDepHr in 0..3) -> nDawnFlights++
                (intDepHr == 4 && intDepMin <= 59) -> nDawnFlights++
                (intDepHr in 5..10) -> nMorningFlights++
                (intDepHr == 11 && intDepMin <= 59) -> nMorningFlights++
                (intDepHr in 12..16) -> nAfternoonFlights++
                (intDepHr == 17 && intDepMin <= 59) -> nAfternoonFlights++
                (intDepHr in 18..23) -> nEveningFlights++
            }
        }
    }
}
