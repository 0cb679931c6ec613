package com.syribex.flyakeed.Activities

import android.widget.TextView
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class FilterFlightsActivity : MyMainCompatActivity() {

    private lateinit var sdFormatter: SimpleDateFormat

    private lateinit var cheapestListOutbound: ArrayList<Outbound>
    private lateinit var availableListOutbound: ArrayList<Outbound>
    private lateinit var waitingListOutbound: ArrayList<Outbound>
    private lateinit var promoListOutbound: ArrayList<Outbound>

    private var isNoStops = false
    private var isOneStop = false
    private var isTwoOrMoreStops = false

    private var dawnDepFrom: Date? = null
    private var dawnDepTo: Date? = null
    private var morningDepFrom: Date? = null
    private var morningDepTo: Date? = null
    private var afternoonDepFrom: Date? = null
    private var afternoonDepTo: Date? = null
    private var eveningDepFrom: Date? = null
    private var eveningDepTo: Date? = null

    private val allOutboundArraylist = ArrayList<Outbound>()

    private val allOutboundsFilteredByStops = ArrayList<Outbound>()
    private val allOutboundsFilteredByAirlines = ArrayList<Outbound>()
    private val allOutboundsFilteredByTime = ArrayList<Outbound>()
    private val allOutboundsFilteredByDuration = ArrayList<Outbound>()
    private val allOutboundsFilteredByPrice = ArrayList<Outbound>()

    /**
     * Recomputes the stop-filtered list and refreshes every dependent control from it: airlines,
     * departure-time buttons, duration and price bars, flight-type counts and the filter button.
     */
    private fun filterOutboundByStops() {


        allOutboundsFilteredByStops.clear()
        // The three stop buckets (0, 1, more than 1) are disjoint, so no flight is added twice.
        // With no stop option set, the list stays empty and every count below is zero.
        if (isNoStops) allOutboundsFilteredByStops.addAll(allOutboundArraylist.filter { it.stops == 0 })
        if (isOneStop) allOutboundsFilteredByStops.addAll(allOutboundArraylist.filter { it.stops == 1 })
        if (isTwoOrMoreStops) allOutboundsFilteredByStops.addAll(allOutboundArraylist.filter { it.stops > 1 })

        allOutboundsFilteredByAirlines.clear()
        allOutboundsFilteredByTime.clear()
        allOutboundsFilteredByDuration.clear()
        allOutboundsFilteredByPrice.clear()

        // Each later filter stage restarts from the stop result, so any narrowing those stages
        // held before is dropped.
        allOutboundsFilteredByAirlines.addAll(allOutboundsFilteredByStops)
        allOutboundsFilteredByTime.addAll(allOutboundsFilteredByStops)
        allOutboundsFilteredByDuration.addAll(allOutboundsFilteredByStops)
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByStops)

        updateAvailableAirlines(allOutboundsFilteredByStops, null)

        // Day to go
        val nDawnFlightsFiltered = allOutboundsFilteredByStops.count {
            // A flight with no departure time is counted as departing at "0000".
            val sDepTime = it.depTime ?: "0000"
            // Uses SimpleDateFormat.parse(String), which throws ParseException on a depTime it
            // cannot read, aborting the whole refresh.
            val dateToGo = sdFormatter.parse(sDepTime)
            (dawnDepFrom == dateToGo ||
                    (dawnDepFrom?.before(dateToGo) ?: false) && dawnDepTo == dateToGo ||
                    dawnDepTo?.after(dateToGo) ?: false)
        }
        val nMorningFlightsFiltered = allOutboundsFilteredByStops.count {
            val sDepTime = it.depTime ?: "0000"
            val dateToGo = sdFormatter.parse(sDepTime)
            (morningDepFrom == dateToGo ||
                    (morningDepFrom?.before(dateToGo) ?: false) && morningDepTo == dateToGo ||
                    morningDepTo?.after(dateToGo) ?: false)
        }
        val nAfternoonFlightsFiltered = allOutboundsFilteredByStops.count {
            val sDepTime = it.depTime ?: "0000"
            val dateToGo = sdFormatter.parse(sDepTime)
            (afternoonDepFrom == dateToGo ||
                    (afternoonDepFrom?.before(dateToGo) ?: false) && afternoonDepTo == dateToGo ||
                    afternoonDepTo?.after(dateToGo) ?: false)
        }
        val nEveningFlightsFiltered = allOutboundsFilteredByStops.count {
            val sDepTime = it.depTime ?: "0000"
            val dateToGo = sdFormatter.parse(sDepTime)
            (eveningDepFrom == dateToGo ||
                    (eveningDepFrom?.before(dateToGo) ?: false) && eveningDepTo == dateToGo ||
                    eveningDepTo?.after(dateToGo) ?: false)
        }
        updateAvailableDaysButtons(nDawnFlightsFiltered, nMorningFlightsFiltered,
                nAfternoonFlightsFiltered, nEveningFlightsFiltered)

        // Duration bar
        updateDurationRangeBar(allOutboundsFilteredByStops, null)
        // Price bar
        updatePriceRangeBar(allOutboundsFilteredByStops, null)
        // Type of flight
        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        cheapestListOutbound.addAll(allOutboundsFilteredByStops.filter {it.isCheapest()})
        availableListOutbound.addAll(allOutboundsFilteredByStops.filter { it.isAvailable_2() })
        // Waiting is the exact complement of available, so for 10 flights with 7 available,
        // waiting shows 3. Cheapest and promo may overlap either group.
        waitingListOutbound.addAll(allOutboundsFilteredByStops.filter { !(it.isAvailable_2()) })
        promoListOutbound.addAll(allOutboundsFilteredByStops.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(cheapestListOutbound.size, availableListOutbound.size,
                waitingListOutbound.size, promoListOutbound.size)

        // The button shows the stop-filtered total, not the sum of the flight-type counts.
        setFilterButtonText(allOutboundsFilteredByStops.size)
    }

}
