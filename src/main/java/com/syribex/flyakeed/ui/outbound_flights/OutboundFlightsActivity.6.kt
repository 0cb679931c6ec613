package com.syribex.flyakeed.ui.outbound_flights

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Adapters.DepartureListAdapter
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class OutboundFlightsActivity : AppCompatActivity(),
    FlexibleDatesFragment.OnFragmentInteractionListener {
    private val TAG = OutboundFlightsActivity::class.java.simpleName
    private lateinit var renderArrayList : ArrayList<Outbound>
    private lateinit var renderAllDirectFlights : ArrayList<Outbound>
    private lateinit var renderAllNonDirectFlights : ArrayList<Outbound>

    /**
     * These category lists are matched against outbound flights by flightID only.
     */
    private val cheapestFlights = ArrayList<Outbound>()
    private val availableFlights = ArrayList<Outbound>()
    private val promotionFlights = ArrayList<Outbound>()
    /**
     * Both price bounds are inclusive.
     */
    private var nSelectedMinPrice : Double = 0.0
    private var nSelectedMaxPrice : Double = 0.0
    /**
     * Durations are kept as text and parsed with toIntOrNull when filtering.
     */
    private lateinit var strSelectedMinDuration : String
    private lateinit var strSelectedMaxDuration : String
    private var isAvailable = false
    private var isCheapest = false
    private var hasAllAirports = false
    private var isFiltered = false
    private var isDawn = false
    private var isMorning = false
    private var isAfternoon = false
    private var isEvening = false
    private var isPromo = false
    private var isWaiting = false
    private var nSortSelected = 0
    private var isChangeRequest = false
    private lateinit var strCompanyName: String
    private lateinit var strSelectedAirlinesFilter: String
    private lateinit var strAirlineIataForChangeRequest: String

    /**
     * This list backs the waiting category used when isWaiting is set.
     */
    private val unavailableFlights = ArrayList<Outbound>()

    // Filters the outbound flights by airline, duration, departure time and flight
    // category, sorts the result, and then shows either the list or a no-results message.
    private fun loadDirectAndNonDirectFlightsFiltered(nonStopSelected: Boolean, oneStopSelected: Boolean, twoMoreStopsSelected: Boolean, strSelectedAirlines: String) {
        // The result lists are rebuilt from renderArrayList on each call, so repeated filtering
        // does not pile up entries. renderArrayList and both render lists must be initialised
        // before this runs.
        renderAllDirectFlights.clear()
        renderAllNonDirectFlights.clear()
        // dropLastWhile removes trailing empty entries, so "EK,QR," gives two airlines. An empty
        // selection gives no airlines and hides every flight.
        val airlines =  strSelectedAirlines.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val currentAirlines = HashMap<String, String>()
        // The raw selection is kept so the same airline filter can be reapplied later.
        strSelectedAirlinesFilter = strSelectedAirlines
        for (text in airlines) {
            // Keys are upper-cased but the market code looked up against them is not. A code
            // matches only when it equals the upper-cased form of a selected airline.
            currentAirlines[text.uppercase(Locale.getDefault())] = text
        }
        var renderDawnFlights : Boolean
        var renderMorningFlights : Boolean
        var renderAfternoonFlights : Boolean
        var renderEveningFlights : Boolean
        // Both formats parse to the same base day, so comparing the resulting Dates compares only
        // the time of day. For example, depTime "0930" and the constant "09:30" give equal Dates.
        val formatter = SimpleDateFormat("HH:mm")
        val format = SimpleDateFormat("HHmm")

        for (outbound in renderArrayList) {
            val stops = outbound.stops
            val price = outbound.computedPrice
            // Only non-direct market codes are trimmed, and the trim removes every character up to
            // and including space. A null market code never matches, because no null key is ever
            // stored.
            var marketCode = if (stops == 0) outbound.marketCode else outbound.marketCode?.trim { it <= ' ' }
            if (currentAirlines.containsKey(marketCode)) {
                // A missing or non-numeric flight duration counts as 0.
                val duration = outbound.duration?.toIntOrNull() ?: 0
                val minDuration = strSelectedMinDuration.toIntOrNull() ?: 0
                if (duration >= minDuration) {
                    val duration1 = outbound.duration?.toIntOrNull() ?: 0
                    // A blank or non-numeric max duration becomes 0. Only flights whose duration
                    // is 0 or unparseable then pass.
                    val maxDuration = strSelectedMaxDuration.toIntOrNull() ?: 0
                    if (duration1 <= maxDuration) {
                        val minPrice = nSelectedMinPrice
                        // Both branches apply the same departure time and category filters.
                        if (price <= nSelectedMaxPrice && minPrice <= price && outbound.isAvailable_2) {
                            renderDawnFlights = false
                            renderMorningFlights = false
                            renderAfternoonFlights = false
                            renderEveningFlights = false
                            try {
                                // A missing departure time is read as midnight, so it matches only
                                // the dawn band.
                                val depTime = outbound.depTime ?: "0000"
                                // If depTime cannot be parsed, the exception is caught and every
                                // band flag stays false, so the flight is skipped.
                                val target = format.parse(depTime)
                                if (isDawn) {
                                    val early = formatter.parse(DawnEarliest)
                                    val late = formatter.parse(DawnLatest)
                                    // The bands are inclusive at both ends and work to the minute.
                                    // 04:59 is still dawn and 05:00 is morning, so every minute of
                                    // the day falls in exactly one band.
                                    if (early <= target && target <= late) {
                                        renderDawnFlights = true
                                    }
                                }
                                if (isMorning) {
                                    val early = formatter.parse(MorningEarliest)
                                    val late = formatter.parse(MorningLatest)
                                    if (early <= target && target <= late) {
                                        renderMorningFlights = true
                                    }
                                }
                                if (isAfternoon) {
                                    val early = formatter.parse(AfternoonEarliest)
                                    val late = formatter.parse(AfternoonLatest)
                                    if (early <= target && target <= late) {
                                        renderAfternoonFlights = true
                                    }
                                }
                                if (isEvening) {
                                    val early = formatter.parse(EveningEarliest)
                                    val late = formatter.parse(EveningLatest)
                                    if (early <= target && target <= late) {
                                        renderEveningFlights = true
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Logging.e(TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                            }
                            // Only flights whose time-of-day band is switched on pass this check.
                            // With no band switched on, nothing is shown.
                            if (renderDawnFlights || renderMorningFlights || renderAfternoonFlights || renderEveningFlights) {
                                // A flight is kept if it belongs to any switched-on category.
                                // Membership is checked by flightID, not by object identity. With
                                // no category switched on, flightsToShow stays null and the flight
                                // is dropped.
                                var flightsToShow: Outbound? = null

                                if (isCheapest && cheapestFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }
                                if (isAvailable && availableFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }
                                if (isWaiting && unavailableFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }

                                if (isPromo && promotionFlights.any {it.flightID == outbound.flightID}) {
                                    flightsToShow = outbound
                                }
                                // Flights with zero stops go to the direct list and flights with
                                // one or more stops go to the non-direct list. A negative stop
                                // count lands in neither.
                                if (stops == 0) {
                                    if (nonStopSelected && flightsToShow != null) {
                                        renderAllDirectFlights.add(flightsToShow)
                                    }
                                } else if (flightsToShow != null) {
                                    if (stops == 1 && oneStopSelected) {
                                        renderAllNonDirectFlights.add(flightsToShow)
                                    } else if (stops > 1 && twoMoreStopsSelected) {
                                        renderAllNonDirectFlights.add(flightsToShow)
                                    }
                                }
                            }
                        } else {
                            renderDawnFlights = false
                            renderMorningFlights = false
                            renderAfternoonFlights = false
                            renderEveningFlights = false
                            try {
                                val depTime = outbound.depTime ?: "0000"
                                val target = format.parse(depTime)
                                if (isDawn) {
                                    val early = formatter.parse(DawnEarliest)
                                    val late = formatter.parse(DawnLatest)
                                    if (early <= target && target <= late) {
                                        renderDawnFlights = true
                                    }
                                }
                                if (isMorning) {
                                    val early = formatter.parse(MorningEarliest)
                                    val late = formatter.parse(MorningLatest)
                                    if (early <= target && target <= late) {
                                        renderMorningFlights = true
                                    }
                                }
                                if (isAfternoon) {
                                    val early = formatter.parse(AfternoonEarliest)
                                    val late = formatter.parse(AfternoonLatest)
                                    if (early <= target && target <= late) {
                                        renderAfternoonFlights = true
                                    }
                                }
                                if (isEvening) {
                                    val early = formatter.parse(EveningEarliest)
                                    val late = formatter.parse(EveningLatest)
                                    if (early <= target && target <= late) {
                                        renderEveningFlights = true
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Logging.e(TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
                            }
                            if (renderDawnFlights || renderMorningFlights || renderAfternoonFlights || renderEveningFlights) {
                                var flightsToShow: Outbound? = null

                                if (isCheapest && cheapestFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }
                                if (isAvailable && availableFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }
                                if (isWaiting && unavailableFlights.any { it.flightID == outbound.flightID }) {
                                    flightsToShow = outbound
                                }

                                if (isPromo && promotionFlights.any {it.flightID == outbound.flightID}) {
                                    flightsToShow = outbound
                                }
                                if (stops == 0) {
                                    if (nonStopSelected && flightsToShow != null) {
                                        renderAllDirectFlights.add(flightsToShow)
                                    }
                                } else if (flightsToShow != null) {
                                    if (stops == 1 && oneStopSelected) {
                                        renderAllNonDirectFlights.add(flightsToShow)
                                    } else if (stops > 1 && twoMoreStopsSelected) {
                                        renderAllNonDirectFlights.add(flightsToShow)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // 0 sorts by time; any other value sorts by price.
        if (nSortSelected == 0) {
            sortFlightsByTimeAndAirline()
        } else {
            sortFlightsByPriceAndAirline()
        }

        // This returns before isFiltered is set, so an empty result leaves isFiltered unchanged
        // and does not replace the current adapter.
        if (renderAllDirectFlights.size <= 0 && renderAllNonDirectFlights.size <= 0) {
            setRecyclerViewError(getString(R.string.no_results_found), getString(R.string.no_results_filter))
            return
        }
        // A new adapter is built on every filter pass from the freshly sorted lists. The
        // non-direct count and the non-empty flag are both taken from the same list at this
        // moment.
        listAdapter = DepartureListAdapter(
            this, renderAllDirectFlights, renderAllNonDirectFlights,
            findViewById<View>(R.id.btnUnavailableNext) as Button,
            renderAllNonDirectFlights.size > 0,
            hasAllAirports,
            renderAllNonDirectFlights.size,
            nonStopSelected,
            oneStopSelected,
            twoMoreStopsSelected,
            isChangeRequest,
            strAirlineIataForChangeRequest
        )

        listAdapter.setCompanyNamePolicy(strCompanyName)
        findViewById<RecyclerView>(R.id.rvwDepartures).adapter = listAdapter

        listAdapter.notifyDataSetChanged()

        isFiltered = true
    }

    /**
     * Time-of-day bands in "HH:mm", inclusive at both ends. Together they cover 00:00 to 23:59
     * with no gap or overlap.
     */
    companion object {
        private val DawnEarliest = "00:00"
        private val DawnLatest = "04:59"
        private val MorningEarliest = "05:00"
        private val MorningLatest = "11:59"
        private val AfternoonEarliest = "12:00"
        private val AfternoonLatest = "17:59"
        private val EveningEarliest = "18:00"
        private val EveningLatest = "23:59"
    }
}
