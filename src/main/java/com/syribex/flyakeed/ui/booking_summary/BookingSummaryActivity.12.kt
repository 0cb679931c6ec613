package com.syribex.flyakeed.ui.booking_summary

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookingSummaryActivity : BaseNavigatableActivity() {
    private var recommendationResponse: RecommendationResponse? = null
    private var checkVoucherResponse: CheckVoucherResponse? = null
    private var strPassengers: String? = null
    var dGrandPrice = 0.0
    private var nInfants = 0
    private var nChildren = 0
    private var nAdults = 0

    // variable to known if voucher is valid or not
    var isVoucherValid = false
    private var isCheckedCreditCardPayment = false
    private var creditCardSelected: CreditCards? = null
    private var isRoundTrip = false // check if flight is roundtrip
    private var isBankTransferPayment = false
    private var isEsalPayment = false
    private var isUseWalletFirst = false

    private var strCurrency: String? = null

    @SuppressLint("InflateParams")
    private fun displayTotalSummary(
        strBaseFare: String,
        strTaxs: String,
        strServicesFee: String,
        strGrandPrice: String
    ) {
        val dialog = BottomSheetDialog(this)
        // Inflating with a null root drops the layout's root params, which is why the lint check
        // is suppressed. The dialog supplies the container.
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)
        dialog.setContentView(view)
        val tblFees = view.findViewById<TableLayout>(R.id.tblFees)
        val tvwTripTotal = view.findViewById<TextView>(R.id.tvwTripTotal)
        val tvwRoundtripTotal = view.findViewById<TextView>(R.id.tvwRoundtripTotal)
        val btnOkTotalSummary = view.findViewById<Button>(R.id.btnDoneSummary)
        tvwTripTotal.text = strGrandPrice
        btnOkTotalSummary.setOnClickListener { dialog.dismiss() }
        // The label switches to the round-trip wording only for round trips. Otherwise the
        // layout's own text stays.
        if (isRoundTrip) {
            tvwRoundtripTotal.text = getString(R.string.roundtrip_total)
        }
        // Clears the table so only the rows added below are shown.
        tblFees.removeAllViews()

        val inflater = LayoutInflater.from(this)
        var tempTextView: TextView
        var tempTextViewFee: TextView


        // Booking Summary
        val nPassenger = nAdults + nChildren + nInfants
        val tempRelLayoutTicket = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextView = tempRelLayoutTicket.findViewById(R.id.tvwFeeLabel)
        tempTextViewFee = tempRelLayoutTicket.findViewById(R.id.tvwFeeAmount)
        // Singular label for zero or one passenger, plural label when the total of adults,
        // children and infants exceeds one.
        tempTextView.text = getString(R.string.ticket_price) + " (" + strPassengers + ")"
        if (nPassenger > 1) {
            tempTextView.text = getString(R.string.tickets_price) + "(" + strPassengers + ")"
        }
        tempTextViewFee.text = strBaseFare
        var tempTextViewFeePromo: TextView
        var tempTextViewPromoLabel: TextView
        var tempTextViewFeeVoucher: TextView

        // Taxes and fees
        val tempRelLayoutTaxes = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextView = tempRelLayoutTaxes.findViewById(R.id.tvwFeeLabel)
        tempTextViewFee = tempRelLayoutTaxes.findViewById(R.id.tvwFeeAmount)
        tempTextView.text = getString(R.string.taxes_and_government_fees)
        tempTextViewFee.text = strTaxs

        // Services fees
        val tempRelLayoutServiceFee = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextView = tempRelLayoutServiceFee.findViewById(R.id.tvwFeeLabel)
        tempTextViewFee = tempRelLayoutServiceFee.findViewById(R.id.tvwFeeAmount)
        tempTextView.text = getString(R.string.service_fee)
        tempTextViewFee.text = strServicesFee

        // Voucher discount
        val tempRelLayoutVoucher = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextView = tempRelLayoutVoucher.findViewById(R.id.tvwFeeLabel)
        tempTextViewFeeVoucher = tempRelLayoutVoucher.findViewById(R.id.tvwFeeAmount)
        tempTextView.text = getString(R.string.voucher_discount)

        // Promo code
        val tempRelLayoutPromo = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextViewPromoLabel = tempRelLayoutPromo.findViewById(R.id.tvwFeeLabel)
        tempTextViewFeePromo = tempRelLayoutPromo.findViewById(R.id.tvwFeeAmount)
        tempTextViewPromoLabel.text = getString(R.string.promotion_discount)
        // Until a payment-specific promo overrides it, the row shows the general promo discount,
        // or "0.00" when any link in the chain is null.
        tempTextViewFeePromo.text = (recommendationResponse?.data?.promo?.discount?.toPriceFormat() ?: "0.00") + " " + strCurrency

        // booking fees
        val tempRelLayoutBookingFees = inflater.inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        tempTextView = tempRelLayoutBookingFees.findViewById(R.id.tvwFeeLabel)
        tempTextViewFee = tempRelLayoutBookingFees.findViewById(R.id.tvwFeeAmount)
        tempTextView.text = getString(R.string.booking_fees)
        tempTextViewFee.text = "0 $strCurrency"

        // Rows appear in the order added. The voucher row, when present, lands after the promo
        // row.
        tblFees.addView(tempRelLayoutTicket)
        tblFees.addView(tempRelLayoutTaxes)
        tblFees.addView(tempRelLayoutServiceFee)
        tblFees.addView(tempRelLayoutPromo)

        // voucher discount
        if (isVoucherValid && checkVoucherResponse != null) {
            // The null check sits in the same condition, but a mutable property can't be
            // smart-cast, so `!!` restates it. A concurrent reassignment between the check and
            // this read would still throw.
            val voucherDiscount = checkVoucherResponse!!.data.data.discount
            tempTextViewFeeVoucher.text = "- ${voucherDiscount.toPriceFormat()} $strCurrency"
            tblFees.addView(tempRelLayoutVoucher)
            // Only the trip total drops by the voucher. For example, a dGrandPrice of 1000.0 and a
            // discount of 150.0 give 850.0 before formatting.
            val grandPriceLessVoucher = dGrandPrice - voucherDiscount
            tvwTripTotal.text =
                "${grandPriceLessVoucher.toPriceFormat()} $strCurrency"
        }

        // promo
        if (recommendationResponse?.data?.promo?.hasAvailablePromo() == true) {
            // Holds the wallet discount when the wallet is used, otherwise 0.0. Each
            // payment-method branch below compares only against this value, so a method discount
            // replaces the row text only when it is strictly larger.
            var tempDiscountValue = 0.0
            var discountText: String
            var isUpdated = false
            recommendationResponse?.data?.promo?.available_promo?.let { availablePromo ->
                availablePromo.WALLET?.let { wallets ->
                    if (isUseWalletFirst && wallets.isNotEmpty()) {
                        // Only the first wallet entry counts. A null entry or null amount yields
                        // 0.0, which no later branch can beat unless it is positive.
                        tempDiscountValue = wallets.first()?.discountAmount ?: 0.0
                        discountText = "- ${tempDiscountValue.toPriceFormat()} $strCurrency"
                        // Suffixes append to the label's current text rather than replacing it.
                        tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (wallet)"
                        tempTextViewFeePromo.text = discountText
                        isUpdated = true
                    }
                }

                // when payment is credit card payment
                if (isCheckedCreditCardPayment && creditCardSelected != null) {
                    when (creditCardSelected?.cardType) {
                        Enums.CreditCardBrand.VISA -> {
                            availablePromo.VISA?.let { avList ->
                                if (avList.isNotEmpty()) {
                                    val cardDiscount = avList.first()?.discountAmount ?: 0.0
                                    discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                                    if (cardDiscount > tempDiscountValue) {
                                        // update view
                                        tempTextViewFeePromo.text = discountText
                                        tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (visa)"
                                        isUpdated = true
                                    }
                                }
                            }
                        }
                        Enums.CreditCardBrand.MASTERCARD -> {
                            availablePromo.MASTERCARD?.let { avList ->
                                if (avList.isNotEmpty()) {
                                    val cardDiscount = avList.first()?.discountAmount ?: 0.0
                                    discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                                    if (cardDiscount > tempDiscountValue) {
                                        // update view
                                        tempTextViewFeePromo.text = discountText
                                        tempTextViewPromoLabel.text =
                                            tempTextViewPromoLabel.text.toString() + " (mastercard)"
                                        isUpdated = true
                                    }
                                }
                            }
                        }
                        Enums.CreditCardBrand.MADA -> {
                            availablePromo.MADA?.let { avList ->
                                if (avList.isNotEmpty()) {
                                    val cardDiscount = avList.first()?.discountAmount ?: 0.0
                                    discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                                    if (cardDiscount > tempDiscountValue) {
                                        // update view
                                        tempTextViewFeePromo.text = discountText
                                        tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (mada)"
                                        isUpdated = true
                                    }
                                }
                            }
                        }
                        Enums.CreditCardBrand.AMEX -> {
                            availablePromo.AMEX?.let { avList ->
                                if (avList.isNotEmpty()) {
                                    val cardDiscount = avList.first()?.discountAmount ?: 0.0
                                    discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                                    if (cardDiscount > tempDiscountValue) {
                                        // update view
                                        tempTextViewFeePromo.text = discountText
                                        tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (amex)"
                                        isUpdated = true
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }

                // esal payment
                availablePromo.SADAD?.let { avList ->
                    if (avList.isNotEmpty() && isEsalPayment) {
                        val cardDiscount = avList.first()?.discountAmount ?: 0.0
                        discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                        if (cardDiscount > tempDiscountValue) {
                            // update view
                            tempTextViewFeePromo.text = discountText
                            tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (sadad)"
                            isUpdated = true
                        }
                    }
                }

                // bank transfer payment
                availablePromo.BANK?.let { avList ->
                    if (avList.isNotEmpty() && isBankTransferPayment) {
                        val cardDiscount = avList.first()?.discountAmount ?: 0.0
                        discountText = "- ${cardDiscount.toPriceFormat()} $strCurrency"
                        if (cardDiscount > tempDiscountValue) {
                            // update view
                            tempTextViewFeePromo.text = discountText
                            tempTextViewPromoLabel.text = tempTextViewPromoLabel.text.toString() + " (bank)"
                            isUpdated = true
                        }
                    }
                }
            }
            // the promo row may already be in the table
            if (isUpdated && tempRelLayoutPromo.parent == null) {
                tblFees.addView(tempRelLayoutPromo)
            }
        }

        // The sheet opens at its default state, which may cut off the fee table. Forcing
        // STATE_EXPANDED once the dialog is shown displays every row without dragging.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material library's sheet container inside a
            // BottomSheetDialog. The `!!` throws if that id is absent.
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
    }
}
