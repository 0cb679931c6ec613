package com.syribex.flyakeed.Activities

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syribex.flyakeed.Adapters.ReturnListAdapter
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.text.SimpleDateFormat
import java.util.Date

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {

    private var TAG = "InboundFlightsActivity"

    private var mInboundListAdapter: ReturnListAdapter? = null

    //Variables
    private var inBoundArrayList = ArrayList<InBound>()
    private var nNonDirectTotalFlights = 0

    // Determines if this flight is a change request
    private var isChangeRequest = false

    //Filter values
    private var nSelectedMaxPrice = 0.0

    private var nSelectedMinPrice = 0.0

    // /0 -> Time, 1- price
    private var nSortSelected = 0
    private var isFiltered = false
    private var isAfternoon = false
    private var isMorning = false
    private var isEvening = false
    private var isDawn = false
    private var hasAllAirports = false
    private var isAvailable = false
    private var isCheapest = false
    private var isUnavailable = false
    private var isPromo = false
    private var isWaiting = false

    // Selected airlines
    private var strSelectedAirlinesFilter: String? = null

    private var strSelectedMinDuration = ""
    private var strSelectedMaxDuration = ""

    private lateinit var inboundDirectFlights: ArrayList<InBound>
    private lateinit var inboundNonDirectFlights: ArrayList<InBound>
    private var cheapestList = ArrayList<InBound>()
    private var availableList = ArrayList<InBound>()
    private var unavailableList = ArrayList<InBound>()
    private lateinit var selectedRender: Outbound
    private var promoList = ArrayList<InBound>()

    //Applies all selected filters and re-orders items in the RecyclerView
    private fun loadDirectAndNonDirectFlightsFiltered(
        nonStopSelected: Boolean,
        oneStopSelected: Boolean,
        twoOneStopSelected: Boolean,
        airlinesSelected: String
    ) {
        //Clear result list
        inboundDirectFlights.clear()
        // Both lists are lateinit, so they must be assigned before this runs; each call rebuilds
        // them from inBoundArrayList.
        inboundNonDirectFlights.clear()

        //Convert string of airlines into a hashmap
        val airlinesAllowed = HashMap<String, String>()
        // Trailing empty entries are dropped, so "TK,SV," gives ["TK","SV"]; an empty string gives
        // no airlines, and then every flight is skipped.
        val airlines = airlinesSelected.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        strSelectedAirlinesFilter = airlinesSelected
        for (i in airlines.indices) {
            val group = airlines[i]
            airlinesAllowed[group.toUpperCase()] = group
        }

        //Time format
        val sdfToCompare = SimpleDateFormat("HH:mm")
        val sdfDepartureTime = SimpleDateFormat("HHmm")
        var finalList: InBound?
        var startHour: Date?
        var endHour: Date?
        var departureTime: Date?
        for (fl in inBoundArrayList) {
            //Only process the non-duplicate flights
            if (fl.isDuplicateFlight) {
                continue
            }

            //Reset
            finalList = null

            val stopsNumber = fl.stops

            //Check if this airline is allowed, otherwise will not be added to the list
            val marketCode = fl.marketCode?.trim { it <= ' ' }
                ?: continue
            // Keys were upper-cased when stored but marketCode is only trimmed, so a code matches
            // only if it is already upper case.
            if (!airlinesAllowed.containsKey(marketCode)) {
                continue
            }

            //Filter by duration
            val duration = fl.duration!!.toInt()
            if (duration < strSelectedMinDuration.toInt()) {
                continue
            }
            if (duration > strSelectedMaxDuration.toInt()) {
                continue
            }

            //Check if this is between the time selected

            //Checks each time restriction
            var bDawnT = false
            var bMorningT = false
            var bAfternoonT = false
            var bEveningT = false
            try {
                // "HHmm" and "HH:mm" both parse to the same epoch day, so the times can be
                // compared directly. If parsing fails, every period flag stays false and the
                // flight is dropped.
                departureTime = sdfDepartureTime.parse(fl.depTime)

                //Dawn
                if (isDawn) {
                    startHour = sdfToCompare.parse("00:00")
                    endHour = sdfToCompare.parse("04:59")
                    // Both ends are inclusive, so "0459" falls in dawn and "0500" in morning.
                    // There is no gap between periods because each ends at :59.
                    if ((startHour == departureTime || startHour!!.before(departureTime)) &&
                        (endHour == departureTime || endHour!!.after(departureTime))
                    ) {
                        bDawnT = true
                    }
                }

                // Morning Time
                if (isMorning) {
                    startHour = sdfToCompare.parse("05:00")
                    endHour = sdfToCompare.parse("11:59")
                    if ((startHour == departureTime || startHour!!.before(departureTime)) &&
                        (endHour == departureTime || endHour!!.after(departureTime))
                    ) {
                        bMorningT = true
                    }
                }

                //Afternoon
                if (isAfternoon) {
                    startHour = sdfToCompare.parse("12:00")
                    endHour = sdfToCompare.parse("17:59")
                    if ((startHour == departureTime || startHour!!.before(departureTime)) &&
                        (endHour == departureTime || endHour!!.after(departureTime))
                    ) {
                        bAfternoonT = true
                    }
                }

                //Evening Time
                if (isEvening) {
                    startHour = sdfToCompare.parse("18:00")
                    endHour = sdfToCompare.parse("23:59")
                    if ((startHour == departureTime || startHour!!.before(departureTime)) &&
                        (endHour == departureTime || endHour!!.after(departureTime))
                    ) {
                        bEveningT = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logging.e(TAG, "loadDirectAndNonDirectFlightsFiltered: ", e)
            }

            //If this time is not a certain time, we should skip this flight
            if ((bDawnT || bMorningT || bAfternoonT || bEveningT)) {
                // The category filters are OR'd: a flight is kept if it appears, by inBoundID, in
                // any enabled category list. With no category enabled, finalList stays null and
                // the flight is not added.
                if (isCheapest) {
                    for (tmpTopTen in cheapestList) {
                        if (tmpTopTen.inBoundID == fl.inBoundID) {
                            finalList = fl
                        }
                    }
                }

                // Add items only if available
                if (isAvailable) {
                    for (tmpTopTen in availableList) {
                        if (tmpTopTen.inBoundID == fl.inBoundID) {
                            finalList = fl
                        }
                    }
                }

                // Add items only if unavailable, iam saving the WaitingList in the names of (Unavailabale)
                if (isWaiting) {
                    for (tmpTopTen in unavailableList) {
                        if (tmpTopTen.inBoundID == fl.inBoundID) {
                            finalList = fl
                        }
                    }
                }

                // Add items only if promotion
                if (isPromo) {
                    for (tmpTopTen in promoList) {
                        if (tmpTopTen.inBoundID == fl.inBoundID) {
                            finalList = fl
                        }
                    }
                }

                //Add this flight depending on their stops
                if (stopsNumber == 0) { //Direct flights
                    if (nonStopSelected && finalList != null) {
                        inboundDirectFlights.add(finalList)
                    }
                } else if (finalList != null) { //Non-direct flights
                    if (stopsNumber == 1 && oneStopSelected) { //One stop
                        inboundNonDirectFlights.add(finalList)
                    } else if (stopsNumber > 1 && twoOneStopSelected) { //Two or more stops
                        inboundNonDirectFlights.add(finalList)
                    }
                }
            }
        }

        //Sorting the list
        if (nSortSelected == 0) {
            sortFlightsByTimeAndAirline()
        } else {
            sortFlightsByPriceAndAirline()
        }
        val tvwFilterCount = findViewById<TextView>(R.id.tvwFilterCountInbound)
        tvwFilterCount.text =
            (inboundDirectFlights.size + inboundNonDirectFlights.size).toString()

        //If there are no results, we need to show a friendly error message
        if (inboundDirectFlights.size <= 0 && inboundNonDirectFlights.size <= 0) {
            val errorLabel = getString(R.string.no_results_found)
            val errorMessage = getString(R.string.no_results_filter)
            setRecyclerViewError(
                errorLabel,
                errorMessage
            )

        } else {
            //Load the list view
            mInboundListAdapter = ReturnListAdapter(
                this@InboundFlightsActivity,
                inboundDirectFlights,
                inboundNonDirectFlights,
                findViewById(R.id.btnUnavailableNext),
                isUnavailable,
                inboundNonDirectFlights.size > 0,
                hasAllAirports,
                nNonDirectTotalFlights,
                nonStopSelected,
                oneStopSelected,
                twoOneStopSelected,
                selectedRender,
                isChangeRequest
            )
            findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).adapter =
                mInboundListAdapter
            mInboundListAdapter!!.notifyDataSetChanged()
            isFiltered = true
        }
    }

}
