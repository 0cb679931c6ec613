package com.syribex.flyakeed.Activities

import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.Comparators.FlightDepTimeComparatorInbound
import com.syribex.flyakeed.Comparators.FlightDurationComparatorInbound
import com.syribex.flyakeed.Comparators.FlightPriceComparator2Inbound
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryActivity
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import java.util.ArrayList
import java.util.Collections

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private var inboundDirectFlights: ArrayList<InBound> = ArrayList()
    private var inboundNonDirectFlights: ArrayList<InBound> = ArrayList()

    private var nSortSelected = 0
    private var isFiltered = false
    private var isSortChanged = false
    private var isAirlinesChanged = false
    private var isStopsChanged = false
    private var isDayChanged = false
    private var isDurationEdited = false
    private var isPriceRangeEdited = false
    private var isStatusChanged = false

    // Filters selected to stops, time, duration, price range, include/exclude airlines.
    private var isMorning = false
    private var isAfternoon = false
    private var isEvening = false
    private var isDawn = false
    private var strSelectedMinDuration: String = "0"
    private var strSelectedMaxDuration: String = "0"
    private var nSelectedMinPrice = 0.0
    private var nSelectedMaxPrice = 0.0
    private var isCheapest = false
    private var isAvailable = false
    private var isWaiting = false
    private var isPromo = false
    private var isChangeArrival = false

    /**
     * Sorts each list by FlightPriceComparator2Inbound, then makes one pass over adjacent pairs
     * that share the exact same depTime. If both have an airline priority, the lower numeric
     * priority is placed first.
     */
    private fun sortFlightsByPriceAndAirline() {

        Collections.sort(inboundDirectFlights, FlightPriceComparator2Inbound())
        Collections.sort(inboundNonDirectFlights, FlightPriceComparator2Inbound())

        // A single forward pass can carry a high-priority-number flight down through a run of
        // same-time neighbours. It does not fully order a run. For example, priorities 3, 2, 1
        // with equal times end as 2, 1, 3.
        for (i in inboundDirectFlights.indices) {
            val flightItem1: InBound = inboundDirectFlights[i]
            val nextPosition = i + 1
            if (nextPosition != inboundDirectFlights.size) {
                val flightItem2: InBound = inboundDirectFlights[nextPosition]
                if (flightItem1.depTime == flightItem2.depTime) {
                    if (!TextUtils.isEmpty(flightItem1.getAirlinePriority()) && !TextUtils.isEmpty(flightItem2.getAirlinePriority())) {
                        val nPriority1: Double = flightItem1.getAirlinePriority()!!.toDouble()
                        val nPriority2: Double = flightItem2.getAirlinePriority()!!.toDouble()
                        if (nPriority1 < nPriority2) {
                            inboundDirectFlights[i] = flightItem1
                            if (nextPosition != inboundDirectFlights.size) inboundDirectFlights[nextPosition] = flightItem2
                        }
                        if (nPriority1 > nPriority2) {
                            inboundDirectFlights[i] = flightItem2
                            if (nextPosition != inboundDirectFlights.size) inboundDirectFlights[nextPosition] = flightItem1
                        }
                    }
                }
            }
        }
        for (i in inboundNonDirectFlights.indices) {
            val flightItem1: InBound = inboundNonDirectFlights[i]
            val nextPosition = i + 1
            if (nextPosition != inboundNonDirectFlights.size) {
                val flightItem2: InBound = inboundNonDirectFlights[nextPosition]
                if (flightItem1.depTime == flightItem2.depTime) {
                    if (!TextUtils.isEmpty(flightItem1.getAirlinePriority()) && !TextUtils.isEmpty(flightItem2.getAirlinePriority())) {
                        val nPriority1: Double = flightItem1.getAirlinePriority()!!.toDouble()
                        val nPriority2: Double = flightItem2.getAirlinePriority()!!.toDouble()
                        if (nPriority1 < nPriority2) {
                            inboundNonDirectFlights[i] = flightItem1
                            if (nextPosition != inboundNonDirectFlights.size) inboundNonDirectFlights[nextPosition] =
                                flightItem2
                        }
                        if (nPriority1 > nPriority2) {
                            inboundNonDirectFlights[i] = flightItem2
                            if (nextPosition != inboundNonDirectFlights.size) inboundNonDirectFlights[nextPosition] =
                                flightItem1
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds both lists in this order: by departure time, then by duration within each identical
     * depTime, then by the same adjacent airline-priority pass used for price sorting.
     */
    private fun sortFlightsByTimeAndAirline() {
        var i: Int
        var flightItem: InBound
        val temDepDirectFlights: MutableList<InBound> =
            ArrayList()
        val temDepNonDirectFlights: MutableList<InBound> =
            ArrayList()
        // LinkedHashMap keeps groups in first-insertion order. Because the lists are already
        // time-sorted, groups come out in time order.
        val depMap = LinkedHashMap<String?, MutableList<InBound>>()
        val nonDepMap = LinkedHashMap<String?, MutableList<InBound>>()
        // Sort depart time list of direct flights
        Collections.sort(inboundDirectFlights, FlightDepTimeComparatorInbound())
        var nHour: Int
        i = 0
        while (i < inboundDirectFlights.size) {
            flightItem = inboundDirectFlights.get(i)
            // Direct flights with isShowHide() true never enter depMap, so they are absent from
            // inboundDirectFlights after the rebuild. Non-direct flights have no such check and
            // are all kept.
            if (!flightItem.isShowHide()) {
                // depTime must be non-null, at least two characters long, and start with two
                // characters that Integer.valueOf accepts. Otherwise this throws.
                nHour = Integer.valueOf(flightItem.depTime!!.substring(0, 2))
                if (nHour >= 0) {
                    if (depMap.containsKey(flightItem.depTime)) {
                        val flightItemList: MutableList<InBound> =
                            depMap.get(flightItem.depTime)!!
                        flightItemList.add(flightItem)
                    } else // this time entry is not present in list
                    {
                        val flightItemList: MutableList<InBound> =
                            ArrayList()
                        flightItemList.add(flightItem)
                        depMap[flightItem.depTime] = flightItemList
                    }
                }
            }
            i = i + 1
        }
        // The second pass appends groups whose leading two characters parse negative, for example
        // "-1". Those groups land after every non-negative hour group.
        i = 0
        while (i < inboundDirectFlights.size) {
            flightItem = inboundDirectFlights.get(i)
            if (!flightItem.isShowHide()) {
                nHour = Integer.valueOf(flightItem.depTime!!.substring(0, 2))
                if (nHour < 0) {
                    if (depMap.containsKey(flightItem.depTime)) {
                        val flightItemList: MutableList<InBound> =
                            depMap.get(flightItem.depTime)!!
                        flightItemList.add(flightItem)
                    } else // this time entry is not present in list
                    {
                        val flightItemList: MutableList<InBound> =
                            ArrayList()
                        flightItemList.add(flightItem)
                        depMap[flightItem.depTime] = flightItemList
                    }
                }
            }
            i = i + 1
        }
        for (entry in depMap.entries) {
            val flightDurationItems: MutableList<InBound> =
                entry.value
            // Within one departure time, shorter flights come first, per
            // FlightDurationComparatorInbound.
            Collections.sort(flightDurationItems, FlightDurationComparatorInbound())
            temDepDirectFlights.addAll(flightDurationItems)
        }
        // Sort depart time list of  non direct flights
        Collections.sort(inboundNonDirectFlights, FlightDepTimeComparatorInbound())
        i = 0
        while (i < inboundNonDirectFlights.size) {
            flightItem = inboundNonDirectFlights.get(i)
            nHour = Integer.valueOf(flightItem.depTime!!.substring(0, 2))
            if (nHour >= 0) {
                if (nonDepMap.containsKey(flightItem.depTime)) {
                    val flightItemList: MutableList<InBound> =
                        nonDepMap.get(flightItem.depTime)!!
                    flightItemList.add(flightItem)
                } else // this time entry is not present in list
                {
                    val flightItemList: MutableList<InBound> =
                        ArrayList()
                    flightItemList.add(flightItem)
                    nonDepMap[flightItem.depTime] = flightItemList
                }
            }
            i = i + 1
        }
        i = 0
        while (i < inboundNonDirectFlights.size) {
            flightItem = inboundNonDirectFlights.get(i)
            nHour = Integer.valueOf(flightItem.depTime!!.substring(0, 2))
            if (nHour < 0) {
                if (nonDepMap.containsKey(flightItem.depTime)) {
                    val flightItemList: MutableList<InBound> =
                        nonDepMap.get(flightItem.depTime)!!
                    flightItemList.add(flightItem)
                } else // this time entry is not present in list
                {
                    val flightItemList: MutableList<InBound> =
                        ArrayList()
                    flightItemList.add(flightItem)
                    nonDepMap[flightItem.depTime] = flightItemList
                }
            }
            i = i + 1
        }
        for (entry in nonDepMap.entries) {
            val flightDurationItems: MutableList<InBound> =
                entry.value
            Collections.sort(flightDurationItems, FlightDurationComparatorInbound())
            temDepNonDirectFlights.addAll(flightDurationItems)
        }
        // The original lists are replaced in place, so every other holder of these list references
        // sees the new order.
        inboundDirectFlights.clear()
        inboundDirectFlights.addAll(temDepDirectFlights)
        inboundNonDirectFlights.clear()
        inboundNonDirectFlights.addAll(temDepNonDirectFlights)
        // Hidden items were already excluded above, so the isShowHide checks here never skip
        // anything.
        for (i in inboundDirectFlights.indices) {
            val flightItem1: InBound = inboundDirectFlights[i]
            if (!flightItem1.isShowHide()) {
                val nextPosition = i + 1
                if (nextPosition != inboundDirectFlights.size) {
                    val flightItem2: InBound = inboundDirectFlights[nextPosition]
                    if (!flightItem2.isShowHide()) {
                        if (flightItem1.depTime == flightItem2.depTime) {
                            if (!TextUtils.isEmpty(flightItem1.getAirlinePriority()) && !TextUtils.isEmpty(
                                    flightItem2.getAirlinePriority()
                                )
                            ) {
                                val nPriority1: Double =
                                    flightItem1.getAirlinePriority()!!.toDouble()
                                val nPriority2: Double =
                                    flightItem2.getAirlinePriority()!!.toDouble()
                                if (nPriority1 < nPriority2) {
                                    inboundDirectFlights[i] = flightItem1
                                    if (nextPosition != inboundDirectFlights.size) inboundDirectFlights[nextPosition] =
                                        flightItem2
                                }
                                if (nPriority1 > nPriority2) {
                                    inboundDirectFlights[i] = flightItem2
                                    if (nextPosition != inboundDirectFlights.size) inboundDirectFlights[nextPosition] =
                                        flightItem1
                                }
                            }
                        }
                    }
                }
            }
        }
        for (i in inboundNonDirectFlights.indices) {
            val flightItem1: InBound = inboundNonDirectFlights[i]
            val nextPosition = i + 1
            if (nextPosition != inboundNonDirectFlights.size) {
                val flightItem2: InBound = inboundNonDirectFlights[nextPosition]
                if (flightItem1.depTime == flightItem2.depTime) {
                    if (!TextUtils.isEmpty(flightItem1.getAirlinePriority()) && !TextUtils.isEmpty(
                            flightItem2.getAirlinePriority()
                        )
                    ) {
                        val nPriority1: Double =
                            flightItem1.getAirlinePriority()!!.toDouble()
                        val nPriority2: Double =
                            flightItem2.getAirlinePriority()!!.toDouble()
                        if (nPriority1 < nPriority2) {
                            inboundNonDirectFlights[i] = flightItem1
                            if (nextPosition != inboundNonDirectFlights.size) inboundNonDirectFlights[nextPosition] =
                                flightItem2
                        }
                        if (nPriority1 > nPriority2) {
                            inboundNonDirectFlights[i] = flightItem2
                            if (nextPosition != inboundNonDirectFlights.size) inboundNonDirectFlights[nextPosition] =
                                flightItem1
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every menu item, so this activity consumes all option selections, not
        // only Home.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    /**
     * Request 332 carries the filter screen's result. Request 334 continues to booking.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == 332) {
            var countFilter = 0
            // A RESULT_OK reply to either request code must carry an Intent, or this throws.
            val extras = data!!.extras
            // If the reply has no extras, the sort falls back to 1 and no filter counts toward the
            // badge.
            nSortSelected = 1
            var isNonStop = false
            var isOneStop = false
            var isTwoMore = false
            // The empty default means a null extras bundle still passes "" below. If the bundle
            // exists without the non-reset path's AIRLINES key, the value is null and the call
            // below throws.
            var strAirlineSelected: String? = ""
            var isResetApplied = false
            if (extras != null) {
                isSortChanged = extras
                    .getBoolean("IS_SORT_SELECTED", false)
                isStopsChanged = extras
                    .getBoolean("IS_STOP_SELECTED", false)
                isAirlinesChanged = extras
                    .getBoolean("IS_AIRLINE_SELECTED", false)
                isDayChanged = extras
                    .getBoolean("IS_DAY_SELECTED", false)
                isDurationEdited = extras
                    .getBoolean("IS_DURATION_SELECTED", false)
                isPriceRangeEdited = extras
                    .getBoolean("IS_PRICE_RANGE_EDITED", false)
                isStatusChanged = extras.
                    getBoolean("IS_STATUS_SELECTED", false)

                // The badge counts how many filter categories changed, not how many individual
                // options were chosen. All seven flags set gives a badge of 7.
                if (isSortChanged) countFilter++
                if (isStopsChanged) countFilter++
                if (isAirlinesChanged) countFilter++
                if (isDayChanged) countFilter++
                if (isDurationEdited) countFilter++
                if (isPriceRangeEdited) countFilter++
                if (isStatusChanged) countFilter++

                nSortSelected = extras.getInt("SORT_SELECTED")
                isNonStop = extras.getBoolean("IS_NONSTOP")
                isOneStop = extras.getBoolean("IS_ONESTOP")
                isTwoMore = extras.getBoolean("IS_TWOMORESTOPS")
                isDawn = extras.getBoolean("IS_DAWN", false)
                isMorning = extras.getBoolean("IS_MORNING", false)
                isAfternoon = extras.getBoolean("IS_AFTERNOON", false)
                isEvening = extras.getBoolean("IS_EVENING", false)
                // "0" and 0.0 are the values stored when the filter screen sends no duration or
                // price bound.
                strSelectedMinDuration = extras.getString("SET_MIN_DURATION", "0")
                strSelectedMaxDuration = extras.getString("SET_MAX_DURATION", "0")
                nSelectedMinPrice = extras.getDouble("SET_MIN_PRICE", 0.0)
                nSelectedMaxPrice = extras.getDouble("SET_MAX_PRICE", 0.0)
                isCheapest = extras.getBoolean("IS_CHEAPEST", false)
                isAvailable = extras.getBoolean("IS_AVAILABLE", false)
                isWaiting = extras.getBoolean("IS_WAITING", false)
                isPromo = extras.getBoolean("IS_PROMO", false)
                strAirlineSelected = extras.getString("AIRLINES")
                isResetApplied = extras.getBoolean("IS_RESET_DEFAULT", false)
            }
            // Reset clears isFiltered and reloads the unfiltered lists. Otherwise the stop flags
            // and airline string are applied as filters.
            if (isResetApplied) {
                isFiltered = false
                loadDirectAndNonDirectFlights()
            } else {
                loadDirectAndNonDirectFlightsFiltered(
                    isNonStop,
                    isOneStop, isTwoMore, strAirlineSelected!!
                )
            }
            setFilterBadge(countFilter)
        } else if (resultCode == RESULT_OK && requestCode == 334) {
            // finish() does not return from this method, so the activity launch below still runs
            // after the result is set.
            if (isChangeArrival) {
                setResult(RESULT_OK)
                finish()
            }
            val intent = Intent(this, LoginOtpActivity::class.java)
            // Logged-in users go to passenger selection, and everyone else goes to OTP login.
            var passengerSelectIntent =
                if (PreferencesUtil.getInstance(this).isUserLogged)
                    Intent(this, PassengerSelectionActivity::class.java)
                else intent
            // A change request goes straight to the booking summary, whatever the login state.
            if (PreferencesUtil.getInstance(this).isChangeRequest)
                passengerSelectIntent =
                    Intent(this, BookingSummaryActivity::class.java)
            startActivity(passengerSelectIntent)
        } else super.onActivityResult(requestCode, resultCode, data)
    }
}
