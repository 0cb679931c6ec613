package com.syribex.flyakeed.Activities

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_HotelBookingDetailsActivity from this annotation, and the class must extend
 * it directly so that injection runs before onCreate.
 */
@AndroidEntryPoint
class HotelBookingDetailsActivity : Hilt_HotelBookingDetailsActivity() {

    /**
     * Applies the active colour theme to the screen's background, cards, icons
     * and text. Nothing changes when the default FlyAkeed theme is active.
     */
    private fun setAppTheme() {
        // Only non-default themes are painted here. The default FlyAkeed theme keeps the colours
        // set in the layout XML. Every lookup below returns null if the layout has not been
        // inflated yet, so this must run after setContentView.
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            // This throws if the activity's window theme provides no action bar. The colour
            // resource id is resolved to an ARGB int before it is wrapped in a drawable.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())))

            // statusBarColor takes a resolved colour value, not a resource id, so the id is
            // resolved through ContextCompat first.
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getStatusBarColorRes())

            //Activity BackgroundColor
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getPrimaryColorRes()))
            // setBackgroundResource takes the resource id as returned, unresolved. getFourthColor
            // and getFifthColor are always passed as ids, never as colour ints.
            findViewById<RelativeLayout>(R.id.activity_hotel_booking_details).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())

            // Every card container below uses the fifth colour, so the cards stand out from the
            // fourth-colour page background.
            findViewById<RelativeLayout>(R.id.relCardBookingDetails).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            // Within the booking card, labels and secondary lines use the thirteenth colour and
            // the main values use the eighth colour.
            findViewById<TextView>(R.id.tvwBookingId).setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            findViewById<TextView>(R.id.tvwHotelName).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwHotelAddress).setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())

            findViewById<TextView>(R.id.tvwCheckInLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            findViewById<TextView>(R.id.tvwDayCheckIn).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwMonthYearCheckIn).setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            findViewById<TextView>(R.id.tvwDayAndTimeCheckIn).setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())

            findViewById<TextView>(R.id.tvwCheckOutLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            findViewById<TextView>(R.id.tvwDayCheckOut).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwMonthYearCheckOut).setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            findViewById<TextView>(R.id.tvwDayAndTimeCheckOut).setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())



            // Both circles take the same fourth colour as the root layout background. If one is
            // changed without the other, the circles stop matching the page behind them.
            findViewById<View>(R.id.viewCircleLeft).setBackgroundTint(FlyAkeedApp.getInstance()!!.getFourthColor())
            findViewById<View>(R.id.viewCircleRight).setBackgroundTint(FlyAkeedApp.getInstance()!!.getFourthColor())


            findViewById<TextView>(R.id.tvwBookingRefNoHotel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwBookingRefLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())

            // Map Hotels ......................................
            findViewById<RelativeLayout>(R.id.relCardMapHotels).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())

            // Admin Notes ......................................
            findViewById<RelativeLayout>(R.id.relCardAdminNotes).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            // Every section icon is tinted with the secondary colour, while its label and body
            // text use the eighth colour.
            findViewById<ImageView>(R.id.imgAdminNotes).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            findViewById<TextView>(R.id.tvwAdminNotesLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwAdminNotesNotes).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            // All Guests.....................
            findViewById<RelativeLayout>(R.id.relCardAllGuests).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            findViewById<ImageView>(R.id.imgGuestsIcon).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            findViewById<TextView>(R.id.tvwGuestsLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwGuestsQty).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            // Important Notes
            findViewById<RelativeLayout>(R.id.relCardImportantNotes).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            findViewById<ImageView>(R.id.imgNotesIcon).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            findViewById<TextView>(R.id.tvwImportantNotesLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwCancellationLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwAdditionalFeesLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwRateCommentsLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())




            //payment Details
            findViewById<RelativeLayout>(R.id.relCardPaymentMethod).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            // All payment-method sections are recoloured at once, whichever method the booking
            // used. findViewById also finds views that are GONE, so a section that becomes visible
            // later already matches the theme. Every id here must exist in the inflated layout.
            findViewById<ImageView>(R.id.imgPayment).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            findViewById<TextView>(R.id.tvwPaymentMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            // Credit Card
            findViewById<TextView>(R.id.tvwCardLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwCcSplitAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwCardNumber).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwTotalLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwWalletFirstUsageWithCc).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            // These tint calls need an ImageView; passing a plain View id to
            // findViewById<ImageView> fails with a cast error.
            findViewById<ImageView>(R.id.imgUseWalletFirstWithCc).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())

            // Apple Pay
            findViewById<TextView>(R.id.tvwApplePayMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwApplePayLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwApplePayTotalLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwApplePayAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            // Sadad
            findViewById<TextView>(R.id.tvwMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwSadadSplitAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwSadadLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwUseWalletFirstWithSadadAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwWalletFirstUsageWithSadad).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<ImageView>(R.id.imgUseWalletFirstWithSadad).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            findViewById<TextView>(R.id.tvwSadadTotalLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwSadadAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            // Corporate Payment
            findViewById<TextView>(R.id.tvwCorporateMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwCorporateName).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwCorporateNameCenter).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwPurposeOfTravelLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwPurposeOfTravel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwCorporateTotalLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            // This is the only payment amount coloured with the secondary colour instead of the
            // eighth.
            findViewById<TextView>(R.id.tvwCorporateAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            findViewById<TextView>(R.id.tvwApprovalStatusLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            // Wallet Payment
            findViewById<TextView>(R.id.tvwWalletMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwWalletAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<ImageView>(R.id.imgWalletIcon).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            findViewById<TextView>(R.id.tvwWalletTotalLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwWalletTotal).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            // Bank Transfer Payment
            findViewById<TextView>(R.id.tvwBankTransferMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwBankSplitAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwBankName).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwUseWalletFirstWithBankAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwWalletFirstUsageWithBank).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<ImageView>(R.id.imgUseWalletFirstWithBank).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            findViewById<TextView>(R.id.tvwTimeConfirmedLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwTimeConfirmed).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwBankTransferAmountLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwBankTransferPaymentStatusLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            // Company Policy
            findViewById<RelativeLayout>(R.id.relCardCompanyPoliciesHotel).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            findViewById<ImageView>(R.id.imgCompanyPolicy).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            findViewById<TextView>(R.id.tvwCompanyPoliciesLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            // Employee Notes
            findViewById<RelativeLayout>(R.id.relCardEmployeeNotes).setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            findViewById<ImageView>(R.id.imgEmployeeNotes).setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            findViewById<TextView>(R.id.tvwEmployeeNotesLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            findViewById<TextView>(R.id.tvwEmployeeNotes).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            // Bank Transfer
            findViewById<TextView>(R.id.tvwBankTransferAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())


        }

    }
}
