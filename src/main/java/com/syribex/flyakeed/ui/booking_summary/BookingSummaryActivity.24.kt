package com.syribex.flyakeed.ui.booking_summary

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryEvents
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

    /**
     * Show flight details if return flight is not available
     */
    private fun viewFlightDetailsUnavailableReturn(inBound: InBound) {
        val bottomSheetDialog = BottomSheetDialog(this)

        val view =
            layoutInflater.inflate(R.layout.bottom_flight_details_layout, null)
        bottomSheetDialog.setContentView(view)

        val tblFlights = view.findViewById<TableLayout>(R.id.tblFlights)

        val lnrMain = view.findViewById<RelativeLayout>(R.id.lnrMain)
        val btnSelectFlight = view.findViewById<Button>(R.id.btnSelectFlight)
        val btnJoinWaitList = view.findViewById<Button>(R.id.btnJoinWaitList)

        val lnrTotalEstimatedPrice = view.findViewById<RelativeLayout>(R.id.lnrTotalEstimatedPrice)
        val tvwEstimatedPriceFlight = view.findViewById<TextView>(R.id.tvwEstimatedPriceFlight)
        val tvwCurrencyEstimated = view.findViewById<TextView>(R.id.tvwCurrencyEstimated)

        val listenerDismiss = View.OnClickListener {
            bottomSheetDialog.dismiss()
        }
        // Both buttons only close the sheet. The wait-list button is relabelled "close" below, and
        // the select button is hidden.
        btnJoinWaitList.setOnClickListener(listenerDismiss)
        btnSelectFlight.setOnClickListener(listenerDismiss)

        // Clears any rows left in the inflated table before the segments are added.
        tblFlights.removeAllViews()
        lnrTotalEstimatedPrice.visibility = View.GONE

        btnJoinWaitList.visibility = View.VISIBLE
        btnJoinWaitList.text = getString(R.string.close)

        btnSelectFlight.visibility = View.GONE

        tvwCurrencyEstimated.text = currencySelected!!.getCodeTranslated(this)
        // The estimated row is hidden above, so this zero-to-zero range is only filler text.
        // currencySelected must be set before this method runs, or the !! throws.
        tvwEstimatedPriceFlight.text = "${currencySelected!!.getCodeTranslated(this)} ${0.0.toPriceFormat()} - ${0.0.toPriceFormat()}"

        if (inBound.segments.size > 0) {
            for (segment in inBound.segments) {
                val segmentLayout = LayoutInflater.from(this)
                    .inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

                val imgAirlineIcon = segmentLayout.findViewById<ImageView>(R.id.imgAirlineIcon)
                val tvwTimeFrom = segmentLayout.findViewById<TextView>(R.id.tvwTimeFrom)
                val tvwDateFrom = segmentLayout.findViewById<TextView>(R.id.tvwDateFrom)
                val tvwAirportNameFrom = segmentLayout.findViewById<TextView>(R.id.tvwAirportNameFrom)
                val tvwCountryFrom = segmentLayout.findViewById<TextView>(R.id.tvwCountryFrom)
                val tvwCountryCodeFrom = segmentLayout.findViewById<TextView>(R.id.tvwCountryCodeFrom)
                val tvwTimeTo = segmentLayout.findViewById<TextView>(R.id.tvwTimeTo)
                val tvwDateTo = segmentLayout.findViewById<TextView>(R.id.tvwDateTo)
                val tvwAirportNameTo = segmentLayout.findViewById<TextView>(R.id.tvwAirportNameTo)
                val tvwCountryTo = segmentLayout.findViewById<TextView>(R.id.tvwCountryTo)
                val tvwCountryCodeTo = segmentLayout.findViewById<TextView>(R.id.tvwCountryCodeTo)
                val tvwAirplaneName = segmentLayout.findViewById<TextView>(R.id.tvwAirplaneName)
                val tvwFlightNumber = segmentLayout.findViewById<TextView>(R.id.tvwFlightNumber)
                val tvwCabinType = segmentLayout.findViewById<TextView>(R.id.tvwCabinType)
                val tvwTimeDuration = segmentLayout.findViewById<TextView>(R.id.tvwTimeDuration)

                val imgWifi = segmentLayout.findViewById<ImageView>(R.id.imgWifi)
                val imgFlatSeat = segmentLayout.findViewById<ImageView>(R.id.imgFlatSeat)
                val imgSmoking = segmentLayout.findViewById<ImageView>(R.id.imgSmoking)
                val imgPower = segmentLayout.findViewById<ImageView>(R.id.imgPower)
                val imgEntertainment = segmentLayout.findViewById<ImageView>(R.id.imgEntertainment)

                val services = segment.inFlightSrv

                lateinit var listServices: List<String>
                lateinit var strServices: String

                if (services is List<*>) {
                    // Unchecked cast: the elements are not verified here, so a non-String element
                    // fails later, when it is read in the loop.
                    listServices = services as List<String>
                } else if (services is String) {
                    strServices = services as String
                }

                // The service list may arrive as a list or as a single string, so each lateinit is
                // set only for its matching shape and is checked before use. Every entry must be
                // numeric, or toInt throws NumberFormatException.
                if (::listServices.isInitialized && listServices.size > 0) {
                    for (service in listServices){
                        val serviceInt = service.toInt()
                        SystemLib.setServices(serviceInt, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                    }
                }

                // An empty string means no service, so there is nothing to mark.
                if (::strServices.isInitialized && strServices != "") {
                    val serviceInt = strServices.toInt()
                    SystemLib.setServices(serviceInt, imgEntertainment, imgSmoking, imgPower, imgFlatSeat, imgWifi)
                }

                tvwTimeFrom.text = segment.depTime
                tvwDateFrom.text = segment.depDate
                tvwCountryCodeTo.text = segment.to
                tvwCountryCodeFrom.text = segment.from

                tvwCabinType.text = inBound.getCabinType(this)
                // Custom tints apply only to non-FLYAKEED themes. The FLYAKEED theme keeps the
                // layout's own colors.
                if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
                    tvwCountryCodeFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())
                    tvwCountryCodeTo.setTextColorRes(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())
                    imgWifi.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    imgFlatSeat.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    imgSmoking.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    imgPower.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                    imgEntertainment.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                }
                val countryRouteFrom = LoadRoutesUtil.getInstance(this).allRoutesList.find {
                    TextUtils.equals(segment.from, it.code)
                }
                val countryRouteTo = LoadRoutesUtil.getInstance(this).allRoutesList.find {
                    TextUtils.equals(segment.to, it.code)
                }
                // An unknown route code shows the code itself, and the airport name keeps the
                // layout default.
                val fromCountryName = if (countryRouteFrom == null) segment.from else countryRouteFrom.fullAddress
                val toCountryName = if (countryRouteTo == null) segment.to else countryRouteTo.fullAddress

                countryRouteFrom?.let { tvwAirportNameFrom.text = it.airportName }
                countryRouteTo?.let { tvwAirportNameTo.text = it.airportName }
                tvwCountryFrom.text = fromCountryName
                tvwCountryTo.text = toCountryName
                tvwTimeTo.text = segment.arrTime
                tvwDateTo.text = segment.arrDate
                tvwAirplaneName.text = segment.marketCode

                // Airline name lookup order: bookable airlines first, then the localized details
                // map, then the plain code-to-name map. If none matches, the raw market code set
                // above stays shown.
                if (LoadRoutesUtil.getInstance(this).hmBookableAirlines.containsKey(segment.marketCode?.uppercase(Locale.ENGLISH))) {
                    tvwAirplaneName.text = LoadRoutesUtil.getInstance(this).hmBookableAirlines[segment.marketCode]?.name
                } else if (SystemLib.airlineDetailsHashMap.containsKey(segment.marketCode)) {
                    if (FlyAkeedApp.getInstance()!!.isEnglish()) {
                        tvwAirplaneName.text =
                            SystemLib.airlineDetailsHashMap[segment.marketCode]?.en
                    } else {
                        tvwAirplaneName.text =
                            if (SystemLib.airlineDetailsHashMap[segment.marketCode]?.ar == "")
                                SystemLib.airlineDetailsHashMap[segment.marketCode]?.en
                            else
                                SystemLib.airlineDetailsHashMap[segment.marketCode]?.ar
                    }
                } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.marketCode)) {
                    tvwAirplaneName.text =
                        SystemLib.hmAirlineCodeAndDetails[segment.marketCode]
                }

                imgAirlineIcon.setImageDrawable(
                    SystemLib.getAirlineIcon(segment.marketCode, this)
                )
                tvwFlightNumber.text = segment.completeFlightNumber
                tvwTimeDuration.text = segment.durationsFull

                tblFlights.addView(segmentLayout)

                // The layover row is added right after its segment, so it sits between the two
                // legs it joins.
                if (segment.layOver != null) {
                    val layover =
                        LayoutInflater.from(this).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout
                    val tvwLayover = layover.findViewById<TextView>(R.id.tvwLayover)
                    tvwLayover.text =
                        getString(
                            R.string.layover_value,
                            segment.layOverDuration,
                            segment.getFullCountryNameTo(this)
                        )
                    tblFlights.addView(layover)
                }
            }
        }

        lnrMain.visibility = View.VISIBLE

        // The sheet's container exists only once the dialog is shown, so expanding it is deferred
        // to the show listener.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keep the sheet expanded while it is dragged
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        bottomSheetDialog.show()
    }

    private fun getBanks() {
        // Banks are requested in the app's default language.
        getViewModel().onEvent(BookingSummaryEvents.GetBanks(FlyAkeedApp.getInstance()!!.defaultLang))
    }

    /**
     * Set the last non mada saved card as the selected saved card
     * */
    private fun setNonMadaCardAsSelectedCard() {
        // With no logged user, the current selection is left as is. Otherwise the loop keeps
        // overwriting, so the last non-mada card in cc_list wins. If every card is mada, the
        // selection ends up null.
        loggedUser?.let { user ->
            creditCardSelected = null
            for (card in user.userProfile.data.cc_list) {
                if (!card.isMadaCard()) {
                    creditCardSelected = card
                }
            }
        }
    }

    private fun setWalletPoints(walletAmount: Double) {
        dWalletPoints = walletAmount
        // Shown as "(amount SAR)", with the amount from toPriceFormat and the unit from the sar
        // string resource.
        val formattedWalletReceived =
            "(" + dWalletPoints.toPriceFormat() + " " + getString(R.string.sar) + ")"
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).text = formattedWalletReceived
        // The wallet counts as restricted when the amount passed in differs from the profile's
        // total wallet points. A null anywhere in that chain makes the !! throw.
        isWalletRestrictedToFlightType = loggedUser?.userProfile?.data?.wallets?.walletPoints!! != dWalletPoints
    }

    internal var progressIssuingTicket: Dialog? = null
    internal var progressBooking: Dialog? = null

    internal fun dismissTicketProgressDialog() {
        // Dismissal is skipped once the activity is finishing, because the dialog's window may
        // already be gone.
        if (!isFinishing) {
            if (progressIssuingTicket != null && progressIssuingTicket!!.isShowing) {
                progressIssuingTicket!!.dismiss()
            }
        }
    }

    internal fun dismissBookingProgressDialog() {
        if (!isFinishing) {
            if (progressBooking != null && progressBooking!!.isShowing) {
                progressBooking!!.dismiss()
            }
        }
    }

    internal fun showAppRate(bookingid: String?) {
        // The broadcast action comes from a string resource, so a receiver must register that same
        // string to get the booking id.
        val broadcastShowAppRate = Intent(getString(R.string.RECEIVER_SHOW_APP_RATE))
        broadcastShowAppRate.putExtra("booking_id", bookingid)
        sendBroadcast(broadcastShowAppRate)
    }
    private var isWalletRestrictedToFlightType = false
    private var currencySelected: Currency? = null
    private var creditCardSelected: CreditCards? = null
    /**
     * -1.0 marks that no wallet amount has been received yet.
     */
    private var dWalletPoints: Double = -1.0
    private var loggedUser: LoginOtpResponse.User? = null

    private fun focusOnView(v: View?) {
        val svwBookingSummary = findViewById<ScrollView>(R.id.svwBookingSummary)
        // post waits until layout has run, so the view's bottom is measured. v must be non-null,
        // or the !! throws inside the posted block.
        svwBookingSummary.post { svwBookingSummary.smoothScrollTo(0, v!!.bottom) }
    }
}
