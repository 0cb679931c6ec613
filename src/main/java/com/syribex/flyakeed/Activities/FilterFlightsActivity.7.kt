package com.syribex.flyakeed.Activities

import android.widget.TextView
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import java.text.SimpleDateFormat
import java.util.Date

class FilterFlightsActivity : MyMainCompatActivity() {

    // Airlines ArrayList
    private val airlinesList: ArrayList<AirlineDetails> = ArrayList()

    // Inbound flights Lists
    private val allInboundsFilteredByStops: ArrayList<InBound> = ArrayList()  // All Inbound Flights List filtered by Number of Stops
    private val allInboundsFilteredByAirlines: ArrayList<InBound> = ArrayList()  // All Inbound Flights List filtered by Airlines Preference
    private val allInboundsFilteredByTime: ArrayList<InBound> = ArrayList()  // All Inbound Flights List filtered by Airlines Preference and Time
    private val allInboundsFilteredByDuration: ArrayList<InBound> = ArrayList()  // All Inbound Flights List filtered by Airlines Preference, Time and duration
    private val allInboundsFilteredByPrice: ArrayList<InBound> = ArrayList()  // All Inbound Flights List filtered by Airlines Preference, Time, duration and price

    private var cheapestListInbound: ArrayList<InBound> = ArrayList() // List of Inbound Flights to show in Cheapest
    private var availableListInbound: ArrayList<InBound> = ArrayList() // List of Inbound Flights to show in Available
    private var waitingListInbound: ArrayList<InBound> = ArrayList() // List of Inbound Flights to show in Waiting list
    private var promoListInbound: ArrayList<InBound> = ArrayList() // List of Inbound Flights available with promo

    private var sdFormatter: SimpleDateFormat
    private val dawnDepFrom: Date?
    private val dawnDepTo: Date?

    private val morningDepFrom: Date?
    private val morningDepTo: Date?

    private val afternoonDepFrom: Date?
    private val afternoonDepTo: Date?

    private val eveningDepFrom: Date?
    private val eveningDepTo: Date?

    // Function to filter the Inbound Flights by Airlines preference
    private fun filterInboundByAirlines() {
        // The list is rebuilt from the stops result on every call, so reselecting an airline
        // brings its flights back.
        allInboundsFilteredByAirlines.clear()
        allInboundsFilteredByAirlines.addAll(allInboundsFilteredByStops)
        // Filter By Airline Preferences
        for (airline in airlinesList) {
            // This is a snapshot of the current list taken before the removals. Flights of
            // airlines missing from airlinesList are never removed.
            val filteredInAirlinesList = allInboundsFilteredByAirlines.filter { it.marketCode == airline.marketCode }
            if (!airline.isSelectedInFilter) {
                // If Airline is not selected in preferences, remove all its inbound flights
                for (inbound in filteredInAirlinesList) {
                    // removeAll compares by equality, so every entry equal to this flight is
                    // dropped, duplicates included.
                    allInboundsFilteredByAirlines.removeAll { it == inbound }
                }
            }
        }
        // Reset the time, duration and price lists to the airline-filtered flights
        allInboundsFilteredByTime.clear()
        allInboundsFilteredByDuration.clear()
        allInboundsFilteredByPrice.clear()
        // Time, duration and price filtering restart from the airline result, so their earlier
        // narrowing is discarded.
        allInboundsFilteredByTime.addAll(allInboundsFilteredByAirlines)
        allInboundsFilteredByDuration.addAll(allInboundsFilteredByAirlines)
        allInboundsFilteredByPrice.addAll(allInboundsFilteredByAirlines)

        var nDawnFlightsFiltered = 0 // Number of Flights Available after filtering with Dawn Hours departure time
        var nMorningFlightsFiltered = 0 // Number of Flights Available after filtering with Morning Hours departure time
        var nAfternoonFlightsFiltered = 0 // Number of Flights Available after filtering with Afternoon Hours departure time
        var nEveningFlightsFiltered = 0 // Number of Flights Available after filtering with Evening Hours departure time
        for (inboundItem in allInboundsFilteredByAirlines) {
            // A flight with no departure time is parsed as "0000" rather than skipped, so it still
            // lands in a time slot; an unparseable string makes parse throw ParseException.
            val depTime =  sdFormatter.parse(inboundItem.depTime ?: "0000")
            // Filter Dawn times
            if (((dawnDepFrom == depTime) ||
                 (dawnDepFrom?.before(depTime) == true &&
                  (dawnDepTo == depTime || dawnDepTo?.after(depTime) == true)) )) {
                    nDawnFlightsFiltered++
            }
            // Filter Morning times
            if ((morningDepFrom == depTime) ||
                (morningDepFrom?.before(depTime) == true &&
                 (morningDepTo == depTime || morningDepTo?.after(depTime) == true)) ) {
                nMorningFlightsFiltered++
            }
            // Filter Afternoon times
            if ((afternoonDepFrom == depTime) ||
                (afternoonDepFrom?.before(depTime) == true &&
                 (afternoonDepTo == depTime || afternoonDepTo?.after(depTime) == true)) ) {
                nAfternoonFlightsFiltered++
            }
            // Filter Evening times
            if ((eveningDepFrom == depTime) ||
                (eveningDepFrom?.before(depTime) == true &&
                 (eveningDepTo == depTime || eveningDepTo?.after(depTime) == true)) ) {
                nEveningFlightsFiltered++
            }
        }
        updateAvailableDaysButtons(nDawnFlightsFiltered, nMorningFlightsFiltered, nAfternoonFlightsFiltered, nEveningFlightsFiltered)

        updateDurationRangeBar(null, allInboundsFilteredByAirlines)
        updatePriceRangeBar(null, allInboundsFilteredByAirlines)

        // Set each List for different flight types
        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()
        // Cheapest and promo flights also appear in available or waiting, so the four counts can
        // sum to more than the total.
        cheapestListInbound.addAll(allInboundsFilteredByAirlines.filter { it.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByAirlines.filter { it.isAvailable })
        // Available and waiting split the airline result with no overlap, so their counts add up
        // to its size.
        waitingListInbound.addAll(allInboundsFilteredByAirlines.filter { it.isAvailable == false })
        promoListInbound.addAll(allInboundsFilteredByAirlines.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        // Set Buttons to Filter by Flight Types
        updateFlightTypeButtons(cheapestListInbound.size, availableListInbound.size, waitingListInbound.size, promoListInbound.size)

        // The button count is the airline-filtered total, not any flight-type list.
        setFilterButtonText(allInboundsFilteredByAirlines.size)
    }


}
