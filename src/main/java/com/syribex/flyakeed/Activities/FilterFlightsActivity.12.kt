package com.syribex.flyakeed.Activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import kotlinx.android.synthetic.main.activity_filter_flights.*

class FilterFlightsActivity : MyMainCompatActivity() {

    private var selectedOutbound: Outbound? = null
    // Chooses between the outbound and inbound variants of each filter step.
    private var isOutbound: Boolean = false


    private val airlinesList: ArrayList<AirlineDetails> = ArrayList()
    private val allInboundArraylist: ArrayList<InBound> = ArrayList()
    // True while a previous filter selection is being restored. Cleared once
    // setChangesIfFilteredAlready has replayed it.
    private var isFiltered: Boolean = false


    private var defaultMinDuration: Float = 0f
    private var defaultMaxDuration: Float = 0f

    private lateinit var strDefaultMinDuration: String
    private lateinit var strDefaultMaxDuration: String

    private var defaultMinPrice: Double = 0.0
    private var defaultMaxPrice: Double = 0.0

    //Which filters have been changed
    private var isSortChanged: Boolean = false
    private var isStopsChanged: Boolean = false
    private var isAirlinesChanged: Boolean = false
    private var isDayChanged: Boolean = false
    private var isDurationChanged: Boolean = false
    private var isPriceRangeChanged: Boolean = false
    private var isFlightTypeChanged: Boolean = false

    //Stops
    private var isNoStops: Boolean = false
    private var isOneStop: Boolean = false
    private var isTwoOrMoreStops: Boolean = false

    //Seat Type
    private var isCheapestSelected: Boolean = false
    private var isAvailableSelected: Boolean = false
    private var isWaitingSelected: Boolean = false
    private var isPromoSelected: Boolean = false

    // The user's chosen price range. It is sent unchanged and reapplied to the price seekbar on
    // restore.
    private var dSelectedMaxPrice: Double = 0.0
    private var dSelectedMinPrice: Double = 0.0
    private lateinit var strSelectedMaxDuration: String
    private lateinit var strSelectedMinDuration: String

    //Sort
    private var sortSelected: Int = 0

    //Day
    private var isDawnSelected: Boolean = false
    private var isMorningSelected: Boolean = false
    private var isAfternoonSelected: Boolean = false
    private var isEveningSelected: Boolean = false

    //Number of flights per day
    private var nDawnDefaultFlights: Int = 0
    private var nMorningDefaultFlights: Int = 0
    private var nAfternoonDefaultFlights: Int = 0
    private var nEveningDefaultFlights: Int = 0

    private lateinit var cheapestListOutbound: ArrayList<Outbound>
    private lateinit var availableListOutbound: ArrayList<Outbound>
    private lateinit var waitingListOutbound: ArrayList<Outbound>
    private lateinit var promoListOutbound: ArrayList<Outbound>

    private lateinit var rangeDurationSeekbarFinalValueListener: OnRangeSeekbarFinalValueListener
    private lateinit var rangePriceSeekbarFinalValueListener: OnRangeSeekbarFinalValueListener
    private var hasNonStops: Boolean = false
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false
    private var hasShowHideMore: Boolean = false
    private var isShowHideWithStopsClicked: Boolean = false
    private var allFlightsCount: Int = 0

    private fun setFilterDefaultForInbound() {
        // addAll appends to the existing list. A null outbound or null inBounds adds nothing,
        // leaving allFlightsCount at the current size.
        allInboundArraylist.addAll(selectedOutbound?.inBounds ?: arrayListOf())
        allFlightsCount = allInboundArraylist.size



        if (sortSelected == 0) {
            tvwSortResultLabel.text =
                getString(R.string.time_earliest_to_latest)
        } else {
            tvwSortResultLabel.text =
                getString(R.string.price_lowest_to_highest)
        }

        // Runs before the day-card checks below, which read the per-period flight counts.
        updateAvailableAirlines(null, allInboundArraylist)
        if (nDawnDefaultFlights > 0) {
            frmDawn.foreground = null
            cardDawn.isEnabled = true

            // Options are preselected only on a fresh open. When isFiltered is true, the stored
            // choice is kept and applied later by setChangesIfFilteredAlready.
            if (!isFiltered) {
                isDawnSelected = true
                setDaySelectedUI(1, isDawnSelected)
            }

        } else {
            // A period with no flights is forced off even when restoring, so a restored filter can
            // never keep an empty period selected.
            isDawnSelected = false

            cardDawn.isEnabled = false
            frmDawn.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }

        if (nMorningDefaultFlights > 0) {
            frmMorning.foreground = null
            cardMorning.isEnabled = true

            if (!isFiltered) {
                isMorningSelected = true
                setDaySelectedUI(2, isMorningSelected)
            }

        } else {
            isMorningSelected = false

            cardMorning.isEnabled = false
            frmMorning.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }
        if (nAfternoonDefaultFlights > 0) {
            frmAfternoon.foreground = null
            cardAfternoon.isEnabled = true

            if (!isFiltered) {
                isAfternoonSelected = true
                setDaySelectedUI(3, isAfternoonSelected)
            }
        } else {
            isAfternoonSelected = false

            cardAfternoon.isEnabled = false
            frmAfternoon.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }
        if (nEveningDefaultFlights > 0) {
            frmEvening.foreground = null
            cardEvening.isEnabled = true

            if (!isFiltered) {
                isEveningSelected = true
                setDaySelectedUI(4, isEveningSelected)
            }
        } else {
            isEveningSelected = false

            cardEvening.isEnabled = false
            frmEvening.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }

        // Bounds are set before the start values, and both thumbs start at the full range, so the
        // default duration filter excludes nothing.
        crsMaxDuration.setMinValue(defaultMinDuration).apply()
        crsMaxDuration.setMaxValue(defaultMaxDuration).apply()

        crsMaxDuration.setMinStartValue(defaultMinDuration).apply()
        crsMaxDuration.setMaxStartValue(defaultMaxDuration).apply()

        crsMaxDuration.setOnRangeSeekbarFinalValueListener(rangeDurationSeekbarFinalValueListener)

        setDurations(strDefaultMinDuration, strDefaultMaxDuration)

        crsPriceRange.setMinValue(defaultMinPrice.toFloat()).apply()
        crsPriceRange.setMaxValue(defaultMaxPrice.toFloat()).apply()

        crsPriceRange.setMinStartValue(defaultMinPrice.toFloat()).apply()
        crsPriceRange.setMaxStartValue(defaultMaxPrice.toFloat()).apply()

        crsPriceRange.setOnRangeSeekbarFinalValueListener(rangePriceSeekbarFinalValueListener)

        setPrice(defaultMinPrice.toPriceFormat(), defaultMaxPrice.toPriceFormat())

        tvwCheapestCount.text = cheapestListOutbound.size.toString()
        tvwAvailableCount.text = availableListOutbound.size.toString()
        tvwWaitingCount.text = waitingListOutbound.size.toString()
        tvwPromoCount.text = promoListOutbound.size.toString()
        // A seat-type card is enabled and preselected only when its list is non-empty. An empty
        // list disables it, tints it, and clears its selection.
        if (cheapestListOutbound.isNotEmpty()) {
            frmCheapest.foreground = null
            cardCheapest.isEnabled = true

            if (!isFiltered) {
                isCheapestSelected = true
                setSeatTypeSelectedUI(1, isCheapestSelected)
            }

        } else {
            isCheapestSelected = false

            cardCheapest.isEnabled = false
            frmCheapest.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }

        if (availableListOutbound.isNotEmpty()) {
            frmAvailable.foreground = null
            cardAvailable.isEnabled = true

            if (!isFiltered) {
                isAvailableSelected = true
                setSeatTypeSelectedUI(2, isAvailableSelected)
            }
        } else {
            isAvailableSelected = false

            cardAvailable.isEnabled = false
            frmAvailable.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }

        if (waitingListOutbound.isNotEmpty()) {
            frmWaiting.foreground = null
            cardWaiting.isEnabled = true

            if (!isFiltered) {
                isWaitingSelected = true
                setSeatTypeSelectedUI(3, isWaitingSelected)
            }

        } else {
            isWaitingSelected = false

            cardWaiting.isEnabled = false
            frmWaiting.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }

        if (promoListOutbound.isNotEmpty()) {
            frmPromo.foreground = null
            cardPromo.isEnabled = true

            if (!isFiltered) {
                isPromoSelected = true
                setSeatTypeSelectedUI(4, isPromoSelected)
            }
        } else {
            isPromoSelected = false

            cardPromo.isEnabled = false
            frmPromo.foreground = ColorDrawable(ContextCompat.getColor(this, R.color.white_tint))

        }


        // callOnClick runs the row's own click handler, so selection state and visuals change
        // exactly as if the user had tapped it.
        if (!hasNonStops) {
            relNoStops.visibility = View.GONE
        } else {
            relNoStops.callOnClick()
        }

        if (!hasOneStop) {
            relOneStop.visibility = View.GONE
        }

        if (!hasTwoOrMoreStops) {
            relTwoMoreStops.visibility = View.GONE
        }



        // When a show-more control exists, the one-stop and two-plus rows are tapped only if the
        // user already expanded them or a previous filter is being restored. Otherwise every
        // present stop row is tapped.
        if (hasShowHideMore) {
            if (isShowHideWithStopsClicked || isFiltered) {
                if (hasOneStop) {
                    relOneStop.callOnClick()
                }
                if (hasTwoOrMoreStops) {
                    relTwoMoreStops.callOnClick()
                }
            }
        } else {
            if (hasOneStop) {
                relOneStop.callOnClick()
            }
            if (hasTwoOrMoreStops) {
                relTwoMoreStops.callOnClick()
            }
        }

        // Must stay last. The default pass above preselects every available option, and this call
        // overwrites those defaults with the restored selection.
        setChangesIfFilteredAlready()
    }

    // Replays every stored selection in a fixed order: airlines, time of day, duration, price,
    // then flight type. Each step sets its changed flag so the result reports it. Runs only while
    // isFiltered is true, and clears it at the end so a second call does nothing.
    private fun setChangesIfFilteredAlready() {
        if (isFiltered) {
            isAirlinesChanged = true
            if (isOutbound) {
                filterOutboundByAirlines()
            } else {
                filterInboundByAirlines()
            }

            setDaySelectedUI(1, isDawnSelected)
            setDaySelectedUI(2, isMorningSelected)
            setDaySelectedUI(3, isAfternoonSelected)
            setDaySelectedUI(4, isEveningSelected)

            isDayChanged = true
            if (isOutbound) {
                filterOutboundByTime()
            } else {
                filterInboundByTime()
            }

            // A missing or non-numeric duration string becomes 0, so "abc" puts that thumb at 0f.
            crsMaxDuration.setMinStartValue((strSelectedMinDuration.toIntOrNull() ?: 0).toFloat())
                .setMaxStartValue((strSelectedMaxDuration.toIntOrNull() ?: 0).toFloat()).apply()
            setDurations(strSelectedMinDuration, strSelectedMaxDuration)
            isDurationChanged = true
            if (isOutbound) {
                filterOutboundByDuration()
            } else {
                filterInboundByDuration()
            }

            crsPriceRange.setMinStartValue(dSelectedMinPrice.toFloat())
                .setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()
            setPrice(dSelectedMinPrice.toPriceFormat(), dSelectedMaxPrice.toPriceFormat())
            isPriceRangeChanged = true
            if (isOutbound) {
                filterOutboundByPrice()
            } else {
                filterInboundByPrice()
            }



            setSeatTypeSelectedUI(1, isCheapestSelected)
            setSeatTypeSelectedUI(2, isAvailableSelected)
            setSeatTypeSelectedUI(3, isWaitingSelected)
            setSeatTypeSelectedUI(4, isPromoSelected)

            isFlightTypeChanged = true
            if (isOutbound) {
                filterOutboundByFlightType()
            } else {
                filterInboundByFlightType()
            }
            // Prevents a later call from re-running the whole restore.
            isFiltered = false
        }
    }


    private fun setFilter() {
        // At least one stop option is required. Otherwise a message is shown and the screen stays
        // open with no result set.
        if (!isNoStops && !isOneStop && !isTwoOrMoreStops){
            SystemLib.displayMessage(this, "", getString(R.string.please_select_stops))
            return
        }

        val intent = Intent()
        // These key strings must match whatever reads the result intent.
        intent.putExtra("SORT_SELECTED", sortSelected)

        intent.putExtra("IS_NONSTOP", isNoStops)
        intent.putExtra("IS_ONESTOP", isOneStop)
        intent.putExtra("IS_TWOMORESTOPS", isTwoOrMoreStops)

        intent.putExtra("IS_DAWN", isDawnSelected)
        intent.putExtra("IS_MORNING", isMorningSelected)
        intent.putExtra("IS_AFTERNOON", isAfternoonSelected)
        intent.putExtra("IS_EVENING", isEveningSelected)

        // "0" is treated as untouched and replaced by the default bound, truncated toward zero: a
        // defaultMinDuration of 90.7f gives "90".
        if (strSelectedMinDuration == "0"){
            strSelectedMinDuration = defaultMinDuration.toInt().toString()
        }
        if (strSelectedMaxDuration == "0"){
            strSelectedMaxDuration = defaultMaxDuration.toInt().toString()
        }
        intent.putExtra("SET_MIN_DURATION", strSelectedMinDuration)
        intent.putExtra("SET_MAX_DURATION", strSelectedMaxDuration)

        // Prices are sent as Double, while durations are sent as String.
        intent.putExtra("SET_MIN_PRICE", dSelectedMinPrice)
        intent.putExtra("SET_MAX_PRICE", dSelectedMaxPrice)

        intent.putExtra("IS_CHEAPEST", isCheapestSelected)
        intent.putExtra("IS_AVAILABLE", isAvailableSelected)
        intent.putExtra("IS_WAITING", isWaitingSelected)
        intent.putExtra("IS_PROMO", isPromoSelected)

        intent.putExtra("IS_SORT_SELECTED", isSortChanged)
        intent.putExtra("IS_STOP_SELECTED", isStopsChanged)
        intent.putExtra("IS_AIRLINE_SELECTED", isAirlinesChanged)
        intent.putExtra("IS_DAY_SELECTED", isDayChanged)
        intent.putExtra("IS_DURATION_SELECTED", isDurationChanged)
        intent.putExtra("IS_PRICE_RANGE_EDITED", isPriceRangeChanged)
        intent.putExtra("IS_STATUS_SELECTED", isFlightTypeChanged)

        // Joins the market codes of the selected airlines with commas. Selected codes X and Y
        // build "X,Y,", and dropLast(1) then removes the trailing comma to give "X,Y".
        var airlines: String = ""

        var listToLog = arrayListOf<AirlineDetails>()
        for (airline in airlinesList) {
            if (airline.isSelectedInFilter) {
                listToLog.add(airline)
            }
        }
        listToLog.forEach {
            airlines += it.marketCode + ","
        }
        airlines = airlines.dropLast(1)

        // Logging happens before the result is set and the screen closes.
        logFirebaseViewSearchResults(airlines)

        intent.putExtra("AIRLINES", airlines)
        // setResult must come before finish() for the result to reach the caller.
        setResult(RESULT_OK, intent)
        finish()
    }




}
