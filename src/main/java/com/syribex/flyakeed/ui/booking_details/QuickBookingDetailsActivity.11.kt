package com.syribex.flyakeed.ui.booking_details

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.ApiModels.Airline
import com.syribex.flyakeed.ApiModels.AirlineResponse
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private var creditCardSelected: CreditCards? = null
    private var strCurrency: String = "SAR"
    private var nBookingFee: Double = 0.0
    private var dMaxPricePerTicket: Double = 0.0
    private var cvc: String = ""
    private var nPassengerCount : Int = 0
    private var isCheckedCreditCardPayment: Boolean = false
    private var isUseWalletFirst: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    private var isEsalPayment: Boolean = false
    private var isVoucherValid = false

    private var airlineResponse: AirlineResponse?= null

    private var checkVoucherResponse: CheckVoucherResponse?= null

    private var bookingFeeResponse: BookingFeeResponse?= null

    private var voucherInfo: BookingFeeResponse.VoucherInfo ? = null

    private var hmAirlineSelected = LinkedHashMap<String, Airline>()

    private var hmSelectionStatus = LinkedHashMap<Int, Int>()

    private fun displayTotalSummary() {
        // display total summary sheet
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)

        dialog.setContentView(view)

        val tblFees: TableLayout = view.findViewById(R.id.tblFees)
        val tvwTripTotal: TextView = view.findViewById(R.id.tvwTripTotal)
        val tvwTripTotalPrice: TextView = view.findViewById(R.id.tvwTripTotalPrice)
        val viewLine: View = view.findViewById(R.id.vwLine1)
        tvwTripTotal.visibility = View.GONE
        tvwTripTotalPrice.visibility = View.GONE
        viewLine.visibility = View.GONE

        val bnActionDone: Button = view.findViewById(R.id.btnDoneSummary)

        bnActionDone.setOnClickListener {
            dialog.dismiss()
        }

        // Start from an empty table so only the rows added below appear.
        tblFees.removeAllViews()

        // ticket price row
        val rowTicket = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwTicketLabel: TextView = rowTicket.findViewById(R.id.tvwFeeLabel)
        val tvwTicketPrice: TextView = rowTicket.findViewById(R.id.tvwFeeAmount)
        // Ticket total is passenger count times the highest per-ticket price, e.g. 3 × 450.0 =
        // 1350.0; a zero count or price shows the "any price" text instead.
        val dTotalTicketPrice = nPassengerCount * dMaxPricePerTicket
        tvwTicketLabel.text = this.getString(R.string.ticket) + " (" + findViewById<TextView>(R.id.tvwPassengerQty).text + ")"
        tvwTicketPrice.text =
            if (dTotalTicketPrice > 0.00) "${dTotalTicketPrice.toPriceFormat()} ${strCurrency}" else this.getString(R.string.any_price)

        // service fee row
        val row = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel: TextView = row.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount: TextView = row.findViewById(R.id.tvwFeeAmount)

        tvwFeeLabel.text = this.getString(R.string.confirmation_fee)

        val defaultServiceFee = "${nBookingFee.toPriceFormat()} ${strCurrency}"


        // This reuses the same nBookingFee number and only changes the unit label to miles; no
        // conversion is applied.
        val servicePrice = "${this.nBookingFee.toPriceFormat()} ${this.getString(R.string.miles)}"

        val isUsePointsFirst = this.bookingFeeResponse?.data?.isUseMilesFirst == true

        tvwFeeAmount.text = if(isUsePointsFirst)  servicePrice else defaultServiceFee


        // voucher fee row
        val rowVoucher = LayoutInflater.from(this).inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabelVoucher: TextView = rowVoucher.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmountVoucher: TextView = rowVoucher.findViewById(R.id.tvwFeeAmount)

        tvwFeeLabelVoucher.text = this.getString(R.string.voucher_discount)
        if (isVoucherValid && this.checkVoucherResponse != null) {
            tvwFeeAmountVoucher.text = "- ${this.checkVoucherResponse?.data?.data?.discount} ${
                PreferencesUtil.getInstance(this).defaultCurrency!!.getCodeTranslated(
                    this
                )
            }"

            tblFees.addView(rowVoucher)
        }


        tblFees.addView(rowTicket)
        tblFees.addView(row)

        if (isVoucherValid && this.voucherInfo != null) {
            var sVoucherDiscount = "${this.voucherInfo?.discount.toString()} ${
                PreferencesUtil.getInstance(this).defaultCurrency!!.getCodeTranslated(
                    this
                )
            }"

            // A FIXED voucher shows its own discount amount and currency with a minus sign; other
            // types keep the default-currency text built above, which has no minus sign.
            if (voucherInfo?.voucher_info?.discount_type == "FIXED") {
                sVoucherDiscount =
                    "- ${voucherInfo?.discount_info?.discountAmount!!.toPriceFormat()} ${voucherInfo?.voucher_info?.getCurrency(this)}"
            }
            tvwFeeAmountVoucher.text = sVoucherDiscount

            tblFees.addView(rowVoucher)
        }




        // Expand fully on show so the whole fee table is visible without dragging; the !! throws
        // if the sheet container id is not found.
        dialog.setOnShowListener { d ->
            val dialog1 = d as BottomSheetDialog
            val container = dialog1.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(container)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog.show()
    }

    // select or clear all airlines selection
    private fun toggleAirlinesSelection() {
        val tvwAirlinesToggleSelect = findViewById<TextView>(R.id.tvwAirlinesToggleSelect)
        // The current label text decides the mode: "clear all" means everything is selected, so
        // this clears.
        if (tvwAirlinesToggleSelect.getText() == this.getString(R.string.clear_all)) {
            tvwAirlinesToggleSelect.setText(R.string.select_all)
            val list = findViewById<LinearLayout>(R.id.tblAirlinesQuickBook)
            loopAirlinesListViews(list, "CLEAR", 0)
        } else {
            tvwAirlinesToggleSelect.setText(R.string.clear_all)
            val list = findViewById<LinearLayout>(R.id.tblAirlinesQuickBook)
            loopAirlinesListViews(list, "SELECT_ALL", 0)
            // Save-changes is offered only after selecting all, not after clearing.
            displaySaveChanges()
        }
    }

    // clear or select all airlines and update their check marks
    private fun loopAirlinesListViews(tblAirlinesQuickBook: ViewGroup, mode: String, loopCount: Int) {
        // iPos counts child ViewGroups only and is passed down as the nested call's start, so the
        // check mark inside the n-th row is stored under key n.
        var iPos = loopCount

        // This runs again on every recursive call, so the map is cleared or refilled once per
        // nested row group.
        if (mode == "CLEAR") {
            hmAirlineSelected.clear()

        } else {
            // Throws if airlineResponse or its data is null; entries are keyed by iata, so a
            // repeated code keeps the last airline.
            for (a in airlineResponse?.data!!) {
                a.isSelected = true
                hmAirlineSelected[a.iata] = a
            }
        }

        // loop all view within sub layout
        for (pos in 0 until tblAirlinesQuickBook.childCount) {

            // Loop View 1: IMG, CHECKBOX, TEXT
            val v1: View = tblAirlinesQuickBook.getChildAt(pos)
            if (v1 is ImageView || v1 is CheckBox || v1 is TextView) {
                if (v1 is ImageView) {
                    if (v1.getId() == R.id.imgCheckedAirline) {
                        if (mode == "CLEAR") {
                            // Stores View visibility constants (GONE or VISIBLE) per row index.
                            hmSelectionStatus[iPos] = View.GONE
                            v1.setVisibility(View.GONE)
                        } else {
                            v1.setVisibility(View.VISIBLE)
                            hmSelectionStatus[iPos] = View.VISIBLE
                        }
                    }
                }
            } else if (v1 is ViewGroup) {
                loopAirlinesListViews(v1, mode, iPos)
                iPos++
            }


        }

        Logging.e("AIRLINES", "" + hmSelectionStatus.size)
    }

    private fun loadMinutes() {
        val list = ArrayList<String>()

        // Builds 60 two-digit labels, "00" to "59".
        for (i in 0..59) {
            if (i < 10) {
                list.add("0$i")
            } else {
                list.add("" + i)
            }
        }

        @Suppress("UNCHECKED_CAST")
        setMINUTES_SELECTION(arrayOfNulls<String>(list.size) as Array<String>)

        setMINUTES_SELECTION(list.toTypedArray())

    }


    private fun startEditBooking() {

        // Checks run in order and the first failure shows its snackbar and stops.
        if (hmAirlineSelected.size == 0 ) {
            SystemLib.showSnackBarError(findViewById(R.id.activity_quick_booking_details), getString(R.string.no_airlines_selected), 0)
            return
        }

        if (creditCardSelected == null && isCheckedCreditCardPayment) {
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_quick_booking_details),
                getString(R.string.please_add_cc),
                0
            )
            focusOnView(findViewById(R.id.cardPaymentMethod))
            return
        }

        if(isCheckedCreditCardPayment || isUseWalletFirst || isEsalPayment ){

        }else{
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_quick_booking_details),
                getString(R.string.please_select_mode_of_payment),
                0
            )
            focusOnView(findViewById(R.id.cardPaymentMethod))
            return
        }

        // An empty voucher field is allowed; only typed text that did not validate blocks
        // submission.
        if (isVoucherValid == false) {
            if (findViewById<EditText>(R.id.txtVoucherCode).text.toString().length > 0) {
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_quick_booking_details),
                    getString(R.string.invalid_voucher_code),
                    0
                )

                focusOnView(findViewById(R.id.cardVoucher))

                return
            }

        }

        // No CVC is needed for Esal, when the wallet covers the ticket price, or when paying by
        // wallet without a card.
        if(isEsalPayment || isWalletAmountEnoughForTicketPrice || ( isUseWalletFirst && !isCheckedCreditCardPayment)) {
            submitEditBooking()
        }else{
            // Trims every character up to and including space, so control characters are stripped
            // too.
            cvc = findViewById<EditText>(R.id.txtCvc).getText().toString().trim { it <= ' ' }

            if (checkCvvIfValid(cvc)) {
                // Verified or mada cards submit directly; any other card first goes through the
                // verification dialog.
                if ((creditCardSelected != null && creditCardSelected!!.isVerified) || (creditCardSelected != null && creditCardSelected!!.isMadaCard())) {
                    submitEditBooking()
                } else {
                    displayDeductToVerify()
                }

            }
        }

    }

    private fun checkCvvIfValid(cvc: String): Boolean {
        var bValid = false
        var strMessage = this.getString(R.string.invalid_cvc)
        val tlCvc = findViewById<TextInputLayout>(R.id.tlCvc)

        // INIT ERROR
        tlCvc.setErrorEnabled(false)
        tlCvc.setError(null)

        // An empty value keeps the generic invalid message; 1–2 characters get the length message;
        // 3 or more pass with no upper bound or digit check.
        if (TextUtils.isEmpty(cvc) == false) {
            if (cvc.length < 3) {
                strMessage = this.getString(R.string.cvv_must_be_3)
            } else {
                bValid = true
            }
        }

        if (bValid == false) {
            tlCvc.setErrorEnabled(true)
            tlCvc.setError(strMessage)
            SystemLib.showSnackBarError(
                findViewById(R.id.activity_quick_booking_details),
                strMessage,
                -1
            )

            focusOnView(findViewById(R.id.cardPaymentMethod))
        }

        return bValid
    }


    private fun displayDeductToVerify() {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_verifycard_without_cvc_layout, null)

        val btnNegative: Button = view.findViewById(R.id.btnNegative)
        val btnSave: Button = view.findViewById(R.id.btnPositive)

        val dialogBuilder = AlertDialog.Builder(this)

        dialogBuilder.setView(view)
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialogBuilder.setCancelable(false)

        val dialog = dialogBuilder.show()

        btnSave.setOnClickListener {
            dialog.dismiss()
            // cvc holds the value read and validated in startEditBooking before this dialog was
            // shown.
            if (cvc != "") {
                cardVerify(cvc)
            }
        }

        btnNegative.setOnClickListener {
            dialog.dismiss()
        }
    }

}
