package com.syribex.flyakeed.ui.booking_summary

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.ApiModels.Outbound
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
class BookingSummaryActivity : AppCompatActivity() {
    /**
     * Keyed and valued by the same market code, this acts as a set of the marketing carriers shown
     * in the summary. Repeated codes overwrite themselves.
     */
    private var hmAirlines = HashMap<String?, String>()

    private fun loadDepartureFlight(outBound: Outbound?) {
        // The table is cleared first so that calling this again replaces the rows instead of
        // appending duplicates.
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        if (outBound != null) {
            // A null outbound, or null or empty segments, leaves the table empty.
            if (outBound.segments != null && outBound.segments!!.isNotEmpty()) {

                for (i in outBound.segments!!.indices) {
                    val segment = outBound.segments!![i]
                    // No parent is passed to inflate, so the row root's layout_* attributes are
                    // not applied. The TableLayout gives it default params when it is added.
                    val listItem =
                        LayoutInflater.from(this).inflate(R.layout.flights_layout_summary_row, null)
                            as LinearLayout
                    val imgAirlineIcon = listItem.findViewById<ImageView>(R.id.imgAirlineIcon)
                    val tvwTimeFrom = listItem.findViewById<TextView>(R.id.tvwTimeFrom)
                    val tvwDateFrom = listItem.findViewById<TextView>(R.id.tvwDateFrom)
                    val tvwAirportNameFrom = listItem.findViewById<TextView>(R.id.tvwAirportNameFrom)
                    val tvwCountryFrom = listItem.findViewById<TextView>(R.id.tvwCountryFrom)
                    val tvwCountryCodeFrom = listItem.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                    val tvwTerminalFrom = listItem.findViewById<TextView>(R.id.tvwTerminalFrom)
                    val tvwTimeTo = listItem.findViewById<TextView>(R.id.tvwTimeTo)
                    val tvwDateTo = listItem.findViewById<TextView>(R.id.tvwDateTo)
                    val tvwAirportNameTo = listItem.findViewById<TextView>(R.id.tvwAirportNameTo)
                    val tvwCountryTo = listItem.findViewById<TextView>(R.id.tvwCountryTo)
                    val tvwCountryCodeTo = listItem.findViewById<TextView>(R.id.tvwCountryCodeTo)
                    val tvwTerminalTo = listItem.findViewById<TextView>(R.id.tvwTerminalTo)
                    val tvwAirplaneName = listItem.findViewById<TextView>(R.id.tvwAirplaneName)
                    val tvwFlightNumber = listItem.findViewById<TextView>(R.id.tvwFlightNumber)
                    val tvwCabinType = listItem.findViewById<TextView>(R.id.tvwCabinType)
                    val tvwTimeDuration = listItem.findViewById<TextView>(R.id.tvwTimeDuration)
                    val imgWifi = listItem.findViewById<ImageView>(R.id.imgWifi)
                    val imgFlatSeat = listItem.findViewById<ImageView>(R.id.imgFlatSeat)
                    val imgSmoking = listItem.findViewById<ImageView>(R.id.imgSmoking)
                    val imgPower = listItem.findViewById<ImageView>(R.id.imgPower)
                    val imgEntertainment = listItem.findViewById<ImageView>(R.id.imgEntertainment)
                    val relOperatedBy = listItem.findViewById<RelativeLayout>(R.id.relOperatedBy)
                    val tvwOperatedAirline =
                        listItem.findViewById<TextView>(R.id.tvwOperatedAirline)
                    val imgOperatedAirline =
                        listItem.findViewById<ImageView>(R.id.imgOperatedAirline)
                    val relativeLayoutMain =
                        listItem.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                    var routeFrom: CountryRoute? = null
                    // This is a linear scan where the first route whose code equals the segment's
                    // origin wins. No match leaves routeFrom null.
                    for (cr in LoadRoutesUtil.getInstance(this)!!.allRoutesList) {
                        if (TextUtils.equals(segment?.from, cr.code)) {
                            routeFrom = cr
                            break
                        }
                    }
                    var routeTo: CountryRoute? = null
                    for (cr in LoadRoutesUtil.getInstance(this)!!.allRoutesList) {
                        if (TextUtils.equals(segment?.to, cr.code)) {
                            routeTo = cr
                            break
                        }
                    }


                    // Without a known route, the raw airport code stands in for the full address.
                    // For example, "JED" is shown as-is.
                    val airportNameFrom =
                        if (routeFrom == null) segment?.from else routeFrom.fullAddress
                    val airportNameTo = if (routeTo == null) segment?.to else routeTo.fullAddress
                    // The airport name is set only for known routes. Otherwise the label keeps its
                    // layout text.
                    if (routeFrom != null) {
                        tvwAirportNameFrom.text = routeFrom.airportName
                    }
                    if (routeTo != null) {
                        tvwAirportNameTo.text = routeTo.airportName
                    }
                    tvwCountryFrom.text = airportNameFrom
                    tvwCountryTo.text = airportNameTo
                    // In-flight services come either as a list of service keys or as a single key
                    var inFlightSrvList: List<String>? = null
                    var inFlightSrvSingle = ""
                    // The cast to List only checks that the value is a List, not its element type.
                    // Any other value makes it throw, and the catch then reads the value as a
                    // single String key. Only one of the two variables ends up filled.
                    try {
                        inFlightSrvList = segment?.inFlightSrv as List<String>
                    } catch (ex: java.lang.Exception) {
                        inFlightSrvSingle = segment?.inFlightSrv as String
                    }
                    if (inFlightSrvList != null) {
                        if (inFlightSrvList.size > 0) {
                            for (s in inFlightSrvList) {
                                // Each service key must be a decimal integer string, or toInt
                                // throws NumberFormatException. Each key lights up its own icon,
                                // so a list can enable several icons on one row.
                                val value = s.toInt()
                                SystemLib.setServices(
                                    value,
                                    imgEntertainment,
                                    imgSmoking,
                                    imgPower,
                                    imgFlatSeat,
                                    imgWifi
                                )
                            }
                        }
                    }
                    // An empty string means the value was a list, or carried no single key.
                    if (inFlightSrvSingle != "") {
                        val value = inFlightSrvSingle.toInt()
                        SystemLib.setServices(
                            value,
                            imgEntertainment,
                            imgSmoking,
                            imgPower,
                            imgFlatSeat,
                            imgWifi
                        )
                    }
                    tvwTimeFrom.text = segment?.depTime
                    tvwDateFrom.text = segment?.depDate
                    tvwCountryCodeFrom.text = segment?.from
                    // Fare cabins are matched to segments by position. Segment i uses the i-th
                    // cabin, and a missing entry passes an empty string.
                    tvwCabinType.text = SystemLib.getCabinType(
                        outBound.recommendation?.outBoundFare?.fareCabin?.getOrNull(i) ?: "", this)
                    tvwTimeTo.text = segment?.arrTime
                    tvwDateTo.text = segment?.arrDate
                    tvwCountryCodeTo.text = segment?.to

                    if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                        tvwCountryCodeFrom.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.eighthColor
                        )
                        tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        tvwTimeFrom.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwTimeTo.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwAirportNameFrom.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwAirportNameTo.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwAirplaneName.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwFlightNumber.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwCabinType.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwTimeDuration.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwTerminalFrom.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )
                        tvwTerminalTo.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.thirtheenthColor
                        )



                        imgWifi.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        imgFlatSeat.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        imgSmoking.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        imgPower.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        imgEntertainment.setImageTint(
                            FlyAkeedApp.getInstance()!!.secondaryColorRes
                        )
                        relativeLayoutMain.setBackgroundResource(
                            FlyAkeedApp.getInstance()!!.fifthColor
                        )


                    }


                    val airlines =
                        LoadRoutesUtil.getInstance(this)!!.hmBookableAirlines
                    // Name lookup order is the bookable airlines first, then the bilingual details
                    // map, then the code-to-name map. The first source that knows the code wins.
                    if (airlines.containsKey(segment?.marketCode?.uppercase(Locale.ENGLISH))) {
                        val bookableAirline = airlines[segment?.marketCode]
                        tvwAirplaneName.text = bookableAirline?.name
                    } else if (SystemLib.airlineDetailsHashMap.containsKey(segment?.marketCode)) {
                        if (FlyAkeedApp.getInstance()!!.isEnglish) {
                            val airlineDetails =
                                SystemLib.airlineDetailsHashMap[segment?.marketCode]
                            tvwAirplaneName.text = airlineDetails?.en
                        } else {
                            val airlineDetails =
                                SystemLib.airlineDetailsHashMap[segment?.marketCode]
                            val ar = airlineDetails?.ar
                            // An empty Arabic name falls back to the English one, so the label is
                            // not left blank in Arabic.
                            if (ar == "") {
                                val airlineDetails2 =
                                    SystemLib.airlineDetailsHashMap[segment?.marketCode]
                                tvwAirplaneName.text = airlineDetails2?.en
                            } else {
                                tvwAirplaneName.text = ar
                            }
                        }
                    } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(outBound.marketCode)) {
                        tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[segment?.marketCode]
                    }
                    // The operated-by row appears only for codeshares, where the operating carrier
                    // differs from the marketing carrier. When both codes match, the row keeps its
                    // layout visibility.
                    if (segment?.operatingCode != null) {
                        if (segment.marketCode != segment.operatingCode) {
                            relOperatedBy.visibility = View.VISIBLE
                            val airlines2 =
                                LoadRoutesUtil.getInstance(this)!!.hmBookableAirlines
                            if (airlines2.containsKey(segment.operatingCode!!.uppercase(Locale.ENGLISH))) {
                                val bookableAirline = airlines2[segment.operatingCode]
                                tvwOperatedAirline.text = bookableAirline?.name
                            } else if (SystemLib.airlineDetailsHashMap.containsKey(segment.operatingCode)) {
                                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                                    val airlineDetails =
                                        SystemLib.airlineDetailsHashMap[segment.operatingCode]
                                    tvwOperatedAirline.text = airlineDetails?.en
                                } else {
                                    val airlineDetails =
                                        SystemLib.airlineDetailsHashMap[segment.operatingCode]
                                    val ar = airlineDetails?.ar
                                    if (ar == "") {
                                        val airlineDetails2 =
                                            SystemLib.airlineDetailsHashMap[segment.operatingCode]
                                        tvwOperatedAirline.text = airlineDetails2?.en
                                    } else {
                                        tvwOperatedAirline.text = ar
                                    }
                                }
                            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.operatingCode)) {
                                tvwOperatedAirline.text =
                                    SystemLib.hmAirlineCodeAndDetails[segment.operatingCode]
                            }
                            val airlineIcon: Drawable? =
                                SystemLib.getAirlineIcon(segment.operatingCode, this)
                            // The icon is shown only when both drawables resolve and differ. Every
                            // other case falls back to the text label.
                            val blank = ContextCompat.getDrawable(this, R.drawable.blank)
                            if (blank != null) {
                                if (airlineIcon != null) {
                                    // Drawables loaded from the same resource share a
                                    // ConstantState. A matching state means the lookup returned
                                    // the blank placeholder, so the airline name text is shown
                                    // instead of an empty icon.
                                    if (airlineIcon.constantState != blank.constantState) {
                                        imgOperatedAirline.setImageDrawable(
                                            SystemLib.getAirlineIcon(
                                                segment.operatingCode,
                                                this
                                            )
                                        )
                                        imgOperatedAirline.visibility = View.VISIBLE
                                    } else {
                                        tvwOperatedAirline.visibility = View.VISIBLE
                                    }
                                } else {
                                    tvwOperatedAirline.visibility = View.VISIBLE
                                }
                            } else {
                                tvwOperatedAirline.visibility = View.VISIBLE
                            }
                        }
                    }
                    tvwFlightNumber.text = segment?.completeFlightNumber
                    // This !! throws when the segment or its market code is null. Below this line
                    // the segment is treated as non-null, which is why the later lines drop the
                    // safe-call operator.
                    hmAirlines[segment?.marketCode] = segment?.marketCode!!
                    imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(segment.marketCode, this))
                    tvwTimeDuration.text = segment.durationsFull
                    // A missing or empty terminal hides the label, so the "terminal" prefix never
                    // shows alone.
                    if (segment.fromTerminal != null && !segment.fromTerminal!!.isEmpty()) {
                        tvwTerminalFrom.visibility = View.VISIBLE
                        tvwTerminalFrom.text = getString(R.string.terminal) + " " + segment.fromTerminal
                    } else {
                        tvwTerminalFrom.visibility = View.GONE
                    }
                    if (segment.toTerminal != null && !segment.toTerminal!!.isEmpty()) {
                        tvwTerminalTo.text = getString(R.string.terminal) + " " + segment.toTerminal
                        tvwTerminalTo.visibility = View.VISIBLE
                    } else {
                        tvwTerminalTo.visibility = View.GONE
                    }
                    // The segment row is added before its layover row. This places the layover
                    // between this segment and the next one in the table.
                    findViewById<TableLayout>(R.id.tblDepartureFlights)!!.addView(listItem as View)
                    // A layover row is added only when layOver is non-null. Its text uses
                    // layOverDuration and this segment's destination country.
                    if (segment.layOver != null) {
                        val listItem2 =
                            LayoutInflater.from(this).inflate(R.layout.flights_layover_layout_row, null)
                                    as LinearLayout
                        val layover = listItem2.findViewById<TextView>(R.id.tvwLayover)
                        layover.text = getString(
                            R.string.layover_value,
                            segment.layOverDuration,
                            segment.getFullCountryNameTo(this)
                        )
                        findViewById<TableLayout>(R.id.tblDepartureFlights)!!.addView(listItem2 as View)
                    }
                }

            }
        }
    }
}
