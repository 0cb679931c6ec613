package com.syribex.flyakeed.Activities

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearSmoothScroller
import com.syribex.flyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.flyakeed.Adapters.ReturnListAdapter
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Comparators.FlightDurationComparatorInbound
import com.syribex.flyakeed.Comparators.FlightPriceComparator2Inbound
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap

// Screen for choosing the inbound (return) flight that goes with the selected outbound flight.
class InboundFlightsActivity : AppCompatActivity() , FlexibleDatesFragment.OnFragmentInteractionListener {
    private var TAG : String = "InboundFlightsActivity"
    private var smoothScroller : LinearSmoothScroller? = null
    private lateinit var calendarDeparture : Calendar
    private lateinit var inBoundArrayList : ArrayList<InBound>
    private lateinit var inboundDirectFlights : ArrayList<InBound>
    private lateinit var inboundNonDirectFlights : ArrayList<InBound>
    private lateinit var inboundPolicyList : ArrayList<PurposeFlightResponse.Inbound>
    private lateinit var hmAirlines : LinkedHashMap<String, String>
    private var isUnavailable = false
    private var isLoadingPolicies = false
    private var isChangeRequest = false
    private var hasAllAirports = false
    private var nNonDirectTotalFlights : Int = 0
    private lateinit var strSelectedAirlinesFilter : String
    private lateinit var strDefaultMinDuration : String
    private lateinit var strDefaultMaxDuration : String
    private lateinit var strDepFlightNoRecommend : String
    private lateinit var strRetFlightNoRecommend : String
    private var nDefaultMinPrice : Double = 0.0
    private var nDefaultMaxPrice : Double = 0.0
    private var cheapestInboundPrice = 0.0
    private var nFlexibleDateUIHeight : Int = 0
    private var adapterViewPager: FlexibleDatePagerAdapter? = null
    private var listAdapter: ReturnListAdapter? = null
    private var mLayoutManager: WrapContentLinearLayoutManager? = null
    private var selectedRender: Outbound? = null
    private var nSortSelected : Int = 0
    private var nCheapest : Int = 0
    private var nWaiting : Int = 0
    private var nAvailable : Int = 0
    private var nPromo : Int = 0
    private var nDawnFlights : Int = 0
    private var nMorningFlights : Int = 0
    private var nAfternoonFlights : Int = 0
    private var nEveningFlights : Int = 0

    private fun showFlexibleDates(isShowFlexibleDates : Boolean) {
        animateArrow(isShowFlexibleDates)
        if (isShowFlexibleDates) {
            // Height grows from 0 to the measured panel height over 300 ms. Each frame writes the
            // new height into the layout params and requests layout so the panel visibly resizes.
            val anim = ValueAnimator.ofInt(0, nFlexibleDateUIHeight)
            anim.addUpdateListener { valueAnimator ->
                val layoutParams = findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                val value = valueAnimator.animatedValue as Int
                layoutParams.height = value
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = layoutParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            anim.duration = 300
            anim.start()
        }
        else {
            // Mirror of the opening animation, shrinking from the full height back to 0.
            val anim = ValueAnimator.ofInt(nFlexibleDateUIHeight, 0)
            anim.addUpdateListener { valueAnimator ->
                val layoutParams = findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                val value = valueAnimator.animatedValue as Int
                layoutParams.height = value
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = layoutParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            anim.duration = 300
            anim.start()
        }
    }

    private fun animateArrow(isShowFlexibleDates : Boolean) {
        val body = AnimationSet(true)
        val interpolator = DecelerateInterpolator()
        body.interpolator = interpolator
        // fillAfter keeps the arrow at its final angle once the animation ends. Without it the
        // arrow would snap back to 0 degrees.
        body.fillAfter = true
        body.isFillEnabled = true
        // Rotation pivots on the icon's centre (0.5, 0.5 relative to itself). Opening turns 0 to
        // -180 and closing turns -180 back to 0, so each call starts where the last one stopped.
        var animation = RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        if (!isShowFlexibleDates)
            animation = RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 400
        animation.fillAfter = true
        body.addAnimation(animation)
        findViewById<ImageView>(R.id.imgFlexiDateButton).startAnimation(body)
    }

    fun loadDirectAndNonDirectFlights() {
        // Any selected unavailable outbound switches the header to the waiting-list count in place
        // of the departure details.
        if (SystemLib.selectedUnavailableOutbound.size > 0) {
            findViewById<TextView>(R.id.tvwWaitingList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).visibility = View.GONE
            findViewById<TextView>(R.id.tvwDepartureTime).visibility = View.GONE
            findViewById<TextView>(R.id.tvwWaitingList).text = getString(R.string.waiting_list_value, SystemLib.selectedUnavailableOutbound.size.toString())
        }
        else {
            findViewById<TextView>(R.id.tvwWaitingList).visibility = View.GONE
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwDepartureTime).visibility = View.VISIBLE
            val nDepHr = selectedRender?.depTimeFormatted
            val nArrHr = selectedRender?.arrTimeFormatted
            var strDepDateAndTime = SystemLib.dateFormatter7_en.format(calendarDeparture.time) + " - " + nDepHr + " - " + nArrHr
            if (!FlyAkeedApp.getInstance()!!.isEnglish)
                strDepDateAndTime = SystemLib.dateFormatter7Ar(calendarDeparture.time) + " - " + nDepHr + " - " + nArrHr
            findViewById<TextView>(R.id.tvwDepartureTime).text = strDepDateAndTime
            findViewById<TextView>(R.id.tvwDepartureFlightNumber).text = selectedRender?.completeFlightNumber
            findViewById<ImageView>(R.id.imgPlaneDeparture).setImageDrawable(SystemLib.getAirlineIcon(selectedRender?.marketCode, this))

        }
        inBoundArrayList.clear()
        // Unavailable inbounds always come first. After them come either the selected outbound's
        // own inbounds or, in unavailable mode, every available inbound.
        inBoundArrayList.addAll(PreferencesUtil.getInstance(this).gdsFlightList?.data?.unavailable_flights?.inBound ?: java.util.ArrayList())
        if (!isUnavailable) {
            inBoundArrayList.addAll(selectedRender?.inBounds ?: java.util.ArrayList())
        }
        else {
            inBoundArrayList.addAll(PreferencesUtil.getInstance(this).gdsFlightList?.data?.allAvailableInbounds?: java.util.ArrayList())
        }
        inboundDirectFlights.clear()
        inboundNonDirectFlights.clear()

        //clear filters
        nCheapest = 0
        nWaiting = 0
        nAvailable = 0
        nPromo = 0
        nDawnFlights = 0
        nMorningFlights = 0
        nAfternoonFlights = 0
        nEveningFlights = 0
        strDefaultMaxDuration = "0"
        strDefaultMinDuration = "0"

        val cpyPresetInbounds : ArrayList<InBound> = ArrayList(inBoundArrayList)

        //get the cheapest
        cpyPresetInbounds.forEach {
            if (it.isAvailable) {
                val ivBPrice = it.outBound?.price_2 ?: 0.0
                // 0.0 means no cheapest price is set yet. This field is not reset here, so across
                // reloads it only keeps or lowers its value. A missing price counts as 0.0.
                // Example: available prices 500 then 350 give 350.
                if (cheapestInboundPrice == 0.0)
                    cheapestInboundPrice = ivBPrice
                else if (cheapestInboundPrice > ivBPrice)
                    cheapestInboundPrice = ivBPrice
            }
        }
        //fill in flight list
        inBoundArrayList.forEach {
            // Clears selection left over from an earlier load so no row starts out selected.
            if (it.isSelected)
                it.isSelected = false
            insertInboundToList(it, it.stops == 0)
        }
        for (arlEntry in hmAirlines.entries) {
            // Appends every airline key with a trailing comma, e.g. keys A and B add "A,B,".
            strSelectedAirlinesFilter = strSelectedAirlinesFilter + arlEntry.key + ","
        }

        // The split is kept only when both groups are non-empty. Otherwise every flight goes into
        // the direct list, and non-direct flights can then appear twice in the totals below.
        // Duplicates do not change the first or last element after sorting.
        var isDirectFlightsContainInbound = inboundDirectFlights.size > 0 && inboundNonDirectFlights.size > 0
        if (!isDirectFlightsContainInbound) {
            inboundDirectFlights.clear()
            inboundDirectFlights.addAll(inBoundArrayList)
        }

        var flightsInTotal = ArrayList<InBound>()
        flightsInTotal.addAll(inboundDirectFlights)
        flightsInTotal.addAll(inboundNonDirectFlights)


        Collections.sort(flightsInTotal, FlightDurationComparatorInbound())
        if (flightsInTotal.size > 0) {
            // duration!! throws if the shortest or longest flight has no duration. With no flights
            // both bounds stay "0".
            strDefaultMinDuration = flightsInTotal[0].duration!!
            strDefaultMaxDuration = flightsInTotal[flightsInTotal.size - 1].duration!!
        }
        // Rebuilt from scratch so the price sort does not work on the list already sorted by
        // duration.
        flightsInTotal = java.util.ArrayList()

        flightsInTotal.addAll(inboundDirectFlights)
        flightsInTotal.addAll(inboundNonDirectFlights)

        Collections.sort(flightsInTotal, FlightPriceComparator2Inbound())
        if (flightsInTotal.size > 0) {
            // Price bounds are not reset in this method. With no flights they keep their previous
            // values.
            nDefaultMinPrice = flightsInTotal[0].computedPrice
            nDefaultMaxPrice = flightsInTotal[flightsInTotal.size - 1].computedPrice
        }
        if (nSortSelected == 0)
            sortFlightsByTimeAndAirline()
        else
            sortFlightsByPriceAndAirline()
        adapterViewPager?.setCheapestInboundPrice(cheapestInboundPrice)
        adapterViewPager?.notifyDataSetChanged()
        nNonDirectTotalFlights = inboundNonDirectFlights.size


        // scrolls the recommended flight to the top of the list
        smoothScroller = object : LinearSmoothScroller(this) {
            // SNAP_TO_START aligns the target row with the top of the list, not just anywhere on
            // screen.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        val btnNextTemp = findViewById<Button>(R.id.btnUnavailableNext)
        listAdapter = ReturnListAdapter(this,
                inboundDirectFlights,
                inboundNonDirectFlights,
                btnNextTemp,
                isUnavailable, 
                isDirectFlightsContainInbound,
                hasAllAirports,
                nNonDirectTotalFlights,
                selectedRender, 
                isChangeRequest)
        var foundRecommendedFlight = -1
        if (strRetFlightNoRecommend.isNotEmpty()) {
            // A recommended return is honoured only when the chosen outbound is the recommended
            // departure.
            if (selectedRender?.flightNumber == strDepFlightNoRecommend) {
                listAdapter?.setAutoSelectAFlight(true)
                val listedFlight = inBoundArrayList.firstOrNull {
                    it.flightNumber == strRetFlightNoRecommend
                }
                if (listedFlight != null) {
                    listAdapter?.setRecommendedFlight(listedFlight)
                    listAdapter?.setStrDepFlightNoRecommend(strDepFlightNoRecommend)
                    listAdapter?.setDirectFlightRecommended((listedFlight.stops == 0))
                    // A non-direct recommendation needs the non-direct rows added to the adapter
                    // first, or the index lookup below would not find it.
                    if (listedFlight.stops > 0)
                        listAdapter?.addNonDirectFlights()
                    // Stays -1 when the recommended flight is not in the adapter's list.
                    foundRecommendedFlight = listAdapter?.inBoundFlights?.indexOfFirst { flight ->
                        flight.flightNumber == strRetFlightNoRecommend
                    } ?: -1
                }
            }
        }


        findViewById<FastScrollRecyclerView>(R.id.rvwInbounds).adapter = listAdapter
        // Scrolling happens after the adapter is attached. Position 0 is already at the top, so
        // only later positions scroll.
        if (foundRecommendedFlight > 0) {
            smoothScroller?.targetPosition = foundRecommendedFlight
            mLayoutManager?.startSmoothScroll(smoothScroller)
        }
        logFirebaseViewItemListInbound(inBoundArrayList.size)
        if (!isLoadingPolicies) {
            // Policies are applied here only when no policy load is running and some policies
            // exist.
            if (inboundPolicyList.size > 0)
                loadPoliciesInEveryFlight(inboundPolicyList)
        }
    }
    fun addNewFlightsFromNewAnchoredSearch(allInboundFromAnchoredSearch: ArrayList<InBound>?) {
        allInboundFromAnchoredSearch?.forEach { newInbound ->
            Logging.e(TAG, "newInbound: ${newInbound.inBoundID}")
            val oldInbound = inBoundArrayList.firstOrNull {
                // Matching is by outbound flight ID, ignoring case. A new inbound with no flight
                // ID never matches, so it is always added.
                newInbound.outBound?.flightID?.equals(it.outBound?.flightID, true) == true
            }
            if (oldInbound == null)
                // Added to the selected outbound's inbounds, which the reload below shows only
                // when not in unavailable mode.
                selectedRender?.inBounds?.add(newInbound)
            else {
                Logging.e(TAG, "oldInbound: ${oldInbound.inBoundID}")
            }
        }
        loadDirectAndNonDirectFlights()
    }

    }
