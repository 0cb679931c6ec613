package com.syribex.flyakeed.ui.outbound_flights

import android.content.Intent
import android.view.MenuItem
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.FilterFlightsActivity
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Comparators.FlightDepTimeComparatorOutbound
import com.syribex.flyakeed.Comparators.FlightDurationComparatorOutbound
import com.syribex.flyakeed.Comparators.FlightPriceComparator2
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.PreferencesUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import kotlin.UninitializedPropertyAccessException

@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class OutboundFlightsActivity : Hilt_OutboundFlightsActivity(), FlexibleDatesFragment.OnFragmentInteractionListener  {
    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null
    private var hasNonStop = false
    private var hasOneStop = false
    private var hasTwoOrMoreStops = false
    private var isAfternoon = false
    private var isAirlinesChanged = false
    private var isAvailable = false
    private var isCheapest = false
    private var isDawn = false
    private var isDayChanged = false
    private var isDurationEdited = false
    private var isEvening = false
    private var isFiltered = false
    private var isMorning = false
    private var isPriceRangeEdited = false
    private var isPromo = false
    private var isSortChanged = false
    private var isStatusChanged = false
    private var isStopsChanged = false
    private var isWaiting = false
    private var nAfternoonFlights = 0
    private var nDawnFlights = 0
    private var nDefaultMaxPrice = 0.0
    private var nDefaultMinPrice = 0.0
    private var nEveningFlights = 0
    private var nMorningFlights = 0
    private var nSelectedMaxPrice = 0.0
    private var nSelectedMinPrice = 0.0
    private var nSortSelected = 0
    private var gson = Gson()
    private var renderAllDirectFlights = ArrayList<Outbound>()
    private var renderAllNonDirectFlights = ArrayList<Outbound>()
    private val unavailableFlights = ArrayList<Outbound>()
    private val cheapestFlights = ArrayList<Outbound>()
    private val availableFlights = ArrayList<Outbound>()
    private val promotionFlights = ArrayList<Outbound>()
    private var strSelectedAirlinesFilter = ""
    private var strDefaultMinDuration = ""
    private var strDefaultMaxDuration = ""
    private var strSelectedMinDuration = ""
    private var strSelectedMaxDuration = ""


    /**
     * Sorts both render lists by price, then swaps neighbouring flights with the same departure
     * time by airline priority, with the lower value going first.
     */
    private fun sortFlightsByPriceAndAirline() {
        // Sort direct flights by price using custom comparator
        Collections.sort(renderAllDirectFlights, FlightPriceComparator2())

        // Sort non-direct flights by price using custom comparator
        Collections.sort(renderAllNonDirectFlights, FlightPriceComparator2())

        // Sort direct flights by airline priority for those with the same departure time
        var nIndex = 0
        var nTargetIndex = 0
        val nSize = renderAllDirectFlights.size
        // This is one forward pass of adjacent swaps, so a run with equal depTime is not fully
        // ordered by priority. For example, priorities 3, 2, 1 become 2, 1, 3: the largest value
        // reaches the end of the run, but the others stay unsorted.
        for (i in 0 until nSize) {
            nIndex = i
            nTargetIndex = nIndex + 1
            val outbound_1 = renderAllDirectFlights[nIndex]
            // Direct flights marked isShowHide are never swapped, and neither is a neighbour that
            // has the flag. The non-direct pass below does not check this flag.
            if (!outbound_1.isShowHide && nTargetIndex != renderAllDirectFlights.size) {
                val outbound_2 = renderAllDirectFlights[nTargetIndex]
                if (!outbound_2.isShowHide) {
                    val dep_time_1 = outbound_1.depTime
                    val dep_time_2 = outbound_2.depTime
                    // String?.equals is true when both depTimes are null, so two flights with no
                    // time still count as the same departure. The comparison is exact and
                    // case-sensitive.
                    if (dep_time_1.equals(dep_time_2, ignoreCase = false)) {
                        val strPriority_1 = outbound_1.airlinePriority
                        val strPriority_2 = outbound_2.airlinePriority
                        // A null or non-numeric priority parses to null, and the pair is then left
                        // as it is. "3" against "1" swaps; "2" against "x" does not.
                        val priority_1 = strPriority_1?.toDoubleOrNull()
                        val priority_2 = strPriority_2?.toDoubleOrNull()

                        // Compare airline priorities if available
                        if (priority_1 != null && priority_2 != null) {
                            if (priority_1 < priority_2) {
                                // Keep the current order if flight_1 has the lower priority value
                                renderAllDirectFlights[nIndex] = outbound_1
                                if (nTargetIndex != renderAllDirectFlights.size) {
                                    renderAllDirectFlights[nTargetIndex] = outbound_2
                                }
                            }
                            if (priority_1 > priority_2) {
                                // Swap flights if flight_1 has the higher priority value
                                renderAllDirectFlights[nIndex] = outbound_2
                                if (nTargetIndex != renderAllDirectFlights.size) {
                                    renderAllDirectFlights[nTargetIndex] = outbound_1
                                }
                            }
                        }
                    }
                }
            }
        } // End for loop

        // Sort non-direct flights by airline priority for those with the same departure time
        var nIndex2 = 0
        var nTargetIndex2 = 0
        val nTempSize = renderAllNonDirectFlights.size
        for (i in 0 until nTempSize) {
            nIndex2 = i
            nTargetIndex2 = nIndex2 + 1
            val outbound_1 = renderAllNonDirectFlights[nIndex2]
            // The last index has no neighbour, so it only takes part as the second flight of the
            // previous pair.
            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                val outbound_2 = renderAllNonDirectFlights[nTargetIndex2]
                val dep_time_1 = outbound_1.depTime
                val dep_time_2 = outbound_2.depTime
                if (dep_time_1.equals(dep_time_2, ignoreCase = false)) {
                    val strPriority_1 = outbound_1.airlinePriority
                    val strPriority_2 = outbound_2.airlinePriority
                    val priority_1 = strPriority_1?.toDoubleOrNull()
                    val priority_2 = strPriority_2?.toDoubleOrNull()

                    // Compare airline priorities if available
                    if (priority_1 != null && priority_2 != null) {
                        if (priority_1 < priority_2) {
                            // Keep the current order if flight_1 has the lower priority value
                            renderAllNonDirectFlights[nIndex2] = outbound_1
                            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[nTargetIndex2] = outbound_2
                            }
                        }
                        if (priority_1 > priority_2) {
                            // Swap flights if flight_1 has the higher priority value
                            renderAllNonDirectFlights[nIndex2] = outbound_2
                            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[nTargetIndex2] = outbound_1
                            }
                        }
                    }
                }
            }
        } // End for loop
    }


    /**
     * Rebuilds both render lists ordered by departure time, then by duration within each time,
     * then applies one priority swap pass per list.
     */
    private fun sortFlightsByTimeAndAirline() {
        val arrDirectFlightsFirstLoop: ArrayList<Outbound> = ArrayList()
        val arrNonDirectFlightsFirstLoop: ArrayList<Outbound> = ArrayList()
        // LinkedHashMap keeps keys in insertion order, so groups come out in the depTime order
        // produced by the sort above. A HashMap here would scramble the time order.
        val mapDirectFlights: MutableMap<String?, ArrayList<Outbound>> = LinkedHashMap()
        val mapNonDirectFlights: MutableMap<String?, ArrayList<Outbound>> = LinkedHashMap()

        // Sort direct flights by departure time
        renderAllDirectFlights.sortBy { it.depTime }

        // Group direct flights by departure time
        for (flight in renderAllDirectFlights) {
            // Skipped flights are not added to any group, so they do not reappear in
            // renderAllDirectFlights after the rebuild.
            if (flight.isShowHide) {
                continue
            }
            if (flight.depTime.isNullOrBlank().not()) {
                if (mapDirectFlights.containsKey(flight.depTime)) {
                    val array = mapDirectFlights[flight.depTime]
                    array?.add(flight)
                } else {
                    val featureArrayList = ArrayList<Outbound>()
                    featureArrayList.add(flight)
                    mapDirectFlights[flight.depTime] = featureArrayList
                }
            }
        }

        // Sort each group of direct flights by duration using custom comparator
        for ((_, value) in mapDirectFlights) {
            val group = value
            // Collections.sort is stable, so flights in a group with equal duration keep their
            // relative order from the depTime sort.
            Collections.sort(group, FlightDurationComparatorOutbound())
            arrDirectFlightsFirstLoop.addAll(group)
        }

        // Sort non-direct flights by departure time using custom comparator
        Collections.sort(renderAllNonDirectFlights, FlightDepTimeComparatorOutbound())

        // Group non-direct flights by departure time
        for (flight in renderAllNonDirectFlights) {
            if (!flight.depTime.isNullOrBlank()) {
                if (mapNonDirectFlights.containsKey(flight.depTime)) {
                    val array = mapNonDirectFlights[flight.depTime]
                    array?.add(flight)
                } else {
                    val featureArrayList = ArrayList<Outbound>()
                    featureArrayList.add(flight)
                    mapNonDirectFlights[flight.depTime] = featureArrayList
                }
            }
        }

        // Sort each group of non-direct flights by duration using custom comparator
        for ((_, value) in mapNonDirectFlights) {
            val group = value
            Collections.sort(group, FlightDurationComparatorOutbound())
            arrNonDirectFlightsFirstLoop.addAll(group)
        }

        // Update renderAllDirectFlights and renderAllNonDirectFlights with new sorted lists
        renderAllDirectFlights.clear()
        renderAllDirectFlights.addAll(arrDirectFlightsFirstLoop)
        renderAllNonDirectFlights.clear()
        renderAllNonDirectFlights.addAll(arrNonDirectFlightsFirstLoop)

        // Sort direct flights by airline priority for those with the same departure time
        var nIndex = 0
        var nTargetIndex = 0
        val nSize = renderAllDirectFlights.size
        // This pass has the same single-pass limit as in sortFlightsByPriceAndAirline. For
        // example, priorities 3, 2, 1 at one depTime end up as 2, 1, 3.
        for (i in 0 until nSize) {
            nIndex = i
            nTargetIndex = nIndex + 1
            val portalFlight_1 = renderAllDirectFlights[nIndex]
            if (!portalFlight_1.isShowHide && nTargetIndex != renderAllDirectFlights.size) {
                val portalFlight_2 = renderAllDirectFlights[nTargetIndex]
                if (!portalFlight_2.isShowHide) {
                    val dep_time_1 = portalFlight_1.depTime
                    val dep_time_2 = portalFlight_2.depTime
                    if (dep_time_1.equals(dep_time_2, ignoreCase = false)) {
                        val strPriority_1 = portalFlight_1.airlinePriority
                        val strPriority_2 = portalFlight_2.airlinePriority
                        val priority_1 = strPriority_1?.toDoubleOrNull()
                        val priority_2 = strPriority_2?.toDoubleOrNull()

                        // Compare airline priorities if available
                        if (priority_1 != null && priority_2 != null) {
                            if (priority_1 < priority_2) {
                                // Keep the current order if flight_1 has the lower priority value
                                renderAllDirectFlights[nIndex] = portalFlight_1
                                if (nTargetIndex != renderAllDirectFlights.size) {
                                    renderAllDirectFlights[nTargetIndex] = portalFlight_2
                                }
                            } else if (priority_1 > priority_2) {
                                // Swap flights if flight_1 has the higher priority value
                                renderAllDirectFlights[nIndex] = portalFlight_2
                                if (nTargetIndex != renderAllDirectFlights.size) {
                                    renderAllDirectFlights[nTargetIndex] = portalFlight_1
                                }
                            }
                        }
                    }
                }
            }
        } // End for loop

        // Sort non-direct flights by airline priority for those with the same departure time
        var nIndex2 = 0
        var nTargetIndex2 = 0
        val nTempSize = renderAllNonDirectFlights.size
        for (i in 0 until nTempSize) {
            nIndex2 = i
            nTargetIndex2 = nIndex2 + 1
            val portalFlight_1 = renderAllNonDirectFlights[nIndex2]
            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                val portalFlight_2 = renderAllNonDirectFlights[nTargetIndex2]
                val dep_time_1 = portalFlight_1.depTime
                val dep_time_2 = portalFlight_2.depTime
                if (dep_time_1.equals(dep_time_2, ignoreCase = false)) {
                    val strPriority_1 = portalFlight_1.airlinePriority
                    val strPriority_2 = portalFlight_2.airlinePriority
                    val priority_1 = strPriority_1?.toDoubleOrNull()
                    val priority_2 = strPriority_2?.toDoubleOrNull()

                    // Compare airline priorities if available
                    if (priority_1 != null && priority_2 != null) {
                        if (priority_1 < priority_2) {
                            // Keep the current order if flight_1 has the lower priority value
                            renderAllNonDirectFlights[nIndex2] = portalFlight_1
                            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[nTargetIndex2] = portalFlight_2
                            }
                        } else if (priority_1 > priority_2) {
                            // Swap flights if flight_1 has the higher priority value
                            renderAllNonDirectFlights[nIndex2] = portalFlight_2
                            if (nTargetIndex2 != renderAllNonDirectFlights.size) {
                                renderAllNonDirectFlights[nTargetIndex2] = portalFlight_1
                            }
                        }
                    }
                }
            }
        } // End for loop
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Handles the toolbar actions: care screen, up navigation (treated as back) and the filter
     * screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_akeedcare -> {

                // Send user to AkeedCare screen
                val intent2 = Intent(this, AkeedCareActivity::class.java)
                startActivity(intent2)
                // END OF Send user to AkeedCare screen
            }

            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_filter_flights -> {
                performFilter()
            }
        }
        // True is returned for every item, so ids not listed here are reported as handled and
        // never reach the superclass.
        return true
    }

    /**
     * Packs the current sort, stop, time-of-day, price, duration and status state, plus the flight
     * groups and both routes, and opens the filter screen for a result.
     */
    private fun performFilter() {
        val intent = Intent(this, FilterFlightsActivity::class.java)
        // Marks the request as coming from the outbound list, so the filter screen can tell it
        // apart from other callers.
        intent.putExtra("IS_OUTBOUND", true)
        intent.putExtra("NON_STOPS", hasNonStop)
        intent.putExtra("ONE_STOP", hasOneStop)
        intent.putExtra("TWO_MORE_STOPS", hasTwoOrMoreStops)
        intent.putExtra("SORT_SELECTED", nSortSelected)
        intent.putExtra("SELECTED_AIRLINES", strSelectedAirlinesFilter)

        // listAdapter may not be assigned yet when the menu is used early. In that case both
        // show/hide extras are left out, and the filter screen gets its own defaults for them.
        try {
            intent.putExtra("IS_SHOWHIDE_CLICKED", listAdapter.isShowHideWithStops)
            intent.putExtra("HAS_SHOW_HIDE", listAdapter.hasShowHideMore)
        } catch (e: UninitializedPropertyAccessException) {
            // The list adapter has not been set up yet
        }

        // These are only counts. The flight lists behind them are passed through preferences
        // below.
        intent.putExtra("CHEAPEST_COUNT", cheapestFlights.size)
        intent.putExtra("AVAILABLE_COUNT", availableFlights.size)
        intent.putExtra("WAITING_COUNT", unavailableFlights.size)
        intent.putExtra("PROMO_COUNT", promotionFlights.size)
        intent.putExtra("DAWN_FLIGHTS", nDawnFlights)
        intent.putExtra("MORNING_FLIGHTS", nMorningFlights)
        intent.putExtra("AFTERNOON_FLIGHTS", nAfternoonFlights)
        intent.putExtra("EVENING_FLIGHTS", nEveningFlights)

        // Pass the current filter state if a filter is applied
        if (isFiltered) {
            intent.putExtra("IS_FILTERED", isFiltered)
            intent.putExtra("SET_MIN_DURATION", strSelectedMinDuration)
            intent.putExtra("SET_MAX_DURATION", strSelectedMaxDuration)
            intent.putExtra("IS_DAWN", isDawn)
            intent.putExtra("IS_MORNING", isMorning)
            intent.putExtra("IS_AFTERNOON", isAfternoon)
            intent.putExtra("IS_EVENING", isEvening)
            intent.putExtra("SET_MIN_PRICE", nSelectedMinPrice)
            intent.putExtra("SET_MAX_PRICE", nSelectedMaxPrice)
            intent.putExtra("IS_CHEAPEST", isCheapest)
            intent.putExtra("IS_AVAILABLE", isAvailable)
            intent.putExtra("IS_WAITING", isWaiting)
            intent.putExtra("IS_PROMO", isPromo)
            intent.putExtra("IS_SORT_SELECTED", isSortChanged)
            intent.putExtra("IS_STOP_SELECTED", isStopsChanged)
            intent.putExtra("IS_AIRLINE_SELECTED", isAirlinesChanged)
            intent.putExtra("IS_DAY_SELECTED", isDayChanged)
            intent.putExtra("IS_DURATION_SELECTED", isDurationEdited)
            intent.putExtra("IS_PRICE_RANGE_EDITED", isPriceRangeEdited)
            intent.putExtra("IS_STATUS_SELECTED", isStatusChanged)
        }

        // Store the flight groups for the Filter Activity
        val sharedPref = PreferencesUtil.getInstance(this).encryptedSharedPreferences
        val editor = sharedPref.edit()
        // apply() updates the in-memory preferences at once and writes to disk later, so the next
        // screen can read these values straight away.
        editor.putString(getString(R.string.PREF_CHEAPEST_ARRAY), gson.toJson(cheapestFlights)).apply()
        editor.putString(getString(R.string.PREF_AVAILABLE_ARRAY), gson.toJson(availableFlights)).apply()
        editor.putString(getString(R.string.PREF_WAITING_ARRAY), gson.toJson(unavailableFlights)).apply()
        editor.putString(getString(R.string.PREF_PROMOS_ARRAY), gson.toJson(promotionFlights)).apply()

        intent.putExtra("DEFAULT_MIN_DURATION", strDefaultMinDuration)
        intent.putExtra("DEFAULT_MAX_DURATION", strDefaultMaxDuration)

        // Default price range between Min and Max
        intent.putExtra("DEFAULT_MIN_PRICE", nDefaultMinPrice)
        intent.putExtra("DEFAULT_MAX_PRICE", nDefaultMaxPrice)

        // Country FROM
        val routeFrom =  CountryRoute().also {
            it.state = this.countryFrom?.state
            it.is_arabic = this.countryFrom?.is_arabic
            it.lat = this.countryFrom?.lat
            it.lon = this.countryFrom?.lon
            it.code = this.countryFrom?.code
            it.name = this.countryFrom?.name
            it.name_ar = this.countryFrom?.name_ar
            it.country = this.countryFrom?.country
            it.country_ar = this.countryFrom?.country_ar
            it.address = this.countryFrom?.address
            it.address_ar = this.countryFrom?.address_ar
            it.sectionLetter = this.countryFrom?.sectionLetter
            it.sectionIndex = this.countryFrom?.sectionIndex
        }

        // Country To
        val routeTo = CountryRoute().also {
            // The !! operators throw NullPointerException if countryTo is null. A destination must
            // be set before the filter menu is used.
            it.state = this.countryTo!!.state
            it.is_arabic = this.countryTo!!.is_arabic
            it.lat = this.countryTo!!.lat
            it.lon = this.countryTo!!.lon
            it.code = this.countryTo!!.code
            it.name = this.countryTo!!.name
            it.name_ar = this.countryTo!!.name_ar
            it.country = this.countryTo!!.country
            it.country_ar = this.countryTo!!.country_ar
            it.address = this.countryTo!!.address
            it.address_ar = this.countryTo!!.address_ar
            it.sectionLetter = this.countryTo!!.sectionLetter
            it.sectionIndex = this.countryTo!!.sectionIndex
        }
        // The routes are copied into fresh CountryRoute objects and sent as JSON strings. The
        // filter screen has to parse them back with the same field names.
        intent.putExtra("STATE_TO_COUNTRY", gson.toJson(routeTo))
        intent.putExtra("STATE_FROM_COUNTRY", gson.toJson(routeFrom))
        // Request code 332 is the value a filter result must be matched against when it returns.
        startActivityForResult(intent, 332)
    }


}
