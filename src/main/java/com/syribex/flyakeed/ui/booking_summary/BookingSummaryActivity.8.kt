package com.syribex.flyakeed.ui.booking_summary

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryEvents
import com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.HashMap

@AndroidEntryPoint
class BookingSummaryActivity : AppCompatActivity() {

    private var recommendationResponse: RecommendationResponse? = null

    private var bookingFeeResponse: BookingFeeResponse? = null
    private lateinit var strBook: String
    private lateinit var strCurrency: String

    private var isRoundTrip = false
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    private lateinit var strEmail: String

    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null

    private var loggedUser: LoginOtpResponse.User? = null

    var dGrandPrice = 0.0
    private var dWalletPoints = 0.0
    var isNotBookable = false
    var isNotOperational = false
    var isUnavailableBooking = false

    private var isWalletRestrictedToFlightType = false

    private var selectedOutbound: Outbound? = null
    private var selectedInBound: InBound? = null
    private val REQUEST_CHANGE_DEPARTURE = 0
    private val REQUEST_CHANGE_ARRIVAL = 0

    private val maxBudgetTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    // The wallet amount turns red when it is empty, or on GCC/MENA flights when it is
    // below the international top-up minimum.
    private fun setWalletColorStatus() {
        // Reset to the default colour first, because the view may still be red from an earlier
        // call and each call re-evaluates from scratch.
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(
            ContextCompat.getColor(this, R.color.colorAccentDark)
        )
        if (dWalletPoints == 0.0) {
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(
                ContextCompat.getColor(
                    this, R.color.dark_red
                )
            )
        } else if (bookingFeeResponse?.data?.isGccFlight()
                ?: false || bookingFeeResponse?.data?.isMenaFlight() ?: false
        ) {
            // A missing or non-numeric international minimum becomes 0.0. The wallet is already
            // known to be non-zero here, so it then stays in the default colour unless negative.
            val dOubleMinWallet = bookingFeeResponse?.data?.payment_methods?.wallet_topup?.international?.toDoubleOrNull() ?: 0.0

            if (dWalletPoints < dOubleMinWallet) {
                findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(
                    ContextCompat.getColor(
                        this, R.color.dark_red
                    )
                )
            }
        }
    }

    private fun getUserProfile() {
        val strLang = FlyAkeedApp.getInstance()?.defaultLang ?: ""

        getViewModel().onEvent(BookingSummaryEvents.GetUserProfile(strLang))
    }

    private fun setSummaryDetails() {
        // calendarDeparture, countryFrom and countryTo must be set before this runs, or the !!
        // calls throw. calendarReturn is also required when isRoundTrip is true.
        var strDepart: String = SystemLib.dateFormatter4_en.format(calendarDeparture!!.time)
        if (!FlyAkeedApp.getInstance()!!.isEnglish()) {
            strDepart = SystemLib.dateFormatter4Ar(calendarDeparture!!.time)
        }
        findViewById<TextView>(R.id.tvwDepartureDate)!!.text = strDepart

        if (!isRoundTrip) {
            findViewById<CardView>(R.id.cardReturnSummary).visibility = View.GONE
        } else {
            var strReturn: String = SystemLib.dateFormatter4_en.format(calendarReturn!!.time)
            if (FlyAkeedApp.getInstance()?.defaultLang == "ar") {
                strReturn = SystemLib.dateFormatter4Ar(calendarReturn!!.time)
            }
            findViewById<TextView>(R.id.tvwReturnDate)!!.text =
                strReturn
        }

        getString(R.string.add_email)
        strEmail = ""
        // A blank primary email leaves strEmail empty rather than whitespace.
        if (!loggedUser?.userProfile?.data?.primary_email.isNullOrBlank()) {
            strEmail = loggedUser?.userProfile?.data?.primary_email ?: ""
        }

        val drRoundTrip: Drawable?
        if (!isRoundTrip) {
            // One-way trips get a single arrow. Multi-city reuses the round-trip icon.
            if (PreferencesUtil.getInstance(this).flightTicketType != Enums.FLIGHT_TYPE.MULTI_CITY)
                drRoundTrip =
                    ContextCompat.getDrawable(this, R.drawable.ic_right_arrow)
            else
                drRoundTrip =
                    ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray)
        } else {
            drRoundTrip =
                ContextCompat.getDrawable(
                    this, R.drawable.ic_roundtrip_gray
                )
        }

        findViewById<TextView>(R.id.tvwCityFrom).text = countryFrom!!.code
        findViewById<TextView>(R.id.tvwCityFullFrom).text = SystemLib.toTitleCase(countryFrom!!.address)

        findViewById<TextView>(R.id.tvwCityTo).text =
            if (PreferencesUtil.getInstance(this).flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY) {
                // Multi-city shows the destination code plus the remaining leg count, for example
                // "+2" for three legs.
                countryTo!!.code + "  " + getString(
                    R.string.plus_leg_count, (getViewModel().flightLegList.size - 1).toString()
                )
            } else countryTo!!.code
        findViewById<TextView>(R.id.tvwCityFullTo).text = SystemLib.toTitleCase(countryTo!!.address)

        findViewById<ImageView>(R.id.imgPlaneDepart).setImageDrawable(drRoundTrip)

        // Hidden by default and shown again only in the wait-and-book branch below.
        findViewById<CardView>(R.id.cardMaxBudget).visibility = View.GONE
        if (isWalletRestrictedToFlightType) {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
        }

        // Any one of the three flags switches to wait-and-book. The total becomes a max-price
        // label reading "any price" instead of an amount.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            strBook = getString(R.string.wait_and_book)

            findViewById<Button>(R.id.btnBook).background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.button_tertiary
                )
            findViewById<Button>(R.id.btnBook).text = strBook

            findViewById<CardView>(R.id.cardMaxBudget).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwTripTotalLabel).text =
                getString(R.string.total_max_price)
            findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)

            findViewById<EditText>(R.id.txtMaxBudget).addTextChangedListener(maxBudgetTextChangedListener)

            findViewById<ImageView>(R.id.imgInfo).setOnClickListener {
                displayUnavailableTotalSummary()
            }

            validateBookAndPayButton()
        }
        // This runs independently of the unavailable-booking block above, so both can apply at
        // once. Change-request mode then hides payment and voucher and shows the submit button
        // instead.
        if (PreferencesUtil.getInstance(this).isChangeRequest()) {
            findViewById<RelativeLayout>(R.id.relSubmitChangeRequest).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.GONE
            findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.GONE
            findViewById<CardView>(R.id.cardVoucher).visibility = View.GONE

            // A grand price of zero or less leaves the fee text blank rather than showing 0.
            if (dGrandPrice > 0) {
                val dTotalPaid: Double = PreferencesUtil.getInstance(this)
                    .getBookingTotalForChangeRequest()?.toDoubleOrNull() ?: 0.00
                // Positive when the new itinerary costs more than what was already paid. For
                // example, 1200 − 1000 gives 200, and a negative difference is shown as 0. If the
                // stored paid total is missing or not numeric, it counts as 0.00, so the whole
                // grand price is shown.
                val dDiff = dGrandPrice - dTotalPaid

                // When a recommendation response exists, the server's priceDifference is shown and
                // the local dDiff is ignored. If that response has no change_request_info, the fee
                // reads 0.
                if (recommendationResponse != null) {
                    if (recommendationResponse?.data?.change_request_info != null) {
                        findViewById<TextView>(R.id.tvwTotalFees).text =
                            "${recommendationResponse?.data?.change_request_info?.priceDifference?.toPriceFormat()} $strCurrency"
                    } else {
                        findViewById<TextView>(R.id.tvwTotalFees).text = "0 $strCurrency"
                    }
                } else {
                    if (dDiff > 0) {
                        findViewById<TextView>(R.id.tvwTotalFees).text =
                            "${dDiff.toPriceFormat()} $strCurrency"
                    } else {
                        findViewById<TextView>(R.id.tvwTotalFees).text = "0 $strCurrency"
                    }
                }
            } else findViewById<TextView>(R.id.tvwTotalFees).text = ""

            findViewById<Button>(R.id.btnSubmitChangeRequest).setOnClickListener {
                submitChangeRequest()
            }
            validateBookAndPayButton()
        }
    }

    private fun submitChangeRequest() {
        var statusMessage = ""
        var isConnected = false
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = cm.activeNetworkInfo
        if (ni != null) {
            if (ni.isFailover) {
                statusMessage = getString(R.string.internet_fail_over)
            }
            // Being available or connecting is enough. A failover network that passes this check
            // proceeds without showing its failover message.
            if (ni.isAvailable || ni.isConnectedOrConnecting) {
                isConnected = true
            }
        } else {
            statusMessage = getString(R.string.no_internet_connection)
        }
        if (!isConnected) {
            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(R.id.activity_booking_summary),
                statusMessage,
                Snackbar.LENGTH_SHORT
            )
            return
        } else {
            // Every value is a string, and a missing ID or session is sent as an empty string
            // rather than omitted.
            val params: MutableMap<String, String> = HashMap()
            params["bookingid"] =
                PreferencesUtil.getInstance(this)
                    .getBookingIdForChangeRequest() ?: ""
            params["session_id"] = PreferencesUtil.getInstance(this).getSessionId() ?: ""
            if (isRoundTrip) {
                // On round trips the outbound ID is read from selectedInBound rather than
                // selectedOutbound.
                params["outbound_flightID"] = selectedInBound?.outBound?.flightID ?: ""
            } else {
                params["outbound_flightID"] = selectedOutbound?.flightID ?: ""
            }
            params["outbound_type"] = "1"

            if (isRoundTrip) {
                // Inbound keys are added only when an inbound flight is selected, so a round trip
                // without one sends outbound fields alone.
                selectedInBound?.let {
                    params["inbound_flightID"] = it.outBound?.flightID ?: ""
                    params["inbound_type"] = "1"
                }
            }
            getViewModel().onEvent(
                BookingSummaryEvents.SubmitChangeRequest(
                    params
                )
            )
        }
    }

    private fun goToInboundFlights() {
        val intent = Intent(this@BookingSummaryActivity, InboundFlightsActivity::class.java)
        // Tells the inbound screen it is changing an existing selection, and passes whether the
        // outbound was marked unavailable.
        intent.putExtra("IS_CHANGE_ARR", true)
        intent.putExtra(
            "IS_UNAVAILABLE",
            PreferencesUtil.getInstance(this).isOutboundUnavailable()
        )
        startActivityForResult(intent, REQUEST_CHANGE_ARRIVAL)
    }

    private fun goToOutboundFlights() {
        val intent =
            Intent(this@BookingSummaryActivity, OutboundFlightsActivity::class.java)
        intent.putExtra("IS_CHANGE_DEP", true)
        startActivityForResult(intent, REQUEST_CHANGE_DEPARTURE)
    }
}
