package com.syribex.flyakeed.ui.hotel_booking_summary

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.HotelsApiModels.Hotel
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toWeekDayAndMonth
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.LinkedHashMap

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {
    private var corpSelected: UserProfile.CorpAccount? = null
    private var creditCardSelected: CreditCards? = null
    private var hotelSelected: Hotel? = null
    private var isCorporatePayment = false
    private var isSelectOtherCard = false
    private var nCountRetryPayment = 0
    private var progressBooking: Dialog? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var roomSelected: HotelInformation.List? = null
    private val REQUEST_3D_SECURE: Int
    private val REQEUST_CREDIT_CARD: Int
    private val REQUEST_3D_SECURE_1_SAR: Int
    private val REQUEST_SADAD_PAYMENT: Int
    private val REQUEST_CHANGE_ROOMS: Int
    private val REQUEST_CHANGE_GUESTS: Int
    private val REQUEST_COST_CENTER_LIST: Int
    private val gson: Gson
    private var lhmGuestsSelected: LinkedHashMap<String, GuestsResponse.Guest>
    private var strGrandTotalPrice: String
    private var strCurrency: String
    private var strEmail: String
    private var cvc: String
    private var strFailCardId: String
    private var strRoomSelected: String
    private var strBookingID: String
    private var calCheckIn: Calendar
    private var calCheckOut: Calendar

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Unit {
        // -1 is Activity.RESULT_OK. Success needs both IS_SECURED and a booking id from the
        // earlier booking call; anything else is shown as a failed card payment.
        // creditCardSelected must be non-null here or the !! throws.
        if (resultCode == -1 && requestCode == REQUEST_3D_SECURE) {
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            var bIsSecured = false
            if (bundle != null) {
                bIsSecured = bundle!!.getBoolean("IS_SECURED")
                bundle!!.getString("PAYMENT_ID")
            }
            if (bIsSecured && !TextUtils.isEmpty(strBookingID)) {
                val strSuccess: String = getString(R.string.booking_successful)
                val strBooked: String = getString(R.string.hotel_booked)
                // The rooms-and-nights text is copied from this screen's summary view rather than
                // rebuilt.
                displaySuccessBooking(strSuccess, strBooked, strBookingID, hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).getText().toString())
            } else {
                val strFailedMessage: String = getString(R.string.please_update_card_or_change_payment)
                val displayAmount: String = "$strCurrency $strGrandTotalPrice"
                SystemLib.displayFailedCardPaymentDialog(this, strFailedMessage, displayAmount, creditCardSelected!!, {
                    focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                }, false)
            }
        } else if (resultCode == -1 && requestCode == REQUEST_SADAD_PAYMENT) {
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            var bIsSecured = false
            if (bundle != null) {
                bIsSecured = bundle!!.getBoolean("IS_SECURED")
                bundle!!.getBoolean("IS_SADAD")
            }
            // Only a failed SADAD result is handled here; a secured result leaves the screen as it
            // is.
            if (!bIsSecured) {
                val strFailedMessage: String = getString(R.string.please_update_card_or_change_payment)
                val displayAmount: String = "$strCurrency $strGrandTotalPrice"
                SystemLib.displayFailedCardPaymentDialog(this, strFailedMessage, displayAmount, creditCardSelected!!, {
                    focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                }, false)
            }
        } else if (resultCode == -1 && requestCode == REQUEST_3D_SECURE_1_SAR) {
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            // A missing bundle counts as failed verification. Booking starts only after the card
            // passes this check, using the cvc kept from before the check was launched.
            if (bundle == null || !bundle!!.getBoolean("IS_SECURED")) {
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), getString(R.string.cant_verify_credit_card), 0)
            } else {
                startBookingHotel(cvc, "")
            }
        } else if (resultCode == -1 && requestCode == REQUEST_CHANGE_ROOMS) {
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            if (bundle != null) {
                // The new room replaces the one whose price changed, so the price-changed notice
                // is hidden before reloading.
                findViewById<View>(R.id.relIsPriceChanged).setVisibility(View.GONE)
                strRoomSelected = bundle!!.getString("ROOM_SELECTED", "")
                // An empty ROOM_SELECTED still clears strRoomSelected but keeps the previous
                // roomSelected object.
                if (!TextUtils.isEmpty(strRoomSelected)) {
                    roomSelected = gson.fromJson<HotelInformation.List?>(strRoomSelected, HotelInformation.List::class.java)
                    loadRoomsSelected()
                }
            }
        } else if (resultCode == -1 && requestCode == REQEUST_CREDIT_CARD) {
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            if (bundle != null) {
                creditCardSelected = gson.fromJson<CreditCards?>(bundle!!.getString("CREDIT_CARD"), CreditCards::class.java)
                // Button state and card details are refreshed before callOnClick below, so the
                // retried booking runs with the newly chosen card.
                validateBookHotelsButton()
                displayCardDetails()
                if (isSelectOtherCard) {
                    // Choosing the same card that just failed counts as a retry. On the third
                    // retry the booking is blocked and the user must pick another card.
                    if (TextUtils.equals(creditCardSelected!!.credit_cardid, strFailCardId)) {
                        nCountRetryPayment++
                        if (nCountRetryPayment >= 3) {
                            displayFailedCardRetryExceed()
                        } else {
                            val btnBookHotel: Button = findViewById(R.id.btnBookHotel)
                            btnBookHotel.callOnClick()
                        }
                    } else {
                        // A different card starts a fresh retry count and rebooks at once.
                        nCountRetryPayment = 0
                        val btnBookHotel: Button = findViewById(R.id.btnBookHotel)
                        btnBookHotel.callOnClick()
                    }
                }
            }
        } else if (resultCode == -1 && requestCode == REQUEST_CHANGE_GUESTS) {
            val bundle: Bundle? = if (data != null) data.getExtras() else null
            if (bundle != null) {
                val strGuestsSelected: String? = bundle!!.getString("GUESTS_SELECTED", "")
                if (!TextUtils.isEmpty(strGuestsSelected)) {
                    // A TypeToken keeps the generic key and value types for Gson. LinkedHashMap
                    // keeps guests in the order they were stored.
                    lhmGuestsSelected = gson.fromJson<LinkedHashMap<String, GuestsResponse.Guest>>(strGuestsSelected, object : TypeToken<LinkedHashMap<String, GuestsResponse.Guest>>() {}.type)
                    loadGuestsAndGuestsPerRoom()
                }
            }
        } else if (requestCode == REQUEST_COST_CENTER_LIST && resultCode == -1) {
            if (data != null) {
                val purposeTypeJsonString: String? = data.getStringExtra("COST_CENTER_SELECTED")
                if (!TextUtils.isEmpty(purposeTypeJsonString)) {
                    purposeSelected = gson.fromJson<UserProfile.PurposeType?>(purposeTypeJsonString, UserProfile.PurposeType::class.java)
                    val prefsUtil: PreferencesUtil = PreferencesUtil.getInstance(this)
                    // Company and purpose are cached together, so the next hotel booking starts
                    // with this pair preselected.
                    prefsUtil.saveCacheCompanyAndPurposeSelectedForHotel(corpSelected, purposeSelected)
                    val tvwPurposeSelected: TextView = findViewById(R.id.tvwPurposeSelected)
                    tvwPurposeSelected.setText(purposeSelected?.name)
                    // Rooms are reloaded because their display depends on the purpose chosen.
                    loadRoomsSelected()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun updateCreditCard(): Unit {
        // A card cannot be updated until the profile has an email.
        if (strEmail == "") {
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), getString(R.string.add_email_first), -1)
            return
        }
        val creditCardActivity: Intent = Intent(this, CreditCardActivity::class.java)
        creditCardActivity.putExtra("IS_UPDATE_CARD", true)
        startActivityForResult(creditCardActivity, REQEUST_CREDIT_CARD)
    }

    /**
     * The dialog cannot be cancelled, so its only exit is picking another card.
     */
    private fun displayFailedCardRetryExceed() {
        val self: Context = this
        val dialogLayout: View = LayoutInflater.from(self).inflate(R.layout.dialog_failed_payment_layout, null)
        val tvwPaymentSuccess: TextView = dialogLayout.findViewById<TextView>(R.id.tvwPaymentSuccess)
        val tvwFlightBooked: TextView = dialogLayout.findViewById<TextView>(R.id.tvwFlightBooked)
        val btnUpdateCc: Button = dialogLayout.findViewById<Button>(R.id.btnUpdateCc)
        tvwPaymentSuccess.setText(getString(R.string.please_select_another_cc))
        tvwFlightBooked.setText(getString(R.string.this_card_is_failed_several_times))
        val failedCardDialog: AlertDialog.Builder = AlertDialog.Builder(self)
        failedCardDialog.setView(dialogLayout)
        failedCardDialog.setCancelable(false)
        val simpleDialogAlertSuccess: AlertDialog = failedCardDialog.show()
        btnUpdateCc.setText(getString(R.string.select_other_card))
        btnUpdateCc.setOnClickListener({ view: android.view.View? ->
                    simpleDialogAlertSuccess.dismiss()
                    val creditCardActivity: Intent = Intent(self, CreditCardActivity::class.java)
                    // These two fields tell the REQEUST_CREDIT_CARD result handler to compare the
                    // next card with the failed one and to rebook. The !! throws if no card is
                    // selected.
                    isSelectOtherCard = true
                    strFailCardId = creditCardSelected?.credit_cardid!!
                    startActivityForResult(creditCardActivity, REQEUST_CREDIT_CARD)
                })
    }

    private fun dismissBookingProgressDialog() {
        // Dismissing while the activity is finishing could fail because its window may already be
        // gone, so the dialog is left alone in that case.
        if (!this.isFinishing && progressBooking != null && progressBooking!!.isShowing) {
            progressBooking!!.dismiss()
        }
    }

    private fun displaySuccessBooking(successMessage: String, subSuccessMessage: String, bookingID: String, hotelSelected: Hotel, strRoomNights: String) {
        val context: Context = this
        val dialogLayout: View = LayoutInflater.from(context).inflate(R.layout.dialog_success_hotel_booking_layout, null)
        val tvwSuccessBookingMessage: TextView = dialogLayout.findViewById<TextView>(R.id.tvwSuccessBookingMessage)
        val tvwHotelBooked: TextView = dialogLayout.findViewById<TextView>(R.id.tvwHotelBooked)
        val tvwHotelNameBooked: TextView = dialogLayout.findViewById<TextView>(R.id.tvwHotelNameBooked)
        val tvwDateCheckInHotel: TextView = dialogLayout.findViewById<TextView>(R.id.tvwDateCheckInHotel)
        val tvwRoomsAndNight: TextView = dialogLayout.findViewById<TextView>(R.id.tvwRoomsAndNight)
        val btnSeeDetails: Button = dialogLayout.findViewById<Button>(R.id.btnSeeDetails)
        val relativeLayoutMain: RelativeLayout = dialogLayout.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
        // The default FLYAKEED theme keeps the colours from the layout; other themes override them
        // here.
        if (FlyAkeedApp.instance!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            relativeLayoutMain.setBackgroundResource(FlyAkeedApp.instance!!.getFifthColor())
            tvwSuccessBookingMessage.setTextColorRes(FlyAkeedApp.instance!!.getSecondaryColorRes())
            tvwHotelBooked.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
            tvwHotelNameBooked.setTextColorRes(FlyAkeedApp.instance!!.getSecondaryColorRes())
            tvwDateCheckInHotel.setTextColorRes(FlyAkeedApp.instance!!.getEighthColor())
            tvwRoomsAndNight.setTextColorRes(FlyAkeedApp.instance!!.getThirtheenthColor())
            btnSeeDetails.setBackgroundTint(FlyAkeedApp.instance!!.getNinthColor())
        }
        tvwSuccessBookingMessage.setText(successMessage)
        tvwHotelBooked.setText(subSuccessMessage)
        tvwHotelNameBooked.setText(hotelSelected.hotelName)
        tvwRoomsAndNight.setText(strRoomNights)
        val strDate: String = calCheckIn.getTime().toWeekDayAndMonth()
        val strDate2: String = calCheckOut.getTime().toWeekDayAndMonth()
        // Shows the stay as a range, check-in day and month followed by check-out day and month.
        tvwDateCheckInHotel.setText("$strDate - $strDate2")
        // This runs after the passed-in messages are set, so a corporate payment always shows
        // request-sent wording instead of a confirmed booking.
        if (isCorporatePayment) {
            tvwSuccessBookingMessage.setText(getString(R.string.booking_request_sent))
            tvwHotelBooked.setText(getString(R.string.booking_added))
        }
        val successBookingDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        successBookingDialog.setView(dialogLayout)
        // The dialog cannot be cancelled, so the only way out is the details button.
        successBookingDialog.setCancelable(false)
        val simpleDialogAlertSuccess: AlertDialog = successBookingDialog.show()
        btnSeeDetails.setOnClickListener({ view: android.view.View? ->
                    simpleDialogAlertSuccess.dismiss()
                    goToBookingDetails(bookingID)
                    // The summary closes after opening the details, so going back does not return
                    // to a finished booking.
                    finish()
                })
    }
}
