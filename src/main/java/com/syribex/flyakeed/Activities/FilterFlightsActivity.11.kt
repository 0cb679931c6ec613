package com.syribex.flyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.toPriceFormat

/**
 * Filter screen for outbound flights: sort order, departure time of day, seat type, stop count,
 * duration range and price range.
 */
class FilterFlightsActivity : MyMainCompatActivity() {

    private var allFlightsCount = 0
    private var isFiltered = false
    private var sortSelected = 0
    private lateinit var strDefaultMinDuration: String
    private lateinit var strDefaultMaxDuration: String
    private var defaultMinDuration: Float = 0F
    private var defaultMaxDuration: Float = 0F
    private var defaultMinPrice: Double = 0.0
    private var defaultMaxPrice: Double = 0.0
    private val allOutboundArraylist = ArrayList<Outbound>()
    private var nDawnDefaultFlights = 0
    private var nMorningDefaultFlights = 0
    private var nAfternoonDefaultFlights = 0
    private var nEveningDefaultFlights = 0
    private var isAvailableSelected = false
    private var isPromoSelected = false
    private var isWaitingSelected = false
    private var isCheapestSelected = false
    private var isDawnSelected = false
    private var isMorningSelected = false
    private var isAfternoonSelected = false
    private var isEveningSelected = false
    private var isShowHideWithStopsClicked = false
    private var hasNonStops = false
    private var hasOneStop = false
    private var hasTwoOrMoreStops = false
    private var hasShowHideMore = false
    private lateinit var cheapestListOutbound: ArrayList<Outbound>
    private lateinit var waitingListOutbound: ArrayList<Outbound>
    private lateinit var promoListOutbound: ArrayList<Outbound>
    private lateinit var availableListOutbound: ArrayList<Outbound>
    private val rangeDurationSeekbarFinalValueListener =
        OnRangeSeekbarFinalValueListener { minValue, maxValue ->
            setDurations(minValue.toString(), maxValue.toString())
        }
    private val rangePriceSeekbarFinalValueListener =
        OnRangeSeekbarFinalValueListener { minValue, maxValue ->
            setPrice(minValue.toDouble().toPriceFormat(), maxValue.toDouble().toPriceFormat())
        }


    private fun displaySortDialogItems() {
        val builder = AlertDialog.Builder(this)
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        arrayAdapter.add(getString(R.string.time_earliest_to_latest))
        arrayAdapter.add(getString(R.string.price_lowest_to_highest))
        // The position of the tapped item becomes sortSelected, so 0 is time earliest to latest
        // and 1 is price lowest to highest; the add order above must match the check in
        // setFilterDefaultForOutbound.
        builder.setAdapter(arrayAdapter) { _, which ->
            val filterKey = arrayAdapter.getItem(which) // To Get Selected key item.
            sortSelected = which
            findViewById<TextView>(R.id.tvwSortResultLabel).text = filterKey
        }
        builder.setNegativeButton(getString(R.string.cancel)) { d, _ ->
            d.dismiss()
        }
        builder.show()
    }

    /**
     * Builds the filter controls from the stored flight search result. When isFiltered is false,
     * every option that has flights starts selected. When it is true, the current selections are
     * kept, but options with no flights are still cleared and disabled.
     */
    private fun setFilterDefaultForOutbound() {
        val gdsFlightSearchResult = PreferencesUtil.getInstance(this).gdsFlightList
        // A null result or any missing nested field gives an empty list, so allFlightsCount
        // becomes 0.
        val outboundList = gdsFlightSearchResult?.data?.flights?.render ?: ArrayList()
        allOutboundArraylist.addAll(outboundList)
        allFlightsCount = allOutboundArraylist.size

        // Any value other than 0 shows the price label.
        if (sortSelected == 0)
            findViewById<TextView>(R.id.tvwSortResultLabel).text = getString(R.string.time_earliest_to_latest)
        else
            findViewById<TextView>(R.id.tvwSortResultLabel).text = getString(R.string.price_lowest_to_highest)

        updateAvailableAirlines(allOutboundArraylist, null)

        // Day cards use indexes 1 to 4 for dawn, morning, afternoon and evening. A card with no
        // flights is deselected, disabled and covered with the white_tint overlay.
        if (nDawnDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmDawn).foreground = null
            findViewById<CardView>(R.id.cardDawn).isEnabled = true
            if (!isFiltered) {
                isDawnSelected = true
                setDaySelectedUI(1, true)
            }
        } else {
            isDawnSelected = false
            findViewById<CardView>(R.id.cardDawn).isEnabled = false
            findViewById<FrameLayout>(R.id.frmDawn).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nMorningDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmMorning).foreground = null
            findViewById<CardView>(R.id.cardMorning).isEnabled = true
            if (!isFiltered) {
                isMorningSelected = true
                setDaySelectedUI(2, true)
            }
        } else {
            isMorningSelected = false
            findViewById<CardView>(R.id.cardMorning).isEnabled = false
            findViewById<FrameLayout>(R.id.frmMorning).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nAfternoonDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = null
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = true
            if (!isFiltered) {
                isAfternoonSelected = true
                setDaySelectedUI(3, true)
            }
        } else {
            isAfternoonSelected = false
            findViewById<CardView>(R.id.cardAfternoon).isEnabled = false
            findViewById<FrameLayout>(R.id.frmAfternoon).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (nEveningDefaultFlights > 0) {
            findViewById<FrameLayout>(R.id.frmEvening).foreground = null
            findViewById<CardView>(R.id.cardEvening).isEnabled = true
            if (!isFiltered) {
                isEveningSelected = true
                setDaySelectedUI(4, true)
            }
        } else {
            isEveningSelected = false
            findViewById<CardView>(R.id.cardEvening).isEnabled = false
            findViewById<FrameLayout>(R.id.frmEvening).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        // Start values equal the bounds, so both thumbs begin at the ends and the full duration
        // range is selected.
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinValue(defaultMinDuration).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxValue(defaultMaxDuration).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMinStartValue(defaultMinDuration).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setMaxStartValue(defaultMaxDuration).apply()

        // From here on the listener rewrites the duration labels as the thumbs move; the initial
        // labels come from the default strings below.
        findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setOnRangeSeekbarFinalValueListener(rangeDurationSeekbarFinalValueListener)

        // strDefaultMinDuration and strDefaultMaxDuration are lateinit and throw
        // UninitializedPropertyAccessException if unset when read here.
        setDurations(strDefaultMinDuration, strDefaultMaxDuration)

        // The seekbar takes Float, so the Double prices are narrowed. Above 16,777,216 not every
        // whole number fits, for example 16777217.0 becomes 16777216f.
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(defaultMinPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(defaultMaxPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(defaultMinPrice.toFloat()).apply()
        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(defaultMaxPrice.toFloat()).apply()

        findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setOnRangeSeekbarFinalValueListener(rangePriceSeekbarFinalValueListener)
        setPrice(defaultMinPrice.toPriceFormat(), defaultMaxPrice.toPriceFormat())
        // The four seat-type lists are lateinit and must be assigned before this point. Counts are
        // shown even when zero, next to a disabled card.
        findViewById<TextView>(R.id.tvwCheapestCount).text = cheapestListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwAvailableCount).text = availableListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwWaitingCount).text = waitingListOutbound.size.toString()
        findViewById<TextView>(R.id.tvwPromoCount).text = promoListOutbound.size.toString()

        // Seat-type cards use indexes 1 to 4 for cheapest, available, waiting and promo, and
        // follow the same enable and default-select rule as the day cards.
        if (cheapestListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = null
            findViewById<CardView>(R.id.cardCheapest).isEnabled = true
            if (!isFiltered) {
                isCheapestSelected = true
                setSeatTypeSelectedUI(1, true)
            }
        } else {
            isCheapestSelected = false
            findViewById<CardView>(R.id.cardCheapest).isEnabled = false
            findViewById<FrameLayout>(R.id.frmCheapest).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (availableListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = null
            findViewById<CardView>(R.id.cardAvailable).isEnabled = true
            if (!isFiltered) {
                isAvailableSelected = true
                setSeatTypeSelectedUI(2, true)
            }
        } else {
            isAvailableSelected = false
            findViewById<CardView>(R.id.cardAvailable).isEnabled = false
            findViewById<FrameLayout>(R.id.frmAvailable).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (waitingListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = null
            findViewById<CardView>(R.id.cardWaiting).isEnabled = true
            if (!isFiltered) {
                isWaitingSelected = true
                setSeatTypeSelectedUI(3, true)
            }
        } else {
            isWaitingSelected = false
            findViewById<CardView>(R.id.cardWaiting).isEnabled = false
            findViewById<FrameLayout>(R.id.frmWaiting).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }

        if (promoListOutbound.isNotEmpty()) {
            findViewById<FrameLayout>(R.id.frmPromo).foreground = null
            findViewById<CardView>(R.id.cardPromo).isEnabled = true
            if (!isFiltered) {
                isPromoSelected = true
                setSeatTypeSelectedUI(4, true)
            }
        } else {
            isPromoSelected = false
            findViewById<CardView>(R.id.cardPromo).isEnabled = false
            findViewById<FrameLayout>(R.id.frmPromo).foreground = ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.white_tint
                )
            )
        }


        //STOPS
        if (!hasNonStops)
            // callOnClick runs the row's click listener as a tap would, and does nothing if no
            // listener is set. The non-stop row is clicked whenever it exists, whatever isFiltered
            // is.
            findViewById<RelativeLayout>(R.id.relNoStops).visibility = View.GONE
        else
            findViewById<RelativeLayout>(R.id.relNoStops).callOnClick()

        if (!hasOneStop)
            findViewById<RelativeLayout>(R.id.relOneStop).visibility = View.GONE

        if (!hasTwoOrMoreStops)
            findViewById<RelativeLayout>(R.id.relTwoMoreStops).visibility = View.GONE

        // When there is a show/hide-more control, rows with stops are clicked only once that
        // control was clicked or a filter is already active.
        if (hasShowHideMore) {
            if (isShowHideWithStopsClicked || isFiltered) {
                if (hasOneStop)
                    findViewById<RelativeLayout>(R.id.relOneStop).callOnClick()
                if (hasTwoOrMoreStops)
                    findViewById<RelativeLayout>(R.id.relTwoMoreStops).callOnClick()
            }
        } else { // for unexpanded flights select the default stops so the filter applies automatically
            if (hasOneStop)
                findViewById<RelativeLayout>(R.id.relOneStop).callOnClick()

            if (hasTwoOrMoreStops)
                findViewById<RelativeLayout>(R.id.relTwoMoreStops).callOnClick()
        }

        // Runs last, so nothing it sets is overwritten by the defaults applied above.
        setChangesIfFilteredAlready()
    }
}
