package com.syribex.flyakeed.ui.booking_summary

import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryEvents
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {


    /**
     * Request code used to start the card screen for a result.
     */
    private val REQEUST_CREDIT_CARD = 1
    private val banksList: ArrayList<Banks.Data> = ArrayList()
    private var bankSelected: Banks.Data? = null
    private var bookingFeeResponse: BookingFeeResponse? = null
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    var countryFrom: CountryRoute? = null
    var countryTo: CountryRoute? = null
    private var creditCardSelected: CreditCards? = null
    private var currencySelected: Currency? = null
    private var dMaxPricePerTicket = 0.0
    private var dTotalMaxBudget = 0.0
    private var isBankTransferPayment = false
    private var isCorporatePayment = false
    private var nAdults = 0
    private var nBookingFee = 0.0
    private var nChildren = 0
    private var nInfants = 0
    private var selectedInBound: InBound? = null
    private var selectedOutbound: Outbound? = null
    private var strEmail: String? = null
    private var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    var isVoucherValid: Boolean = false
    var isNotBookable: Boolean = false
    var isNotOperational: Boolean = false
    var isUnavailableBooking: Boolean = false
    private var hmAirlines = HashMap<String, String>()
    private var isRoundTrip = false
    private var isShowShimmerLoadingPayment = false

    // ── Dialog methods ────────────────────────────────────────

    private fun displayBanksSelectionDialog()
    {
        val bankNames = arrayListOf<String>()
        for (bank in banksList)
            bankNames.add(bank.bankName!!)

        val banksAdapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_list_item_single_choice
        )
        banksAdapter.addAll(bankNames)

        // Without a selected bank the first item is checked; -1 when the selected bank is not in the list
        var selectedIndex = 0
        if(bankSelected != null)
        {
            selectedIndex = -1
            for((index, bank) in banksList.withIndex())
            {
                // Bank ids are compared case-sensitively.
                if(bank.bank_id.equals(bankSelected?.bank_id, false))
                {
                    selectedIndex = index
                    break
                }
            }
        }
        AlertDialog.Builder(this)
            .setCancelable(true)
            .setSingleChoiceItems(banksAdapter, selectedIndex
            ) { di, i ->
                di.dismiss()
                // The adapter was filled in banksList order, so the clicked position indexes
                // banksList directly.
                bankSelected = banksList[i]
                setBankSelected(bankSelected!!)
            }
            .create().show()
    }
    // ── Flight summary methods ────────────────────────────────────────

    private fun updateCreditCard()
    {
        // Only an empty email blocks opening the card screen.
        if(strEmail == "")
        {
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_booking_summary),getString(R.string.add_email_first),-1)
            return
        }

        val creditCardIntent = Intent(this@BookingSummaryActivity, CreditCardActivity::class.java)
        creditCardIntent.putExtra("IS_UPDATE_CARD", true)
        // The card screen is told the booking is unavailable when any of the three flags is set.
        creditCardIntent.putExtra("IS_UNAVAILABLE", isNotBookable || isNotOperational || isUnavailableBooking)
        startActivityForResult(creditCardIntent, REQEUST_CREDIT_CARD)
    }

    override fun onBackPressed() {
        // The back press is handled first; outside a change request the passenger screen is then
        // reopened, flagged as coming from the booking confirmation.
        super.onBackPressed()

        val preferencesUtil = PreferencesUtil.getInstance(this)
        if(!preferencesUtil.isChangeRequest)
        {
            val passengerIntent = Intent(this@BookingSummaryActivity, PassengerSelectionActivity::class.java)
            passengerIntent.putExtra("IS_FROM_BOOKING_CONFIRMATION", true)
            startActivity(passengerIntent)
            finish()
        }
    }


    private fun setBookingSummary()
    {
        getUserProfile()

        val preferencesUtil = PreferencesUtil.getInstance(this@BookingSummaryActivity)

        selectedOutbound = preferencesUtil.selectedRender
        selectedInBound = preferencesUtil.selectedInbound

        // Calendar
        calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        // The stored time is copied into a fresh Calendar, so later changes to these fields leave
        // the stored dates alone; a missing date falls back to now.
        calendarDeparture!!.timeInMillis = (preferencesUtil.departureDate ?: Calendar.getInstance(Locale.ENGLISH)).timeInMillis

        calendarReturn = Calendar.getInstance(Locale.ENGLISH)
        calendarReturn!!.timeInMillis = (preferencesUtil.returnDate ?: Calendar.getInstance(Locale.ENGLISH)).timeInMillis

        findViewById<View>(R.id.cardWarning).visibility = View.GONE
        findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
        // Put the details
        loadSelectedFlights()
        loadPassengers()
        // Only a bookable, operational flight gets payment choices and recommendations; otherwise
        // the fee is fetched without a voucher in unavailable mode.
        if(!isUnavailableBooking && !isNotOperational && !isNotBookable)
        {
            if (isCorporatePayment)
                enableCorporatePayment()
            else
            {
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            }
            findViewById<TextView>(R.id.tvwWaitListOutbound).visibility = View.GONE
            findViewById<TextView>(R.id.tvwWaitListInbound).visibility = View.GONE
            isShowShimmerLoadingPayment = true
            getRecommendations()
        }
        else
        {
            if(creditCardSelected != null)
            {
                // A mada card is swapped for a non-mada card in unavailable mode.
                if(creditCardSelected!!.isMadaCard)
                    setNonMadaCardAsSelectedCard()

                // Business trip flights keep the credit card option unticked here.
                if(!preferencesUtil.isBusinessTripFlight)
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            }
            setUnavailableModeViews()
            getBookingFeeAndGetVoucherDisc(false)
        }
        setSummaryDetails()
        displayCardDetails()
    }

    private fun setUnavailableModeViews() {
        isCorporatePayment = false
        isBankTransferPayment = false
        findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.GONE
        findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.GONE
        findViewById<CardView>(R.id.cardCompanionPolicy).visibility = View.GONE

        findViewById<View>(R.id.lineSadadAccount).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relBankTransferPayment).visibility = View.GONE

        findViewById<ImageView>(R.id.imgMadaLogo).visibility = View.GONE
        findViewById<TextView>(R.id.tvwCreditCardPaymentLabel).text = getString(R.string.credit_card)
    }



    internal fun getBookingFeeAndGetVoucherDisc(isCheckVoucher:Boolean)
    {
        val requestBody = hashMapOf<String, Any>()
        // "R" marks a round trip and "O" a one-way trip; a return date is sent only for "R".
        val flightType = if(isRoundTrip) "R" else "O"
        // All three passenger groups count toward the fee, e.g. 2 adults, 1 child and 1 infant
        // give "4".
        val nPassengerCount = (nAdults + nChildren + nInfants).toString()
        val strDepartureDate = SystemLib.apiDateFormatter.format(calendarDeparture!!.time)
        var strPreferredAirlines = ""
        // Airline codes are joined with commas and the trailing comma is cut, e.g. keys SV and MS
        // give "SV,MS" (order follows HashMap iteration). The size check keeps substring off an
        // empty string, so no preferred airlines sends "".
        if(hmAirlines.size > 0)
        {
            for(airlineCode in hmAirlines.entries)
                strPreferredAirlines += airlineCode.key + ","

            strPreferredAirlines = strPreferredAirlines.substring(0, strPreferredAirlines.length - 1)
        }

        requestBody["flight_type"] = flightType
        requestBody["from"] = countryFrom!!.code
        requestBody["to"] = countryTo!!.code
        requestBody["cabin"] = PreferencesUtil.getInstance(this@BookingSummaryActivity).selectedCabins
        requestBody["pref_airlines"] = strPreferredAirlines
        requestBody["pass_count"] = nPassengerCount
        requestBody["dep_date"] = strDepartureDate
        requestBody["currency"] = currencySelected!!.code.uppercase(Locale.getDefault())

        if(isRoundTrip)
            requestBody["ret_date"] = SystemLib.apiDateFormatter.format(calendarReturn!!.time)

        if(isCheckVoucher)
            // The trim drops spaces and control characters at both ends, so the sent code matches
            // the one checked for emptiness below.
            requestBody["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim({it <= ' '})

        // Each passenger id goes under its own indexed key, passengers[0], passengers[1] and so
        // on, in list order.
        for(i in SystemLib.lstPassengers.indices)
            requestBody["passengers[$i]"] = SystemLib.lstPassengers[i].passengerid

        requestBody["booking_interface"] = "mobile_android"

        // Do not show page overlay loading if it is a voucher check.. only the voucher checking progressbar
        if(isCheckVoucher)
        {
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            // The voucher is marked invalid and the old error cleared before the check, so a
            // failed or skipped check never leaves a stale valid state.
            isVoucherValid = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null

            val strVoucherCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim({it <= ' '})

            // An empty code sends no request and only resets the voucher views.
            if(TextUtils.isEmpty(strVoucherCode))
            {
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                return
            }
        }
        else
        {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo

            var bInternetConnected = false
            var strInternetMessage = ""

            if (networkInfo != null) {
                if (networkInfo.isFailover) {
                    strInternetMessage = getString(R.string.internet_fail_over)
                }
                // A null network, or one neither available nor connecting, stops the request; a
                // failover network that is still available goes ahead.
                bInternetConnected = networkInfo.isAvailable || networkInfo.isConnectedOrConnecting
            } else {
                strInternetMessage = getString(R.string.no_internet_connection)
            }

            if (!bInternetConnected) {
                SystemLib.displayErrorInBookingSummary(
                    this@BookingSummaryActivity, getString(R.string.something_went_wrong),
                    strInternetMessage, getString(R.string.please_try_again), {
                        // Retry calls this method again with the same flag.
                        getBookingFeeAndGetVoucherDisc(isCheckVoucher)
                    }, false)
                return
            }

            showShimmerLoadingPaymentTypes()
            showLoadingView(getString(R.string.finishing_up))
        }

        viewModel.onEvent(BookingSummaryEvents.GetBookingFee(requestBody, isCheckVoucher))
    }


    private fun computeAndSetTotalMaxBudget()
    {
        val nTotalPassengers= (nAdults + nChildren + nInfants)
        var nCalculatedTotalBookingFee = nBookingFee

        // When miles are used first, the booking fee is left out of the budget.
        val bUseMilesFirst = bookingFeeResponse != null &&
                bookingFeeResponse!!.data != null && bookingFeeResponse!!.data!!.isUseMilesFirst

        if(bUseMilesFirst)
            nCalculatedTotalBookingFee = 0.0

        if(dMaxPricePerTicket > 0)
        {
            // Example: 3 passengers at 500 per ticket with a fee of 50 give 1550; a FIXED voucher
            // of 100 brings it to 1450. Other discount types leave the budget unchanged.
            val nCalculatedTotalMaxBudget = nTotalPassengers * dMaxPricePerTicket

            dTotalMaxBudget = nCalculatedTotalMaxBudget + nCalculatedTotalBookingFee
            if(isVoucherValid && voucherInfo != null &&  voucherInfo!!.voucher_info !=null && voucherInfo!!.voucher_info!!.discount_type == "FIXED")
                dTotalMaxBudget = nCalculatedTotalMaxBudget + nCalculatedTotalBookingFee - (voucherInfo!!.discount_info?.discountAmount?:0.0)
            // A zero or negative budget, like a missing price cap, shows "any price" with no
            // currency.
            if(dTotalMaxBudget > 0)
            {
                findViewById<TextView>(R.id.tvwTotalPrice).text = dTotalMaxBudget.toPriceFormat()
                // With no currency the label is cleared.
                findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = if(currencySelected != null) currencySelected!!.getCodeTranslated(this) else null
            }
            else
            {
                findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
                findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
            }
        }
        else
        {
            findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
            findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
        }
    }
}
