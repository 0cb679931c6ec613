package com.syribex.flyakeed.ui.hotel_booking_summary

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.ApiModels.ApiErrorResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.BookingHotelResponse
import com.syribex.flyakeed.HotelsApiModels.Hotel
import com.syribex.flyakeed.HotelsApiModels.HotelBookingResponseCc
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.removeWhitespaces
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback

/**
 * Summary screen for a hotel booking. The selection fields below are read by startBookingHotel to
 * choose the payment gateway and which booking request to send.
 */
@AndroidEntryPoint
class HotelBookingSummaryActivity : AppCompatActivity() {

    private var hotelSelected: Hotel? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private var corpSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var tagSelected: Tag? = null
    private var creditCardSelected: CreditCards? = null
    private var isCorporatePayment: Boolean = false
    private var isCheckedCreditCardPayment: Boolean = false
    private var isSadadPayment: Boolean = false
    private var isBankTransferPayment: Boolean = false
    private var isUseWalletFirst: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false


    private val gson: Gson
    private lateinit var strPolicyCode: String
    private lateinit var strPaymentGateway: String
    private lateinit var strBookingID: String
    private val supplierId: String
    private lateinit var lstGuests: List<String>

    private var corporateBookingParams: HotelCorporateBookingParams? = null

    private val TAG: String
    private val REQUEST_3D_SECURE: Int
    private val _3D_SECURE: String
    private val _3D_SECURE_PAYMENT_ID: String
    private var progressBooking: Dialog? = null

    // Sends the booking request that matches the selected payment method
    private fun startBookingHotel(cvc: String, bankID: String) {
        //progress loading dialog
        progressBooking = SystemLib.dialogProgressBookingHotel(this, hotelSelected, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
        // The progress dialog is shown before any request. Every response and failure path
        // dismisses it, so it does not outlive the call.
        progressBooking!!.show()
        // The city comes from the cached hotel search. If it is missing, city name, id and country
        // stay null: the card and wallet calls send null, while corporateBookingParams gets empty
        // strings.
        val cachedSelectedCity = PreferencesUtil.getInstance(this).getCachedSelectedCityForHotel()
        val cityName = cachedSelectedCity?.name
        val cityId = cachedSelectedCity?.cityId
        val countryName = cachedSelectedCity?.countryName
        // Default gateway. Later blocks overwrite it in order, so the last matching flag wins and
        // corporate overrides everything, including wallet.
        strPaymentGateway = "cc"
        var strCreditCardID = ""
        var strCVC = ""
        if (isCheckedCreditCardPayment) {
            val creditCards = creditCardSelected
            // When card payment is checked, a card with a non-null credit_cardid must already be
            // selected, or these !! throw.
            strCreditCardID = creditCards!!.credit_cardid!!
            strCVC = cvc
        }

        // Sadad
        if (isSadadPayment) {
            strPaymentGateway = "sadad"
        }

        // Bank
        if (isBankTransferPayment) {
            strPaymentGateway = "bank"

        }

        // Wallet

        if (isUseWalletFirst) {
            if (isWalletAmountEnoughForTicketPrice) {
                strPaymentGateway = "wallet"
            } else {
                // Wallet is appended when it cannot cover the price and another method is chosen.
                // For example, Sadad gives "sadad,wallet" and a checked card gives "cc,wallet".
                // With no other method the value is plain "wallet".
                if (isCheckedCreditCardPayment || isCorporatePayment || isSadadPayment || isBankTransferPayment)
                    strPaymentGateway = strPaymentGateway + ",wallet"
                else
                    strPaymentGateway = "wallet"
            }
        }

        // Corporate

        if (isCorporatePayment) {
            strPaymentGateway = "corporate"
        }

        // Both requests are built up front, but a Retrofit Call does nothing until enqueue, so at
        // most one of them is sent below.
        val bookHotelOnCheckCC = FlyAkeedApp.getInstance()!!.hotelsApi.bookHotelCcNotFieldMap(
                booking_interface = "mobile_android",
                first_name = loggedUser!!.userProfile.data.first_name,
                last_name = loggedUser!!.userProfile.data.last_name,
                policy_code = strPolicyCode,
                guests = lstGuests,
                payement = strPaymentGateway,
                supplierId = supplierId,
                cityName = cityName,
                cityId = cityId,
                countryName = countryName,
                credit_cardid = strCreditCardID,
                cvc = strCVC,
                user_contact = loggedUser!!.userProfile.data.contact.removeWhitespaces()
        )


        val bookHotelOnSuccessWallet = FlyAkeedApp.getInstance()!!.hotelsApi.bookHotelWalletNotFieldMap(
                booking_interface = "mobile_android",
                first_name = loggedUser!!.userProfile.data.first_name,
                last_name = loggedUser!!.userProfile.data.last_name,
                code = strPolicyCode,
                guestid = lstGuests,
                payment_method = strPaymentGateway,
                supplierid = supplierId,
                cityName = cityName,
                cityId = cityId,
                countryName = countryName,
                user_contact = loggedUser!!.userProfile.data.contact.removeWhitespaces()
        )

        // A checked card takes this branch even when wallet-first covers the full price. The
        // gateway string can still read "wallet" in that case.
        if (isCheckedCreditCardPayment) {
            bookHotelOnCheckCC.enqueue(object : Callback<HotelBookingResponseCc> {
                override fun onResponse(call: Call<HotelBookingResponseCc>, response: retrofit2.Response<HotelBookingResponseCc>) {
                    val bookHotelCc = response.body()
                    hideErrorMessageView()
                    if (response.isSuccessful && bookHotelCc != null) {
                        // A 2xx response with a null or empty bookingid is treated as a failed
                        // booking.
                        strBookingID = bookHotelCc.data.bookingid ?: ""
                        if (strBookingID.isNotEmpty()) {
                            // is_3d == 1 means the card needs 3-D Secure. The dialog is closed
                            // before the payment screen opens, and the result comes back with
                            // REQUEST_3D_SECURE as its request code.
                            if (bookHotelCc.data.is_3d == 1) {
                                dismissBookingProgressDialog()
                                val intent = Intent(this@HotelBookingSummaryActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                                intent.putExtra(_3D_SECURE, bookHotelCc.data._3ds_url)
                                intent.putExtra(_3D_SECURE_PAYMENT_ID, bookHotelCc.data.payment_id)
                                if (creditCardSelected != null) {
                                    // The mada flag is passed only when a card object is selected.
                                    intent.putExtra("IS_MADA", bookHotelCc.data.isMada)
                                }
                                Logging.d(TAG, "3ds URL: " + bookHotelCc.data._3ds_url + "\n" +
                                        "Payment Id: " + bookHotelCc.data.payment_id + "\n" +
                                        "isMada: " + bookHotelCc.data.isMada)
                                startActivityForResult(intent, REQUEST_3D_SECURE)
                            } else {
                                displaySuccessBooking(getString(R.string.booking_successful), getString(R.string.hotel_booked),
                                        strBookingID, hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                            }
                        } else {
                            val message = getString(R.string.cant_book_this_room)
                            try {
                                val responseBody = response.errorBody()?.string()
                                if (!TextUtils.isEmpty(responseBody)) Logging.e(TAG, responseBody ?: "")
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            }
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_LONG)
                            displayFailedBooking(hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                        }
                        // show payment id
                        if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
                            // Payment and booking ids are logged only in the Dev environment.
                            Logging.wtf(TAG, "Payment ID: " + bookHotelCc.data.payment_id)
                            Logging.wtf(TAG, "Booking ID: $strBookingID")
                        }
                    } else {
                        val message = getString(R.string.cant_book_this_room)
                        try {
                            val responseBody = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(responseBody)) Logging.e(TAG, responseBody ?: "")
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_LONG)
                        displayFailedBooking(hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                    }
                    // Runs after every onResponse path, including the 3-D Secure one that already
                    // dismissed the dialog.
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<HotelBookingResponseCc>, throwable: Throwable) {
                    throwable.printStackTrace()
                    dismissBookingProgressDialog()
                    val message = SystemLib.generateFailureErrorMessage(throwable,
                            getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_SHORT)
                    // When the message is the unstable-connection text, only the snackbar is shown
                    // and the failed-booking screen is skipped. Any other failure also shows that
                    // screen.
                    if (message != getString(R.string.unstable_conn)) displayFailedBooking(hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                }
            })
        } else if (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) {

            Logging.d("bookHotelWallet", "parameters: \nbooking_interface = mobile\n" +
                    "first_name = ${loggedUser!!.userProfile.data.first_name},\n" +
                    "last_name = ${loggedUser!!.userProfile.data.last_name},\n" +
                    "code = $strPolicyCode,\n" +
                    "guestid = $lstGuests,\n" +
                    "payment_method = $strPaymentGateway,\n" +
                    "supplierid = $supplierId,\n" +
                    "cityName = $cityName,\n" +
                    "cityId = $cityId,\n" +
                    "countryName = $countryName")

            bookHotelOnSuccessWallet.enqueue(object : Callback<BookingHotelResponse> {
                override fun onResponse(call: Call<BookingHotelResponse>, response: retrofit2.Response<BookingHotelResponse>) {
                    val bookHotelCc = response.body()
                    hideErrorMessageView()
                    if (response.isSuccessful && bookHotelCc != null) {
                        strBookingID = bookHotelCc.data.bookingid
                        // show payment id
                        if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
                            if (bookHotelCc.data.payment_details != null)
                                Logging.wtf(TAG, "Payment ID: " + bookHotelCc.data.payment_details.paymentID)
                            Logging.wtf(TAG, "Booking ID: $strBookingID")
                        }

                        // The HTTP call can succeed while the body's statusCode is not 200. That
                        // case shows only the snackbar, with no failed-booking screen.
                        if(bookHotelCc.statusCode == 200) {
                            displaySuccessBooking(getString(R.string.booking_successful), getString(R.string.hotel_booked),
                                    strBookingID, hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                        } else {
                            val message = getString(R.string.cant_book_this_room)
                            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_LONG)
                        }
                    } else {
                        var message = getString(R.string.cant_book_this_room)
                        try {
                            val responseBody = response.errorBody()?.string()
                            if (!responseBody.isNullOrEmpty()) {
                                // If the error body parses and carries a message, that text
                                // replaces the generic one. Otherwise cant_book_this_room is
                                // shown.
                                val apiErrorResponse = gson.fromJson(responseBody, ApiErrorResponse::class.java)
                                if (apiErrorResponse != null && !TextUtils.isEmpty(apiErrorResponse.message)) {
                                    message = apiErrorResponse.message
                                }
                                Logging.e(TAG, responseBody)
                            }

                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_LONG)
                        displayFailedBooking(hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                    }
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<BookingHotelResponse>, throwable: Throwable) {
                    throwable.printStackTrace()
                    dismissBookingProgressDialog()
                    val message = SystemLib.generateFailureErrorMessage(throwable,
                            getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary), message, Snackbar.LENGTH_SHORT)
                    if (message != getString(R.string.unstable_conn)) displayFailedBooking(hotelSelected!!, findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString())
                }
            })
        } else if (isCorporatePayment) {
            // A purpose id of "0" is sent as "businessTrip". For example, id "0", type "Work",
            // name "Meeting" give purposeId "businessTrip" and purposeName "Work:Meeting".
            var purposeId = if (purposeSelected?._id == "0") "businessTrip" else purposeSelected?._id
            var purposeName = "${purposeSelected?.purposeType}:${purposeSelected?.name}"

            // When a tag is selected, corpSelected and its tags must be non-null, or the !!
            // throws. The tag is prefixed with "|": tag id "t1", name "Sales" turn the values
            // above into "t1|businessTrip" and "Sales|Work:Meeting".
            if (tagSelected != null && corpSelected?.tags?.size!! > 0) {
                purposeId = "${tagSelected!!.id}|$purposeId"
                purposeName = "${tagSelected!!.name}|$purposeName"
            }

            Logging.d(TAG,
                    "booking_interface = mobile \n" +
                    "first_name = ${loggedUser!!.userProfile.data.first_name} \n" +
                    "last_name = ${loggedUser!!.userProfile.data.last_name} \n" +
                    "code = $strPolicyCode \n" +
                    "guestid[] = ${lstGuests.first()} \n" +
                    "payment_method = $strPaymentGateway \n" +
                    "supplierid = 3 \n" +
                    "cityName = $cityName \n" +
                    "cityId = $cityId \n" +
                    "countryName = $countryName \n" +
                    "employee_note = ${findViewById<EditText>(R.id.txtEmployeeNotesHotel).text} \n" +
                    "corp_id = ${corpSelected?.corp_id} \n" +
                    "purpose_of_travel_id = $purposeId \n" +
                    "purpose_of_travel_name = $purposeName")

            // Holds the same corporate request as the call below, with null city, corp and purpose
            // values replaced by empty strings. The view-model call receives the raw nullable
            // values.
            corporateBookingParams = HotelCorporateBookingParams(
                    booking_interface = "mobile",
                    first_name = loggedUser!!.userProfile.data.first_name,
                    last_name = loggedUser!!.userProfile.data.last_name,
                    code = strPolicyCode,
                    guestid= lstGuests,
                    payment_method = strPaymentGateway,
                    supplierid = supplierId,
                    cityName = cityName ?: "",
                    cityId = cityId ?: "",
                    countryName = countryName ?: "",
                    employee_note = findViewById<EditText>(R.id.txtEmployeeNotesHotel).text.toString(),
                    corp_id = corpSelected?.corp_id ?: "",
                    purpose_of_travel_id = purposeId ?: "",
                    purpose_of_travel_name = purposeName,
                    user_contact = loggedUser!!.userProfile.data.contact.removeWhitespaces()
            )

            viewModel.bookHotelCorporate(
                    booking_interface = "mobile",
                    first_name = loggedUser!!.userProfile.data.first_name,
                    last_name = loggedUser!!.userProfile.data.last_name,
                    code = strPolicyCode,
                    guestid= lstGuests,
                    payment_method = strPaymentGateway,
                    supplierid = supplierId,
                    cityName = cityName,
                    cityId = cityId,
                    countryName = countryName,
                    employee_note = findViewById<EditText>(R.id.txtEmployeeNotesHotel).text.toString(),
                    corp_id = corpSelected?.corp_id,
                    purpose_of_travel_id = purposeId,
                    purpose_of_travel_name = purposeName,
                    user_contact = loggedUser!!.userProfile.data.contact.removeWhitespaces()
            )
        }
    }

}
