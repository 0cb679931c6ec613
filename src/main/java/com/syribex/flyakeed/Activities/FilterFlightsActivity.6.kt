package com.syribex.flyakeed.Activities

import android.widget.TextView
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.R
import java.text.SimpleDateFormat

// Filters outbound flights by price and flight type, and inbound flights by stops,
// then updates the counters, buttons and range bars from the results.
class FilterFlightsActivity : MyMainCompatActivity() {
    /**
     * Parses times such as "0930" into a Date at 09:30 on the same fixed day, so comparing two
     * parsed values compares only the time of day.
     */
    private var sdFormatter = SimpleDateFormat("HHmm")
    
    // OUTBOUND FILTER STEP 2
    private val allOutboundsFilteredByDuration = ArrayList<Outbound>()
    private val allOutboundsFilteredByPrice = ArrayList<Outbound>()
    private var cheapestListOutbound = ArrayList<Outbound>()
    private var availableListOutbound = ArrayList<Outbound>()
    private var waitingListOutbound = ArrayList<Outbound>()
    private var promoListOutbound = ArrayList<Outbound>()
    
    // INBOUND FILTER STEP 1
    private val allInboundArraylist = ArrayList<InBound>()
    private val allInboundsFilteredByStops = ArrayList<InBound>()
    // INBOUND FILTER STEP 2
    private val allInboundsFilteredByPrice = ArrayList<InBound>()
    private val allInboundsFilteredByDuration = ArrayList<InBound>()
    private val allInboundsFilteredByAirlines = ArrayList<InBound>()
    private val allInboundsFilteredByTime = ArrayList<InBound>()
    private var cheapestListInbound = ArrayList<InBound>()
    private var availableListInbound = ArrayList<InBound>()
    private var waitingListInbound = ArrayList<InBound>()
    private var promoListInbound = ArrayList<InBound>()

    /////////////////////////    OUTBOUND FILTERS    //////////////////////////

    private fun filterOutboundByPrice(){
        allOutboundsFilteredByPrice.clear()
        val minPrice = findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble()
        val maxPrice = findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble()
        allOutboundsFilteredByDuration.forEach { outbound ->
            val price = outbound.computedPrice
            // Only available flights are limited by the price range
            if (outbound.isAvailable_2) {
                // Both ends are inclusive: with a range of 100 to 500, prices of exactly 100 and
                // 500 pass.
                if (minPrice <= price && price <= maxPrice)
                    allOutboundsFilteredByPrice.add(outbound)
            } else{
                // Flights that are not available are kept whatever their price, so waiting flights
                // are never limited by the price range.
                allOutboundsFilteredByPrice.add(outbound)
            }
        }

        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        cheapestListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.isCheapest })
        availableListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.isAvailable_2 })
        // Available and waiting split the price result in two, so their counts always add up to
        // its size.
        waitingListOutbound.addAll(allOutboundsFilteredByPrice.filter { !it.isAvailable_2 })
        promoListOutbound.addAll(allOutboundsFilteredByPrice.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(cheapestListOutbound.size,
                availableListOutbound.size,
                waitingListOutbound.size,
                promoListOutbound.size)
        setFilterButtonText(allOutboundsFilteredByPrice.size)
    }

    private fun filterOutboundByFlightType(){
        // Adds the sizes of the lists built by filterOutboundByPrice, so that must run first for
        // the count to be current. With no type selected the count is 0.
        var numList = 0
        if(isCheapestSelected){
            numList += cheapestListOutbound.size
        }
        if (isAvailableSelected){
            numList += availableListOutbound.size
        }
        if (isWaitingSelected){
            numList += waitingListOutbound.size
        }
        if (isPromoSelected){
            numList += promoListOutbound.size
        }
        setFilterButtonText(numList)
    }

    /////////////////////////    INBOUND FILTERS    //////////////////////////

    private fun filterInboundByStops(){
        // The stop groups (0, 1, more than 1) don't overlap, so no flight is added twice. With
        // none selected the result is empty.
        allInboundsFilteredByStops.clear()
        if (isNoStops)
            allInboundsFilteredByStops.addAll(allInboundArraylist.filter { it.stops == 0 })
        if (isOneStop)
            allInboundsFilteredByStops.addAll(allInboundArraylist.filter { it.stops == 1 })
        if (isTwoOrMoreStops)
            allInboundsFilteredByStops.addAll(allInboundArraylist.filter { it.stops > 1 })

        allInboundsFilteredByAirlines.clear()
        allInboundsFilteredByTime.clear()
        allInboundsFilteredByDuration.clear()
        allInboundsFilteredByPrice.clear()

        // Each later step starts again from a copy of the stops result, so earlier airline, time,
        // duration or price choices are dropped. Changing those copies leaves
        // allInboundsFilteredByStops unchanged.
        allInboundsFilteredByAirlines.addAll(allInboundsFilteredByStops)
        allInboundsFilteredByTime.addAll(allInboundsFilteredByStops)
        allInboundsFilteredByDuration.addAll(allInboundsFilteredByStops)
        allInboundsFilteredByPrice.addAll(allInboundsFilteredByStops)

        updateAvailableAirlines(null, allInboundsFilteredByStops)
        // Counts flights with From <= departure <= To, both ends inclusive. If the slot's From is
        // null, no flight matches and the count is 0.
        val nDawnFlightsFiltered = allInboundsFilteredByStops.count {
            // A missing departure time counts as "0000" (midnight); a string not in HHmm form
            // makes parse throw a ParseException.
            val depArrDate = sdFormatter.parse(it.depTime?:"0000")
            ((dawnDepFrom == depArrDate) ||
                    (dawnDepFrom?.before(depArrDate) == true &&
                            (dawnDepTo == depArrDate || dawnDepTo?.after(depArrDate) == true)))
        }
        val nMorningFlightsFiltered = allInboundsFilteredByStops.count {
            val depArrDate = sdFormatter.parse(it.depTime?:"0000")
            ((morningDepFrom == depArrDate) ||
                    (morningDepFrom?.before(depArrDate) == true &&
                            (morningDepTo == depArrDate || morningDepTo?.after(depArrDate) == true)))
        }
        val nAfternoonFlightsFiltered = allInboundsFilteredByStops.count {
            val depArrDate = sdFormatter.parse(it.depTime?:"0000")
            ((afternoonDepFrom == depArrDate) ||
                    (afternoonDepFrom?.before(depArrDate) == true &&
                            (afternoonDepTo == depArrDate || afternoonDepTo?.after(depArrDate) == true)))
        }
        val nEveningFlightsFiltered = allInboundsFilteredByStops.count {
            val depArrDate = sdFormatter.parse(it.depTime?:"0000")
            ((eveningDepFrom == depArrDate) ||
                    (eveningDepFrom?.before(depArrDate) == true &&
                            (eveningDepTo == depArrDate || eveningDepTo?.after(depArrDate) == true)))
        }
        updateAvailableDaysButtons(nDawnFlightsFiltered,
                nMorningFlightsFiltered,
                nAfternoonFlightsFiltered,
                nEveningFlightsFiltered)

        updateDurationRangeBar(null, allInboundsFilteredByStops)
        updatePriceRangeBar(null, allInboundsFilteredByStops)

        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        cheapestListInbound.addAll(allInboundsFilteredByStops.filter { it.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByStops.filter { it.isAvailable })
        waitingListInbound.addAll(allInboundsFilteredByStops.filter { !it.isAvailable })
        promoListInbound.addAll(allInboundsFilteredByStops.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        updateFlightTypeButtons(cheapestListInbound.size,
                availableListInbound.size,
                waitingListInbound.size,
                promoListInbound.size)

        // The button shows the stops result, before any other inbound filter is applied.
        setFilterButtonText(allInboundsFilteredByStops.size)
    }
}
