package com.syribex.flyakeed.ui.booking_summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.ui.credit_card.CreditCardActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

  var countryFrom: CountryRoute? = null
  var countryTo: CountryRoute? = null
  private var creditCardSelected: CreditCards? = null
  var isSelectOtherCard = false
  var isUnavailableBooking = false
  private var nCountRetryPayment = 0
  private var purposeSelected: UserProfile.PurposeType? = null

  private val REQUEST_3D_SECURE = 200
  private val REQEUST_CREDIT_CARD = 201
  private val REQUEST_CHANGE_DEPARTURE = 202
  private val REQUEST_CHANGE_ARRIVAL = 203
  private val REQUEST_3D_SECURE_1_SAR = 204
  private val REQUEST_BANK_TRANSFER_PAYMENT = 205
  private val REQUEST_SADAD_PAYMENT = 206
  private val REQUEST_ESAL_PAYMENT = 207
  private val REQUEST_COST_CENTER_LIST = 209

  private var gson = Gson()

  var strGrandTotalPrice = ""
  private var strCurrency = ""
  private var strFailCardId = ""
  var bookingid = ""
  private var cvc = ""

  private var isRoundTrip = false
  private var isShowShimmerLoadingPayment = false

  /**
   * The edit button and CVC field appear only when a card is selected. Otherwise the view prompts
   * to add a new card.
   */
  private fun displayCardDetails() {
    if (creditCardSelected != null) {
      findViewById<TextView>(R.id.tvwCreditCardNumber).text = creditCardSelected!!.getCardFourEndingNumber(this)
      findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand))
      findViewById<Button>(R.id.btnEditCreditCard).visibility = View.VISIBLE
      findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.VISIBLE
    } else {
      setEmptyCardDetailsView()
    }
  }

  private fun setEmptyCardDetailsView() {
    findViewById<ImageView>(R.id.imgCreditCardPaymentIcon).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
    findViewById<TextView>(R.id.tvwCreditCardNumber).text = getString(R.string.add_new_card)
    findViewById<Button>(R.id.btnEditCreditCard).visibility = View.GONE
    findViewById<RelativeLayout>(R.id.relCardCvc).visibility = View.GONE
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val extras: Bundle? = data?.extras
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE) {
      // A missing extras bundle or flag counts as a failed verification.
      if (extras?.getBoolean("IS_SECURED") == true) {
        getTicketDetails()
      } else {
        val errorMessage = getString(R.string.please_update_card_or_change_payment2)
        SystemLib.displayFailedCardPaymentDialog(this, errorMessage, strCurrency + " " + strGrandTotalPrice, creditCardSelected!!, { _ ->
          focusOnView(findViewById(R.id.cardPaymentMethod))
        }, false)
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SADAD_PAYMENT) {
      // Both flags stay false when no extras come back, which leads to the card failure dialog.
      var isSecured = false
      var isSadad = false
      if (extras != null) {
        isSecured = extras.getBoolean("IS_SECURED")
        isSadad = extras.getBoolean("IS_SADAD")
      }
      if (isSecured) {
        getTicketDetails()
      } else {
        // A SADAD failure gets its own retry dialog instead of the card dialog.
        if (isSadad) {
          displayFailedSadadPayment()
        } else {
            val errorMessage = getString(R.string.please_update_card_or_change_payment2)
            SystemLib.displayFailedCardPaymentDialog(this, errorMessage, strCurrency + " " + strGrandTotalPrice, creditCardSelected!!, { _ ->
              focusOnView(findViewById(R.id.cardPaymentMethod))
            }, false)
        }
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE_1_SAR) {
      if (extras?.getBoolean("IS_SECURED") == true) {
        // The card passed verification, so booking goes ahead with the CVC entered earlier.
        startBookingFlight(cvc, "")
      } else {
        SystemLib.showSnackBarError(findViewById(R.id.activity_booking_summary), getString(R.string.cant_verify_credit_card), Snackbar.LENGTH_LONG)
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQEUST_CREDIT_CARD) {
      if (extras != null) {
        creditCardSelected = gson.fromJson(extras.getString("CREDIT_CARD"), CreditCards::class.java)

        // Any discount tied to the new card's payment type is applied before the Book button is
        // validated and the card is shown.
        setDiscountFromPaymentTypes()
        validateBookAndPayButton()
        displayCardDetails()

        // Set only by the retry-exceeded dialog, so choosing a card after a failed payment starts
        // the booking again by itself.
        if (isSelectOtherCard) {
          if (TextUtils.equals(creditCardSelected!!.credit_cardid, strFailCardId)) {
            // Choosing the same failed card again counts as a retry. On the third one the booking
            // is blocked, and another card must be chosen.
            nCountRetryPayment++
            if (nCountRetryPayment >= 3) {
              displayFailedCardRetryExceed()
            } else {
              findViewById<Button>(R.id.btnBook).callOnClick()
            }
          } else {
            // A different card clears the retry count before booking again.
            nCountRetryPayment = 0
            findViewById<Button>(R.id.btnBook).callOnClick()
          }
        }
      }
    } else if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CHANGE_DEPARTURE || requestCode == REQUEST_CHANGE_ARRIVAL)) {
      // Booking counts as unavailable if either the outbound or the inbound leg is flagged.
      isUnavailableBooking = (PreferencesUtil.getInstance(this).isOutboundUnavailable() || PreferencesUtil.getInstance(this).isInboundUnavailable())
      setBookingSummary()
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BANK_TRANSFER_PAYMENT) {
      goToBookingDetails(bookingid)
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ESAL_PAYMENT) {
      goToBookingDetails(bookingid)
    } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COST_CENTER_LIST) {
      if (data != null) {
        val costCenterOption = data.getStringExtra("COST_CENTER_SELECTED")
        // A null or empty selection keeps the current purpose and skips the refetch.
        if (!TextUtils.isEmpty(costCenterOption)) {
          purposeSelected = gson.fromJson(costCenterOption, UserProfile.PurposeType::class.java)
          findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected!!.name

          isShowShimmerLoadingPayment = false
          // A new cost center can change the payment options, so recommendations are loaded again.
          getRecommendations()
        }
      }
    } else {
      // Only results that are not OK, or that carry an unknown request code, reach the superclass.
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  private fun displayFailedSadadPayment() {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_failed_sadad_payment_layout, null)
    val tvwDepartureCode = dialogView.findViewById<TextView>(R.id.tvwDepartureCode)
    val tvwArrivalCode = dialogView.findViewById<TextView>(R.id.tvwArrivalCode)
    val tvwDepartureCity = dialogView.findViewById<TextView>(R.id.tvwDepartureCity)
    val tvwArrivalCity = dialogView.findViewById<TextView>(R.id.tvwArrivalCity)

    tvwDepartureCode.text = countryFrom?.`realmGet$code`()
    tvwDepartureCity.text = SystemLib.toTitleCase(countryFrom?.address)
    tvwArrivalCode.text = countryTo?.`realmGet$code`()
    tvwArrivalCity.text = SystemLib.toTitleCase(countryTo?.address)

    val imgRoundTrip: ImageView = dialogView.findViewById(R.id.imgRoundTrip)
    if (isRoundTrip) {
      imgRoundTrip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_roundtrip_gray))
    }
    val retry = dialogView.findViewById<Button>(R.id.btnRetryBook)

    val dialogBuilder = AlertDialog.Builder(this)
    dialogBuilder.setView(dialogView)
    dialogBuilder.setCancelable(true)

    // show() returns the dialog that the listener below dismisses, so the listener is set after
    // it.
    val dialog = dialogBuilder.show()
    retry.setOnClickListener { _ ->
      dialog.dismiss()
      // Retrying runs the same path as a fresh tap on Book.
      findViewById<Button>(R.id.btnBook).callOnClick()
    }
  }

  private fun displayFailedCardRetryExceed() {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_failed_payment_layout, null)
    val tvw3DSecure = dialogView.findViewById<TextView>(R.id.tvwPaymentSuccess)
    val tvwFlightBooked = dialogView.findViewById<TextView>(R.id.tvwFlightBooked)
    val btnUpdateCard = dialogView.findViewById<Button>(R.id.btnUpdateCc)

    tvw3DSecure.text = getString(R.string.please_select_another_cc)
    tvwFlightBooked.text = getString(R.string.this_card_is_failed_several_times)

    val dialogBuilder = AlertDialog.Builder(this)
    dialogBuilder.setView(dialogView)
    // Not cancelable, so the only way out is choosing another card.
    dialogBuilder.setCancelable(false)

    val dialog = dialogBuilder.show()
    btnUpdateCard.text = getString(R.string.select_other_card)
    btnUpdateCard.setOnClickListener { _ ->
      dialog.dismiss()
      val intent = Intent(this, CreditCardActivity::class.java)

      isSelectOtherCard = true
      // Keeps the failed card's id so that the card chosen next can be compared with it.
      strFailCardId = creditCardSelected?.credit_cardid!!
      startActivityForResult(intent, REQEUST_CREDIT_CARD)
    }
  }
}
