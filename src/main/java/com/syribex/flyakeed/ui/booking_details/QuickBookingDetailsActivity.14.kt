package com.syribex.flyakeed.ui.booking_details

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.enums.AppTheme

/**
 * Screen for reviewing a quick booking: trip, search preferences, waitlist dates, passengers,
 * voucher, payment method and price summary. The only logic shown here is re-colouring it for the
 * active app theme.
 */
class QuickBookingDetailsActivity : MyMainCompatActivity() {

    // Applies the app's colour theme to the screen's views when it is not the default theme.
    private fun setAppTheme() {
        // Under the FLYAKEED theme nothing is changed and the colours from the layout XML stay as
        // they are. `instance!!` throws if the application object has not been created yet.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // Requires an action bar. `supportActionBar!!` throws on a window without one.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.instance!!.primaryColorRes
                    )
                )
            )
            // The theme fields hold colour resource ids, not ARGB values. They are resolved
            // through ContextCompat.getColor wherever the platform setter expects a colour int.
            // The `...Res` extension helpers take the id directly.
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.primaryColorRes
                )
            )

            // A colour resource id can be passed as a background resource because Android inflates
            // it as a solid colour drawable. fourthColor acts as the page colour and fifthColor as
            // the card colour on each card below.
            findViewById<LinearLayout>(R.id.activity_quick_booking_details).setBackgroundResource(
                FlyAkeedApp.instance!!.fourthColor
            )

            findViewById<RelativeLayout>(R.id.relCardBooking).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwCityFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityFullFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCityFullTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // The two circles take the page colour set on the root layout above rather than the
            // card colour. Changing one without the other would make them stand out against the
            // screen background.
            findViewById<View>(R.id.viewCircleLeft).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            findViewById<View>(R.id.viewCircleRight).setBackgroundTint(FlyAkeedApp.instance!!.fourthColor)
            findViewById<TextView>(R.id.tvwDateDuration).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardPreferences).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)

            findViewById<ImageView>(R.id.imgPrefIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPreferencesLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDepTimeRangeLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgDepartureTimeFrom).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgDepartureTimeTo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwReturnTimeRangeLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgReturnTimeFrom).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgReturnTimeTo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwReturnTimeRangeTo).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMaxStopsLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgStops).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwMaxStops).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMaxTripDurationLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgDurations).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwMaxTripDuration).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMaxBudgetLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgMaxBudget).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            // The EditText and TextInputLayout fields are coloured with platform setters, so the
            // id is resolved first. The same resolved colour is used for the typed text and for
            // the hint.
            findViewById<EditText>(R.id.txtMaxBudget).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<EditText>(R.id.txtMaxBudget).setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<TextView>(R.id.tvwCabinLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgCabins).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCabinSelected).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwAirlinesQuickBook).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwAirlinesToggleSelect).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardDepartureWaitlist).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)

            findViewById<ImageView>(R.id.imgPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDepartureDateWaitlist).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardReturnWaitlist).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgReturnPlaneIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwReturnFlightLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwReturnDateWaitlist).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardAllPassengers).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)

            findViewById<ImageView>(R.id.imgPassengers).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPassengerLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPassengerQty).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardVoucher).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgCoupon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCouponCodeLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // setDefaultHintTextColor sets the colour of the floating hint label. The typed text
            // is coloured separately on the EditText below.
            findViewById<TextInputLayout>(R.id.tlVoucherCode).setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.thirtheenthColor
                    )
                )
            )
            findViewById<EditText>(R.id.txtVoucherCode).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<TextView>(R.id.tvwVoucherDiscount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgPayment).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPaymentMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCardLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCcSplitAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithCc).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletFirstUsageWithCc).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwEsalSplitAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwEsalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletAmount).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgWalletIcon).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCorporateMethodLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateName).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPurposeOfTravelLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwPurposeOfTravel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwApprovalStatusLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<RelativeLayout>(R.id.relCardPaymentMethodModify).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<ImageView>(R.id.imgPaymentModify).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPaymentMethodLabelModify).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwUseWalletFirstLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // The wallet balance is the one text value tinted with the secondary colour instead of
            // eighthColor.
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCreditCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // thirtheenthColor is used only for secondary captions and hints on this screen, such
            // as this label, the CVC label and hint, the voucher hint and the taxes and fees
            // lines. The primary text uses eighthColor.
            findViewById<TextView>(R.id.tvwCardPaymentLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwCreditCardNumber).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            // Button extends TextView, so the same text colour helper applies to it.
            findViewById<Button>(R.id.btnEditCreditCard).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwCvcLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<EditText>(R.id.txtCvc).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.instance!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlCvc).setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.thirtheenthColor
                    )
                )
            )
            findViewById<ImageView>(R.id.imgCvvInfo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwEsalPaymentModifyLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwDiscountPercEsal).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<RelativeLayout>(R.id.relMaxPriceDetails).setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            findViewById<TextView>(R.id.tvwTripTotalLabel).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<ImageView>(R.id.imgInfo).setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            // Same secondary caption colour as the CVC and card payment labels, so the taxes and
            // fees notes read as subordinate to the total price.
            findViewById<TextView>(R.id.tvwTripTaxesLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwTotalPrice).setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            findViewById<TextView>(R.id.tvwConfirmationFeesLabel).setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)


        }
    }
}
