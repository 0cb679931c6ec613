package com.syribex.flyakeed.Activities

import android.widget.TextView
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import java.text.SimpleDateFormat
import java.util.Date

class FilterFlightsActivity : MyMainCompatActivity() {
    private var sdFormatter: SimpleDateFormat = SimpleDateFormat("HHmm")

    /**
     * Each bound parses to that clock time on the same base day, so comparing them with
     * before/after orders times of day only. A window covers both of its ends.
     */
    private val dawnDepFrom: Date? = sdFormatter.parse("0400")
    private val dawnDepTo: Date? = sdFormatter.parse("0959")
    private val morningDepFrom: Date? = sdFormatter.parse("1000")
    private val morningDepTo: Date? = sdFormatter.parse("1159")
    private val afternoonDepFrom: Date? = sdFormatter.parse("1200")
    private val afternoonDepTo: Date? = sdFormatter.parse("1659")
    private val eveningDepFrom: Date? = sdFormatter.parse("1700")
    private val eveningDepTo: Date? = sdFormatter.parse("2159")
    private val airlinesList: ArrayList<AirlineDetails> = ArrayList()
    private val allOutboundsFilteredByStops: ArrayList<Outbound> = ArrayList()
    private val allOutboundsFilteredByAirlines: ArrayList<Outbound> = ArrayList()
    private val allOutboundsFilteredByTime: ArrayList<Outbound> = ArrayList()
    private val allOutboundsFilteredByDuration: ArrayList<Outbound> = ArrayList()
    private val allOutboundsFilteredByPrice: ArrayList<Outbound> = ArrayList()
    private var cheapestListOutbound: ArrayList<Outbound> = ArrayList()
    private var availableListOutbound: ArrayList<Outbound> = ArrayList()
    private var waitingListOutbound: ArrayList<Outbound> = ArrayList()
    private var promoListOutbound: ArrayList<Outbound> = ArrayList()

    // Drops the outbounds of airlines deselected in the filter, then refreshes the
    // departure time, duration, price and flight type controls from what is left.
    private fun filterOutboundByAirlines() {
        allOutboundsFilteredByAirlines.clear()
        // Starts from the stops result, so the stops filter must have run first for this list to
        // be current.
        allOutboundsFilteredByAirlines.addAll(allOutboundsFilteredByStops)

        airlinesList.forEach {amd: AirlineDetails ->
            val tmpList: List<Outbound> = allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
                outbound.marketCode == amd.marketCode
            }
            // Selected airlines are kept as they are. A deselected one loses every outbound with
            // its marketCode.
            if (!amd.isSelectedInFilter) {
                tmpList.forEach {outbound : Outbound ->
                    allOutboundsFilteredByAirlines.removeAll {  obj: Outbound ->
                        obj === outbound }
                }
            }
        }

        // filter By Time
        allOutboundsFilteredByTime.clear()
        // The time, duration and price lists are reset to the airline result, which drops any
        // narrowing they held before.
        allOutboundsFilteredByDuration.clear()
        allOutboundsFilteredByPrice.clear()
        allOutboundsFilteredByTime.addAll(allOutboundsFilteredByAirlines)
        allOutboundsFilteredByDuration.addAll(allOutboundsFilteredByAirlines)
        allOutboundsFilteredByPrice.addAll(allOutboundsFilteredByAirlines)
        // Each window counts a time when it equals the start, or lies after the start and at or
        // before the end. Since && binds tighter than ||, an exact start always counts. For
        // example, "0959" counts as dawn and "1000" as morning. Times from 2200 to 0359 fall in no
        // window.
        val nOutboundDawnFlightsFiltered = allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            val depTime = sdFormatter.parse(outbound.depTime ?: "0000")
            dawnDepFrom == depTime ||
            dawnDepFrom?.before(depTime) == true && (dawnDepTo == depTime ||
            dawnDepTo?.after(depTime) == true)
        }.size
        val nOutboundMorningFlightsFiltered = allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            val depTime = sdFormatter.parse(outbound.depTime ?: "0000")
            morningDepFrom == depTime ||
                    morningDepFrom?.before(depTime) == true &&
                    (morningDepTo == depTime ||
                        morningDepTo?.after(depTime) == true)
        }.size
        val nOutboundAfternoonFlightsFiltered = allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            val depTime = sdFormatter.parse(outbound.depTime ?: "0000")
            afternoonDepFrom == depTime ||
                    afternoonDepFrom?.before(depTime) == true &&
                    (afternoonDepTo == depTime ||
                        afternoonDepTo?.after(depTime) == true)
        }.size
        val nOutboundEveningFlightsFiltered = allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            val depTime = sdFormatter.parse(outbound.depTime ?: "0000")
            eveningDepFrom == depTime ||
                    eveningDepFrom?.before(depTime) == true &&
                    (eveningDepTo == depTime ||
                        eveningDepTo?.after(depTime) == true)
        }.size
        updateAvailableDaysButtons(
            nOutboundDawnFlightsFiltered,
            nOutboundMorningFlightsFiltered,
            nOutboundAfternoonFlightsFiltered,
            nOutboundEveningFlightsFiltered
        )

        // This will update the flight's Duration range Total (Min & Max)
        updateDurationRangeBar(allOutboundsFilteredByAirlines, null)

        // This will update the flights' Price range bar (Min & Max)
        updatePriceRangeBar(allOutboundsFilteredByAirlines, null)

        // This will change the ToggleButtons of flight types.
        cheapestListOutbound.clear()
        availableListOutbound.clear()
        waitingListOutbound.clear()
        promoListOutbound.clear()
        // The cheapest and promo lists may overlap with each other and with the other two lists.
        cheapestListOutbound.addAll(allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            outbound.isCheapest()
        })
        availableListOutbound.addAll(allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            outbound.isAvailable_2()
        })
        // This is the complement of the available list, so the available and waiting counts always
        // add up to the filtered total.
        waitingListOutbound.addAll(allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            !outbound.isAvailable_2()
        })
        promoListOutbound.addAll(allOutboundsFilteredByAirlines.filter { outbound : Outbound ->
            outbound.hasPromo()
        })

        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        updateFlightTypeButtons(
            cheapestListOutbound.size,
            availableListOutbound.size,
            waitingListOutbound.size,
            promoListOutbound.size
        )

        setFilterButtonText(allOutboundsFilteredByAirlines.size)
    }

}
