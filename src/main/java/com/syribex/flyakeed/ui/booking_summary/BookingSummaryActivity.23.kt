package com.syribex.flyakeed.ui.booking_summary

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.flyakeed.ApiModels.AirlineListResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Hilt entry point; the bottom sheet below depends on currencySelected and on the app-wide
 * FlyAkeedApp instance.
 */
@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

    private var currencySelected: Currency? = null

    // Shows the segments of an unavailable departure in a bottom sheet that only offers a close button.
    private fun viewFlightDetailsUnavailableDeparture(outBoundSelected: Outbound) {
        val bottomSheetDialog = BottomSheetDialog(this)

        val view =
            layoutInflater.inflate(
                R.layout.bottom_flight_details_layout,
                null
            )

        bottomSheetDialog.setContentView(view)

        val tblFlights: TableLayout = view.findViewById(R.id.tblFlights)
        val lnrMain: RelativeLayout = view.findViewById(R.id.lnrMain)

        val btnSelectFlight: Button = view.findViewById(R.id.btnSelectFlight)
        val btnJoinWaitList: Button = view.findViewById(R.id.btnJoinWaitList)

        val layoutPrice: RelativeLayout = view.findViewById(R.id.layoutPrice)
        val tvwEstimatedPriceFlight: TextView = view.findViewById(R.id.tvwEstimatedPriceFlight)
        val tvwCurrencyEstimated: TextView = view.findViewById(R.id.tvwCurrencyEstimated)

        // Both buttons only dismiss the sheet, because this view offers nothing to book for an
        // unavailable departure.
        val clickListener = View.OnClickListener { view ->
            when (view) {
                btnSelectFlight, btnJoinWaitList -> {
                    bottomSheetDialog.dismiss()
                }
            }
        }
        btnSelectFlight.setOnClickListener(clickListener)
        btnJoinWaitList.setOnClickListener(clickListener)

        // The table is cleared first so only the rows built here appear.
        tblFlights.removeAllViews()

        // Price and the select button are hidden, and the wait-list button is relabelled as the
        // only "close" action.
        layoutPrice.visibility = View.GONE
        btnJoinWaitList.text = getString(R.string.close)
        btnJoinWaitList.visibility = View.VISIBLE
        btnSelectFlight.visibility = View.GONE

        // currencySelected must be set before this sheet opens, or the !! throws; the code is
        // filled in even though layoutPrice is hidden.
        tvwCurrencyEstimated.text = currencySelected!!.getCodeTranslated(this)
        // The estimated range is zero at both ends; it is not seen because layoutPrice is GONE.
        tvwEstimatedPriceFlight.text = "${0.0.toPriceFormat()} - ${0.0.toPriceFormat()}"

        // With no segments the table stays empty, but the sheet still opens with its close button.
        if (outBoundSelected.segments.size > 0) {

            for (segment in outBoundSelected.segments) {

                val layoutFlightDetails = LayoutInflater.from(this)
                    .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

                val imgAirlineIcon: ImageView = layoutFlightDetails.findViewById(R.id.imgAirlineIcon)

                val tvwTimeFrom: TextView = layoutFlightDetails.findViewById(R.id.tvwTimeFrom)
                val tvwDateFrom: TextView = layoutFlightDetails.findViewById(R.id.tvwDateFrom)
                val tvwAirportNameFrom: TextView =
                    layoutFlightDetails.findViewById(R.id.tvwAirportNameFrom)
                val tvwCountryFrom: TextView = layoutFlightDetails.findViewById(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom: TextView =
                    layoutFlightDetails.findViewById(R.id.tvwCountryCodeFrom)

                val tvwTimeTo: TextView = layoutFlightDetails.findViewById(R.id.tvwTimeTo)
                val tvwDateTo: TextView = layoutFlightDetails.findViewById(R.id.tvwDateTo)
                val tvwAirportNameTo: TextView = layoutFlightDetails.findViewById(R.id.tvwAirportNameTo)
                val tvwCountryTo: TextView = layoutFlightDetails.findViewById(R.id.tvwCountryTo)
                val tvwCountryCodeTo: TextView = layoutFlightDetails.findViewById(R.id.tvwCountryCodeTo)

                val tvwAirplaneName: TextView = layoutFlightDetails.findViewById(R.id.tvwAirplaneName)
                val tvwFlightNumber: TextView = layoutFlightDetails.findViewById(R.id.tvwFlightNumber)
                val tvwCabinType: TextView = layoutFlightDetails.findViewById(R.id.tvwCabinType)
                val tvwTimeDuration: TextView = layoutFlightDetails.findViewById(R.id.tvwTimeDuration)

                val imgWifi: ImageView = layoutFlightDetails.findViewById(R.id.imgWifi)
                val imgFlatSeat: ImageView = layoutFlightDetails.findViewById(R.id.imgFlatSeat)
                val imgSmoking: ImageView = layoutFlightDetails.findViewById(R.id.imgSmoking)
                val imgPower: ImageView = layoutFlightDetails.findViewById(R.id.imgPower)
                val imgEntertainment: ImageView = layoutFlightDetails.findViewById(R.id.imgEntertainment)

                // inFlightSrv can arrive as a list of codes or as a single code string; each form
                // is read separately, and the one that does not match becomes empty.
                val arrInflightSrv: List<String> = segment?.inFlightSrv as? List<String> ?: ArrayList()
                val inflightSrvToString: String = segment?.inFlightSrv as? String ?: ""

                if (arrInflightSrv.isNotEmpty()) {
                    // Each code goes through toInt, so a non-numeric entry throws
                    // NumberFormatException and the sheet is never shown.
                    for (inflightSrv in arrInflightSrv.iterator()) {
                        SystemLib.setServices(
                            inflightSrv.toInt(),
                            imgEntertainment,
                            imgSmoking,
                            imgPower,
                            imgFlatSeat,
                            imgWifi
                        )
                    }
                }
                // An empty string means no single service code, so setServices is not called for
                // it.
                if (inflightSrvToString != "") {
                    SystemLib.setServices(
                        inflightSrvToString.toInt(),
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
                tvwCountryCodeTo.text = segment?.to

                tvwCabinType.text = outBoundSelected.getCabinType(this)

                // Themes other than FLYAKEED recolour the airport codes with the primary colour
                // and the service icons with the secondary colour.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()?.primaryColorRes!!)
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()?.primaryColorRes!!)
                    imgWifi.setImageTint(FlyAkeedApp.getInstance()?.secondaryColorRes!!)
                    imgFlatSeat.setImageTint(FlyAkeedApp.getInstance()?.secondaryColorRes!!)
                    imgSmoking.setImageTint(FlyAkeedApp.getInstance()?.secondaryColorRes!!)
                    imgPower.setImageTint(FlyAkeedApp.getInstance()?.secondaryColorRes!!)
                    imgEntertainment.setImageTint(FlyAkeedApp.getInstance()?.secondaryColorRes!!)
                }

                var isAppRouteTo = false
                var isAppRouteFrom = false

                // This first pass only records whether any non-null route has the departure code;
                // the lookup below repeats the search to fetch it.
                val iterator = LoadRoutesUtil.getInstance(this).allRoutesList.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next != null) {
                        if (TextUtils.equals(segment?.from, next.code)) {
                            isAppRouteFrom = true
                            break
                        }
                    }
                }
                // The cast to a non-null CountryRoute holds because this branch runs only after a
                // matching route was found.
                val route_from = if (isAppRouteFrom) {
                    LoadRoutesUtil.getInstance(this)
                        .allRoutesList.firstOrNull { TextUtils.equals(segment?.from, it.code) } as CountryRoute
                } else {
                    null
                }


                val iterator1 = LoadRoutesUtil.getInstance(this).allRoutesList.iterator()
                while (iterator1.hasNext()) {
                    val next = iterator1.next()
                    if (next != null) {
                        if (TextUtils.equals(segment?.to, next.code)) {
                            isAppRouteTo = true
                            break
                        }
                    }
                }
                val route_to = if (isAppRouteTo) {
                    LoadRoutesUtil.getInstance(this).allRoutesList.firstOrNull {
                        TextUtils.equals(
                            segment?.to,
                            it.code
                        )
                    } as CountryRoute
                } else {
                    null
                }

                // When no known route matches, the raw segment code is shown as the place name and
                // tvwAirportNameFrom keeps its layout text.
                val airport_name_from =
                    if (route_from == null) segment?.from else route_from.fullAddress
                val airport_name_to =
                    if (route_to == null) segment?.to else route_to.fullAddress

                if (route_from != null)
                    tvwAirportNameFrom.text = route_from.airportName
                if (route_to != null)
                    tvwAirportNameTo.text = route_to.airportName

                tvwCountryFrom.text = airport_name_from
                tvwCountryTo.text = airport_name_to

                tvwTimeTo.text = segment?.arrTime
                tvwDateTo.text = segment?.arrDate
                tvwAirplaneName.text = segment?.marketCode

                val marketingCompany =
                    LoadRoutesUtil.getInstance(this).hmBookableAirlines as Map<String, AirlineListResponse.Data>
                // Bookable airline keys are matched in upper case; Locale.ENGLISH keeps letters
                // such as "i" from mapping to locale-specific capitals.
                if (marketingCompany.containsKey(segment?.marketCode?.uppercase(Locale.ENGLISH))) {
                    val airlineResponse =
                        marketingCompany[segment?.marketCode?.uppercase(Locale.ENGLISH)] as? AirlineListResponse.Data
                    tvwAirplaneName.text = airlineResponse?.name
                } else if (SystemLib.airlineDetailsHashMap
                        .containsKey(segment?.marketCode)
                ) {
                    // isEnglish must be non-null here, or the !! throws.
                    if (FlyAkeedApp.getInstance()?.isEnglish!!) {
                        tvwAirplaneName.text =
                            SystemLib.airlineDetailsHashMap[segment?.marketCode]?.en
                    } else {
                        // An empty Arabic airline name falls back to the English one.
                        if (SystemLib.airlineDetailsHashMap[segment?.marketCode]?.ar == "") {
                            tvwAirplaneName.text =
                                SystemLib.airlineDetailsHashMap[segment?.marketCode]?.en
                        } else {
                            tvwAirplaneName.text =
                                SystemLib.airlineDetailsHashMap[segment?.marketCode]?.ar
                        }
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails
                        .containsKey(segment?.marketCode)
                ) {
                    tvwAirplaneName.text =
                        SystemLib.hmAirlineCodeAndDetails[segment?.marketCode]
                }

                imgAirlineIcon.setImageDrawable(
                    SystemLib.getAirlineIcon(
                        segment?.marketCode,
                        this
                    ))

                tvwFlightNumber.text = segment?.completeFlightNumber

                tvwTimeDuration.text = segment?.durationsFull

                tblFlights.addView(layoutFlightDetails)

                // The layover row is added right after its segment, so it sits between the leg it
                // follows and the next leg.
                if (segment?.layOver != null) {
                    val layoutFlightLayOver = LayoutInflater.from(this)
                        .inflate(R.layout.flights_layover_layout_row, null) as LinearLayout

                    layoutFlightLayOver.findViewById<TextView>(R.id.tvwLayover).text = getString(
                        R.string.layover_value,
                        segment.layOverDuration,
                        segment.getFullCountryNameTo(this)
                    )
                    tblFlights.addView(layoutFlightLayOver)
                }
            }
        }

        lnrMain.visibility = View.VISIBLE

        // The sheet is forced fully expanded once shown, so a long list of segments is not cut off
        // at the peek height.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog

            val bottomSheet =
                dialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )

            // design_bottom_sheet is the Material container that holds the content; if it is
            // absent the !! throws inside the show listener.
            val bahavior = BottomSheetBehavior.from(bottomSheet!!)
            bahavior.state = BottomSheetBehavior.STATE_EXPANDED
            bahavior.setBottomSheetCallback(FlightDetailsBottomSheetCallback(bahavior))
        }

        bottomSheetDialog.show()
    }
}
