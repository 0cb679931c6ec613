package com.syribex.flyakeed.ui.hotel_booking_summary

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {

    // Applies the current colour theme to the action bar, the status bar and the views.
    private fun setAppTheme() {
        // With the FLYAKEED theme nothing in this method runs, so the layout's own colours stay.
        // Every other theme overrides them all. FlyAkeedApp.instance!! throws if the application
        // instance is not set yet. No findViewById result is null-checked, so this must run after
        // the content view holding all these ids has been set.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // supportActionBar!! throws when the activity has no action bar. That would stop this
            // method before any view is recoloured.
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            // The status bar uses its own statusBarColorRes rather than the primary colour given
            // to the action bar.
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)

            // setBackgroundColor needs a colour int, so the primary colour resource is resolved
            // first, unlike the setBackgroundResource calls below.
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )

            // The type argument of findViewById is cast to without a check. If it does not match
            // the view's class in the layout, a ClassCastException follows. setBackgroundResource
            // takes the resource id itself, so fourthColor and fifthColor are passed unresolved.
            findViewById<RelativeLayout>(R.id.relBookingConfirm).setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)

            // Every card follows one mapping: fifthColor for the card background,
            // secondaryColorRes for icons, links and action buttons, eighthColor for headings and
            // values, and thirtheenthColor for sub-labels. A new card should reuse the same roles
            // so it matches every theme.
            findViewById<RelativeLayout>(R.id.relCardWarning).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgWarning).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwWarningLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWarningSubLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<Button>(R.id.btnSearchAgain).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<RelativeLayout>(R.id.relCardBooking).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwHotelName).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwHotelAddress).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCheckInLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayCheckIn).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMonthYearCheckIn).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayAndTimeCheckIn).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCheckOutLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayCheckOut).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMonthYearCheckOut).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayAndTimeCheckOut).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

            findViewById<RelativeLayout>(R.id.relCardAllGuests).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgGuestsIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwGuestsLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwGuestsQty).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<Button>(R.id.btnChangeGuests).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<RelativeLayout>(R.id.relCardImportantNotes).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgNotesIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwImportantNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCancellationLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwAdditionalFeesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwRateCommentsLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardPaymentMethod).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPaymentMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<TextView>(R.id.tvwUseWalletFirstLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<TextView>(R.id.tvwCorporatePaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwInitApprovalProcessLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCompanyLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCorporateSelected).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgCorporateArrowLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPurposeLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwPurposeSelected).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgPurposeArrowLogo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<TextView>(R.id.tvwCreditCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCreditCardNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDiscountPercCard).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<Button>(R.id.btnEditCreditCard).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCvcLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            // setTextColor takes a resolved colour int, so the resource id goes through
            // ContextCompat.getColor first. Passing the id itself would still compile, but it
            // would be read as a raw colour value and give the wrong colour.
            findViewById<EditText>(R.id.txtCvc).setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            findViewById<ImageView>(R.id.imgCvvInfo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<TextView>(R.id.tvwSadadPaymentLabel).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<TextView>(R.id.tvwBankTransferPaymentLabel).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<ImageView>(R.id.imgBankTransferPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwDiscountPercBank).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwBankTransferSelected).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<ImageView>(R.id.imgBankArrow).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            findViewById<RelativeLayout>(R.id.relCardCompanyPoliciesHotel).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgCompanyPolicy).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCompanyPoliciesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardEmployeeNotes).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgEmployeeNotes).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwEmployeeNotesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // The hint and the typed text are coloured separately on the same view. The hint gets
            // thirtheenthColor so it reads as secondary text, and the entered notes get
            // eighthColor. Setting only one leaves the other at its layout colour.
            findViewById<EditText>(R.id.txtEmployeeNotesHotel).setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.thirtheenthColor
                )
            )
            findViewById<EditText>(R.id.txtEmployeeNotesHotel).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )

            findViewById<RelativeLayout>(R.id.relCardTermsAndCond).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwTermsAndConAgree).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwTermsAndCon).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)

            // The price block is a LinearLayout, unlike the cards above, so the type argument
            // differs here to match the layout.
            findViewById<LinearLayout>(R.id.lnrPriceInfoHotelBooking).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwRoomTotalPriceLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwTaxAndFees).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwTotalPrice).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwRoomsAndNight).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }
    }
}
