package com.syribex.flyakeed.ui.booking_details

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.QuickBookingDetails
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private val TAG = QuickBookingDetailsActivity::class.java.simpleName
    private var snackBarLoading: TSnackbar? = null
    private var strCurrency: String? = null
    private var strCurrencyParams: String? = null
    private var strPreferredAirlines: String? = null
    private var bookingFeeResponse: BookingFeeResponse? = null
    private var nBookingFee = 0.0
    private var dWalletPoints = 0.0
    private var nPassengerCount = 0
    private var isVoucherValid = false
    private var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    private var dMaxPricePerTicket = 0.0
    private var dTotalMaxBudget = 0.0
    private var isRoundTrip = false

    private fun setTotalMaxTripPrice() {
        // With miles first the fee is paid in miles, so it is not added to the currency budget.
        var nAddedProcessingFee = nBookingFee
        if (bookingFeeResponse?.data?.isUseMilesFirst == true) {
            nAddedProcessingFee = 0.0
        }

        if (dMaxPricePerTicket > 0) {
            // For example, 500 per ticket × 2 passengers + 25 fee = 1025.
            dTotalMaxBudget = (dMaxPricePerTicket * nPassengerCount) + nAddedProcessingFee
            if (isVoucherValid && voucherInfo != null) {
                if (voucherInfo?.voucher_info?.discount_type == "FIXED") {
                    // Only a FIXED voucher lowers the total; other discount types leave it
                    // unchanged. The total is rebuilt from the base each time, so a repeated call
                    // never deducts twice. The `!!` throws if the discount amount is missing.
                    dTotalMaxBudget = (dMaxPricePerTicket * nPassengerCount) + nAddedProcessingFee - voucherInfo?.discount_info?.discountAmount!!
                }


            }

            // A discount that brings the total to zero or below is shown as "any price" rather
            // than as a number.
            if (dTotalMaxBudget > 0) {
                findViewById<TextView>(R.id.tvwTotalPrice).text = "${dTotalMaxBudget.toPriceFormat()} $strCurrency"
            } else {
                findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
            }
        } else {
            findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.any_price)
        }

        var strBookingFees = nBookingFee.toPriceFormat()
        if (bookingFeeResponse?.data?.isUseMilesFirst == true) {
            findViewById<TextView>(R.id.tvwConfirmationFeesLabel).text = "+$strBookingFees ${getString(R.string.miles)} (${getString(R.string.confirmation_fee)})"
        } else {
            findViewById<TextView>(R.id.tvwConfirmationFeesLabel).text = "+$strBookingFees $strCurrency (${getString(R.string.confirmation_fee)})"
        }

        setWalletColorStatus()
    }

    private fun setWalletColorStatus() {
        // Reset to the default colour first, since the view would otherwise keep a red from an
        // earlier call.
        findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
        if (dWalletPoints == 0.0) {
            findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
        } else if (bookingFeeResponse != null && (bookingFeeResponse?.data?.isGccFlight!! || bookingFeeResponse?.data?.isMenaFlight!!)) {
            if (dWalletPoints < 1500) {
                findViewById<TextView>(R.id.tvwWalletCurrentAmount).setTextColor(ContextCompat.getColor(this, R.color.dark_red))
            }
        }
    }

    private fun getBookingFeeAndGetVoucherDisc(isCheckVoucher: Boolean) {
        val mapBookingFeeDetails = HashMap<String, String?>()
        mapBookingFeeDetails["flight_type"] = if (isRoundTrip) "R" else "O"
        // These `!!` throw before any request is sent if the booking details are not loaded yet.
        mapBookingFeeDetails["from"] = waitlistBookingDetails?.data?.bookingDetail?.from!!
        mapBookingFeeDetails["to"] = waitlistBookingDetails?.data?.bookingDetail?.to!!
        mapBookingFeeDetails["dep_date"] = waitlistBookingDetails?.data?.bookingDetail?.date!!
        if (isRoundTrip) {
            mapBookingFeeDetails["ret_date"] = waitlistBookingDetails?.data?.bookingDetail?.ret_date!!
        }
        mapBookingFeeDetails["cabin"] = getCabinSelected()
        mapBookingFeeDetails["pass_count"] = nPassengerCount.toString()
        mapBookingFeeDetails["pref_airlines"] = strPreferredAirlines
        mapBookingFeeDetails["currency"] = strCurrencyParams
        if (isCheckVoucher) {
            // Trimming drops spaces and control characters (anything up to ' ') at both ends.
            mapBookingFeeDetails["voucher_code"] = findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' }
        }
        mapBookingFeeDetails["booking_interface"] = "mobile_android"

        if (isCheckVoucher) {
            findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
            // Validity is cleared before the request, so a rejected or failed check leaves the
            // voucher unapplied. A stale voucherInfo is then ignored by the total.
            isVoucherValid = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
            // An empty code sends no request, so the fee is not refreshed on this path.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.txtVoucherCode).text.toString().trim { it <= ' ' })) {
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                return
            }
        } else if (snackBarLoading != null && (!snackBarLoading!!.isShown || !snackBarLoading!!.isShownOrQueued)) {
            showLoadingView(getString(R.string.finishing_up))
        }

        FlyAkeedApp.getInstance()!!.getApi().getBookingFeeCall(mapBookingFeeDetails.toMap()).enqueue(object : Callback<BookingFeeResponse> {
            override fun onResponse(call: Call<BookingFeeResponse>, response: Response<BookingFeeResponse>) {
                // Retrofit leaves the body null for unsuccessful responses, so an error reply also
                // clears any earlier fee data held here.
                bookingFeeResponse = response.body()
                if (response.isSuccessful) {
                    if (isCheckVoucher) {
                        findViewById<EditText>(R.id.txtVoucherCode).error = null
                        // The `!!` throws if the response has no data.
                        if (bookingFeeResponse?.data?.validVoucher()!!) {
                            findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                            isVoucherValid = true
                            voucherInfo = bookingFeeResponse?.data?.voucher_info
                            var strDisplayedVoucherDisc = "${voucherInfo?.discount!!} ${PreferencesUtil.getInstance(this@QuickBookingDetailsActivity).defaultCurrency!!.getCodeTranslated(
                                this@QuickBookingDetailsActivity
                            )}"

                            // A FIXED discount is shown as a negative amount in the voucher's
                            // currency. Otherwise the raw discount is shown with the user's
                            // default currency.
                            if (voucherInfo?.voucher_info?.discount_type == "FIXED") {
                                strDisplayedVoucherDisc = "- ${voucherInfo?.discount_info?.discountAmount?.let { it.toPriceFormat() }} ${voucherInfo?.voucher_info?.getCurrency(this@QuickBookingDetailsActivity)}"
                            }
                            findViewById<TextView>(R.id.tvwVoucherDiscount).text = strDisplayedVoucherDisc
                        } else {
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).error = getString(R.string.invalid_voucher_code)
                        }
                    }

                    // The fee comes from point_deduction in miles or booking_fees in currency. A
                    // missing or unparsable value counts as 0.
                    nBookingFee = if (bookingFeeResponse?.data?.isUseMilesFirst == true) {
                        bookingFeeResponse?.data?.point_deduction?.toDoubleOrNull() ?: 0.0
                    } else {
                        bookingFeeResponse?.data?.booking_fees?.toDoubleOrNull() ?: 0.0
                    }
                    // This must run after nBookingFee is updated so that the total uses the new
                    // fee.
                    setTotalMaxTripPrice()
                    checkIfWalletIsEnoughForMaxPrice(findViewById<Switch>(R.id.switchUseWalletFirst).isChecked)
                } else {
                    if (isCheckVoucher) {
                        var strErrorMsg = getString(R.string.invalid_voucher_code)
                        try {
                            // If the body cannot be parsed, the generic invalid-code message is
                            // kept.
                            val strResponse = response.errorBody()?.string()
                            strErrorMsg = JSONObject(strResponse).getJSONObject("data").getString("message")
                            Logging.e(TAG, "onResponse: $strResponse")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = strErrorMsg
                    } else {
                        try {
                            val strErrorMsg = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_get_booking_fee),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMsg, 0)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), getString(R.string.unstable_conn), 0)
                        }
                    }
                }

                // This runs after both successful and error responses.
                hideLoadingView()
                findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
            }

            override fun onFailure(call: Call<BookingFeeResponse>, t: Throwable) {
                hideLoadingView()
                val strErrorMsg = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strErrorMsg, 0)
            }
        })
    }

    private var waitlistBookingDetails: QuickBookingDetails? = null
}
