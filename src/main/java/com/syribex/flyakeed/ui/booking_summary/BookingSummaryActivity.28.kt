package com.syribex.flyakeed.ui.booking_summary

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_summary.*

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

    // Applies the colours of the current app theme to the action bar, the window
    // and the views, unless the default theme is active.
    private fun setAppTheme() {
        // Only non-default themes repaint anything; with AppTheme.FLYAKEED the views keep the
        // colours they already have. Every instance!! read throws if FlyAkeedApp.instance is null,
        // and the views must already be inflated before this runs.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // Throws if this activity has no support action bar. Uses the same primaryColorRes as
            // vwBackground so the bar and the header area read as one block.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes))
            )
            window.statusBarColor = ContextCompat.getColor(
                this,
                FlyAkeedApp.instance!!.statusBarColorRes
            )
            vwBackground.setBackgroundColor(
                ContextCompat.getColor(this, FlyAkeedApp.instance!!.primaryColorRes)
            )
            // The theme colour fields are colour resource ids: setBackgroundResource and
            // setTextColorRes take them as they are, while setTextColor and setBackgroundColor
            // need them resolved first.
            relBookingSummary.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            relReview.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgReview.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwHeaderLabel.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwSubheaderLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // Roles stay the same throughout: fifthColor for section backgrounds, eighthColor for
            // main text, thirtheenthColor for secondary labels and hints, secondaryColorRes for
            // icons and action buttons.
            relBooking.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwCityFrom.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCityTo.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCityFullFrom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCityFullTo.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDateDuration.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // Both circles use fourthColor, the same as relBookingSummary, so they blend into that
            // background.
            viewCircleLeft.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            viewCircleRight.setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            // Multi-city, one-way and return sections are all painted here, visible or not, so a
            // section shown later already carries the theme colours.
            multiCityFlightLeg.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPoliciesLogoMultiCity.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwViewPoliciesLabelMultiCity.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            btnChangeDepartureListMultiCity.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            departureSummary.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPlaneIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwFlightLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDepartureDate.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            imgPoliciesLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwViewPoliciesLabel.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            btnChangeDepartureList.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            relReturnSummary.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgReturnPlaneIcon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwReturnFlightLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwReturnDate.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            imgPoliciesInboundLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwViewPoliciesInboundLabel.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            btnChangeReturnFlight.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            relAllPassengers.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPassengers.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPassengerLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwPassengerQty.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            relPaymentMethod.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPaymentMethodLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwUseWalletFirstLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwWalletCurrentAmount.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            // Corporate, card, Sadad and bank-transfer payment views are themed alike; whichever
            // one is shown already has its colours.
            tvwCorporatePaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwInitApprovalProcessLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCompanyLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCorporateSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgCorporateArrowLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwPurposeLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwPurposeSelected.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgPurposeArrowLogo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            tvwCreditCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCardPaymentLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCreditCardNumber.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDiscountPercCard.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            btnEditCreditCard.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCvcLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // setTextColor takes a colour value, not a resource id, so the id is resolved through
            // ContextCompat first. Passing the raw id would be read as an ARGB value and show an
            // unrelated colour.
            txtCvc.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            imgCvvInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwSadadPaymentLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            tvwBankTransferPaymentLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            imgBankTransferPayment.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwDiscountPercBank.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwBankTransferSelected.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            imgBankArrow.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            relCompanyPolicies.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgCompanyPolicy.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCompanyPoliciesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBookRejectedPolicyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwBookApprovalPolicyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            relVoucher.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgCoupon.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwCouponCodeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            txtVoucherCode.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            // TextInputLayout takes a ColorStateList for its hint; valueOf gives every state the
            // same colour, matching the hint colour of txtEmployeeNotes.
            tlVoucherCode.defaultHintTextColor = ColorStateList.valueOf(
                ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor)
            )
            tvwVoucherDiscount.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            relEmployeeNotes.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            imgEmployeeNotes.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwEmployeeNotesLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            txtEmployeeNotes.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            // The hint uses the secondary-label colour so the empty field stays distinct from
            // typed text, which uses eighthColor.
            txtEmployeeNotes.setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.thirtheenthColor
                )
            )

            relTermsAndCond.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwTermsAndConAgree.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwTermsAndCon.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            relAvailableTripDetails.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwTripTotalLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgInfo.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            tvwTripTaxesLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCurrencyTotalTrip.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwTotalPrice.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
        }
    }
}
