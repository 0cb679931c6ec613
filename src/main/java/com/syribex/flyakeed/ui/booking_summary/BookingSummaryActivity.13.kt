package com.syribex.flyakeed.ui.booking_summary

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.TaskStackBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.features.common.use_case.ValidateCreditCardCVVUseCase
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.ValidateRequestBalance
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryEvents
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class BookingSummaryActivity : AppCompatActivity() {

    private var bankSelected: Banks.Data? = null
    private var bookingFeeResponse: BookingFeeResponse? = null
    private var creditCardSelected: CreditCards? = null
    private var currencySelected: Currency? = null
    private var dMaxPricePerTicket = 0.0
    private var isBankTransferPayment: Boolean = false
    private var isCheckedCreditCardPayment: Boolean = false
    private var isCorporatePayment: Boolean = false
    private var isEsalPayment: Boolean = false
    var isNotBookable: Boolean = false
    var isUnavailableBooking: Boolean = false
    private var isUseWalletFirst: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    private var nBookingFee = 0.0
    private var policy_set_restriction: Boolean = false
    private var strBook: String? = null

    // Vouchers
    var isVoucherValid: Boolean = false
    private var voucherInfo: BookingFeeResponse.VoucherInfo? = null

    var dGrandPrice = 0.0
    var strGrandTotalPrice: String? = null

    private var strCurrency: String? = null
    private var cvc: String = ""
    private var nChildren: Int = 0
    private var nAdults: Int = 0
    private var nInfants: Int = 0
    private var booking_request_policy_passed: Boolean = false

    private fun displayUnavailableTotalSummary() {
        val dialog = BottomSheetDialog(this@BookingSummaryActivity)

        val sheetView = layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)
        dialog.setContentView(sheetView)

        // Declare & initialize UI component
        val tblFees = sheetView.findViewById<TableLayout>(R.id.tblFees)

        val tvwTripTotal = sheetView.findViewById<TextView>(R.id.tvwTripTotal)
        val tvwCurrencyTotalTrip = sheetView.findViewById<TextView>(R.id.tvwCurrencyTotalTrip)
        val vwLine1 = sheetView.findViewById<View>(R.id.vwLine1)

        // This summary has no trip total, so the total line and its separator are hidden.
        tvwTripTotal.visibility = View.GONE
        tvwCurrencyTotalTrip.visibility = View.GONE
        vwLine1.visibility = View.GONE

        val btnDoneSummary = sheetView.findViewById<Button>(R.id.btnDoneSummary)

        // React to on button click
        btnDoneSummary.setOnClickListener {
            dialog.dismiss()
        }

        // Remove the views in it and re-add new views again
        tblFees.removeAllViews()

        // Create ticket price
        val inflaterTicket =
            LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel = inflaterTicket.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwFeeAmount = inflaterTicket.findViewById<TextView>(R.id.tvwFeeAmount)

        // Infants count at full price, like adults and children. For example, 2 adults, 1 child
        // and 1 infant at 500.0 each give 4 × 500.0 = 2000.0.
        val totalTicketPrice = dMaxPricePerTicket * (nAdults + nChildren + nInfants)
        tvwFeeLabel.text =
            "${getString(R.string.ticket)} (${findViewById<TextView>(R.id.tvwPassengerQty).text})"

        // A max price of zero or less shows the "any price" text instead of a total.
        // currencySelected must already be set, because the fee row below dereferences it in every
        // case.
        val currencyTicketSelected = if (dMaxPricePerTicket > 0)
            "${totalTicketPrice.toPriceFormat()} ${currencySelected!!.getCodeTranslated(this@BookingSummaryActivity)}"
        else
            getString(R.string.any_price)

        tvwFeeAmount.text = currencyTicketSelected

        // Create booking_fee
        val inflaterBookingFee =
            LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout

        val layoutBookingFeeRow = inflaterBookingFee.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwFeeBookingFeeAmount = inflaterBookingFee.findViewById<TextView>(R.id.tvwFeeAmount)

        layoutBookingFeeRow.text = getString(R.string.confirmation_fee)

        val strBookingFee =
            "${nBookingFee.toPriceFormat()} ${currencySelected!!.getCodeTranslated(this@BookingSummaryActivity)}"
        val isUseMilesFirst =
            bookingFeeResponse?.data?.isUseMilesFirst == true
        // With miles-first, the same nBookingFee number is shown in miles instead of the selected
        // currency. No conversion is applied.
        tvwFeeBookingFeeAmount.text = if (isUseMilesFirst)
            "${nBookingFee.toPriceFormat()} ${getString(R.string.miles)}"
        else
            strBookingFee

        // Create voucher discount row
        val inflaterVoucher =
            LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout

        val layoutVoucherRow = inflaterVoucher.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwFeeVoucherAmount = inflaterVoucher.findViewById<TextView>(R.id.tvwFeeAmount)

        layoutVoucherRow.text = getString(R.string.voucher_discount)

        val inflaterPromotion =
            LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout

        val layoutPromotionRow = inflaterPromotion.findViewById<TextView>(R.id.tvwFeeLabel)
        val tvwFeePromotionAmount = inflaterPromotion.findViewById<TextView>(R.id.tvwFeeAmount)

        layoutPromotionRow.text = getString(R.string.promotion_discount)

        val inflaterBookingTicketFees =
            LayoutInflater.from(this@BookingSummaryActivity)
                .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout

        val layoutBookingTicketRow = inflaterBookingTicketFees.findViewById<TextView>(
            R.id.tvwFeeLabel
        )
        val tvwFeeTicketAmount = inflaterBookingTicketFees.findViewById<TextView>(
            R.id.tvwFeeAmount
        )

        layoutBookingTicketRow.text = getString(R.string.booking_fees)

        tvwFeeTicketAmount.text = StringBuilder("0 ").append(PreferencesUtil
            .getInstance(this@BookingSummaryActivity).defaultCurrency
            ?.getCodeTranslated(this@BookingSummaryActivity)).toString()

        // Rows appear in insertion order: ticket first, then confirmation fee, then any voucher.
        tblFees.addView(inflaterTicket)
        tblFees.addView(inflaterBookingFee)

        // The voucher row is added only when the voucher is valid and its info is present. By
        // default it shows the raw discount in the default currency, which must be non-null here.
        if (isVoucherValid && voucherInfo != null) {
            var discountVoucherAmount = 0.0
            tvwFeeVoucherAmount.text =
                "${voucherInfo?.discount} ${PreferencesUtil.getInstance(this@BookingSummaryActivity).defaultCurrency!!.getCodeTranslated(this@BookingSummaryActivity)}"

            // A FIXED voucher replaces that text with the negated discountAmount in the voucher's
            // own currency. If the amount is missing, it uses 0.0.
            if (voucherInfo?.voucher_info?.discount_type == "FIXED") {
                discountVoucherAmount = voucherInfo?.discount_info?.discountAmount ?: 0.0

                tvwFeeVoucherAmount.text = "- ${discountVoucherAmount.toPriceFormat()} " +
                        voucherInfo?.voucher_info?.getCurrency(this@BookingSummaryActivity)
            }

            tblFees.addView(inflaterVoucher)
        }

        // The sheet is expanded on show so every fee row is visible without dragging. This needs
        // the Material design_bottom_sheet container to exist.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog.show()
    }

    private fun finishOutboundActivity() {
        // Send broadcast to outbound activity to close itself
        val finishOutboundIntent =
            Intent(
                getString(R.string.RECEIVER_FINISH_OUTBOUND)
            )
        sendBroadcast(finishOutboundIntent)
    }

    private fun finishInboundActivity() {
        val finishInboundIntent =
            Intent(
                getString(R.string.RECEIVER_FINISH_INBOUND)
            )
        sendBroadcast(finishInboundIntent)
    }

    /**
     * Restart Departure Flight Selection
     */
    internal fun restartDepartureFlightSelection() {
        // Only passenger selection and outbound screens are closed. Any inbound screen stays, so
        // departure selection can restart from there.
        val finishDeparture =
            Intent(
                getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)
            )
        sendBroadcast(finishDeparture)

        finishOutboundActivity()
        finish()
    }

    /**
     * Restart Flight Search
     */
    internal fun restartFlightSearch() {
        // Send broadcast to the passenger selection screen to close itself
        val finishDeparture =
            Intent(
                getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)
            )
        // All earlier booking screens are closed before this one finishes. The new task stack then
        // puts Dashboard under the multi-city search, so Back from the search returns to
        // Dashboard.
        sendBroadcast(finishDeparture)

        // Close activity and go back to Dashboard
        finishInboundActivity()
        finishOutboundActivity()
        finish()

        TaskStackBuilder.create(this@BookingSummaryActivity)
            .addNextIntent(
                Intent(
                    this@BookingSummaryActivity,
                    DashboardActivity::class.java
                )
            )
            .addNextIntent(
                Intent(
                    this@BookingSummaryActivity,
                    SearchFlightMultiCityActivity::class.java
                )
            )
            .startActivities()
    }

    private fun bookFlight() {
        // The request-balance policy is checked before any payment branch. If it fails, only the
        // dialog is shown and no booking starts.
        if (!ValidateRequestBalance.validateRequestBalance(
                policy_set_restriction,
                booking_request_policy_passed
            )
        ) {
            displayRequestBalanceDialog()
            return
        }

        // Precedence: Esal first, then a wallet that covers the full price, and neither needs card
        // or bank details. Otherwise it tries corporate, then bank transfer, then credit card. If
        // none of these flags is set, nothing is booked.
        if (isEsalPayment) {
            startBookingFlight("", "")
        } else if (!isUseWalletFirst || !isWalletAmountEnoughForTicketPrice) {
            if (isCorporatePayment) {
                startBookingFlight("", "")
            } else if (isBankTransferPayment) {
                // Bank transfer requires bankSelected to be non-null, or this throws.
                startBookingFlight("", bankSelected!!.bank_id)
            } else if (isCheckedCreditCardPayment) {
                // Trimming every char up to ' ' removes control characters as well as spaces,
                // matching Java's trim. The result is also kept in cvc for the verify dialog.
                cvc = findViewById<EditText>(R.id.txtCvc).text.toString().trim { it <= ' ' }

                // An invalid CVV stops the booking. checkCvvIfValid has already shown the error.
                if (checkCvvIfValid(cvc))
                    startBookingFlight(cvc, "")
            }
        } else {
            startBookingFlight("", "")
        }
    }

    // Check the CVV if it is valid
    private fun checkCvvIfValid(cvv: String): Boolean {
        // Any earlier error is cleared first, so a valid retry does not keep a stale message.
        findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCvc).error = null

        val cvvValidationResult = ValidateCreditCardCVVUseCase.validateCreditCardCVV(cvv)

        if (!cvvValidationResult.isValid) {
            // A validation result without a message still enables the error state, but with empty
            // text.
            val cvvError = cvvValidationResult.message?.asString(this@BookingSummaryActivity)
                ?: ""

            findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlCvc).error = cvvError

            // Display CVV Error Message
            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(R.id.activity_booking_summary),
                cvvError,
                -1
            )

            // Focus on Payment Method
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
        }

        return cvvValidationResult.isValid
    }

    private fun displayDeductToVerifyDialog() {
        val dialogView = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.dialog_verifycard_without_cvc_layout, null)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)

        val alertDialog = AlertDialog.Builder(this@BookingSummaryActivity)
        alertDialog.apply {
            setView(dialogView)
            // Not cancelable, so only the two buttons close the dialog.
            setCancelable(false)
        }
        val alert = alertDialog.show()

        btnPositive.setOnClickListener {
            alert.dismiss()

            // Verification runs only after a CVV was captured by bookFlight's credit-card branch.
            // Otherwise the positive button just closes the dialog.
            if (this.cvc != "") this.cardVerify(cvc)
        }

        btnNegative.setOnClickListener { alert.dismiss() }
    }

    /**
     * Card Verification
     */
    private fun cardVerify(cvc: String) {
        viewModel.onEvent(
            event = BookingSummaryEvents.VerifyCreditCard(
                creditCardId = creditCardSelected!!.credit_cardid,
                cvc
            )
        )
    }

    /**
     * Get Voucher Discount Information
     */
    internal fun getVoucherDiscount() {
        // Uppercasing uses Locale.ENGLISH so device locales such as Turkish do not change 'i' into
        // a dotted capital.
        val voucherCode = findViewById<EditText>(R.id.txtVoucherCode).text.toString().uppercase(Locale.ENGLISH)
        val sessionID = PreferencesUtil.getInstance(this@BookingSummaryActivity).sessionId

        viewModel.onEvent(
            event = BookingSummaryEvents.GetVoucherDiscount(
                voucherCode,
                sessionID
            )
        )
    }

    /**
     * Remove the voucher discount info and reset the Total Price
     */
    internal fun removeVoucherDiscountAndResetTotalPrice() {
        isVoucherValid = false
        findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
        // The total is restored to dGrandPrice without any voucher discount.
        strGrandTotalPrice = dGrandPrice.toPriceFormat()

        // The price and book button are refreshed only for a positive total. For an unbookable
        // trip with no max price, "any price" is shown with a blank currency.
        if (dGrandPrice > 0) {
            findViewById<TextView>(R.id.tvwTotalPrice).text = strGrandTotalPrice
            strBook = getString(R.string.book, "$strGrandTotalPrice $strCurrency")
            validateBookAndPayButton()
        } else if (isUnavailableBooking || isNotBookable || isNotBookable) {
            if (dMaxPricePerTicket == 0.0) {
                findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
                findViewById<TextView>(R.id.tvwCurrencyTotalTrip).text = ""
            }
        }
    }

}
