package com.syribex.flyakeed.ui.booking_summary

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class BookingSummaryActivity : BaseActivity() {

    private var hmAirlines = HashMap<String, String>()

    // Fills the return-flight table with one row per inbound segment, plus a layover row where present.
    private fun loadReturnFlight(inBound: InBound) {
        // Clear earlier rows first so that calling this again replaces the table instead of adding
        // a second copy of every segment.
        findViewById<TableLayout>(R.id.tblReturnFlights).removeAllViews()
        for ((index, item) in inBound.segments.withIndex()) {
            val layout = LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout
            val imgAirlineIcon = layout.findViewById<ImageView>(R.id.imgAirlineIcon)

            //DEPARTURE
            val tvwTimeFrom = layout.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwDateFrom = layout.findViewById<TextView>(R.id.tvwDateFrom)
            val tvwAirportNameFrom = layout.findViewById<TextView>(R.id.tvwAirportNameFrom)
            val tvwCountryFrom = layout.findViewById<TextView>(R.id.tvwCountryFrom)
            val tvwCountryCodeFrom = layout.findViewById<TextView>(R.id.tvwCountryCodeFrom)

            //TERMINAL
            val tvwTerminalFrom = layout.findViewById<TextView>(R.id.tvwTerminalFrom)
            val tvwTerminalTo = layout.findViewById<TextView>(R.id.tvwTerminalTo)

            //ARRIVAL
            val tvwTimeTo = layout.findViewById<TextView>(R.id.tvwTimeTo)
            val tvwDateTo = layout.findViewById<TextView>(R.id.tvwDateTo)
            val tvwAirportNameTo = layout.findViewById<TextView>(R.id.tvwAirportNameTo)
            val tvwCountryTo = layout.findViewById<TextView>(R.id.tvwCountryTo)
            val tvwCountryCodeTo = layout.findViewById<TextView>(R.id.tvwCountryCodeTo)

            //AIRLINE
            val tvwAirplaneName = layout.findViewById<TextView>(R.id.tvwAirplaneName)
            val tvwFlightNumber = layout.findViewById<TextView>(R.id.tvwFlightNumber)

            val tvwCabinType = layout.findViewById<TextView>(R.id.tvwCabinType)

            //DURATION
            val tvwTimeDuration = layout.findViewById<TextView>(R.id.tvwTimeDuration)
            val imgWifi = layout.findViewById<ImageView>(R.id.imgWifi)
            val imgFlatSeat = layout.findViewById<ImageView>(R.id.imgFlatSeat)
            val imgSmoking = layout.findViewById<ImageView>(R.id.imgSmoking)
            val imgPower = layout.findViewById<ImageView>(R.id.imgPower)
            val imgEntertainment = layout.findViewById<ImageView>(R.id.imgEntertainment)
            val relOperatedBy = layout.findViewById<RelativeLayout>(R.id.relOperatedBy)
            val tvwOperatedAirline = layout.findViewById<TextView>(R.id.tvwOperatedAirline)
            val imgOperatedAirline = layout.findViewById<ImageView>(R.id.imgOperatedAirline)
            val relativeLayoutMain = layout.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
            tvwCountryCodeTo.text = item.to
            tvwCountryCodeFrom.text = item.from
            // The default theme keeps the colours from the layout; any other theme recolours the
            // labels, tints the service icons and swaps the row background.
            if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwTimeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTimeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirportNameFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirportNameTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwAirplaneName.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwFlightNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwCabinType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTimeDuration.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTerminalFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwTerminalTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                imgWifi.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                imgFlatSeat.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                imgSmoking.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                imgPower.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                imgEntertainment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            }

            // If the code is not in the routes list, the raw code is shown as the country text and
            // the airport name label keeps its layout default.
            val fromObject: CountryRoute? = LoadRoutesUtil.getInstance(this).allRoutesList.firstOrNull { TextUtils.equals(item.from, it.code) }
            val toObject: CountryRoute? = LoadRoutesUtil.getInstance(this).allRoutesList.firstOrNull { TextUtils.equals(item.to, it.code) }
            val fromText: String = if (fromObject == null) item.from else fromObject.fullAddress
            val toText: String = if (toObject == null) item.to else toObject.fullAddress
            if (fromObject != null) tvwAirportNameFrom.text = fromObject.airportName
            if (toObject != null) tvwAirportNameTo.text = toObject.airportName
            tvwCountryFrom.text = fromText
            tvwCountryTo.text = toText
            // In-flight services come either as a list of service keys or as a single key string
            var serviceList: List<String>?
            var regularService: String
            // inFlightSrv can hold a list of keys or one key string. Anything that is not a List
            // lands in the catch and is cast to String. The List cast does not check element
            // types, so each element is only checked as a String in the loop below.
            try {
                serviceList = item.inFlightSrv as List<String>
                regularService = ""
            } catch (e: Exception) {
                regularService = item.inFlightSrv as String
                serviceList = null
            }

            if (serviceList != null) {
                // An empty list sets no services, so every service icon keeps its layout default.
                if (serviceList.size > 0) {
                    for (jpp in serviceList) {
                        // Each key must be a numeric string, since Integer.valueOf throws
                        // NumberFormatException otherwise. Repeated keys simply call setServices
                        // again.
                        val serviceKey = Integer.valueOf(jpp)
                        SystemLib.setServices(serviceKey, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                    }
                }
            }

            // An empty string means there is no single key, either because the list form was used
            // or because no service was given.
            if (regularService != "") {
                val serviceKey = Integer.valueOf(regularService)
                SystemLib.setServices(serviceKey, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
            }

            tvwTimeFrom.text = item.depTime
            tvwDateFrom.text = item.depDate
            // Cabin classes are matched to segments by position. A missing entry gives an empty
            // string, which is then passed to getCabinType.
            val cabinType = inBound.outBound?.recommendation?.inBoundFare?.fareCabin?.getOrNull(index) ?: ""
            tvwCabinType.text = SystemLib.getCabinType(cabinType, this)
            tvwTimeTo.text = item.arrTime
            tvwDateTo.text = item.arrDate
            // Bookable airlines are checked first. Locale.ENGLISH keeps the upper-casing the same
            // whatever the device language is.
            if (LoadRoutesUtil.getInstance(this).hmBookableAirlines.containsKey(item.marketCode?.uppercase(Locale.ENGLISH))) {
                tvwAirplaneName.text = LoadRoutesUtil.getInstance(this).hmBookableAirlines[item.marketCode]?.name
            } else {
                // Fallback order for the name: the localized details map, then
                // hmAirlineCodeAndDetails. If neither has the code, the label is left unchanged.
                if (SystemLib.airlineDetailsHashMap.containsKey(item.marketCode)) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish())
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[item.marketCode]?.en
                    else {
                        val arabicName: String? = SystemLib.airlineDetailsHashMap[item.marketCode]?.ar
                        // An empty Arabic name falls back to the English one.
                        if (arabicName == "") {
                            tvwAirplaneName.text =
                                SystemLib.airlineDetailsHashMap[item.marketCode]?.en
                        } else tvwAirplaneName.text = arabicName
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(item.marketCode))
                    tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[item.marketCode]
            }

            // The "operated by" row appears only when a different carrier flies the segment than
            // the one that sells it.
            if (item.operatingCode != null) {
                if (item.marketCode != item.operatingCode) {
                    relOperatedBy.visibility = View.VISIBLE
                    if (LoadRoutesUtil.getInstance(this).hmBookableAirlines.containsKey(item.operatingCode?.uppercase(Locale.ENGLISH))) {
                        tvwOperatedAirline.text = LoadRoutesUtil.getInstance(this).hmBookableAirlines[item.operatingCode]?.name
                    } else {
                        if (SystemLib.airlineDetailsHashMap.containsKey(item.operatingCode)) {
                            if (FlyAkeedApp.getInstance()!!.isEnglish())
                                tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[item.operatingCode]?.en
                            else {
                                val arabicName: String? =
                                    SystemLib.airlineDetailsHashMap[item.operatingCode]?.ar
                                if (arabicName == "") {
                                    tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[item.operatingCode]?.en
                                } else tvwOperatedAirline.text = arabicName
                            }
                        } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(item.operatingCode))
                            tvwOperatedAirline.text = SystemLib.hmAirlineCodeAndDetails[item.operatingCode]
                    }
                    // Show the operating airline's icon only when it is not the blank placeholder; otherwise show its name
                    val drawable = SystemLib.getAirlineIcon(item.operatingCode, this)
                    val flyblankIcon = ContextCompat.getDrawable(this, R.drawable.blank)
                    if (drawable != null && flyblankIcon != null) {
                        // Drawables loaded from the same resource share a ConstantState. A match
                        // therefore means getAirlineIcon gave the blank placeholder, and the
                        // airline name is shown instead of an icon.
                        if (drawable.constantState != flyblankIcon.constantState) {
                            imgOperatedAirline.setImageDrawable(
                                SystemLib.getAirlineIcon(item.operatingCode, this)
                            )
                            imgOperatedAirline.visibility = View.VISIBLE
                        } else tvwOperatedAirline.visibility = View.VISIBLE
                    } else tvwOperatedAirline.visibility = View.VISIBLE
                }
            }
            tvwFlightNumber.text = item.completeFlightNumber
            // Requires marketCode to be non-null, or the !! throws. Key and value are the same, so
            // each marketing carrier is recorded once however many segments it sells.
            hmAirlines[item.marketCode!!] = item.marketCode!!
            imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(item.marketCode, this))
            // TIME DURATION
            tvwTimeDuration.text = item.durationsFull
            // A null or empty terminal hides the terminal label, so no bare "Terminal" text is
            // shown.
            if (!item.fromTerminal.isNullOrEmpty()) {
                tvwTerminalFrom.visibility = View.VISIBLE
                tvwTerminalFrom.text =
                    getString(R.string.terminal) + " " + item.fromTerminal
            } else tvwTerminalFrom.visibility = View.GONE
            if (!item.toTerminal.isNullOrEmpty()) {
                tvwTerminalTo.visibility = View.VISIBLE
                tvwTerminalTo.text = getString(R.string.terminal) + " " + item.toTerminal
            } else tvwTerminalTo.visibility = View.GONE
            // The segment row is added before its layover row, so each layover appears between the
            // segment it follows and the next one.
            findViewById<TableLayout>(R.id.tblReturnFlights)!!.addView(layout)

            // The layover row shows the layover duration and the full country name of this
            // segment's arrival.
            if (item.layOver != null) {
                val layoutLayover = LayoutInflater.from(this@BookingSummaryActivity)
                    .inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                val tvwLayover = layoutLayover.findViewById<TextView>(R.id.tvwLayover)
                tvwLayover.text = getString(
                    R.string.layover_value,
                    item.layOverDuration,
                    item.getFullCountryNameTo(this)
                )
                findViewById<TableLayout>(R.id.tblReturnFlights)!!.addView(layoutLayover)
            }
        }
    }

}
