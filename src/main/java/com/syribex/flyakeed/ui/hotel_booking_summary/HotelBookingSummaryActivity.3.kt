package com.syribex.flyakeed.ui.hotel_booking_summary

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.Hotel
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPVerificationActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.net.ssl.HttpsURLConnection

/**
 * Hotel Booking Summary Activity
 */
@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {
    private val TAG: String = HotelBookingSummaryActivity::class.java.simpleName
    private var hotelSelected: Hotel? = null
    private var loggedUser : LoginOtpResponse.User? = null

    private var tagSelected : Tag? = null
    private var corpSelected : UserProfile.CorpAccount? = null
    private var corporateBookingParams: HotelCorporateBookingParams? = null

    private val arrRoomShimmerIsRefundable = ArrayList<ShimmerFrameLayout>()


    private var strBookingID: String = ""

    private lateinit var otpResult: ActivityResultLauncher<Intent>

    private var roomSelected: HotelInformation.List? = null

    /**
     *
     *
     * Init Observers for Hotel Booking Viewmodel
     *
     **/
    private fun initObservers() {
        getViewModel().cancellationPolicyState.observe(this) {
            handleCancellationPolicyState(it)
        }
        getViewModel().bookHotelState.observe(this) {
            handleBookHotelState(it)
        }
    }

    private fun handleCancellationPolicyState(state: HotelBookSummaryCancellationPolicyState) {
        // Loading states change no views. The shimmers and error views are only reset once a final
        // data or error state arrives.
        if (state.isLoading)
            return

        hideShimmerLoadingPolicies()
        hideErrorMessageView()
        when {
            state.data != null -> {
                if (state.data.data != null) {
                    if (state.data.data != null) {
                        roomSelected!!.setPolicy(state.data.data!!)
                        if (state.data.data!!.bookable) {
                            hideErrorMessageView()
                        } else {
                            val strErrorTitle = getString(R.string.cant_book_this_room)
                            val strErrorSubTitle = getString(R.string.please_try_again)
                            showErrorMessage(strErrorTitle, strErrorSubTitle)
                        }
                    } else {
                        val strErrorTitle = getString(R.string.cant_book_this_room)
                        val strErrorSubTitle = getString(R.string.please_try_again)
                        showErrorMessage(strErrorTitle, strErrorSubTitle)
                    }

                    // Only the first policy sets the grand price and drives the price check. With
                    // an empty list, the earlier grand price and banner visibility are left as
                    // they are.
                    if (state.data.data!!.policies.size > 0) {
                        setGrandPrice(
                            state.data.data!!.policies.get(0).chargeValue,
                            state.data.data!!.policies.get(0).getCurrency(this),
                            state.data.data!!.code
                        )
                        // The first policy's chargeValue is compared with the room's price_2. For
                        // example, if price_2 is 500 and chargeValue is 520, the price-changed
                        // banner shows the formatted 520 and the page scrolls to it.
                        if (roomSelected!!.price_2!! !=
                            state.data.data!!.policies.get(0).chargeValue
                        ) {
                            findViewById<RelativeLayout>(R.id.relIsPriceChanged).visibility =
                                View.VISIBLE

                            val strPriceFormatted =
                                state.data.data!!.policies.get(0).getPriceFormatted(this)
                            findViewById<TextView>(R.id.tvwBookingPriceHasChangedTo).text =
                                Html.fromHtml(
                                    getString(
                                        R.string.room_price_change_to,
                                        strPriceFormatted
                                    ),
                                    Html.FROM_HTML_MODE_COMPACT
                                )

                            focusOnView(findViewById(R.id.relIsPriceChanged))
                            SystemLib.showSnackBar(
                                findViewById(R.id.activity_hotel_booking_summary),
                                findViewById<TextView>(R.id.tvwBookingPriceHasChangedTo).text.toString(),
                                Snackbar.LENGTH_SHORT,
                                R.color.colorTertiaryDark
                            )
                        } else {
                            findViewById<RelativeLayout>(R.id.relIsPriceChanged).visibility =
                                View.GONE
                        }
                    }

                    //Display Comments
                    if (state.data.data!!.rateComments.isNullOrEmpty().not()) {
                        // Rows are cleared first so that a repeated emission replaces the rate
                        // comments instead of appending a second copy.
                        findViewById<TableLayout>(R.id.tblRateComments).removeAllViews()
                        state.data.data!!.rateComments.forEach {
                            val layoutInflater = LayoutInflater.from(this)
                            val view: View =
                                layoutInflater.inflate(R.layout.layout_hotel_cancellation_row, null)
                            val hotelCancellationRow = view as RelativeLayout

                            val tvwCancellationText: TextView =
                                hotelCancellationRow.findViewById(R.id.tvwCancellationText)
                            tvwCancellationText.text = it
                            // The default theme keeps the row's text color from the layout, and
                            // other themes use the app's eighth color.
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                            }
                            findViewById<TableLayout>(R.id.tblRateComments).addView(hotelCancellationRow)
                        }
                    }

                    displayPolicies(state.data.data!!)
                } else {
                    findViewById<CardView>(R.id.cardImportantNotes).visibility = View.GONE
                    val strErrorTitle = getString(R.string.cant_book_this_room)
                    val strErrorSubTitle = getString(R.string.please_try_again)
                    showErrorMessage(strErrorTitle, strErrorSubTitle)
                }

                //Display wallet amount and book hotel
                setWalletPoints(loggedUser!!.userProfile.data.wallets.walletPoints)
                validateBookHotelsButton()
                hideLoadingView()
                findViewById<Button>(R.id.btnBookHotel).isEnabled = true

                // Each room's refundable shimmer is hidden once the policy result is in.
                for (i in arrRoomShimmerIsRefundable.indices) {
                    arrRoomShimmerIsRefundable[i].visibility = View.GONE
                }
            }
            state.errorType is ErrorType.HttpError -> {
                val strErrorMsg = getString(R.string.cant_book_this_room)
                Logging.e(TAG, state.errorType.message)
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_hotel_booking_summary),
                    strErrorMsg,
                    Snackbar.LENGTH_LONG
                )
                val strErrorTitle = strErrorMsg
                val strErrorSubTitle = getString(R.string.please_try_again)
                showErrorMessage(strErrorTitle, strErrorSubTitle)
            }
            state.errorType is ErrorType.IOError -> {
                hideShimmerLoadingPolicies()
                hideLoadingView()
                findViewById<Button>(R.id.btnBookHotel).isEnabled = true
                for (i in arrRoomShimmerIsRefundable.indices) {
                    arrRoomShimmerIsRefundable[i].visibility = View.GONE
                }
                val strErrorMessage: String = SystemLib.generateFailureErrorMessage(
                    state.errorType.throwable,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_hotel_booking_summary),
                    strErrorMessage,
                    Snackbar.LENGTH_SHORT
                )
                val strErrorTitle = getString(R.string.cant_book_this_room)
                val strErrorSubTitle = getString(R.string.please_try_again)
                showErrorMessage(strErrorTitle, strErrorSubTitle)
            }
            // These error types change no views here. The notes card is still hidden by the check
            // below.
            state.errorType is ErrorType.GenericUnknownError -> {
            }
            state.errorType is ErrorType.JSONSyntaxError -> {
            }
        }
        // This runs for every final state without data, including the error branches that change
        // nothing themselves.
        if (state.data == null) {
            findViewById<CardView>(R.id.cardImportantNotes).visibility = View.GONE
        }
    }

    private fun handleBookHotelState(state: HotelBookingSummaryBookHotelState) {
        // Loading states return before anything else, so the progress dialog is only dismissed
        // once a final state arrives.
        if (state.isLoading)
            return

        hideErrorMessageView()
        when {
            state.data != null -> {
                // A missing booking ID becomes an empty string rather than null.
                strBookingID = state.data.data.bookingid.orEmpty()

                // Payment and booking IDs are only logged in the Dev environment.
                if (ApiLibrary.getFlyAkeedEnvironment() === Environments.Dev) {
                    if (state.data.data.payment_details != null) {
                        Logging.wtf(
                            TAG,
                            "Payment ID: " + state.data.data.payment_details.paymentID
                        )
                    }
                    Logging.wtf(TAG, "Booking ID: $strBookingID")
                }

                // Even when data is present, a status other than HTTP_OK is shown as a failed
                // booking.
                if (state.data.statusCode == HttpsURLConnection.HTTP_OK) {
                    //Booked successfully
                    if (state.data.data.code.isNullOrEmpty()
                        .not() && state.data.data.code == "1108"
                    ) {
                        val intent = Intent(
                            this,
                            CorporateOTPVerificationActivity::class.java
                        )
                        // Intent extras are looked up by key, so these strings must match the keys
                        // the receiving screen reads.
                        intent.putExtra("type", "hotel")
                        intent.putExtra("email", state.data.data.email)
                        intent.putExtra("paramsHotel", corporateBookingParams)
                        otpResult.launch(intent)

                        // Returning here skips the dismissBookingProgressDialog call at the end,
                        // so the progress dialog stays up while the OTP screen is launched and its
                        // result comes back through otpResult.
                        return
                    }

                    displaySuccessBooking(
                        getString(R.string.booking_successful),
                        getString(R.string.hotel_booked),
                        strBookingID,
                        hotelSelected!!,
                        findViewById<TextView>(R.id.tvwRoomsAndNight).text.toString()
                    )
                } else {
                    //showing error message
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_hotel_booking_summary),
                        getString(R.string.cant_book_this_room),
                        Snackbar.LENGTH_LONG
                    )
                }
            }
            state.errorType is ErrorType.HttpError -> {
                val strErrorMsg = getString(R.string.cant_book_this_room)
                // Only an IOException is caught here, and it is printed without being shown to the
                // user.
                try {
                    val strErrorBody = state.errorType.message
                    if (strErrorBody.isNotEmpty()) {
                        Logging.e(TAG, state.errorType.message)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_hotel_booking_summary),
                    strErrorMsg,
                    Snackbar.LENGTH_LONG
                )
            }
            state.errorType is ErrorType.IOError -> {
                state.errorType.throwable.printStackTrace()
                dismissBookingProgressDialog()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(
                    state.errorType.throwable,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_hotel_booking_summary),
                    strErrorMessage,
                    Snackbar.LENGTH_SHORT
                )
            }
            state.errorType is ErrorType.GenericUnknownError -> {
            }
            state.errorType is ErrorType.JSONSyntaxError -> {
            }
        }
        // This runs for every final state, so the IOError branch dismisses the dialog twice.
        dismissBookingProgressDialog()
    }

    private fun displayInitialPaymentSelected() {
        displayBusinessTripOtpion()
        // callOnClick runs the option's own click listener, so the saved choice is applied the
        // same way as a user tap.
        if (PreferencesUtil.getInstance(this).isBusinessTripHotel) {
            findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
        } else {
            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
        }
    }

    private fun displayBusinessTripOtpion() {
        if (PreferencesUtil.getInstance(this).isUserLogged) {
            // The corporate payment option is only shown to a logged-in user with at least one
            // corporate account.
            if (loggedUser != null && loggedUser?.userProfile?.data?.corp_accounts != null && loggedUser?.userProfile?.data?.corp_accounts.isNullOrEmpty().not()) {
                findViewById<RelativeLayout>(R.id.relCorporatePayment).visibility = View.VISIBLE

                // A cached company and tag take priority over the defaults below.
                corpSelected =
                    PreferencesUtil.getInstance(this).cachedCompanySelectedForHotel

                tagSelected = PreferencesUtil.getInstance(this).cacheCorpTag

                if (corpSelected == null)
                    // first() cannot throw here because the list was checked as non-empty above.
                    corpSelected = loggedUser?.userProfile?.data?.corp_accounts?.first()

                if (tagSelected == null) {
                    // firstOrNull leaves the tag null when the chosen account has no tags.
                    tagSelected = corpSelected?.tags?.firstOrNull()
                }
                // INVISIBLE keeps the arrow's space in the layout. The arrow and the selection
                // dialog are only enabled when there is more than one account to pick from.
                findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.INVISIBLE
                setCorporateSelectedDetails(corpSelected)

                if ((loggedUser?.userProfile?.data?.corp_accounts?.size ?: 0) > 1) {
                    findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener {
                        displayCorporateSelectionDialog(loggedUser?.userProfile?.data?.corp_accounts)
                    }
                }
            }
        }
    }

}
