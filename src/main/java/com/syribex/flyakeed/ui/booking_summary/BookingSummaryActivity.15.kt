package com.syribex.flyakeed.ui.booking_summary

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class BookingSummaryActivity : BaseActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var selectedOutbound: Outbound? = null
    private var isRoundTrip = false
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null
    private var selectedInBound: InBound? = null
    private var facebookAnalytics: AppEventsLogger? = null
    private var checkVoucherResponse: CheckVoucherResponse? = null
    var isVoucherValid = false
    var dGrandPrice = 0.0
    private var isCheckedCreditCardPayment = false
    private var creditCardSelected: CreditCards? = null
    private var isEsalPayment = false
    private var isBankTransferPayment = false
    private var bankSelected: Banks.Data? = null
    private var isCorporatePayment = false
    private var corporateSelected: UserProfile.CorpAccount? = null
    private var isUseWalletFirst = false
    private var isWalletAmountEnoughForTicketPrice = false
    /**
     * A finishing activity cannot show the failure dialog, so the same message and restart action
     * go to an indefinite snackbar on the root layout instead.
     */
    private fun displayFailedBooking(errorMsg: String) {
        if (!isFinishing) {
            SystemLib.displayFailedBooking(
                this,
                errorMsg,
                getString(R.string.choose_other_flight),
                { view -> restartFlightSearch() }, isRoundTrip, false
            )
        } else {
            SystemLib.showSnackBarErrorWithAction(
                findViewById<LinearLayout>(R.id.activity_booking_summary),
                errorMsg,
                Snackbar.LENGTH_INDEFINITE,
                getString(R.string.change),
                { view -> restartFlightSearch() }
            )
        }
    }

    /**
     * Sends the purchase to Firebase and Facebook. Both events share the session id as transaction
     * and content id, so the two can be matched for one checkout.
     */
    private fun logEventsEcommercePurchase() {
        val departureDate: Date? = calendarDeparture?.time
        val returnDate: Date? = calendarReturn?.time
        val outboundDepartureTime = SystemLib.apiDateFormatter.format(departureDate)
        val inboundReturnTime = SystemLib.apiDateFormatter.format(returnDate)
        val flightType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val from: String? = countryFrom?.code
        val to: String? = countryTo?.code
        //date
        val date = "$outboundDepartureTime - $inboundReturnTime"
        val currencyCode =
            PreferencesUtil.getInstance(this).defaultCurrency?.code
        val priceFormat = dGrandPrice.toPriceFormat()
        val orgId: String
        val detailedFlightID: String
        if (isRoundTrip) {
            // With outbound "A", inbound "B" and inbound.outBound "A", this gives "A | B
            // outbound:A". A null leg is written as the text "null". The begin-checkout event
            // joins the same ids with " - " instead.
            orgId = (selectedOutbound?.flightID + " | " + selectedInBound?.flightID + " outbound:" + selectedInBound?.outBound?.flightID)
            detailedFlightID =
                selectedOutbound?.completeFlightNumber + "|" + selectedInBound?.completeFlightNumber
        } else {
            // For one-way trips a missing outbound gives an empty id, not "null".
            orgId = selectedOutbound?.flightID ?: ""
            detailedFlightID = selectedOutbound?.completeFlightNumber ?: ""
        }
        // Payment checks below run in order, and each later match overwrites the earlier one.
        // Precedence is wallet (only when it covers the full price), then corporate, then bank,
        // then esal, then credit card. If none match, the value stays empty.
        var selectedPaymentMethod = ""

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.START_DATE, outboundDepartureTime)
        params.putString(FirebaseAnalytics.Param.ORIGIN, from)
        params.putString(FirebaseAnalytics.Param.DESTINATION, to)
        params.putInt(
            FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            PreferencesUtil.getInstance(this).numOfPassengers
        )
        params.putString(
            FirebaseAnalytics.Param.TRAVEL_CLASS,
            PreferencesUtil.getInstance(this).selectedCabins
        )
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")

        params.putString("search_term", flightType)

        //in case of round trip
        if (isRoundTrip)
            params.putString(FirebaseAnalytics.Param.END_DATE, inboundReturnTime)

        params.putString(FirebaseAnalytics.Param.ITEM_ID, orgId)
        params.putString("flight_number", detailedFlightID)
        params.putString(FirebaseAnalytics.Param.PRICE, dGrandPrice.toPriceFormat())
        if (isCheckedCreditCardPayment)
            // A card without a value type leaves the method unchanged.
            creditCardSelected?.cardValueType?.let { selectedPaymentMethod = it }
        if (isEsalPayment)
            selectedPaymentMethod = "esal"
        // A chosen bank adds its id; otherwise only "bank" is sent.
        if (isBankTransferPayment) if (bankSelected != null) selectedPaymentMethod =
            "bank : " + bankSelected?.bank_id else {
            selectedPaymentMethod = "bank"
        }

        if (isCorporatePayment)
            if (corporateSelected != null)
                selectedPaymentMethod = "business : " + corporateSelected?.corp_id
            else {
                selectedPaymentMethod = "corp"
            }

        if (isUseWalletFirst && isWalletAmountEnoughForTicketPrice)
            selectedPaymentMethod = "wallet"

        params.putString(FirebaseAnalytics.Param.CHECKOUT_OPTION, selectedPaymentMethod)
        // The numeric purchase value is only reported in the production environment.
        if (ApiLibrary.getFlyAkeedEnvironment() == Environments.Prod) {
            params.putDouble(FirebaseAnalytics.Param.VALUE, dGrandPrice)
        }
        params.putString(
            FirebaseAnalytics.Param.CURRENCY,
            PreferencesUtil.getInstance(this).defaultCurrency?.code
        )
        params.putString(
            FirebaseAnalytics.Param.TRANSACTION_ID,
            PreferencesUtil.getInstance(this).sessionId
        )

        // Locale.ENGLISH keeps the uppercased voucher code the same on every device locale.
        if (isVoucherValid && checkVoucherResponse != null) {
            params.putString(
                "coupon",
                ("${findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(Locale.ENGLISH)} = -${checkVoucherResponse?.data?.data?.discount} ${
                    PreferencesUtil.getInstance(this).defaultCurrency?.getCodeTranslated(this)
                }")
            )
        }

        firebaseAnalytics.logEvent("ecommerce_purchase", params)

        var description =
            "$date , $from - $to , ${PreferencesUtil.getInstance(this).numOfPassengers} Passengers, ${
                PreferencesUtil.getInstance(this).selectedCabins
            } , $flightType , $orgId , $priceFormat , $detailedFlightID , $selectedPaymentMethod"
        // When a voucher applies, the code and discount are placed in the description just before
        // the payment method.
        if (isVoucherValid && checkVoucherResponse != null)
            description =
                "$date , $from - $to , ${PreferencesUtil.getInstance(this).numOfPassengers} Passengers, ${
                    PreferencesUtil.getInstance(this).selectedCabins
                } , $flightType , $orgId , $priceFormat , $detailedFlightID , ${
                    findViewById<EditText>(R.id.txtVoucherCode)!!.text.toString().uppercase(Locale.ENGLISH)
                } = -${
                    checkVoucherResponse?.data?.data?.discount
                } % , $selectedPaymentMethod"


        val facebookParams = Bundle()
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        facebookParams.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT_ID,
            PreferencesUtil.getInstance(this).sessionId
        )
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, description)
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
        // Currency.getInstance needs a valid ISO 4217 code. It throws on null or on an unknown
        // code, and that aborts the Facebook log.
        facebookAnalytics!!.logPurchase(
            BigDecimal.valueOf(dGrandPrice),
            java.util.Currency.getInstance(currencyCode),
            facebookParams
        )
    }

    /**
     * Logs the start of checkout to Firebase and Facebook with the same trip fields as the
     * purchase event, but without payment or voucher data.
     */
    private fun logEventsBeginCheckoutAvailable() {
        val departureDate: Date? = calendarDeparture?.time
        val returnDate: Date? = calendarReturn?.time
        val outboundDepartureTime = SystemLib.apiDateFormatter.format(departureDate)
        val inboundReturnTime = SystemLib.apiDateFormatter.format(returnDate)
        val flightType = if (isRoundTrip) "Roundtrip" else "Oneway"
        val from: String? = countryFrom?.code
        val to: String? = countryTo?.code
        //date
        val date = "$outboundDepartureTime - $inboundReturnTime"
        val currencyCode =
            PreferencesUtil.getInstance(this).defaultCurrency?.code
        val totalPrice = dGrandPrice.toPriceFormat()
        val orgId: String
        val detailedFlightID: String
        if (isRoundTrip) {
            orgId = (selectedOutbound?.flightID + " - " + selectedInBound?.flightID + " outbound: " + selectedInBound?.outBound?.flightID)
            detailedFlightID =
                selectedOutbound?.completeFlightNumber + "|" + selectedInBound?.completeFlightNumber
        } else {
            orgId = selectedOutbound?.flightID ?: ""
            detailedFlightID = selectedOutbound?.completeFlightNumber ?: ""
        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.START_DATE, outboundDepartureTime)
        params.putString(FirebaseAnalytics.Param.ORIGIN, from)
        params.putString(FirebaseAnalytics.Param.DESTINATION, to)
        params.putInt(
            FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS,
            PreferencesUtil.getInstance(this).numOfPassengers
        )
        params.putString(
            FirebaseAnalytics.Param.TRAVEL_CLASS,
            PreferencesUtil.getInstance(this).selectedCabins
        )
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Available")
        params.putString("search_term", flightType)

        //in case of round trip
        if (isRoundTrip)
            params.putString(FirebaseAnalytics.Param.END_DATE, inboundReturnTime)


        params.putString(FirebaseAnalytics.Param.ITEM_ID, orgId)
        params.putString("flight_number", detailedFlightID)
        // Here VALUE is the formatted price string in every environment, not the raw double.
        params.putString(FirebaseAnalytics.Param.VALUE, totalPrice)
        params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        params.putString(
            FirebaseAnalytics.Param.TRANSACTION_ID,
            PreferencesUtil.getInstance(this@BookingSummaryActivity).sessionId
        )

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)

        val description =
            "$date , $from - $to , ${PreferencesUtil.getInstance(this).numOfPassengers} Passengers, ${
                PreferencesUtil.getInstance(this).selectedCabins
            } , $flightType , $orgId , $totalPrice , $detailedFlightID"

        val facebookParams = Bundle()

        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Available")
        facebookParams.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT_ID,
            PreferencesUtil.getInstance(this).sessionId
        )
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, description)
        facebookParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
        facebookAnalytics!!.logEvent(
            AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
            facebookParams
        )
    }

}
