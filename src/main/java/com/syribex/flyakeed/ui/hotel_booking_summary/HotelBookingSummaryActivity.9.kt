package com.syribex.flyakeed.ui.hotel_booking_summary

import android.text.TextUtils
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import kotlinx.android.synthetic.main.activity_hotel_booking_summary.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class HotelBookingSummaryActivity : BaseActivity() {

    private var snackBarLoading: TSnackbar? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private var isBankTransferPayment = false
    private var isSadadPayment = false
    private var isCorporatePayment = false
    private lateinit var strEmail:String
    private var isCheckedCreditCardPayment = true
    private var isWalletAmountEnoughForTicketPrice = false
    private var hasUseWalletFirst = false
    private var isUseWalletFirst = false
    private var dWalletPoints = 0.0
    private var creditCardSelected: CreditCards? = null
    private var dGrandPrice = 0.0

    private fun getUserProfile() {
        // The callback runs on the main thread, so the views can be touched here. loggedUser must
        // be set before this call, or the !! below throws.
        FlyAkeedApp.getInstance()!!.getHotelsApi().getUserProfile(FlyAkeedApp.getInstance()!!.getDefaultLang()).enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val userProfile = response.body()
                if (response.isSuccessful && userProfile != null) {
                    // mark the card matching the profile's default card id
                    for (creditCard in userProfile.data.cc_list) {
                        // Stops at the first card whose id equals default_cc. If nothing matches,
                        // or default_cc is null, defaultCreditCard keeps whatever value it had.
                        if (userProfile.data.default_cc != null && userProfile.data.default_cc == creditCard.credit_cardid) {
                            userProfile.data.defaultCreditCard = creditCard
                            break
                        }
                    }
                    // The profile is attached and saved before the wallet is read, so the stored
                    // user already holds the new balance.
                    loggedUser!!.userProfile = userProfile
                    FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)
                    // A null or empty primary email both end up as "".
                    strEmail = ""
                    if (loggedUser!!.userProfile.data.primary_email != null && loggedUser!!.userProfile.data.primary_email != "") {
                        strEmail = loggedUser!!.userProfile.data.primary_email
                    }
                    setWalletPoints(loggedUser!!.userProfile.data.wallets.walletPoints)
                }else{
                    // Reading errorBody() can throw IOException, which is shown as an
                    // unstable-connection message instead of the parsed server error.
                    try {
                        val errorMessage: String = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_get_booking_fee), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                        SystemLib.showSnackBarError(findViewById(R.id.activity_hotel_booking_summary), errorMessage, 0)
                    } catch (ioe: IOException) {
                        ioe.printStackTrace()
                        SystemLib.showSnackBarError(findViewById(R.id.activity_hotel_booking_summary), getString(R.string.unstable_conn), 0)
                    }

                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                SystemLib.showSnackBarError(findViewById(R.id.activity_hotel_booking_summary), errorMessage, 0)
            }
        })
    }

    /**
     * A balance of zero or less hides the wallet switch, clears isUseWalletFirst and removes the
     * header click. A positive balance makes a header tap toggle the switch.
     */
    private fun setWalletPoints(dWalletAmount:Double) {
        dWalletPoints = dWalletAmount
        tvwWalletCurrentAmount.text = "(" + SystemLib.priceFormatHotels.format(dWalletAmount) + " " + getString(R.string.sar) + ")"
        if(dWalletAmount > 0){
            hasUseWalletFirst = true
            relUseWalletFirst.visibility = View.VISIBLE
            switchUseWalletFirst.visibility = View.VISIBLE
            relPaymentHeader.setOnClickListener {
                switchUseWalletFirst.isChecked = !switchUseWalletFirst.isChecked
            }
        }else{
            hasUseWalletFirst = false
            relUseWalletFirst.visibility = View.GONE
            switchUseWalletFirst.visibility = View.GONE
            isUseWalletFirst = false
            relPaymentHeader.setOnClickListener(null)
        }

        // The wallet must cover the whole price. With price 500 and wallet 300 the switch is
        // disabled and the warning shown. With equal amounts it stays enabled. dGrandPrice is 0.0
        // until set, so any balance passes.
        if(dGrandPrice > dWalletPoints){
            relPaymentHeader.isEnabled = false
            switchUseWalletFirst.isEnabled = false
            tvwWalletBreakdownRestricted.visibility = View.VISIBLE
            tvwWalletBreakdownRestricted.text = getString(R.string.wallet_points_is_not_enough)
        }else{
            relPaymentHeader.isEnabled = true
            switchUseWalletFirst.isEnabled = true
            tvwWalletBreakdownRestricted.visibility = View.GONE
        }
    }

    /**
     * Empty input gives invalid_cvc, and 1–2 characters give cvv_must_be_3. Three or more
     * characters pass. Any earlier error is cleared first so it does not linger after a valid
     * entry.
     */
    private fun checkCvvIfValid(strCvv:String):Boolean {
        var errorMessage = getString(R.string.invalid_cvc)
        var bValid = false
        tlCvc.isErrorEnabled = false
        tlCvc.error = null
        if (!TextUtils.isEmpty(strCvv)) {
            if (strCvv.length < 3) {
                errorMessage = getString(R.string.cvv_must_be_3)
            } else {
                bValid = true
            }
        }
        if (!bValid) {
            tlCvc.isErrorEnabled = true
            tlCvc.error = errorMessage
            SystemLib.showSnackBarError(findViewById(R.id.activity_hotel_booking_summary), errorMessage, -1)
            focusOnView(findViewById(R.id.cardPaymentMethod))
        }
        return bValid
    }

    /**
     * The flag is stored before the payment methods are redrawn and the button revalidated, since
     * both may read it.
     */
    private fun checkIfWalletIsEnoughForTripPrice(isWalletEnough:Boolean){
        isWalletAmountEnoughForTicketPrice = isWalletEnough
        displayOrHidePaymentMethods(isWalletEnough)
        validateBookHotelsButton()
        // This re-enables the switch unless corporate payment is chosen with a wallet smaller than
        // the price. It can override the disable made in setWalletPoints.
        if(isCorporatePayment && hasUseWalletFirst && dGrandPrice > dWalletPoints){
            relPaymentHeader.isEnabled = false
            switchUseWalletFirst.isEnabled = false
        }else{
            switchUseWalletFirst.isEnabled = true
            relPaymentHeader.isEnabled = true
        }
    }

    /**
     * When the wallet covers the price, every other method is deselected and its panel hidden.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough:Boolean) {
        if(isWalletEnough){
            isCheckedCreditCardPayment = false
            relCreditCardPaymentType!!.visibility = View.GONE
            cbCreditCard.imageTintList = null
            cbCreditCard.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isSadadPayment = false
            cbSadad.imageTintList = null
            cbSadad!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isBankTransferPayment = false
            cbBankTransfer.imageTintList = null
            cbBankTransfer!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relBankTransferSelection!!.visibility = View.GONE

            isCorporatePayment = false
            cbCorporatePayment.imageTintList = null
            cbCorporatePayment.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relcorpSelection!!.visibility = View.GONE

            loadRoomsSelected()
        }else{
            // A default is picked only when nothing is selected: card normally, corporate for a
            // business trip. callOnClick runs the same handler as a tap.
            if (!isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && !PreferencesUtil.getInstance(this).isBusinessTripFlight){
                cbCreditCard.callOnClick()
            }else if (!isCheckedCreditCardPayment && !isSadadPayment && !isBankTransferPayment && !isCorporatePayment && !isUseWalletFirst && PreferencesUtil.getInstance(this).isBusinessTripFlight){
                cbCorporatePayment.callOnClick()
            }
        }
    }

    /**
     * Without a selected card the row becomes an "add new card" entry and the CVC field is hidden.
     */
    private fun displayCardDetails() {
        if (creditCardSelected != null) {
            tvwCreditCardNumber.text = creditCardSelected!!.getCardFourEndingNumber(this)
            imgCreditCardPaymentIcon.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected!!.cc_brand))
            btnEditCreditCard.visibility = View.VISIBLE
            relCardCvc.visibility = View.VISIBLE
        } else {
            imgCreditCardPaymentIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
            tvwCreditCardNumber.text = getString(R.string.add_new_card)
            btnEditCreditCard.visibility = View.GONE
            relCardCvc.visibility = View.GONE
        }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, activity_hotel_booking_summary, this, activity_hotel_booking_summary)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_hotel_booking_summary)
    }

    /**
     * post defers the scroll until layout, so v.top is measured. v must not be null.
     */
    private fun focusOnView(v: View?) {
        findViewById<ScrollView>(R.id.svwBookingConfirm).post { findViewById<ScrollView>(R.id.svwBookingConfirm).smoothScrollTo(0, v!!.top) }
    }

}
