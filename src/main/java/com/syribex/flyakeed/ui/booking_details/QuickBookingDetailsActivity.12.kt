package com.syribex.flyakeed.ui.booking_details

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.EditBookingResponse
import com.syribex.flyakeed.ApiModels.QuickBookingDetails
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private val TAG: String = QuickBookingDetailsActivity::class.java.name
    private lateinit var _3D_SECURE: String
    private lateinit var _3D_SECURE_PAYMENT_ID: String
    /**
     * Request code matched when the 3-D Secure screen returns its result.
     */
    private val REQUEST_3D_SECURE_1_SAR: Int = 1
    private var waitlistBookingDetails:         QuickBookingDetails?= null
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    private var isFinishInitializing:Boolean = false
    private var bookingFeeResponse: BookingFeeResponse?=null
    private var isRoundTrip: Boolean = false


    private var nHourDurationSelected: Int = 0
    private var nMinDurationSelected: Int = 0

    private var nSelectedMaxStops: Int = 0

    private var isUseWalletFirst:       Boolean = false
    private var isEsalPayment:          Boolean = false
    private var creditCardSelected: CreditCards? = null

    private var isCheckedCreditCardPayment: Boolean = false

    private var isTopUp: Boolean = false
    private var isVoucherValid: Boolean = false

    private var nBookingFee: Double = 0.0

    private fun cardVerify(cvc: String) {
        showLoadingView(getString(R.string.verifying_credit_card))
        val apiService: FlyAkeedApi? = FlyAkeedApp.getInstance()?.api
        val call = apiService?.verifyCreditCard2(creditCardSelected?.credit_cardid,cvc)
        call?.enqueue(object :Callback<VerifyCreditCardResponse>{
            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val errorMessage: String = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), errorMessage, 0)
            }

            override fun onResponse(
                call: Call<VerifyCreditCardResponse>,
                response: Response<VerifyCreditCardResponse>
            ) {
                val verifyCreditCardResponse: VerifyCreditCardResponse? = response.body()
                if (response.isSuccessful && verifyCreditCardResponse != null){
                    // The 3-D Secure branch hides the loading view itself and returns early, so
                    // the shared hideLoadingView below is skipped. The outcome returns through the
                    // activity result with REQUEST_3D_SECURE_1_SAR.
                    if (verifyCreditCardResponse.data?.is_3d == 1
                            && verifyCreditCardResponse.data?.isWaiting == true){
                        val _3dSecureIntent = Intent(this@QuickBookingDetailsActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                        // Both extra keys are lateinit and must be assigned before cardVerify
                        // runs, or this throws.
                        _3dSecureIntent.putExtra(_3D_SECURE, verifyCreditCardResponse.data?._3ds_url)
                        _3dSecureIntent.putExtra(_3D_SECURE_PAYMENT_ID, verifyCreditCardResponse.data?.payment_id)
                        startActivityForResult(_3dSecureIntent, REQUEST_3D_SECURE_1_SAR)
                        hideLoadingView()
                        return
                    }
                    // If neither isSuccess nor isPaymentError is set, no message is shown and only
                    // the loading view is hidden.
                    if (verifyCreditCardResponse.data?.isSuccess == true) {
                        startEditBooking()
                    }else if (verifyCreditCardResponse.data?.isPaymentError == true){
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), getString(R.string.cant_verify_credit_card), 0)
                    }
                }else {
                    // Reading the error body can throw IOException, which is reported as an
                    // unstable connection.
                    try {
                        val errorMessage: String = SystemLib.generateErrorMessage(
                            response.errorBody()?.string(),
                            getString(R.string.unable_to_verify),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                            errorMessage,
                            0
                        )

                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(
                            findViewById<LinearLayout>(R.id.activity_quick_booking_details),
                            getString(R.string.unstable_conn),
                            0
                        )
                    }
                }

                hideLoadingView()
            }
        })
    }

    private fun submitEditBooking(){
        showLoadingView(getString(R.string.submitting_booking_request))

        // Seconds are summed as Int, then widened to Long before the ×1000. For example, 2h 30m
        // gives (7200 + 1800) × 1000 = 9,000,000 ms.
        val maxDurationMilli = ((nHourDurationSelected * 60 * 60) + (nMinDurationSelected * 60)).toLong() * 1000

        // "Any time" labels are replaced with full-day bounds, so the server always receives
        // concrete HH:mm values.
        val departureTimeRangeFrom = if (TextUtils.equals(getString(R.string.any_time), findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text)) "00:00" else findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom).text
        val departureTimeRangeTo = if (TextUtils.equals(getString(R.string.any_time), findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text)) {"23:59"}else {findViewById<TextView>(R.id.tvwDepartureTimeRangeTo).text}

        val timeFrom = "${departureTimeRangeFrom}:00"
        // Only the open "any time" end becomes 23:59:59 so the whole last minute is included. Any
        // other value gets ":00", for example "18:30" becomes "18:30:00".
        val timeTo = if (departureTimeRangeTo == "23:59") "$departureTimeRangeTo:59" else "$departureTimeRangeTo:00"

        // Only the hour field is used for the next-day comparison below.
        val fromArray = timeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val fromTimeOnly = fromArray[0].toInt()

        val toArray = timeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val toTimeOnly =toArray[0].toInt()

        // The flag is "0" only when the start hour is strictly before the end hour. For example,
        // 22:00 to 06:00 gives "1" (ends next day), and 00:00 to 23:59 gives "0". Equal hours such
        // as 08:00 to 08:30 also give "1", because minutes are not compared.
        val toNextDay: String = if (fromTimeOnly < toTimeOnly) "0" else "1"



        val postParams    = HashMap<String, String>()

        // Throws if booking details are not loaded yet, so this must only run after they arrive.
        postParams["bookingid"] = waitlistBookingDetails?.data?.bookingDetail?.bookingid!!
        postParams["time_from"] = timeFrom
        postParams["time_to"] = timeTo
        postParams["is_time_to_next_day"] = toNextDay
        postParams["max_price"] =  getMaxBudgetAmount().toString()
        postParams["cabin"] = getCabinSelected()
        postParams["preferred_airline"] =  getAirlineSelected()

        // This local shadows the field of the same name. The failure callback qualifies with this@
        // to reach the field.
        val isRoundTrip = waitlistBookingDetails?.data?.bookingDetail?.isRoundtrip!!
        if (isRoundTrip)
        {
            val returnTimeRangeFrom = if (TextUtils.equals(getString(R.string.any_time), findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text)) "00:00" else findViewById<TextView>(R.id.tvwReturnTimeRangeFrom).text
            val returnTimeRangeTo = if (TextUtils.equals(getString(R.string.any_time), findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text)) "23:59" else findViewById<TextView>(R.id.tvwReturnTimeRangeTo).text

            val returnTimeFrom = "${returnTimeRangeFrom}:00"
            val returnTimeTo = if (returnTimeRangeTo == "23:59") "$returnTimeRangeTo:59" else "$returnTimeRangeTo:00"

            val returnFromArray = returnTimeFrom.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val returnFromTimeOnly = returnFromArray[0].toInt()

            val returnToArray = returnTimeTo.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val returnToTimeOnly =returnToArray[0].toInt()

            val returnToNextDay: String = if (returnFromTimeOnly < returnToTimeOnly) "0" else "1"
            postParams["ret_time_from"] = returnTimeFrom
            postParams["ret_time_to"] = returnTimeTo
            postParams["ret_is_time_to_next_day"] = returnToNextDay
        }

        postParams["booking_interface"] = "mobile_android"
        postParams["max_stop"] = nSelectedMaxStops.toString()
        postParams["max_duration"] = maxDurationMilli.toString()

        if (isCheckedCreditCardPayment){
            // A selected card is required whenever card payment is checked. Otherwise this throws.
            postParams["purchase_card"] = creditCardSelected?.credit_cardid!!
        }

        // Without wallet-first this is "esal" or "cc". With wallet-first it is "wallet" when the
        // balance covers the ticket or no card/Esal is chosen, otherwise "cc,wallet" or
        // "esal,wallet".
        var paymentGatway = if (isEsalPayment) "esal" else "cc"
        if (isUseWalletFirst){
            paymentGatway = if (isWalletAmountEnoughForTicketPrice){
                "wallet"
            }else {
                if (!isCheckedCreditCardPayment && !isEsalPayment) {
                    "wallet"
                }else {
                    "$paymentGatway,wallet"
                }
            }
        }
        postParams["payment_gateway"] = paymentGatway


        if (isVoucherValid) {
            // trims characters up to and including the space from both ends of the voucher code
            val voucherText: String = findViewById<EditText>(R.id.txtVoucherCode).text.toString()
            // Empty or all-blank input ends with startIndex past endIndex, so subSequence yields
            // "". For example, "  AB1 " becomes "AB1".
            var startIndex = 0
            var endIndex = voucherText.length - 1
            var startFound = false

            while (startIndex <= endIndex) {
                val ch = voucherText[if (!startFound) startIndex else endIndex]

                if (!startFound) {
                    if (ch.toInt() <= 32) startIndex++ else {
                        startFound = true
                    }
                } else {
                    if (ch.toInt() <= 32) endIndex-- else
                        break

                }
            }
            val voucherCode: String = voucherText.subSequence(startIndex, endIndex + 1).toString()
            postParams["voucher_code"] = voucherCode
        }else postParams["voucher_code"] = ""



        FlyAkeedApp.getInstance()!!.api.updateBooking(postParams.toMap())
            .enqueue(object : Callback<EditBookingResponse> {
                override fun onResponse(
                    call: Call<EditBookingResponse>,
                    response: Response<EditBookingResponse>
                ) {
                    val editBookingResponse = response.body()
                    if (response.isSuccessful && editBookingResponse != null){
                        hideSaveChanges()

                        if (editBookingResponse.data?.payment_methods != null) {
                            // isTopUp is updated only when payment_methods is present. Otherwise
                            // it keeps its previous value.
                            isTopUp = editBookingResponse.data?.payment_methods?.user_wallet?.isTopUp == true
                        }

                        // Resets edit state after a successful submit. hmSelectionStatus must
                        // already be initialized here, since it is lateinit.
                        isFinishInitializing = false
                        findViewById<EditText>(R.id.txtCvc).setText(null)
                        hmSelectionStatus.clear()

                        // Miles are used only when fee data exists and isUseMilesFirst is true.
                        // Missing fee data falls back to SAR.
                        val paymentType = if (bookingFeeResponse?.data != null && bookingFeeResponse?.data?.isUseMilesFirst!!) {getString(
                            R.string.miles
                        )
                        }else {getString(R.string.sar)}

                        val sTotalFeeCost = nBookingFee.toPriceFormat() + " " + paymentType
                        val successMessage = if (bookingFeeResponse?.data != null && bookingFeeResponse?.data?.isUseMilesFirst!!) {getString(R.string.confirmation_fee_succes_msg_miles, sTotalFeeCost)
                        }else {
                            getString(R.string.confirmation_fee_succes_msg_wallet, sTotalFeeCost)
                        }

                        displaySuccessEditBooking(getString(R.string.booking_submitted), successMessage)
                    }else {
                        val errorMessage = try {
                            val errorBody = response.errorBody()?.string()
                            // A null body or a missing "error_message" key throws, which falls
                            // through to the generic message below.
                            val message = JSONObject(errorBody).getString("error_message") + ". " + getString(R.string.you_werent_deducted)
                            Logging.e(TAG, "onResponse: $errorBody")
                            message
                        }catch (e: Exception){
                            e.printStackTrace()
                            getString(R.string.something_went_wrong_sorry)
                        }
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), errorMessage, -1)
                    }
                    hideLoadingView()
                }

                override fun onFailure(call: Call<EditBookingResponse>, t: Throwable) {
                    hideLoadingView()
                    val errorMessage: String = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                    // The failed-booking dialog is shown only while the activity is not finishing.
                    // Otherwise a snackbar is used.
                    if (!isFinishing) {
                        // Refers to the activity field, not the local read from the booking
                        // details.
                        SystemLib.displayFailedBooking(this@QuickBookingDetailsActivity, errorMessage, getString(R.string.close), View.OnClickListener { }, this@QuickBookingDetailsActivity.isRoundTrip, true)
                    }else SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), errorMessage, 0)
                }
            })
    }


    private lateinit var hmSelectionStatus: LinkedHashMap<Int, Int>

}
