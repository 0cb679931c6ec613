package com.syribex.flyakeed.ui.booking_summary

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.TransferToWalletActivity
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryEvents
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

    private var isTopUp = false
    private var isRoundTrip = false
    private var isUseWalletFirst = false
    internal var isNotOperational = false
    internal var isUnavailableBooking = false
    internal var isNotBookable = false

    private var isEsalPayment = false
    internal var isVoucherValid = false
    private var checkVoucherResponse: CheckVoucherResponse? = null

    private var dTotalMaxBudget = 0.0

    internal var bookingid: String? = null

    private var selectedOutbound: Outbound? = null
    private var selectedInBound: InBound? = null
    private var strPaymentGateway: String? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var facebookAnalytics: AppEventsLogger? = null

    private var dWalletPoints = 0.0

    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null

    internal var countryFrom: CountryRoute? = null
    internal var countryTo: CountryRoute? = null

    internal var dateFlights: String? = null

    /**
     * Sends "begin_checkout" to Firebase and "initiated checkout" to Facebook for a booking that
     * includes unavailable flights. Both calendarDeparture and calendarReturn must be set even for
     * one-way trips, because both are formatted before the trip type is checked.
     */
    internal fun logEventsBeginCheckoutUnavailable() {
        val strDateDeparture = SystemLib.apiDateFormatter.format(calendarDeparture!!.getTime())
        val strDateReturn = SystemLib.apiDateFormatter.format(calendarReturn!!.getTime())
        val strTypeTrip = if (isRoundTrip) "Roundtrip" else "Oneway"
        val strOriginCountryCode = countryFrom?.code ?: ""
        val strDestCountryCode = countryTo?.code ?: ""
        // The return date is included for one-way trips too, so the Facebook content always shows
        // a date range.
        val strDates = "$strDateDeparture - $strDateReturn"
        val strCurrency = PreferencesUtil.getInstance(this).defaultCurrency?.code ?: ""
        val strValue = dTotalMaxBudget.toPriceFormat()
        var strItemID: String
        var strFlightID: String
        val bundle = Bundle()


        bundle.putString( "start_date", strDateDeparture)
        bundle.putString("origin", strOriginCountryCode)
        bundle.putString("destination", strDestCountryCode)
        bundle.putInt("number_of_passengers", PreferencesUtil.getInstance(this).numOfPassengers)
        bundle.putString("travel_class", PreferencesUtil.getInstance(this).selectedCabins)
        bundle.putString("item_category", "Unavailable")
        bundle.putString("search_term", strTypeTrip)

        if (isRoundTrip) {
            bundle.putString("end_date", strDateReturn)
            // Only one leg of a round trip is expected to be unavailable. If both or neither are
            // flagged, item_id and flight_number are sent empty.
            if (PreferencesUtil.getInstance(this).isOutboundUnavailable && !PreferencesUtil.getInstance(this).isInboundUnavailable) {
                var strItemOutboundID = ""
                var strFlightOutboundID = ""

                for (pair in SystemLib.selectedUnavailableOutbound.entries) {
                    val strOutboundID = pair.key
                    val odObject = pair.value
                    // Every ID gets a trailing comma. Outbound keys "A" and "B" with inbound "X"
                    // give item_id "A,B, | X". A null inBound or outBound selection becomes the
                    // text "null" in the joined string.
                    strItemOutboundID += strOutboundID + ","
                    strFlightOutboundID += odObject.flightID + ","
                }
                strItemID = strItemOutboundID + " | " + selectedInBound?.inBoundID
                strFlightID = strFlightOutboundID + " | " + selectedInBound?.flightID
            } else if (!PreferencesUtil.getInstance(this).isOutboundUnavailable && PreferencesUtil.getInstance(this).isInboundUnavailable) {
                var strItemInboundID = ""
                var strFlightInboundID = ""


                for (pair in SystemLib.selectedUnavailableInbound.entries) {
                    val strInboundID = pair.key
                    val odObject = pair.value
                    strItemInboundID += strInboundID + ","
                    strFlightInboundID += odObject.flightID + ","
                }
                strItemID = selectedOutbound?.outBoundID + " | " + strItemInboundID
                strFlightID = selectedOutbound?.flightID + " | " + strFlightInboundID

            } else {
                strItemID = ""
                strFlightID = ""
            }
        } else {
            var strItemOutboundID = ""
            var strFlightOutboundID = ""

            for (pair in SystemLib.selectedUnavailableOutbound.entries) {
                val strOutboundID = pair.key
                val odObject = pair.value
                strItemOutboundID += strOutboundID + ","
                strFlightOutboundID += odObject.flightID + ","
            }

            strItemID = strItemOutboundID
            strFlightID = strFlightOutboundID
        }

        bundle.putString("item_id", strItemID)
        bundle.putString("flight_number", strFlightID)
        bundle.putString("currency", strCurrency)
        bundle.putString("value", strValue)
        bundle.putString("transaction_id",PreferencesUtil.getInstance(this).sessionId)
        // The coupon is only reported when the voucher passed its check. It reads like "SAVE10 =
        // -50.0 <code>". The default currency must be non-null here or this throws.
        if (isVoucherValid && checkVoucherResponse != null) {
            val strCouponCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(Locale.ENGLISH)
            val dVoucherDiscount = checkVoucherResponse!!.data.data.discount
            val currency = PreferencesUtil.getInstance(this).defaultCurrency
            bundle.putString("coupon", strCouponCode + " = " + "-" + dVoucherDiscount + " " + currency!!.getCodeTranslated(this))
        }

        firebaseAnalytics.logEvent("begin_checkout", bundle);

        // The same comma-separated summary is used as the Facebook content. It reuses the item and
        // flight IDs built above.
        val strFacebookContent = strDates + " , " +
                strOriginCountryCode + " - " + strDestCountryCode + " , " +
                PreferencesUtil.getInstance(this).numOfPassengers + " Passengers, " +
                PreferencesUtil.getInstance(this).selectedCabins + " , " +
                strTypeTrip + " , " +  strItemID + " , " +
                strValue + " , " + strFlightID

        val bundleFacebook = Bundle()
        bundleFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Unavailable")
        bundleFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, PreferencesUtil.getInstance(this).sessionId)
        bundleFacebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT, strFacebookContent)
        bundleFacebook.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, strCurrency)
        facebookAnalytics?.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, bundleFacebook)
    }

    private fun getTicketDetails() {
        viewModel.onEvent(
            BookingSummaryEvents.GetTicketDetails(
                PreferencesUtil.getInstance(this).sessionId,
                bookingid,
                strPaymentGateway
            )
        )
    }

    /**
     * Shows the non-cancelable result dialog after booking. countryFrom and countryTo must be
     * non-null before this is called. The click listener on btnSeeDetails is set several times in
     * turn, and the last matching branch wins: payment or booking details first, then change
     * request, then wallet top-up.
     */
    internal fun displaySuccessBooking(successMessage: String,
                                       subSuccessMessage: String) {

            val mDialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_success_booking_layout, null)

            val txtOriginCountryCode = mDialogView.findViewById<TextView>(R.id.txtOriginCountryCode)
            val txtDestCountryCode = mDialogView.findViewById<TextView>(R.id.txtDestCountryCode)
            val txtOriginCountry = mDialogView.findViewById<TextView>(R.id.txtOriginCountry)
            val txtDestCountry = mDialogView.findViewById<TextView>(R.id.txtDestCountry)
            val txtFlightBooked = mDialogView.findViewById<TextView>(R.id.tvwFlightBooked)
            val txtPaymentSuccess = mDialogView.findViewById<TextView>(R.id.tvwPaymentSuccess)
            val ivwRoundTripIcon = mDialogView.findViewById<ImageView>(R.id.ivwRoundtripIcon)

            val btnSeeDetails = mDialogView.findViewById<Button>(R.id.btnSeeDetails)
            val relTopupLater = mDialogView.findViewById<RelativeLayout>(R.id.relTopupLater)
            val relativeLayoutMain = mDialogView.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
            val tvwWalletTopUpMessage = mDialogView.findViewById<TextView>(R.id.tvwWalletTopUpMessage)
            val tvwDateFlights = mDialogView.findViewById<TextView>(R.id.tvwDateFlight)
            val tvwMulticityLegCount = mDialogView.findViewById<TextView>(R.id.tvwMulticityLegCount)

            // The first leg is already shown by the origin and destination, so the badge counts
            // the remaining legs. Three legs show "+2".
            if(PreferencesUtil.getInstance(this).getFlightTicketType() == Enums.FLIGHT_TYPE.MULTI_CITY) {
                val string = getString(R.string.plus_leg_count, (viewModel.getFlightLegList().size - 1).toString())
                tvwMulticityLegCount.text = string
                tvwMulticityLegCount.show()
            }

            // Non-default themes replace the layout colors. Every color getter used here must
            // return non-null for the active theme.
            if(FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor()!!)
                txtPaymentSuccess.setTextColorRes(FlyAkeedApp.getInstance()!!.getSecondaryColorRes()!!)
                txtFlightBooked.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor!!)
                txtOriginCountryCode.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor!!)
                txtDestCountryCode.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor!!)
                txtOriginCountry.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor!!)
                txtDestCountry.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor!!)
                tvwDateFlights.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor!!)
                tvwMulticityLegCount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor!!)
                btnSeeDetails.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor!!)
            }
            txtPaymentSuccess.text = successMessage
            txtFlightBooked.text = subSuccessMessage
            tvwDateFlights.text = dateFlights

            // Suggest a wallet top-up when the booking could not be completed directly
            if (isUseWalletFirst) {
                // These conditions must stay identical to the listener block further down.
                // Otherwise the top-up text and the button's action disagree.
                if(isUnavailableBooking || isNotOperational || isNotBookable) {
                    // A zero budget is treated as no budget set. In that case the top-up is only
                    // suggested when the wallet already has points.
                    if (dTotalMaxBudget != 0.0) {
                        if (dTotalMaxBudget > dWalletPoints) {
                            if (isTopUp) {
                                relTopupLater.visibility = View.VISIBLE
                                tvwWalletTopUpMessage.visibility = View.VISIBLE
                                tvwWalletTopUpMessage.text = getString(R.string.budget_is_higer_topup_msg)
                                btnSeeDetails.text = getString(R.string.topup_wallet)
                                tvwDateFlights.visibility = View.GONE
                            }
                        }
                    } else {
                        if (isTopUp && dWalletPoints > 0) {
                            relTopupLater.visibility = View.VISIBLE
                            tvwWalletTopUpMessage.visibility = View.VISIBLE
                            tvwWalletTopUpMessage.text = getString(R.string.we_recommend_topup_wallet)
                            btnSeeDetails.text =  getString(R.string.topup_wallet)
                            tvwDateFlights.visibility = View.GONE
                        }
                    }
                }
            }

            txtOriginCountryCode.text = countryFrom!!.code
            txtOriginCountry.text = SystemLib.toTitleCase(countryFrom!!.address)
            txtDestCountryCode.text = countryTo!!.code
            txtDestCountry.text = SystemLib.toTitleCase(countryTo!!.address)

            if (isRoundTrip)
                ivwRoundTripIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))

        val mBuilder = AlertDialog.Builder(this).setView(mDialogView)
        mBuilder.setCancelable(false)
        // Listeners are attached after show() so they can dismiss this exact dialog instance.
        val mAlertDialog = mBuilder.show()

        // An Esal payment only closes into the payment details when the booking itself went
        // through. Unavailable, non-operational or non-bookable bookings fall back to booking
        // details.
        if(isEsalPayment && !isUnavailableBooking && !isNotOperational && !isNotBookable) {
            btnSeeDetails.text = getString(R.string.close)
            btnSeeDetails.setOnClickListener {
                mAlertDialog.dismiss()
                goToEsalPaymentDetails()
            }
        }
        else {
            btnSeeDetails.setOnClickListener {
                mAlertDialog.dismiss()
                goToBookingDetails(bookingid)
            }
        }

        // The label always changes for change requests. The listener is only replaced when a
        // change-request booking ID exists; otherwise the earlier booking-details action stays.
        if(PreferencesUtil.getInstance(this).isChangeRequest) {
            btnSeeDetails.text = getString(R.string.go_to_akeedcare)
            if (!TextUtils.isEmpty(PreferencesUtil.getInstance(this).bookingIdForChangeRequest))
                btnSeeDetails.setOnClickListener {
                    // The flight selection screens are closed first so AkeedCare does not return
                    // into a finished booking flow.
                    finishOutboundActivity()
                    finishInboundActivity()
                    finishSearchRoutes()
                    val secondActivity = Intent(this, AkeedCareActivity::class.java)
                    startActivity(secondActivity)
                    finish()
                }
        }

        // This block runs last on purpose, so in top-up cases it overrides both the details and
        // change-request actions. relTopupLater then keeps the route to booking details.
        if (isUseWalletFirst) {
            if (isUnavailableBooking || isNotOperational || isNotBookable) {
                if (dTotalMaxBudget != 0.0) {
                    if (dTotalMaxBudget > dWalletPoints) {
                        if (isTopUp) {
                            btnSeeDetails.setOnClickListener {
                                mAlertDialog.dismiss()
                                val secondActivity = Intent(this, TransferToWalletActivity::class.java)
                                finishOutboundActivity()
                                finishInboundActivity()
                                startActivity(secondActivity)
                                finish()
                            }

                            relTopupLater.setOnClickListener {
                                mAlertDialog.dismiss()
                                goToBookingDetails(bookingid)
                            }
                        }
                    }
                } else {
                    // For the no-budget case this requires a positive wallet balance, matching the
                    // message condition above.
                    if (isTopUp) {
                        if (dWalletPoints > 0.0) {

                            btnSeeDetails.setOnClickListener {
                                mAlertDialog.dismiss()
                                val secondActivity = Intent(this, TransferToWalletActivity::class.java)
                                finishInboundActivity()
                                finishOutboundActivity()
                                startActivity(secondActivity)
                                finish()
                            }

                            relTopupLater.setOnClickListener {
                                mAlertDialog.dismiss()
                                goToBookingDetails(bookingid)
                            }
                        }
                    }
                }
            }
        }

    }
}
