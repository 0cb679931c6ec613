package com.syribex.flyakeed.Activities

import androidx.appcompat.app.AppCompatActivity
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

class InboundFlightsActivity : AppCompatActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    private var nCheapest = 0
    private var nAvailable = 0
    private var nWaiting = 0

    private var nDawnFlights = 0
    private var nMorningFlights = 0
    private var nAfternoonFlights = 0
    private var nEveningFlights = 0
    private var cheapestInboundPrice = 0.0
    private var inBoundArrayList: ArrayList<InBound> = ArrayList()
    private var selectedRender: Outbound? = null
    private var isLoadingPolicies = false
    private var inboundPolicyList: ArrayList<PurposeFlightResponse.Inbound> = ArrayList()
    private var inboundDirectFlights: ArrayList<InBound> = ArrayList()
    private var inboundNonDirectFlights: ArrayList<InBound> = ArrayList()
    private var hmAirlines: LinkedHashMap<String?, String> = LinkedHashMap()
    private var cheapestList: ArrayList<InBound> = ArrayList()
    private var availableList: ArrayList<InBound> = ArrayList()
    private var unavailableList: ArrayList<InBound> = ArrayList()
    private var promoList: ArrayList<InBound> = ArrayList()

    fun addNewFlightsFromOldAnchoredSearch(
        allInboundFromAnchoredSearch: ArrayList<InBound>,
        allOutboundFromAnchoredSearch: ArrayList<Outbound>
    ) {
        val pref = PreferencesUtil.getInstance(this)

        val oldInbounds = LinkedHashMap<String, InBound>()
        val oldOutbounds = LinkedHashMap<String, Outbound>()

        val oldFlightList = pref.oldGdsFlightlist
        val flights = oldFlightList?.data?.flights
        var outBounds = flights?.outBound ?: ArrayList()
        val tempOutboundsArr = ArrayList<Outbound>()
        //put here because outBounds could be modified (add new)
        //but only process oldOutbounds that are existing right now
        tempOutboundsArr.addAll(outBounds)

        //if it's not declared from older list, meaning, a new flight, then add it to the list
        for (outbound in tempOutboundsArr) {
            val inBoundID = outbound.inBoundID ?: ""
            if (!inBoundID.isBlank() && inBoundID.contains("_")) {
                // The key is the part of inBoundID before the first underscore, so "A_1" and "A_2"
                // share key "A" and the later outbound overwrites the earlier one.
                oldOutbounds[inBoundID.split("_".toRegex()).toTypedArray()[0]] = outbound
            }
        }
        for (outbound in allOutboundFromAnchoredSearch) {
            val inBoundID = outbound.inBoundID ?: ""
            if (!inBoundID.isBlank() && inBoundID.contains("_")) {
                val key = inBoundID.split("_".toRegex()).toTypedArray()[0]
                if (!oldOutbounds.containsKey(key)) {
                    // When the saved list has no flights, outBounds is a new empty list, so
                    // anything added here is not kept anywhere.
                    outBounds?.add(outbound)
                }
            }
        }

        //if it's not declared from older list, meaning, a new flight, then add it to the list
        for (inboundFlight in inBoundArrayList) {
            // Hidden inbounds are left out, so an anchored inbound with the same key as a hidden
            // one is added again.
            if (!inboundFlight.isShowHide) {
                if (inboundFlight.flightID?.contains("_") == true) {
                    oldInbounds[(inboundFlight.flightID ?: "").split("_".toRegex()).toTypedArray()[0]] =
                        inboundFlight
                }
            }
        }
        for (inboundFlight in allInboundFromAnchoredSearch) {
            if (inboundFlight.flightID?.contains("_") == true) {
                val key = (inboundFlight.flightID ?: "").split("_".toRegex()).toTypedArray()[0]
                if(oldInbounds.containsKey(key)){
                    continue
                }
                // Only inbounds whose inBoundID matches an outbound in the saved list get added.
                // Others from the anchored search are dropped, even when their key is new.
                val anchorOutbound = flights?.outBound?.firstOrNull { x->x.inBoundID == inboundFlight.inBoundID }
                if(anchorOutbound!=null){
                    // A fresh details object is built from the anchor outbound, replacing whatever
                    // outBound the inbound carried.
                    inboundFlight.outBound = InBound().InboundOutboundDetails()
                    inboundFlight.outBound?.flightID = anchorOutbound.flightID
                    inboundFlight.outBound?.price = anchorOutbound.price
                    inboundFlight.outBound?.currency = anchorOutbound.currency
                    inboundFlight.outBound?.recommendation = anchorOutbound.recommendation
                    inBoundArrayList.add(inboundFlight)
                    selectedRender?.inBounds?.add(inboundFlight)
                }
            }
        }
        loadDirectAndNonDirectFlights()
        logFirebaseViewItemListInbound(inBoundArrayList.size)
        // Policies are applied only when no load is already running and some policies exist.
        if(!isLoadingPolicies && inboundPolicyList.size>0) {
            loadPoliciesInEveryFlight(inboundPolicyList)
        }
    }

    private fun insertInboundToList(inBoundFlight: InBound, hasDirectFlight: Boolean) {
        if (inBoundFlight.isAvailable) {
            inBoundFlight.computedPrice = inBoundFlight.outBound?.price_2 ?: 0.0

            if (inBoundFlight.hasPromo()) {
                val promo = inBoundFlight.flights_promotion_info
                if (promo != null && promo.isNotEmpty()) {
                    val info = promo[0]
                    // oldPrice keeps the price before the discount. For example, 500.0 with a
                    // discount of 50.0 gives a computedPrice of 450.0.
                    inBoundFlight.oldPrice = inBoundFlight.computedPrice
                    inBoundFlight.computedPrice = (inBoundFlight.outBound?.price_2 ?: 0.0) -info.computedDiscount

                    // Only promo prices can lower the cheapest price here; plain available prices
                    // never change it.
                    if (cheapestInboundPrice > inBoundFlight.computedPrice) {
                        cheapestInboundPrice = inBoundFlight.computedPrice
                    }
                    promoList.add(inBoundFlight)
                }
            }
            // This is an exact Double comparison, so every inbound tied at the cheapest price is
            // marked cheapest.
            if (cheapestInboundPrice == inBoundFlight.computedPrice) {
                nCheapest++
                cheapestList.add(inBoundFlight)
                inBoundFlight.isCheapest = true
            } else {
                inBoundFlight.isCheapest = false
            }
            nAvailable++
            availableList.add(inBoundFlight)
        } else {
            //unavailable inbounds are priced just above the cheapest one so they sort after it
            inBoundFlight.computedPrice = cheapestInboundPrice + .1
            nWaiting++
            unavailableList.add(inBoundFlight)
        }
        if (hasDirectFlight) {
            inboundDirectFlights.add(inBoundFlight)
        } else {
            inboundNonDirectFlights.add(inBoundFlight)
        }
        countDayTypes(inBoundFlight)
        var airlineName = inBoundFlight.marketCode?.uppercase(Locale.ENGLISH)
        if (SystemLib.airlineDetailsHashMap[airlineName] != null) {
            airlineName = SystemLib.airlineDetailsHashMap[airlineName]!!.en
        }
        // A null marketCode throws here.
        hmAirlines[inBoundFlight.marketCode?.uppercase(Locale.ENGLISH)] = airlineName!!
    }

    private fun countDayTypes(inBoundFlight: InBound) {
        // depTime must be at least four digits in "HHMM" form, or this throws. For example, "0930"
        // gives hour 9 and counts as morning.
        val timeHour = inBoundFlight.depTime!!.substring(0, 2).toInt()
        val timeMin = inBoundFlight.depTime!!.substring(2, 4).toInt()

        // The buckets are hours 0–4 dawn, 5–11 morning, 12–17 afternoon and 18–23 evening. Any
        // other hour is not counted.
        if(timeHour in 0..3){
            nDawnFlights++
        }else if(timeHour == 4 && timeMin <= 59){
            nDawnFlights++
        }else if(timeHour in 5..10){
            nMorningFlights++
        }else if(timeHour == 11 && timeMin <= 59){
            nMorningFlights++
        }else if(timeHour in 12..16){
            nAfternoonFlights++
        }else if(timeHour == 17 && timeMin <= 59){
            nAfternoonFlights++
        }else if(timeHour in 18..23){
            nEveningFlights++
        }else if(timeHour == 23 && timeMin <= 59){
            nEveningFlights++
        }
    }

}
