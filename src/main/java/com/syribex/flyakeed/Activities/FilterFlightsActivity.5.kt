package com.syribex.flyakeed.Activities

import android.widget.TextView
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.toPriceFormat
import java.text.SimpleDateFormat
import java.util.Date

class FilterFlightsActivity : MyMainCompatActivity() {

    //region Departure time filters
    var sdFormatter: SimpleDateFormat? = null
    private val dawnDepFrom: Date? = if (sdFormatter == null) null else sdFormatter!!.parse(Constants.min0000)
    private val dawnDepTo: Date? = if (sdFormatter == null) null else sdFormatter!!.parse(Constants.min0859)

    val morningDepFrom: Date? = if (sdFormatter == null) null else sdFormatter!!.parse(Constants.min0900)
    val morningDepTo: Date? = if (sdFormatter == null) null else sdFormatter!!.parse(Constants.min1159)

    val afternoonDepFrom: Date? = if (sdFormatter == null) null else sdFormatter!!.parse(Constants.min1200)
    val afternoonDepTo: Date? = if (sdFormatter == null) null else sdFormatter!!.parse(Constants.min1759)

    val eveningDepFrom: Date? = if (sdFormatter == null) null else sdFormatter!!.parse(Constants.min1800)
    val eveningDepTo: Date? = if (sdFormatter == null) null else sdFormatter!!.parse(Constants.max2359)

    private var isFiltered: Boolean = false

    private var isDawnSelected: Boolean = true
    private var isMorningSelected: Boolean = true
    private var isAfternoonSelected: Boolean = true
    private var isEveningSelected: Boolean = true
    //endregion

    //region user selected prices
    private var dSelectedMinPrice: Double = 0.0
    private var dSelectedMaxPrice: Double = 0.0
    /**
     * Durations are kept as text and parsed as whole numbers only when filtering.
     */
    private var strSelectedMinDuration: String = ""
    private var strSelectedMaxDuration: String = ""
    //endregion

    // region outbound lists
    private val allOutboundsFilteredByAirlines = ArrayList<Outbound>()
    private val allOutboundsFilteredByTime = ArrayList<Outbound>()
    private val allOutboundsFilteredByDuration = ArrayList<Outbound>()
    private val allOutboundsFilteredByPrice = ArrayList<Outbound>()

    private var cheapestListOutbound = ArrayList<Outbound>()
    private var availableListOutbound = ArrayList<Outbound>()
    private var waitingListOutbound = ArrayList<Outbound>()
    private var promoListOutbound = ArrayList<Outbound>()
    //endregion

    //region departure times filtering

    // Removes the flights of every unselected time slot; a missing departure time counts as "0000".
    private fun filterOutboundByTime() {
        allOutboundsFilteredByTime.clear()
        allOutboundsFilteredByTime.addAll(allOutboundsFilteredByAirlines)

        // A slot is removed only when it is unselected and both its bounds parsed; both ends are
        // inclusive, so a departure equal to either bound counts as inside that slot.
        if (!isDawnSelected && dawnDepFrom != null && dawnDepTo != null) {
            allOutboundsFilteredByTime.removeAll{
                                            // A flight with no departure time is parsed as "0000",
                                            // so it is removed along with whichever unselected
                                            // slot covers that time.
                                            val outboundDeptime = if (it.getDepTime() == null) sdFormatter!!.parse("0000") else sdFormatter!!.parse(it.getDepTime())
                                            (dawnDepFrom == outboundDeptime || dawnDepFrom!!.before(outboundDeptime))
                                                    &&
                                                    (dawnDepTo == outboundDeptime || dawnDepTo!!.after(outboundDeptime))
                                        }

        }

        if (!isMorningSelected && morningDepFrom != null && morningDepTo != null){
            allOutboundsFilteredByTime.removeAll{
                                            val outboundDeptime = if (it.getDepTime() == null) sdFormatter!!.parse("0000") else sdFormatter!!.parse(it.getDepTime())
                                            (morningDepFrom == outboundDeptime || morningDepFrom!!.before(outboundDeptime))
                                                    &&
                                                    (morningDepTo == outboundDeptime || morningDepTo!!.after(outboundDeptime))
                                        }
        }

        if (!isAfternoonSelected && afternoonDepFrom != null && afternoonDepTo != null){
            allOutboundsFilteredByTime.removeAll{
                                            val outboundDeptime = if (it.getDepTime() == null) sdFormatter!!.parse("0000") else sdFormatter!!.parse(it.getDepTime())
                                            (afternoonDepFrom == outboundDeptime || afternoonDepFrom!!.before(outboundDeptime))
                                                    &&
                                                    (afternoonDepTo == outboundDeptime || afternoonDepTo!!.after(outboundDeptime))
                                        }
        }

        if (!isEveningSelected && eveningDepFrom != null && eveningDepTo != null) {
            allOutboundsFilteredByTime.removeAll {
                val outboundDeptime = if (it.getDepTime() == null) sdFormatter!!.parse("0000") else sdFormatter!!.parse(it.getDepTime())
                (eveningDepFrom == outboundDeptime || eveningDepFrom!!.before(outboundDeptime))
                        &&
                        (eveningDepTo == outboundDeptime || eveningDepTo!!.after(outboundDeptime))
            }
        }

        // Duration and price lists restart from the time result, so any earlier duration or price
        // narrowing is dropped whenever the time slots change.
        allOutboundsFilteredByDuration.clear()
        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByDuration.addAll(allOutboundsFilteredByTime)
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByTime)

        updateDurationRangeBar(allOutboundsFilteredByTime, null)
        updatePriceRangeBar(allOutboundsFilteredByTime, null)

        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        // Each flag is counted separately, so one flight can appear in several counts; available
        // and waiting always split the list between them.
        cheapestListOutbound.addAll(allOutboundsFilteredByTime.filter { it.isCheapest() })
        availableListOutbound.addAll(allOutboundsFilteredByTime.filter { it.isAvailable() })
        waitingListOutbound.addAll(allOutboundsFilteredByTime.filter { !it.isAvailable() })
        promoListOutbound.addAll(allOutboundsFilteredByTime.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(cheapestListOutbound.size, availableListOutbound.size, waitingListOutbound.size, promoListOutbound.size)

        setFilterButtonText(allOutboundsFilteredByTime.size)
    }

    //endregion

    //region rangebar filtering

    //region duration
    private fun filterOutboundByDuration() {
        allOutboundsFilteredByDuration.clear()

        // Empty or unparsable bounds become 0; with both at 0 only flights whose duration is 0 or
        // unparsable are kept.
        val minDuration = strSelectedMinDuration.toIntOrNull() ?: 0
        val maxDuration = strSelectedMaxDuration.toIntOrNull() ?: 0

        allOutboundsFilteredByTime.forEach {
                                                        // An unparsable or missing duration counts as 0, so
                                                        // it passes only when the minimum is 0.
                                                        val outboundDuration =  (it.getDuration())?.toIntOrNull() ?: 0
                                                        // Both bounds are inclusive, e.g. min 90 and max 180
                                                        // keep flights of 90 and 180 and drop 181.
                                                        if (outboundDuration >= minDuration && outboundDuration <= maxDuration){
                                                            allOutboundsFilteredByDuration.add(it)
                                                        }}
        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByDuration)

        val pricesList = ArrayList<Outbound>()

        pricesList.addAll(allOutboundsFilteredByDuration)

        // Ascending order makes the first and last entries the cheapest and dearest; an empty list
        // gives 0.0 for both ends.
        if(pricesList.size > 1) pricesList.sortBy { it.getComputedPrice() }

        val dMinDefaultVal = pricesList.getOrNull(0)?.getComputedPrice() ?: 0.0
        val dMaxDefaultVal = pricesList.lastOrNull()?.getComputedPrice() ?: 0.0

        // The bar's limits shrink to the prices still left after the duration filter.
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(dMinDefaultVal.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(dMaxDefaultVal.toFloat()).apply()
        // When isFiltered is true, the thumbs are not moved and the price list stays equal to the
        // whole duration result.
        if (!isFiltered) {
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(dSelectedMinPrice.toFloat()).apply()
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()
            filterOutboundByPrice() // call this if user hasn't filtered by price range yet
        }
        // Labels are read back from the bar's current thumbs, not from the stored selection.
        setPrice( findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble().toPriceFormat(), findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble().toPriceFormat())

        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()

        // Type counts come from the duration result, not from the price-filtered list.
        cheapestListOutbound.addAll(allOutboundsFilteredByDuration.filter { it.isCheapest() })
        availableListOutbound.addAll(allOutboundsFilteredByDuration.filter { it.isAvailable() })
        waitingListOutbound.addAll(allOutboundsFilteredByDuration.filter { !it.isAvailable() })
        promoListOutbound.addAll(allOutboundsFilteredByDuration.filter { it.hasPromo() })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(cheapestListOutbound.size, availableListOutbound.size, waitingListOutbound.size, promoListOutbound.size)

        setFilterButtonText(allOutboundsFilteredByDuration.size)
    }
    //endregion

    //endregion

}
