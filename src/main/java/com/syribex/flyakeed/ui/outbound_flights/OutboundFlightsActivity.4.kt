package com.syribex.flyakeed.ui.outbound_flights

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OutboundFlightsActivity : CustomAppActivity(),
    FlexibleDatesFragment.OnFragmentInteractionListener {

    companion object

    private var flightType = ""
    private var countryTo: CountryRoute? = null
    private var countryFrom: CountryRoute? = null
    private var toCityName = ""
    private var calendarDeparture: Calendar? = null

    private fun setActionBarDetails() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarOutbound))
        // A city name already set is kept; the destination address is used only when the name is
        // still empty.
        if (countryTo != null && toCityName.isEmpty()) toCityName = countryTo!!.address
        val departureToDestinationText = getString(R.string.outbound_title) + " " + toCityName
        if (flightType == "M") {
            findViewById<ImageView>(R.id.imgFlexiDateButton).hide()
            // Multi-city: the title shows the first leg plus the number of remaining legs
            lifecycleScope.launch(Dispatchers.Main) {
                // With no origin, the text starts with " to ".
                val text =
                    (countryFrom?.address ?: "") + " to " + toCityName
                // The first leg is already in the title, so only the rest are counted: 3 legs show
                // as a count of 2.
                findViewById<TextView>(R.id.tvwOutboundTitle).text = "$text, ${
                    getString(R.string.plus_leg_count, getViewModel().getFlightLegCount() - 1)
                }"
            }
        } else findViewById<TextView>(R.id.tvwOutboundTitle).text = departureToDestinationText
        // calendarDeparture must be set before this runs, or the `!!` throws.
        var dateString: String = SystemLib.dateFormatter4_en.format(calendarDeparture!!.time)
        var dateString2: String = SystemLib.dateFormatter5_en.format(calendarDeparture!!.time)
        // Arabic formats replace both English date strings.
        if (!FlyAkeedApp.instance!!.isEnglish) {
            dateString = SystemLib.dateFormatter4Ar(calendarDeparture!!.time)
            dateString2 = SystemLib.dateFormatter5Ar(calendarDeparture!!.time)
        }
        // Infants count toward the total: 2 adults, 1 child and 1 infant give 4.
        val numOfPassengers = PreferencesUtil.getInstance(this)
            .numOfAdults + PreferencesUtil.getInstance(this)
            .numOfChildren + PreferencesUtil.getInstance(this).numOfInfants

        var dateAndPassengers: String
        // One traveler puts the date first; more than one puts the count first.
        dateAndPassengers = if (numOfPassengers == 1) {
            dateString + " , " + numOfPassengers + " " + getString(R.string.traveler)

        } else {
            "$numOfPassengers " + getString(R.string.travelers) + " , " + dateString
        }
        findViewById<TextView>(R.id.tvwDateAndNumOfPassengers).text = dateAndPassengers
        findViewById<TextView>(R.id.tvwFlexiDateLabel).text = dateString2
    }


}
