package com.syribex.flyakeed.ui.booking_details

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.ApiModels.QuickBookingDetails
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.LoadRoutesUtil
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Screen for one quick booking. It shows the route, dates, payment method and search preferences,
 * and becomes editable when the booking allows it and it is not opened from history.
 */
class QuickBookingDetailsActivity : MyMainCompatActivity(){

    private var waitlistBookingDetails: QuickBookingDetails? = null
    private var isEditMode: Boolean = false

    private var dateFlights: String = ""
    private lateinit var strRouteFrom: String
    private lateinit var strRouteTo: String
    private lateinit var strFromCity: String
    private lateinit var strToCity: String
    private var isEconomy: Boolean = true
    private var isBusinessClass: Boolean = true
    private var isFirstClass: Boolean = true
    private var hmCabinSelected: LinkedHashMap<String, String> = LinkedHashMap()
    /**
     * -1 means no max-stops value has been loaded yet.
     */
    private var nSelectedMaxStops: Int = -1

    private var dMaxPricePerTicket: Double = 0.0

    private val gson = Gson()
    private var isRoundTrip: Boolean = false

    private var isUseWalletFirst: Boolean = false
    private var hasUseWalletFirst: Boolean = false
    private var isEsalPayment: Boolean = false

    private val TAG: String = QuickBookingDetailsActivity::class.java.simpleName

    private var creditCardSelected: CreditCards? = null
    private var isCheckedCreditCardPayment: Boolean = false

    private lateinit var strCurrency: String
    private lateinit var strCurrencyParams: String

    private lateinit var onVoucherTextChangedListener: TextWatcher

    /**
     * Defaults cover the whole day, 00:00 to 23:59, until the booking's preferences replace them.
     */
    private var nHourIndexSelectedFromDeparture = 0
    private var nMinuteIndexSelectedFromDeparture = 0
    private var nHourIndexSelectedToDeparture = 23
    private var nMinuteIndexSelectedToDeparture = 59


    private var nHourIndexSelectedFromReturn = 0
    private var nMinuteIndexSelectedFromReturn = 0
    private var nHourIndexSelectedToReturn = 23
    private var nMinuteIndexSelectedToReturn = 59


    private var isHistoryDetails = false

    // Fills the booking details screen from the quick booking JSON and switches to edit mode when allowed.
    private fun showBookingDetails(jsonObjectDetails: JSONObject) {



        var jsonString = jsonObjectDetails.toString()
        val resObj = gson.fromJson(
            jsonString,
            QuickBookingDetails::class.java
        )

        // purchase_card is turned back into JSON so it can be read as CreditCards. The result is
        // discarded when the field is a boolean.
        var jsonCreditCard = gson.toJson(resObj.data.bookingDetail.purchase_card)
        var bookingDetails = resObj.data.bookingDetail

        // purchase_card is sent as a boolean when no card is attached
        var cards: CreditCards? =
            if (resObj.data.bookingDetail.purchase_card is Boolean) null else gson.fromJson(
                jsonCreditCard,
                CreditCards::class.java
            )


        strCurrency = bookingDetails.getCurrency(this)
        // Upper-cased copy of the currency code, kept apart from the display string.
        strCurrencyParams = bookingDetails.currency.toUpperCase()

        isRoundTrip = bookingDetails.isRoundtrip



        val passengersData = resObj.data.passengersData

        loadPassengers(passengersData)


        if (!bookingDetails.isRoundtrip) {
            // One-way bookings have no return leg, so return preferences are hidden.
            findViewById<RelativeLayout>(R.id.relReturnPref).visibility = View.GONE
        }
        val drawablePlane = ContextCompat.getDrawable(
            this,
            if (bookingDetails.isRoundtrip) R.drawable.ic_roundtrip_gray else R.mipmap.ic_oneway
        )

        // The cancel button appears only for bookings not yet processing, paid, cancelled or on
        // hold, and not opened from history. The corporate checks below can show it too, but
        // nothing here hides it again.
        if (
            !bookingDetails.isProcessing
            && !bookingDetails.isPaid
            && !bookingDetails.isCancelled
            && !bookingDetails.isHold
            && !isHistoryDetails
        ) {
            findViewById<Button>(R.id.btnCancelQuickBooking).visibility = View.VISIBLE
        }

        strRouteFrom = bookingDetails.from
        strRouteTo = bookingDetails.to

        findViewById<TextView>(R.id.tvwCityFrom).text = bookingDetails.from
        findViewById<TextView>(R.id.tvwCityTo).text = bookingDetails.to


        val countryFromCity: CountryRoute? = LoadRoutesUtil.getInstance(this@QuickBookingDetailsActivity).allRoutesList.firstOrNull {
            TextUtils.equals(bookingDetails.from, it.code) }

        val countryToCity: CountryRoute? = LoadRoutesUtil.getInstance(this@QuickBookingDetailsActivity).allRoutesList.firstOrNull {
            TextUtils.equals(bookingDetails.to, it.code) }

        if (countryFromCity != null) {

            findViewById<TextView>(R.id.tvwCityFullFrom).text = countryFromCity.address
            strFromCity = countryFromCity.address
        } else {

            val countryRouteFrom = SystemLib.hmCountries[bookingDetails.from]
            if (countryRouteFrom != null) {
                findViewById<TextView>(R.id.tvwCityFullFrom).text = countryRouteFrom.address
                strFromCity = countryRouteFrom.address
            }
        }

        if (countryToCity != null) {
            findViewById<TextView>(R.id.tvwCityFullTo).text = countryToCity.address
            strToCity = countryToCity.address
        } else {
            val countryRouteTo = SystemLib.hmCountries[bookingDetails.to]
            if (countryRouteTo != null) {
                findViewById<TextView>(R.id.tvwCityFullTo).text = countryRouteTo.address
                strToCity = countryRouteTo.address
            }
        }

        val depDate = bookingDetails.getDepDate()


        val imgPlaneDepart = findViewById<ImageView>(R.id.imgPlaneDepart)
        imgPlaneDepart.setImageDrawable(drawablePlane)

        if (bookingDetails.isCreditCardPayment) {

            if (cards != null) {
                creditCardSelected = cards
                displayCardDetailsForPayment()
                displayCreditCardDetails()
            }

            // The checkbox is driven through its click handler rather than set directly. The flag
            // check keeps it from running again when card payment is already chosen.
            if (!isCheckedCreditCardPayment) {
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            }

        }

        if (bookingDetails.isEsalPaymentMethod) {
            if (!isEsalPayment) {
                findViewById<ImageButton>(R.id.cbEsalModify).callOnClick()
            }
        }

        // Round trips show "<departure> - <arrival>". One-way trips show only the departure date.
        dateFlights = StringBuilder().append("").toString()
        if (bookingDetails.isRoundtrip) {
            val arrDate = bookingDetails.getArrDate()
            dateFlights = StringBuilder().append(depDate).append(" - ").append(arrDate).toString()
        } else {
            dateFlights = StringBuilder().append(depDate).toString()
        }

        findViewById<TextView>(R.id.tvwDateDuration).text = dateFlights


        // A missing or unparsable amount counts as 0, leaving the label unchanged. Otherwise it
        // shows as "  (<formatted amount> <currency>)".
        if ((resObj.data.payment_deduction_details?.wallet?.amount?.toDoubleOrNull() ?: 0.0) > 0) {
            findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount).text = "  (" + resObj.data.payment_deduction_details.wallet.amountFormatted +
                    " " + strCurrency + ")"
        }

        if (bookingDetails.isSplitPayment) {
            findViewById<RelativeLayout>(R.id.relWalletFirstWithCc).visibility = View.VISIBLE

            if ((resObj.data.payment_deduction_details?.cc?.amount?.toDoubleOrNull() ?: 0.0) > 0) {
                findViewById<TextView>(R.id.tvwCcSplitAmount).text = "  (" + resObj.data.payment_deduction_details.cc.amountFormatted +
                        " " + strCurrency + ")"
            }
        }


        // Each payment-method block shows its own row and hides the other three. If more than one
        // flag is true, the last matching block wins, in the order wallet, Esal, business.
        if (bookingDetails.isWalletPaymentMethod) {
            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalPaymentMethod).visibility = View.GONE
        }

        if (bookingDetails.isEsalPaymentMethod) {
            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalPaymentMethod).visibility = View.VISIBLE

            if (bookingDetails.isSplitPayment) {
                findViewById<RelativeLayout>(R.id.relWalletFirstWithEsal).visibility = View.VISIBLE

                if ((resObj.data.payment_deduction_details?.esal?.amount?.toDoubleOrNull() ?: 0.0) > 0) {
                    findViewById<TextView>(R.id.tvwEsalSplitAmount).text = "  (" + resObj.data.payment_deduction_details.esal.amountFormatted +
                            " " + strCurrency + ")"
                }
            }
        }

        if (bookingDetails.isBusinessPaymentMethod) {

            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relEsalPaymentMethod).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.VISIBLE


            var frontendStatusForum = bookingDetails.getFrontEndStatus(this)

            findViewById<TextView>(R.id.tvwCorporateStatus).text = frontendStatusForum
            findViewById<TextView>(R.id.tvwCorporateStatus).setTextColor(bookingDetails.getFrontEndTextColorStatus(this))

            val corpDetails = resObj.data.corporate_details
            if (corpDetails != null && !TextUtils.isEmpty(corpDetails.commercial_name)) {

                val corporateStatus = corpDetails.getFrontendStatus(this)

                // A cancelled booking keeps its own status text and color. Otherwise the corporate
                // approval status replaces them.
                if (!bookingDetails.isCancelled) {
                    findViewById<TextView>(R.id.tvwCorporateStatus).setTextColor(corpDetails.getFrontEndTextColorStatus(this))
                    findViewById<TextView>(R.id.tvwCorporateStatus).text = corporateStatus
                }

                val amount = bookingDetails.getCurrency(this) + " " + corpDetails.amount?.toDoubleOrNull()?.toPriceFormat()

                findViewById<TextView>(R.id.tvwCorporateNameCenter).text = getString(R.string.business_only) + " (" + (corpDetails.commercial_name ?: "") + ")"
                findViewById<TextView>(R.id.tvwCorporateName).text =
                    getString(R.string.business_only) + " (" + (corpDetails.commercial_name ?: "") + ")"
                findViewById<TextView>(R.id.tvwCorporateAmount).text = amount

                // The corporate total row shows only for a positive amount. A missing or
                // unparsable amount hides it.
                if ((corpDetails.amount?.toDoubleOrNull() ?: 0.0) > 0.0) {
                    findViewById<RelativeLayout>(R.id.relTotalCorporate).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.relTotalCorporate).visibility = View.GONE
                }

                if ((corpDetails.isWaiting || corpDetails.isPending)
                    && !bookingDetails.isProcessing
                    && !bookingDetails.isPaid
                    && !bookingDetails.isCancelled
                    && !bookingDetails.isHold
                    && !isHistoryDetails
                ) {
                    findViewById<Button>(R.id.btnCancelQuickBooking).visibility = View.VISIBLE
                }

                // Without a logo, the company name is shown centered, and the logo and side name
                // are hidden.
                if (!TextUtils.isEmpty(corpDetails.logo)) {

                    Picasso.get().load(corpDetails.logo).into(findViewById<ImageView>(R.id.imgCorporatePaymentLogo))
                } else {
                    findViewById<TextView>(R.id.tvwCorporateNameCenter).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.imgCorporatePaymentLogo).visibility = View.GONE
                    findViewById<TextView>(R.id.tvwCorporateName).visibility = View.GONE
                }

            } else {
                // Without corporate details, the booking's own pending or waiting state decides
                // whether cancelling is offered.
                if ((bookingDetails.isPending || bookingDetails.isWaiting)
                    && !bookingDetails.isProcessing
                    && !bookingDetails.isPaid
                    && !bookingDetails.isCancelled
                    && !bookingDetails.isHold
                    && !isHistoryDetails
                ) {
                    findViewById<Button>(R.id.btnCancelQuickBooking).visibility = View.VISIBLE
                }
            }

            findViewById<TextView>(R.id.tvwPurposeOfTravel).text = bookingDetails.getPurposeOfTravelName(this)

            if (!TextUtils.isEmpty(bookingDetails.corp_employee_note)) {
                findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwEmployeeNotes).text = bookingDetails.corp_employee_note
            }
        }

        // Both error checks show the same warning card with error_msg.
        if (bookingDetails.isError) {
            findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.error_msg
        }

        if (bookingDetails.hasError()) {
            findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.error_msg
        }


        val arrayListDepartureTime = resObj.data.bookingPreference.outbound

        if (arrayListDepartureTime != null) {

            // The list must hold at least one entry, or index 0 throws. Only the first entry's
            // range is read.
            val outboundFirst = arrayListDepartureTime[0]
            val outboundLast = arrayListDepartureTime[arrayListDepartureTime.size-1]

            // A missing bound falls back to the whole day, 00:00 to 23:59.
            val timeFrom = outboundFirst.time_from ?: "00:00"
            val timeTo = outboundFirst.time_to ?: "23:59"

            // Keeps only hour and minute, so "06:30:00" becomes "06:30". The time must contain a
            // colon, or index 1 throws. dropLastWhile drops empty trailing pieces, so "06:30:"
            // still works.
            val strTimeFrom =
                StringBuilder().append(timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]).append(':')
                    .append(timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]).toString()
            val strTimeTo =
                StringBuilder().append(timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]).append(':')
                    .append(timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]).toString()


            // A full-day range of 00:00 to 23:59 shows the "any time" label in both fields instead
            // of the two bounds.
            findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text =
                if (TextUtils.equals(strTimeFrom,"00:00")
                    && TextUtils.equals(strTimeTo,"23:59")) getString(R.string.any_time) else strTimeFrom
            findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text =
                if (TextUtils.equals(strTimeFrom,"00:00")
                    && TextUtils.equals(strTimeTo,"23:59")) getString(R.string.any_time) else strTimeTo

            // Hour and minute become picker indexes, so "06:30" gives hour 6 and minute 30. A part
            // that is not a number throws NumberFormatException.
            nHourIndexSelectedFromDeparture = strTimeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedFromDeparture = strTimeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
            nHourIndexSelectedToDeparture = strTimeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedToDeparture = strTimeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
        }


        // Same handling as the outbound range, for the return leg.
        val arrayListReturnTime = resObj.data.bookingPreference.inbound

        if (arrayListReturnTime != null) {

            val inboundFirst = arrayListReturnTime[0]
            val inboundLast = arrayListReturnTime[arrayListReturnTime.size-1]

            val timeFrom = inboundFirst.time_from ?: "00:00"
            val timeTo = inboundFirst.time_to ?: "23:59"

            val strTimeFrom =
                StringBuilder().append(timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]).append(':')
                    .append(timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]).toString()
            val strTimeTo =
                StringBuilder().append(timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]).append(':')
                    .append(timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]).toString()


            findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text =
                if (TextUtils.equals(strTimeFrom,"00:00")
                    && TextUtils.equals(strTimeTo,"23:59")) getString(R.string.any_time) else strTimeFrom
            findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text =
                if (TextUtils.equals(strTimeFrom,"00:00")
                    && TextUtils.equals(strTimeTo,"23:59")) getString(R.string.any_time) else strTimeTo

            nHourIndexSelectedFromReturn = strTimeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedFromReturn = strTimeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
            nHourIndexSelectedToReturn = strTimeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            nMinuteIndexSelectedToReturn = strTimeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
        }


        // "0" means no stops. Any other value must parse as an integer, or toInt throws. 1 shows
        // "1 stop" and 2 shows "2 stops". Values of 1 or less use the singular label.
        if (bookingDetails.max_stop == "0") {
            nSelectedMaxStops = 0
            findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.no_stops)
        } else {
            nSelectedMaxStops = bookingDetails.max_stop.toInt()
            findViewById<TextView>(R.id.tvwMaxStops).text =
                if (nSelectedMaxStops <= 1) nSelectedMaxStops.toString() + " " + getString(R.string._stop) else nSelectedMaxStops.toString() + " " + getString(
                    R.string._stops
                )
        }
        setMaxStops()

        if (bookingDetails.getMaxDuration() == null) {
            findViewById<TextView>(R.id.tvwMaxTripDuration).text = ""
        } else {
            findViewById<TextView>(R.id.tvwMaxTripDuration).text = bookingDetails.getMaxDuration()
        }

        // A max price of "0" means no budget limit, shown with the "any price" label.
        if (bookingDetails.maxPrice != "0") {
            findViewById<EditText>(R.id.txtMaxBudget).setText(bookingDetails.maxPrice.toString())
        } else {
            findViewById<EditText>(R.id.txtMaxBudget).setText(getString(R.string.any_price))
        }

        dMaxPricePerTicket = bookingDetails.maxPriceValue

        // Cleared before refilling so a reload never keeps cabins from an earlier booking. Entries
        // keep the order the codes appear in.
        hmCabinSelected.clear()

        // The cabin string is a comma list of one-letter codes matched without regard to case. For
        // example, "E,b" gives economy and business. Unknown codes are ignored. An empty string
        // leaves nothing after dropLastWhile, so all three flags stay false and setCabinsSelected
        // is not called.
        var preSeatClasses = bookingDetails.cabin.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()


        // All three flags are cleared first so that only cabins listed in this booking end up
        // true.
        isEconomy = false
        isBusinessClass = false
        isFirstClass = false

        if (preSeatClasses.isNotEmpty()) {

            for (strPreSeatClass in preSeatClasses) {
                when (strPreSeatClass.toLowerCase(Locale.ENGLISH)) {
                    "e" -> {
                        isEconomy = true
                        hmCabinSelected["E"] = getString(R.string.economy)
                    }

                    "b" -> {

                        isBusinessClass = true
                        hmCabinSelected["B"] = getString(R.string.business_class)
                    }

                    "f" -> {
                        isFirstClass = true
                        hmCabinSelected["F"] = getString(R.string.first_class)
                    }
                }
            }

            setCabinsSelected()
        }

        // A malformed airlines section is only logged, so the rest of the screen still shows.
        try {
            loadPreferredAirlines(jsonObjectDetails)
        } catch (e: JSONException) {
            e.printStackTrace()
            Logging.e(TAG, "showBookingDetails: ", e)
        }

        // Stored only after every step above has run without throwing.
        this.waitlistBookingDetails = resObj

        findViewById<LinearLayout>(R.id.activity_quick_booking_details).visibility = View.VISIBLE

        // Max-price details are hidden by default and shown only in edit mode.
        findViewById<RelativeLayout>(R.id.relMaxPriceDetails).visibility = View.GONE

        if (bookingDetails.isEditable && !isHistoryDetails) {

            findViewById<RelativeLayout>(R.id.relMaxPriceDetails).visibility = View.VISIBLE

            var edit_pm = bookingDetails.edit_payment_methods

            // Editable bookings must carry edit_payment_methods with isShowWallet, or !! throws
            // NullPointerException. The same applies to user_wallet below when the wallet is
            // shown.
            hasUseWalletFirst = edit_pm?.isShowWallet!!

            if (hasUseWalletFirst) {

                findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.VISIBLE
                findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.VISIBLE

                var walletPoints = edit_pm?.user_wallet?.walletPoints!!

                setWalletPointsFromGetBookingFee(walletPoints)
            } else {
                findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
                findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.GONE
                // When the wallet is not offered, wallet-first is switched off so it cannot carry
                // over.
                isUseWalletFirst = false
            }

            setWalletColorStatus()

            if (bookingDetails.edit_payment_methods.isShowEsal) {
                findViewById<RelativeLayout>(R.id.relEsalPaymentModify).visibility = View.VISIBLE
                findViewById<View>(R.id.lineCreditCardModify).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.relEsalPaymentModify).visibility = View.GONE
                findViewById<View>(R.id.lineCreditCardModify).visibility = View.GONE
            }


            // The listener is detached while the saved voucher is filled in
            if (bookingDetails.voucher_code.isNotEmpty()) {

                findViewById<EditText>(R.id.txtVoucherCode).removeTextChangedListener(onVoucherTextChangedListener)
                findViewById<EditText>(R.id.txtVoucherCode).setText(bookingDetails.voucher_code.toUpperCase(Locale.ENGLISH))
                findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(onVoucherTextChangedListener)

                // The flag tells whether a saved voucher code was filled in before the fee is
                // fetched.
                getBookingFeeAndGetVoucherDisc(true)
            } else {

                findViewById<EditText>(R.id.txtVoucherCode).removeTextChangedListener(onVoucherTextChangedListener)
                findViewById<EditText>(R.id.txtVoucherCode).setText("")
                findViewById<EditText>(R.id.txtVoucherCode).addTextChangedListener(onVoucherTextChangedListener)

                getBookingFeeAndGetVoucherDisc(false)
            }


            initializeEditMode()

            // isEditMode is set only after initializeEditMode has run, and before
            // setEditModeOrSubmit.
            isEditMode = true
            setEditModeOrSubmit()


        } else {
            // Only the read-only path hides the loading view here.
            hideLoadingView()
        }
    }




}
