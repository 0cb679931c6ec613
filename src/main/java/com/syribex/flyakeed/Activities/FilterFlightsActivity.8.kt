package com.syribex.flyakeed.Activities

import android.widget.TextView
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.toPriceFormat
import java.text.SimpleDateFormat
import java.util.Date

// Narrows the inbound flights by departure time, by duration and by price,
// then refills the cheapest, available, waiting and promo lists and updates the counters.
class FilterFlightsActivity : MyMainCompatActivity() {

    /**
     * A time slot takes part in filtering only when both of its bounds are non-null; otherwise its
     * selection flag has no effect.
     */
    private val dawnDepFrom: Date? = null
    private val dawnDepTo: Date? = null
    val morningDepFrom: Date? = null
    val morningDepTo: Date? = null
    val afternoonDepFrom: Date? = null
    val afternoonDepTo: Date? = null
    val eveningDepFrom: Date? = null
    val eveningDepTo: Date? = null


    lateinit var sdFormatter: SimpleDateFormat

    private lateinit var cheapestListOutbound: ArrayList<Outbound>
    private lateinit var availableListOutbound: ArrayList<Outbound>
    private lateinit var waitingListOutbound: ArrayList<Outbound>
    private lateinit var promoListOutbound: ArrayList<Outbound>
    private val allInboundsFilteredByAirlines = ArrayList<InBound>()
    private val allInboundsFilteredByTime = ArrayList<InBound>()
    private val allInboundsFilteredByDuration = ArrayList<InBound>()
    private val allInboundsFilteredByPrice = ArrayList<InBound>()
    private lateinit var cheapestListInbound: ArrayList<InBound>
    private lateinit var availableListInbound: ArrayList<InBound>
    private lateinit var waitingListInbound: ArrayList<InBound>
    private lateinit var promoListInbound: ArrayList<InBound>


    /**
     * Gates whether selected price handles are restored when the duration changes.
     */
    private var isFiltered = false
    private var isDawnSelected = false
    private var isMorningSelected = false
    private var isAfternoonSelected = false
    private var isEveningSelected = false

    private var dSelectedMinPrice: Double = 0.toDouble()
    private var dSelectedMaxPrice: Double = 0.toDouble()
    private lateinit var strSelectedMinDuration: String
    private lateinit var strSelectedMaxDuration: String

    /**
     * Rebuilds the time stage from the airline result, then resets the duration and price stages
     * to it, so the later filters always start from the current time result.
     */
    private fun filterInboundByTime() {

        allInboundsFilteredByTime.clear()
        allInboundsFilteredByTime.addAll(allInboundsFilteredByAirlines)

        // Each deselected time slot drops the flights departing within it
        if (!isDawnSelected && dawnDepFrom != null && dawnDepTo != null) {
            allInboundsFilteredByTime.removeAll {
                // A missing departure time is parsed as "0000". Both slot bounds are inclusive, so
                // a flight departing exactly on a boundary shared by two slots is removed if
                // either slot is deselected. sdFormatter must be initialised before this runs.
                val iDepTime = sdFormatter.parse(it.depTime ?: "0000")

                (dawnDepFrom == iDepTime
                        || dawnDepFrom.before(iDepTime)) && (dawnDepTo == iDepTime
                        || dawnDepTo.after(iDepTime))
            }
        }

        if (!isMorningSelected && morningDepFrom != null && morningDepTo != null) {
            allInboundsFilteredByTime.removeAll {
                val iDepTime = sdFormatter.parse(it.depTime ?: "0000")

                (morningDepFrom == iDepTime
                        || morningDepFrom.before(iDepTime)) && (morningDepTo == iDepTime
                        || morningDepTo.after(iDepTime))
            }
        }

        if (!isAfternoonSelected && afternoonDepFrom != null && afternoonDepTo != null) {
            allInboundsFilteredByTime.removeAll {
                val iDepTime = sdFormatter.parse(it.depTime ?: "0000")

                (afternoonDepFrom == iDepTime
                        || afternoonDepFrom.before(iDepTime)) && (afternoonDepTo == iDepTime
                        || afternoonDepTo.after(iDepTime))
            }
        }

        if (!isEveningSelected && eveningDepFrom != null && eveningDepTo != null) {
            allInboundsFilteredByTime.removeAll {
                val iDepTime = sdFormatter.parse(it.depTime ?: "0000")

                (eveningDepFrom == iDepTime
                        || eveningDepFrom.before(iDepTime)) && (eveningDepTo == iDepTime
                        || eveningDepTo.after(iDepTime))
            }
        }

        // Duration and price start over from the time result, which discards any narrower duration
        // or price selection made earlier.
        allInboundsFilteredByDuration.clear()
        allInboundsFilteredByPrice.clear()
        allInboundsFilteredByDuration.addAll(allInboundsFilteredByTime)
        allInboundsFilteredByPrice.addAll(allInboundsFilteredByTime)

        // The range bars are recomputed from the time result so their limits match the flights
        // that are still shown.
        updateDurationRangeBar(
            null, allInboundsFilteredByTime
        )
        updatePriceRangeBar(
            null, allInboundsFilteredByTime
        )

        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        // Available and waiting split the list between them, so their counts add up to the total.
        // Cheapest and promo may overlap with both.
        cheapestListInbound
            .addAll(allInboundsFilteredByTime.filter { it.isCheapest })

        availableListInbound
            .addAll(allInboundsFilteredByTime.filter { it.isAvailable })

        waitingListInbound
            .addAll(allInboundsFilteredByTime.filter { !it.isAvailable })

        promoListInbound
            .addAll(allInboundsFilteredByTime.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        updateFlightTypeButtons(
            cheapestListInbound.size,
            availableListInbound.size,
            waitingListInbound.size,
            promoListInbound.size
        )

        setFilterButtonText(allInboundsFilteredByTime.size)
    }

    private fun filterInboundByDuration() {

        allInboundsFilteredByDuration.clear()

        // An empty or non-numeric bound counts as 0. If the max bound is unreadable, only flights
        // with a duration of 0 pass.
        val minDuration =
            strSelectedMinDuration.toIntOrNull() ?: 0

        val maxDuration =
            strSelectedMaxDuration.toIntOrNull() ?: 0

        for (inBound in allInboundsFilteredByTime) {

            // A flight with an unreadable duration counts as 0, so it is kept only while the
            // minimum is 0.
            val inBoundDuration = inBound.duration?.toIntOrNull() ?: 0

            // Both ends are inclusive: min 60 and max 180 keep flights of 60 and 180. If min is
            // greater than max, nothing is kept.
            if (inBoundDuration in minDuration..maxDuration) {
                allInboundsFilteredByDuration.add(inBound)
            }
        }

        allInboundsFilteredByPrice.clear()
        allInboundsFilteredByPrice.addAll(allInboundsFilteredByDuration)

        val inBoundPriceSortedList = ArrayList<InBound>()
        inBoundPriceSortedList.addAll(allInboundsFilteredByDuration)


        if (inBoundPriceSortedList.size > 1)
            inBoundPriceSortedList.sortBy { it.computedPrice }

        // An empty duration result sets both price limits to 0.0.
        val minInBoundPrice = inBoundPriceSortedList.firstOrNull()?.computedPrice
            ?: 0.0

        val maxInBoundPrice = inBoundPriceSortedList.lastOrNull()?.computedPrice
            ?: 0.0


        // The bar limits become the cheapest and dearest remaining prices. For example, prices 89,
        // 120.5 and 300 give limits of 89 and 300.
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minInBoundPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxInBoundPrice.toFloat()).apply()

        // Only while no filter has been applied are the previously selected price handles restored
        // and the outbound price filter rerun.
        if (!isFiltered) {
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(dSelectedMinPrice.toFloat()).apply()
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()

            filterOutboundByPrice()
        }

        // The label reads back the bar's selection after the limits changed, so it shows what the
        // bar actually holds.
        setPrice(
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble().toPriceFormat(),
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble().toPriceFormat()
        )


        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        cheapestListInbound.addAll(allInboundsFilteredByDuration.filter { it.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByDuration.filter { it.isAvailable })
        waitingListInbound.addAll(allInboundsFilteredByDuration.filter { !it.isAvailable })
        promoListInbound.addAll(allInboundsFilteredByDuration.filter { it.hasPromo() })


        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        updateFlightTypeButtons(
            cheapestListInbound.size,
            availableListInbound.size,
            waitingListInbound.size,
            promoListInbound.size
        )

        setFilterButtonText(allInboundsFilteredByDuration.size)
    }

    /**
     * Price is the last stage and reads only the duration result, so it leaves the time and
     * duration lists untouched.
     */
    private fun filterInboundByPrice() {

        allInboundsFilteredByPrice.clear()

        // Both price bounds are inclusive and are taken from the bar's current handles.
        val minPrice =
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble()

        val maxPrice =
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble()

        for (iBound in allInboundsFilteredByDuration) {
            val inBoundPrice = iBound.computedPrice

            // Waiting-list flights are kept whatever their price
            if (iBound.isAvailable) {
                if (minPrice <= inBoundPrice
                    && inBoundPrice <= maxPrice
                ) {
                    allInboundsFilteredByPrice.add(iBound)
                }
            } else {
                allInboundsFilteredByPrice.add(iBound)
            }
        }

        cheapestListInbound.clear()
        availableListInbound.clear()
        waitingListInbound.clear()
        promoListInbound.clear()

        cheapestListInbound.addAll(allInboundsFilteredByPrice.filter { it.isCheapest })
        availableListInbound.addAll(allInboundsFilteredByPrice.filter { it.isAvailable })
        waitingListInbound.addAll(allInboundsFilteredByPrice.filter { !it.isAvailable })
        promoListInbound.addAll(allInboundsFilteredByPrice.filter { it.hasPromo() })


        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListInbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListInbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListInbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListInbound.size.toString()

        updateFlightTypeButtons(
            cheapestListInbound.size,
            availableListInbound.size,
            waitingListInbound.size,
            promoListInbound.size
        )

        setFilterButtonText(allInboundsFilteredByPrice.size)
    }
}
