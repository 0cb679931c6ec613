package com.syribex.flyakeed.ui.booking_summary

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.R
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryEvents
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {
    internal var dGrandPrice = 0.0
    private var dMainPriceWithoutDisc = 0.0
    internal var isNotBookable = false
    internal var isNotOperational = false
    private var isBankTransferPayment = false
    private var isCheckedCreditCardPayment = false
    private var isEsalPayment = false
    private var isCorporatePayment = false
    private var corporateSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var isUseWalletFirst = false
    private var hasErrorRecommendation = false
    private var isShowShimmerLoadingPayment = false
    private val TAG = BookingSummaryActivity::class.java.simpleName
    private var loggedUser: LoginOtpResponse.User? = null
    private var selectedOutbound: Outbound? = null
    private var selectedInBound: InBound? = null
    private var isRoundTrip = false
    private var isWalletAmountEnoughForTicketPrice = false
    private var strPaymentGateway: String = ""

    private fun getRecommendations() {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        var isConnected = false
        var wifiInfo = ""
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isFailover) {
                wifiInfo = getString(R.string.internet_fail_over)
            }
            // Either available or connecting counts as online. A null network info always counts
            // as offline.
            if (activeNetworkInfo.isAvailable || activeNetworkInfo.isConnectedOrConnecting) {
                isConnected = true
            }
        } else {
            wifiInfo = getString(R.string.no_internet_connection)
        }
        if (!isConnected) {
            SystemLib.displayErrorInBookingSummary(
                this@BookingSummaryActivity,
                getString(R.string.something_went_wrong),
                wifiInfo,
                getString(R.string.please_try_again),
                {
                    // The retry turns on the payment-type shimmer so the reload is visible.
                    isShowShimmerLoadingPayment = true
                    getRecommendations()
                },
                false
            )
        } else {
            // Clears the flags and totals from any earlier response so they don't carry into this
            // request.
            isNotBookable = false
            isNotOperational = false
            hasErrorRecommendation = false
            dGrandPrice = 0.0
            dMainPriceWithoutDisc = 0.0
            if (isShowShimmerLoadingPayment) {
                showShimmerLoadingPaymentTypes()
            }
            showLoadingView(getString(R.string.finishing_up))
            // LinkedHashMap keeps the keys in insertion order for the request and the log.
            val params: MutableMap<String, String?> = LinkedHashMap()
            params["session_id"] =
                PreferencesUtil.getInstance(this@BookingSummaryActivity).sessionId ?: ""
            if (isRoundTrip) {
                // For a round trip, the flight id comes from the inbound's outBound.
                params["flight_id"] = selectedInBound?.outBound?.flightID ?: ""
            } else {
                // A one-way trip with no selected outbound sends no flight_id.
                selectedOutbound?.let { params["flight_id"] = it.flightID ?: "" }
            }
            params["booking_interface"] = "mobile_android"
            // Sends indexed keys such as passengers[0] and passengers[1]. An empty list sends
            // none.
            for (i in 0 until SystemLib.lstPassengers.size) {
                params["passengers[$i]"] = SystemLib.lstPassengers[i].passengerid ?: ""
            }
            if (isCorporatePayment) {
                params["corp_id"] = corporateSelected?.corp_id ?: ""
                params["business_purpose_type"] = purposeSelected?.purposeType ?: ""
            }
            // bookingid is sent only for a change request that has a non-empty booking id.
            if (PreferencesUtil.getInstance(this@BookingSummaryActivity).isChangeRequest && !TextUtils.isEmpty(
                    PreferencesUtil.getInstance(
                        this@BookingSummaryActivity
                    ).bookingIdForChangeRequest
                )
            ) {
                params["bookingid"] = PreferencesUtil.getInstance(
                    this@BookingSummaryActivity
                ).bookingIdForChangeRequest ?: ""
            }
            // The first true flag wins, in the order esal, bank, corporate, wallet, then the "cc"
            // default. Inside the wallet branch, esal, bank and corporate are already false.
            val paymentGateway: String = when {
                isEsalPayment -> {
                    "esal"
                }
                isBankTransferPayment -> {
                    "bank"
                }
                isCorporatePayment -> {
                    "corporate"
                }
                isUseWalletFirst -> {
                    // Stays "wallet" alone when the wallet covers the price or no other method is
                    // checked. Otherwise it joins the gateway stored by the previous call with
                    // wallet, so "cc" becomes "cc,wallet".
                    if (isWalletAmountEnoughForTicketPrice || (!isCheckedCreditCardPayment && !isCorporatePayment && !isEsalPayment && !isBankTransferPayment)) "wallet" else "$strPaymentGateway,wallet"
                }
                else -> {
                    "cc"
                }
            }
            // Kept so that the next call's wallet branch can reuse this value.
            strPaymentGateway = paymentGateway
            params["payment_gateway"] = paymentGateway
            if (PreferencesUtil.getInstance(this@BookingSummaryActivity).isFairFamily) {
                // A round trip sends "departure,return" option ids. A missing option appears as
                // the text "null".
                if (isRoundTrip) params["fare_family"] = PreferencesUtil
                    .getInstance(this@BookingSummaryActivity).selectedDepartureFareOption?.optionId
                    .toString() + "," + PreferencesUtil
                    .getInstance(this@BookingSummaryActivity).selectedReturnFareOption?.optionId
                else
                    params["fare_family"] =
                        PreferencesUtil.getInstance(this@BookingSummaryActivity).selectedDepartureFareOption?.optionId
            }
            Logging.d(TAG, "params: " + params)

            // Added after the log line, so the log does not show it.
            params["isAFFRec"] = "1"
            viewModel.onEvent(BookingSummaryEvents.GetRecommendations(params))
            //fetch upload condition for corporate to check if needed or not
            viewModel.onEvent(
                BookingSummaryEvents.GetCorpUploadConditions(
                    loggedUser?.token ?: "",
                    corporateSelected?.corp_id ?: ""
                )
            )
        }
    }
}
