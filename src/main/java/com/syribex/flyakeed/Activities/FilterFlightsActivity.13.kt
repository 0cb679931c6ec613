package com.syribex.flyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.AirlineDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat

class FilterFlightsActivity : MyMainCompatActivity() {

    //region variables

    private val airlinesList = ArrayList<AirlineDetails>()
    private var isOutbound: Boolean = false
    private var isRoundTrip: Boolean = false
    private var strSelectedMaxDuration: String? = null

    //time
    private var isDawnSelected: Boolean = true
    private var isMorningSelected: Boolean = true
    private var isAfternoonSelected: Boolean = true
    private var isEveningSelected: Boolean = true

    //type
    private var isCheapestSelected: Boolean = false
    private var isAvailableSelected: Boolean = false
    private var isWaitingSelected: Boolean = false
    private var isPromoSelected: Boolean = false

    //price
    private var dSelectedMinPrice: Double = 0.0
    private var dSelectedMaxPrice: Double = 0.0

    private var sortSelected: Int = 0 //0 = Sort by Time, otherwise Sort by Price

    private var hasNonStops: Boolean = false
    private var hasOneStop: Boolean = false
    private var hasTwoOrMoreStops: Boolean = false

    private var isNoStops: Boolean = false // Non Stops
    private var isOneStop: Boolean = false // 1 Stop
    private var isTwoOrMoreStops: Boolean = false // 2+ Stops
    private var isUncheckAllStops: Boolean = false // Clear All Stops
    //endregion

    //region Firebase Analytics
    private fun logFirebaseViewSearchResults(strSelectedAirlines: String) {
        val departureDate = PreferencesUtil.getInstance(this).departureDate.time
        val returnDate = PreferencesUtil.getInstance(this).returnDate.time

        // A sortSelected of 0 logs "Time", and any other value logs "Price".
        val strSort = if (sortSelected == 0) "Time" else "Price"

        var strStops = ""
        // The first present flag assigns and the rest append, so with only the one-stop flag set
        // the result is " , One stop", with a leading separator.
        if (hasNonStops) strStops = "No stops"
        if (hasOneStop) strStops += " , One stop"
        if (hasTwoOrMoreStops) strStops += ", 2+ stops"

        // All four time windows start selected, so by default this logs "Dawn , Morning ,
        // Afternoon , Evening".
        var strDepartureTime = ""
        if (isDawnSelected) strDepartureTime = "Dawn"
        if (isMorningSelected) strDepartureTime += " , Morning"
        if (isAfternoonSelected) strDepartureTime += " , Afternoon"
        if (isEveningSelected) strDepartureTime += " , Evening"

        // If the cheapest flag is off, the string starts with a separator, for example " , Promo".
        var strFlightType = ""
        if (isCheapestSelected) strFlightType = "Cheapest"
        if (isAvailableSelected) strFlightType += " , Available"
        if (isWaitingSelected) strFlightType += " , Waiting"
        if (isPromoSelected) strFlightType += " , Promo"

        val bundle = Bundle().apply {
            // A null route leaves the key present with a null value.
            putString("origin",PreferencesUtil.getInstance(this@FilterFlightsActivity).countryRouteFrom?.code)
            putString("destination", PreferencesUtil.getInstance(this@FilterFlightsActivity).countryRouteTo?.code)
            putString("start_date", SystemLib.apiDateFormatter.format(departureDate))
            // The end date is only sent for round trips, so one-way events carry no "end_date"
            // key.
            if (isRoundTrip)
                putString("end_date", SystemLib.apiDateFormatter.format(returnDate))
            putString("search_term", if (isRoundTrip) "Roundtrip" else "Oneway")
            putString("sorting", strSort)
            putString("stops", strStops)
            putString("types", strFlightType)
            putString("airlines", strSelectedAirlines)
            putString("time", strDepartureTime)
            // This stays null until a duration is chosen.
            putString("max_duration", strSelectedMaxDuration)
            putString("max_price", dSelectedMaxPrice.toPriceFormat())
            putString("min_price", dSelectedMinPrice.toPriceFormat())
            putInt("number_of_passengers", PreferencesUtil.getInstance(this@FilterFlightsActivity).numOfPassengers)
            putString("travel_class", PreferencesUtil.getInstance(this@FilterFlightsActivity).selectedCabins)
            // This throws if no default currency is set, so the event is never logged in that
            // case.
            putString("currency", PreferencesUtil.getInstance(this@FilterFlightsActivity).defaultCurrency!!.code)
        }
        firebaseAnalytics.logEvent("view_search_results", bundle)
    }
    //endregion

    private fun checkUncheckStops() {
        // This is true only when all three stop options are off.
        this.isUncheckAllStops = !isNoStops && !isOneStop && !isTwoOrMoreStops
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Returning true for every item marks all menu selections as handled, not just the home
        // item.
        return true
    }


    //region Airlines Selection, Setting App Theme
    private fun toggleAirlinesSelection() {
        // The label shows the action the next tap will perform. While it reads "clear all", a tap
        // clears the selection and switches the label to "select all".
        if (findViewById<TextView>(R.id.tvwAirlinesToggleSelect).text == getString(R.string.clear_all)) {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.select_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlineDetails), "CLEAR")

        } else {
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setText(R.string.clear_all)
            loopAirlinesListViews(findViewById<LinearLayout>(R.id.tblAirlineDetails), "SELECT_ALL")
        }
    }

    /**
     * Any mode other than "CLEAR" selects every airline. The data model is updated before the row
     * icons, so both agree when filtering runs.
     */
    private fun loopAirlinesListViews(tblAirlineDetails: ViewGroup?, mode: String) {
        if (mode == "CLEAR") {
            for (airline in airlinesList) {
                airline.isSelectedInFilter = false
            }
        } else {
            for (airline in airlinesList) {
                airline.isSelectedInFilter = true
            }
        }
        // This throws if the container is null. Only RelativeLayout children are treated as
        // airline rows, and each row must contain imgCheckedAirline.
        val count = tblAirlineDetails!!.childCount
        for (i in 0 until count) {
            val child = tblAirlineDetails.getChildAt(i)
            if (child is RelativeLayout) {

                val imgCheckedAirline = child.findViewById<ImageView>(R.id.imgCheckedAirline)

                if (mode == "CLEAR")
                    imgCheckedAirline.visibility = View.GONE
                else
                    imgCheckedAirline.visibility = View.VISIBLE
            }
        }
        // The airline filter is only reapplied for the outbound leg.
        if (isOutbound)
            filterOutboundByAirlines()
    }

    /**
     * The FLYAKEED theme keeps the layout's own colors. Any other theme recolors the action bar,
     * status bar, labels, icons, seekbars and the filter button. This needs the content view set
     * and a support action bar present.
     */
    private fun setAppTheme() {
        // The app instance and the action bar are both required here. A null for either throws.
        val app = FlyAkeedApp.getInstance()!!
        if (app.appColorTheme != AppTheme.FLYAKEED) {
            val primaryColor = resources.getColor(app.primaryColorRes)

            supportActionBar!!.setBackgroundDrawable(ColorDrawable(primaryColor))
            window.statusBarColor = ContextCompat.getColor(this, app.statusBarColorRes)

            findViewById<TextView>(R.id.tvwMaxStopsLabel).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwAirlinesFilter).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setTextColorRes(app.primaryColorRes)

            findViewById<ImageView>(R.id.imgDawnIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgMorningIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgAfternoonIcon).setImageTint(app.primaryColorRes)
            findViewById<ImageView>(R.id.imgEveningIcon).setImageTint(app.primaryColorRes)

            // Selection checkmarks use the secondary color, while the section labels and time
            // icons use the primary color.
            findViewById<ImageView>(R.id.imgDawnSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgMorningSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgAfternoonSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgEveningSelected).setImageTint(app.secondaryColorRes)

            findViewById<ImageView>(R.id.imgCheapestSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgAvailableSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgWaitingSelected).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgPromoSelected).setImageTint(app.secondaryColorRes)

            findViewById<ImageView>(R.id.imgCheckNoStops).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCheckOneStop).setImageTint(app.secondaryColorRes)
            findViewById<ImageView>(R.id.imgCheckTwoMoreStop).setImageTint(app.secondaryColorRes)

            findViewById<TextView>(R.id.tvwMaxDurationLabel).setTextColorRes(app.primaryColorRes)
            findViewById<TextView>(R.id.tvwPriceLabel).setTextColorRes(app.primaryColorRes)

            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setLeftThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setRightThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsMaxDuration).setBarHighlightColor(resources.getColor(app.secondaryColorRes))

            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setLeftThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setRightThumbColor(resources.getColor(app.secondaryColorRes))
            findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setBarHighlightColor(resources.getColor(app.secondaryColorRes))

            findViewById<Button>(R.id.btnFilter).setBackgroundTint(app.secondaryColorRes)
        }
    }
    //endregion

    companion object
}
