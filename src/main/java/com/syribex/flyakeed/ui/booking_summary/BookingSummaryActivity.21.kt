package com.syribex.flyakeed.ui.booking_summary

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.Segment
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundColorRes
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

    /**
     * Holds the marketing airline codes of rendered segments, each code mapped to itself.
     */
    private var hmAirlines: HashMap<String?, String> = HashMap()

    // Fills the multi-city section: one card per flight leg, holding that leg's segment and layover rows.
    @SuppressLint("SetTextI18n")
    private fun loadMultiCityFlightLeg(outbound: Outbound?) {
        val context: Context = this
        // The departure and return cards are hidden only for multi-city tickets. The tables below
        // are cleared for every ticket type.
        if (PreferencesUtil.getInstance(context).flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY) {
            findViewById<CardView>(R.id.cardDepartureSummary).visibility = View.GONE
            findViewById<CardView>(R.id.cardReturnSummary).visibility = View.GONE
            findViewById<CardView>(R.id.cardMultiCityFlightLeg).visibility = View.VISIBLE
        }
        // Both tables are cleared before rebuilding, so a repeated call does not stack duplicate
        // rows. With a null or empty segment list they stay empty.
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblFlightCount).removeAllViews()
        if (outbound != null && outbound.segments != null && outbound.segments?.isNotEmpty() == true) {
            var currentPos = 0
            var count = 1
            for (segment in outbound.segments?.withIndex()!!) {
                // Only segments that carry a flight_count open a leg card. The rest are rendered
                // by the inner loop of the leg they follow.
                if (segment.value?.flight_count != null) {
                    val viewFlightLeg = LayoutInflater.from(context).inflate(
                        R.layout.item_booking_summary_flight_leg, null
                    ) as RelativeLayout
                    val viewFlightLegParent =
                        viewFlightLeg.findViewById<RelativeLayout>(R.id.relRootLayout)
                    val tvwFlightLegHeading = viewFlightLeg.findViewById<TextView>(R.id.tvwFlightLegHeading)
                    val imgPlaneIcon = viewFlightLeg.findViewById<ImageView>(R.id.imgPlaneIcon)
                    val tblFlights = viewFlightLeg.findViewById<TableLayout>(R.id.tblFlights)
                    val brokenLine1 = viewFlightLeg.findViewById<View>(R.id.brokenLine1)
                    // Theme colours are overridden only for non-default themes. The FLYAKEED theme
                    // keeps the layout's own colours.
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        viewFlightLegParent.setBackgroundColorRes(FlyAkeedApp.getInstance()!!.fifthColor)
                        tvwFlightLegHeading.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        imgPlaneIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    }
                    // maxCount starts at the current leg number and rises whenever a segment
                    // carries a flight_count. Segments without one belong to the leg in progress.
                    // With flight_count values [1, null, 2, null], leg 1 renders segments 0 and 1,
                    // then stops at index 2 because 2 > 1.
                    var maxCount = count
                    var currentSegmentTo: String = ""
                    var j = currentPos
                    val iMax = outbound.segments?.size!!
                    while (j < iMax) {
                        val currentSegment: Segment? = outbound.segments!![j]
                        if (currentSegment?.flight_count != null) {
                            maxCount = currentSegment.flight_count!!
                        }
                        // currentPos moves only on this break, so the next leg's inner walk
                        // resumes at the segment that opened it. A leg that runs to the end of the
                        // list leaves currentPos unchanged.
                        if (maxCount > count) {
                            // The next leg starts at this segment
                            currentPos = j
                            break
                        }
                        val viewLayout =
                            LayoutInflater.from(context).inflate(R.layout.flights_layout_summary_row, null)
                        val linearLayout = viewLayout as LinearLayout
                        val imgAirlineIcon = linearLayout.findViewById<ImageView>(R.id.imgAirlineIcon)
                        val tvwTimeFrom = linearLayout.findViewById<TextView>(R.id.tvwTimeFrom)
                        val tvwDateFrom = linearLayout.findViewById<TextView>(R.id.tvwDateFrom)
                        val tvwAirportNameFrom = linearLayout.findViewById<TextView>(R.id.tvwAirportNameFrom)
                        val tvwCountryFrom = linearLayout.findViewById<TextView>(R.id.tvwCountryFrom)
                        val tvwCountryCodeFrom = linearLayout.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                        val tvwTerminalFrom = linearLayout.findViewById<TextView>(R.id.tvwTerminalFrom)
                        val tvwTimeTo = linearLayout.findViewById<TextView>(R.id.tvwTimeTo)
                        val tvwDateTo = linearLayout.findViewById<TextView>(R.id.tvwDateTo)
                        val tvwAirportNameTo = linearLayout.findViewById<TextView>(R.id.tvwAirportNameTo)
                        val tvwCountryTo = linearLayout.findViewById<TextView>(R.id.tvwCountryTo)
                        val tvwCountryCodeTo = linearLayout.findViewById<TextView>(R.id.tvwCountryCodeTo)
                        val tvwTerminalTo = linearLayout.findViewById<TextView>(R.id.tvwTerminalTo)
                        val tvwAirplaneName = linearLayout.findViewById<TextView>(R.id.tvwAirplaneName)
                        val tvwFlightNumber = linearLayout.findViewById<TextView>(R.id.tvwFlightNumber)
                        val tvwCabinType = linearLayout.findViewById<TextView>(R.id.tvwCabinType)
                        val tvwTimeDuration = linearLayout.findViewById<TextView>(R.id.tvwTimeDuration)
                        val imgWifi = linearLayout.findViewById<ImageView>(R.id.imgWifi)
                        val imgFlatSeat = linearLayout.findViewById<ImageView>(R.id.imgFlatSeat)
                        val imgSmoking = linearLayout.findViewById<ImageView>(R.id.imgSmoking)
                        val imgPower = linearLayout.findViewById<ImageView>(R.id.imgPower)
                        val imgEntertainment = linearLayout.findViewById<ImageView>(R.id.imgEntertainment)
                        val relOperatedBy: RelativeLayout = linearLayout.findViewById(R.id.relOperatedBy)
                        val tvwOperatedAirline: TextView = linearLayout.findViewById(R.id.tvwOperatedAirline)
                        val imgOperatedAirline = linearLayout.findViewById<ImageView>(R.id.imgOperatedAirline)
                        val relativeLayout = linearLayout.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                        var selectedFrom: CountryRoute? = null
                        // The first route whose code matches wins. With no match, the raw airport
                        // code is shown as the address and the airport name keeps its layout
                        // default.
                        for (cr in LoadRoutesUtil.getInstance(context).allRoutesList) {
                            if (TextUtils.equals(currentSegment?.from, cr.code)) {
                                selectedFrom = cr
                                break
                            }
                        }
                        var selectedTo: CountryRoute? = null
                        for (cr in LoadRoutesUtil.getInstance(context).allRoutesList) {
                            if (TextUtils.equals(currentSegment?.to, cr.code)) {
                                selectedTo = cr
                                break
                            }
                        }
                        val fullAddressFrom: String? = if (selectedFrom == null) {
                            currentSegment?.from
                        } else {
                            selectedFrom.fullAddress
                        }

                        val fullAddressTo: String? = if (selectedTo == null) {
                            currentSegment?.to
                        } else {
                            selectedTo.fullAddress
                        }
                        if (selectedFrom != null) {
                            tvwAirportNameFrom.text = selectedFrom.airportName
                        }
                        if (selectedTo != null) {
                            tvwAirportNameTo.text = selectedTo.airportName
                        }
                        tvwCountryFrom.text = fullAddressFrom
                        tvwCountryTo.text = fullAddressTo
                        // In-flight services arrive either as a list of keys or as a single key
                        var inFlightServices: List<String>? = null
                        var inFlightSrv = ""
                        try {
                            // A single service key is not a List, so this cast throws and the
                            // catch reads the value as a String instead. The List cast is
                            // unchecked, and elements are only cast to String when iterated.
                            inFlightServices = currentSegment?.inFlightSrv as List<String>
                            inFlightSrv = ""
                        } catch (e: Exception) {
                            inFlightSrv = currentSegment?.inFlightSrv as String
                            inFlightServices = null
                        }
                        if (inFlightServices != null && inFlightServices.size > 0) {
                            for (obj: String in inFlightServices) {
                                val inFlightService: String = obj
                                // Each key must be a numeric string, because toInt() throws
                                // NumberFormatException otherwise.
                                SystemLib.setServices(inFlightService.toInt(), imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                            }
                        }
                        // An empty string here means the services did not arrive as a single key.
                        if (inFlightSrv != "") {
                            val inFlightService: String = inFlightSrv
                            SystemLib.setServices(inFlightService.toInt(), imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                        }
                        tvwTimeFrom.text = currentSegment?.depTime
                        tvwDateFrom.text = currentSegment?.depDate
                        tvwCountryCodeFrom.text = currentSegment?.from
                        val cabinType: String = if (outbound.recommendation == null) {
                            ""
                        } else if (outbound.recommendation?.outBoundFare?.fareCabin
                            == null
                        ) {
                            ""
                        } else {
                            // This is indexed by segment.index, the position of the segment that
                            // opened the leg, not by j, so every row in one leg shows the same
                            // cabin. An index past the end of fareCabin yields an empty string.
                            outbound.recommendation?.outBoundFare?.fareCabin!!.getOrNull(segment.index) ?: ""
                        }
                        tvwCabinType.text = SystemLib.getCabinType(cabinType, context)
                        tvwTimeTo.text = currentSegment?.arrTime
                        tvwDateTo.text = currentSegment?.arrDate
                        tvwCountryCodeTo.text = currentSegment?.to
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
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
                            relativeLayout.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                        }
                        // The name is looked up first in the bookable airlines, then in
                        // airlineDetailsHashMap (English in English mode, otherwise Arabic unless
                        // that entry is empty), then in hmAirlineCodeAndDetails. If none matches,
                        // the layout's default text stays. Locale.ENGLISH keeps uppercase()
                        // independent of the device locale.
                        if (LoadRoutesUtil.getInstance(context).hmBookableAirlines.containsKey(
                                currentSegment?.marketCode?.uppercase(
                                    Locale.ENGLISH
                                )
                            )
                        ) {
                            tvwAirplaneName.text =
                                LoadRoutesUtil.getInstance(context).hmBookableAirlines[currentSegment?.marketCode]?.name
                        } else if (SystemLib.airlineDetailsHashMap.containsKey(currentSegment?.marketCode)) {
                            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                tvwAirplaneName.text =
                                    SystemLib.airlineDetailsHashMap[currentSegment?.marketCode]?.en
                            } else if (SystemLib.airlineDetailsHashMap[currentSegment?.marketCode]?.ar == "") {
                                tvwAirplaneName.text =
                                    SystemLib.airlineDetailsHashMap[currentSegment?.marketCode]?.en
                            } else {
                                tvwAirplaneName.text =
                                    SystemLib.airlineDetailsHashMap[currentSegment?.marketCode]?.ar
                            }
                        } else if (SystemLib.hmAirlineCodeAndDetails
                                .containsKey(outbound.marketCode)
                        ) {
                            tvwAirplaneName.text =
                                SystemLib.hmAirlineCodeAndDetails[currentSegment?.marketCode]
                        }
                        // The operated-by row appears only when the segment's operating carrier
                        // differs from its marketing carrier.
                        if (currentSegment?.operatingCode != null
                            && currentSegment.marketCode != currentSegment.operatingCode
                        ) {
                            relOperatedBy.visibility = View.VISIBLE
                            if (LoadRoutesUtil.getInstance(context).hmBookableAirlines.containsKey(
                                    currentSegment.operatingCode.uppercase(
                                        Locale.ENGLISH
                                    )
                                )
                            ) {
                                tvwOperatedAirline.text =
                                    LoadRoutesUtil.getInstance(context).hmBookableAirlines[currentSegment.operatingCode]?.name
                            } else if (SystemLib.airlineDetailsHashMap.containsKey(currentSegment.operatingCode)) {
                                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                    tvwOperatedAirline.text =
                                        SystemLib.airlineDetailsHashMap[currentSegment.operatingCode]?.en
                                } else if (SystemLib.airlineDetailsHashMap[currentSegment.operatingCode]?.ar == "") {
                                    tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[currentSegment.operatingCode]?.en
                                } else {
                                    tvwOperatedAirline.text = SystemLib.airlineDetailsHashMap[currentSegment.operatingCode]?.ar
                                }
                            } else if (SystemLib.hmAirlineCodeAndDetails
                                    .containsKey(currentSegment.operatingCode)
                            ) {
                                tvwOperatedAirline.text =
                                    SystemLib.hmAirlineCodeAndDetails[currentSegment.operatingCode]
                            }

                            val imgMain: Drawable? = SystemLib.getAirlineIcon(
                                currentSegment.operatingCode, context
                            )
                            // Drawables loaded from the same resource share a ConstantState, so
                            // comparing against the blank drawable tells whether a real logo
                            // exists for the operating carrier. Without one, the carrier's name
                            // text is shown instead.
                            val imgToCompare: Drawable? = ContextCompat.getDrawable(
                                context, R.drawable.blank
                            )
                            if (imgToCompare != null) {
                                // Show the operating airline's logo unless only the blank placeholder exists
                                if (imgMain != null && imgMain.constantState != imgToCompare.constantState) {
                                    imgOperatedAirline.setImageDrawable(
                                        SystemLib.getAirlineIcon(
                                            currentSegment.operatingCode, context
                                        )
                                    )
                                    imgOperatedAirline.visibility = View.VISIBLE
                                } else {
                                    tvwOperatedAirline.visibility = View.VISIBLE
                                }
                            } else {
                                tvwOperatedAirline.visibility = View.VISIBLE
                            }
                        }
                        tvwFlightNumber.text = currentSegment?.completeFlightNumber
                        // marketCode!! throws if a rendered segment has no marketing code. The map
                        // is keyed by code, so a carrier repeated across segments is stored once.
                        hmAirlines[currentSegment?.marketCode] = currentSegment?.marketCode!!
                        imgAirlineIcon.setImageDrawable(
                            SystemLib.getAirlineIcon(
                                currentSegment.marketCode, context
                            )
                        )
                        tvwTimeDuration.text = currentSegment.getDurationsFull()
                        // A terminal line appears only for a non-empty terminal. Otherwise it is
                        // set to GONE, so it takes no space in the row.
                        if (currentSegment.fromTerminal != null && currentSegment.fromTerminal?.length != 0) {
                            tvwTerminalFrom.visibility = View.VISIBLE
                            tvwTerminalFrom.text = getString(
                                R.string.terminal, currentSegment.fromTerminal
                            )
                        } else {
                            tvwTerminalFrom.visibility = View.GONE
                        }
                        if (currentSegment.toTerminal != null && currentSegment.toTerminal?.length != 0) {
                            tvwTerminalTo.text = getString(
                                R.string.terminal, currentSegment.toTerminal
                            )
                            tvwTerminalTo.visibility = View.VISIBLE
                        } else {
                            tvwTerminalTo.visibility = View.GONE
                        }
                        tblFlights.addView(linearLayout)
                        // The layover row follows its segment inside the same leg table, so it
                        // sits between that segment and the next one.
                        if (currentSegment.layOver != null) {
                            val viewLayover = LayoutInflater.from(context).inflate(
                                R.layout.flights_layover_layout_row, null
                            )
                            val linearLayoutLayover = viewLayover as LinearLayout
                            val tvwLayover = linearLayoutLayover.findViewById<TextView>(R.id.tvwLayover)
                            tvwLayover.text = getString(
                                R.string.layover_value, currentSegment.layOverDuration, currentSegment.getFullCountryNameTo(context)
                            )
                            tblFlights.addView(linearLayoutLayover)
                        }
                        // This is overwritten on each row, so after the loop it holds the
                        // destination of the leg's last segment, which the heading uses.
                        currentSegmentTo = currentSegment.getAddressTo(context)
                        // This is set on every row, and the value left by the leg's last row
                        // decides it. Only a leg ending at the final segment of the whole list
                        // hides the connector.
                        if (j != outbound.segments?.lastIndex!!) {
                            brokenLine1.visibility = View.VISIBLE
                        } else {
                            brokenLine1.visibility = View.GONE
                        }
                        j++
                    }
                    // The heading combines the opening segment's leg number and origin with the
                    // destination of the last segment rendered in this leg.
                    tvwFlightLegHeading.text = getString(
                        R.string.flight_number_from_to,
                        segment.value?.flight_count.toString(),
                        segment.value?.getAddressFrom(context),
                        currentSegmentTo
                    )
                    // The card is attached only when its opening segment's flight_count equals the
                    // expected leg number. A card built for any other number is discarded and
                    // count does not advance, so legs appear in order 1, 2, 3, each number at most
                    // once.
                    if (segment.value?.flight_count != null && segment.value?.flight_count == count) {
                        findViewById<TableLayout>(R.id.tblFlightCount).addView(viewFlightLeg)
                        count++
                    }
                }
            }
        }
    }
}
