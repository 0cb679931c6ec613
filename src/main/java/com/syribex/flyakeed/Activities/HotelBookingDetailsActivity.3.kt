package com.syribex.flyakeed.Activities

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.syribex.flyakeed.ApiModels.ApiErrorResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Guest
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Information
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.PaymentDetails
import com.syribex.flyakeed.network.responses.HotelBookingDetails
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class HotelBookingDetailsActivity : Hilt_HotelBookingDetailsActivity() {
    private val TAG=HotelBookingDetailsActivity::class.java.name

    private var strTotal: String? = null
    private var nAdults = 0
    private var nChildren = 0
    private var paymentMethodUsed: PaymentDetails? = null
    private var strVisaAndCcNumber: String? = null

    /**
     * Later checks override earlier ones, so the precedence is failed, then cancelled, then
     * processing, then pending cancellation, then booked. A null raw status with no flag set
     * becomes an empty string.
     */
    private fun getFrontEndStatus(information: Information): String {
        var strStatus = information.status
        if (information.isPaid()) {
            strStatus = getString(R.string.booked)
        }
        if (information.isPendingCancellation) {
            strStatus = getString(R.string.pending)
        }
        if (information.isPending) {
            strStatus = getString(R.string.processing)
        }
        if (information.isCancelled) {
            strStatus = getString(R.string.cancelled)
        }
        if (information.isFailed) {
            strStatus = getString(R.string.failed)
        }
        if (strStatus == null) strStatus = ""
        return strStatus
    }

    /**
     * The request only starts for a non-empty bookingid. For an empty one nothing is shown and no
     * request is made.
     */
    internal fun cancelBooking(bookingid: String?, isCancellationFree: Boolean) {
        if (!TextUtils.isEmpty(bookingid)) {
            showLoadingView(getString(R.string.loading_please_wait))
            val api = FlyAkeedApp.getInstance()!!.hotelsApi
            api.cancelHotelBooking(getBookingID()).enqueue(object: Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>) {
                    val responseBody = response.body()
                    // The loading view is hidden before branching, so both the error and success
                    // outcomes clear it.
                    hideLoadingView()
                    if (!response.isSuccessful || responseBody==null) {
                        // show error message
                        var strMessage = getString(R.string.an_error_occured_during_cancellation)
                        try {
                            // Reading the body can throw IOException, which is caught below. The
                            // snackbar still shows the message built so far.
                            val errorResponse = response.errorBody()!!.string()
                            if (errorResponse.isNotEmpty()) {
                                val errorResponseModel = getGson().fromJson(
                                    errorResponse,
                                    ApiErrorResponse::class.java
                                )
                                if (errorResponseModel != null && !TextUtils.isEmpty(errorResponseModel.getMessage())) {
                                    strMessage = errorResponseModel.getMessage()
                                }
                                Logging.e(TAG, errorResponse)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        SystemLib.showSnackBarError(
                            findViewById(R.id.activity_hotel_booking_details),
                            strMessage,
                            BaseTransientBottomBar.LENGTH_SHORT
                        )
                    }else {
                        // The success body is read in full only to log it. The dialog depends only
                        // on isCancellationFree.
                        val strJsonResponse = responseBody.string()
                        Logging.wtf(TAG, strJsonResponse)
                        displaySuccessCancellationDialog(isCancellationFree)
                    }
                }

                // Transport failures, where no HTTP response arrived, get the same generic
                // cancellation message as an unparseable error body.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    t.printStackTrace()
                    hideLoadingView()
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_hotel_booking_details),
                        getString(R.string.an_error_occured_during_cancellation),
                        BaseTransientBottomBar.LENGTH_SHORT
                    )
                }
            })
        }
    }

    /**
     * The payment card is made visible first and hidden again when there is no information or no
     * priceConfig. Without paymentDetails, the card stays visible with its layout defaults.
     */
    private fun setPaymentMethodDetails(hotelInformaton: Information?) {
        if (hotelInformaton != null) {
            findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.VISIBLE
            val paymentDetails = hotelInformaton.paymentDetails
            if (paymentDetails != null) {
                // The price is formatted with the shared hotel price format and followed by a
                // space and the currency code. strTotal is kept for later reuse, such as the
                // wallet total.
                strTotal = SystemLib.priceFormatHotels
                    .format(paymentDetails.price) + " " + paymentDetails.currency_
                val tvwAmount = findViewById<TextView>(R.id.tvwAmount)
                tvwAmount.text = getStrTotal()
                paymentMethodUsed = paymentDetails
                // Card rows are filled only for card payments. For every other method the card
                // details block is removed from the layout.
                if (paymentDetails.isCardPayment) {
                    val imgCardIcon = findViewById<ImageView>(R.id.imgCardIcon)
                    imgCardIcon.setImageDrawable(
                        SystemLib.getCreditCardIcon(
                            this,
                            paymentDetails.cardDetails?.ccBrand
                        )
                    )
                    val tvwCardNumber = findViewById<TextView>(R.id.tvwCardNumber)
                    tvwCardNumber.text = getCardFourEndingNumber(
                        paymentDetails.cardDetails?.ccNumber ?: ""
                    )
                    // Builds text such as "(Visa - <ending_in> 1234)" from the title-cased brand
                    // and the last four digits.
                    strVisaAndCcNumber = "(" + SystemLib.toTitleCase(paymentDetails.cardDetails?.ccBrand) + " - " + getCardFourEndingNumber(
                        paymentDetails.cardDetails?.ccNumber ?: ""
                    ) + ")"
                } else {
                    val relnCard = findViewById<RelativeLayout>(R.id.relCardDetails)
                    relnCard.visibility = View.GONE
                }
                // Wallet payment hides every other payment-method row and shows the wallet total.
                if (paymentDetails.isWallet()) {
                    val rellSadadPaymentMethod =
                        findViewById<RelativeLayout>(R.id.relSadadPaymentMethod)
                    rellSadadPaymentMethod.visibility = View.GONE
                    val rellCreditCardPaymentMethod =
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod)
                    rellCreditCardPaymentMethod.visibility = View.GONE
                    val rellBankTransferPaymentMethod =
                        findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod)
                    rellBankTransferPaymentMethod.visibility = View.GONE
                    val rellCorporatePaymentMethod =
                        findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod)
                    rellCorporatePaymentMethod.visibility = View.GONE
                    val rellWalletPaymentMethod =
                        findViewById<RelativeLayout>(R.id.relWalletPaymentMethod)
                    rellWalletPaymentMethod.visibility = View.VISIBLE
                    val tvwWalletTotal = findViewById<TextView>(R.id.tvwWalletTotal)
                    tvwWalletTotal.text = getStrTotal()
                }
                // This runs after the wallet branch. If both flags were set, the corporate row
                // would win because it hides the wallet row. Nothing is changed when corpDetails
                // is null.
                if (paymentDetails.isCorporate()) {
                    val corpDetails = hotelInformaton.corpDetails
                    if (corpDetails != null) {
                        val rellSadadPaymentMethod =
                            findViewById<RelativeLayout>(R.id.relSadadPaymentMethod)
                        rellSadadPaymentMethod.visibility = View.GONE
                        val rellCreditCardPaymentMethod =
                            findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod)
                        rellCreditCardPaymentMethod.visibility = View.GONE
                        val rellBankTransferPaymentMethod =
                            findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod)
                        rellBankTransferPaymentMethod.visibility = View.GONE
                        val rellWalletPaymentMethod =
                            findViewById<RelativeLayout>(R.id.relWalletPaymentMethod)
                        rellWalletPaymentMethod.visibility = View.GONE
                        val rellCorporatePaymentMethod =
                            findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod)
                        rellCorporatePaymentMethod.visibility = View.VISIBLE
                        val imgCorporatePaymentLogo =
                            findViewById<ImageView>(R.id.imgCorporatePaymentLogo)
                        val logo = corpDetails.logo
                        Coil.imageLoader(imgCorporatePaymentLogo.context).enqueue(
                            ImageRequest.Builder(imgCorporatePaymentLogo.context)
                                .data(logo)
                                .target(imgCorporatePaymentLogo)
                                .build()
                        )
                        val tvwCorporateName = findViewById<TextView>(R.id.tvwCorporateName)
                        tvwCorporateName.text = corpDetails.commercialName
                        val tvwPurposeOfTravel = findViewById<TextView>(R.id.tvwPurposeOfTravel)
                        tvwPurposeOfTravel.text = corpDetails.purposeTravelName
                        val tvwCorporateAmount = findViewById<TextView>(R.id.tvwCorporateAmount)
                        // If priceConfig is null, this string contains "null", but the whole card
                        // is hidden at the end of this method in that case.
                        tvwCorporateAmount.text =
                            hotelInformaton.priceConfig?.totalAmount?.toPriceFormat() + " " + getString(
                                R.string.sar
                            )
                        val tvwCorporateStatus = findViewById<TextView>(R.id.tvwCorporateStatus)
                        var strCorporateStatus = corpDetails.approvalStatus ?: ""
                        // Unknown statuses keep their raw text and are shown in black
                        val colorRes: Int = when (strCorporateStatus.lowercase()) {
                            "approved" -> {
                                strCorporateStatus = "Approved"
                                R.color.colorAccentDark
                            }
                            "pending" -> {
                                strCorporateStatus = "Pending"
                                R.color.colorTertiaryDark
                            }
                            "expired" -> {
                                strCorporateStatus = getString(R.string.expired)
                                R.color.dark_red
                            }
                            "cancelled" -> {
                                strCorporateStatus = "Cancelled"
                                R.color.dark_red
                            }
                            "rejected" -> {
                                strCorporateStatus = "Rejected"
                                R.color.dark_red
                            }
                            else -> R.color.black
                        }
                        tvwCorporateStatus.setTextColor(ContextCompat.getColor(this, colorRes))
                        tvwCorporateStatus.text = strCorporateStatus
                    }
                }
                // This check runs last, so it overrides any visibility set by the payment-method
                // branches above.
                if (hotelInformaton.priceConfig == null) {
                    val cardView = findViewById<CardView>(R.id.cardPaymentMethod)
                    cardView.visibility = View.GONE
                }
            }
        } else {
            val cardView = findViewById<CardView>(R.id.cardPaymentMethod)
            cardView.visibility = View.GONE
        }
    }

    /**
     * For "4111111111111111", this returns the ending_in label followed by " 1111". An empty
     * number yields just the label and a trailing space.
     */
    fun getCardFourEndingNumber(ccNumber: String): String {
        var ccNumber = ccNumber
        if (!TextUtils.isEmpty(ccNumber)) {
            ccNumber = ccNumber.substring(ccNumber.length - 4)
        }
        return getString(R.string.ending_in) + " " + ccNumber
    }

    private fun loadGuests(guests: List<Guest>) {
        val tblGuests = findViewById<TableLayout>(R.id.tblGuests)
        // Existing rows are cleared so that reloading does not duplicate guests.
        tblGuests.removeAllViews()
        // Guests are sorted by room number so rows group by room. sortedBy is stable, which keeps
        // the original order within a room.
        guests.toList().sortedBy { it.roomNo }.forEachIndexed { i, guest ->
            val view =
                LayoutInflater.from(this).inflate(R.layout.layout_guest_selected_row, null)
            val tvwInitials = view as RelativeLayout
            val tvwInitials1 = tvwInitials.findViewById<TextView>(R.id.tvwInitials)
            val tvwGuestName = tvwInitials.findViewById<TextView>(R.id.tvwGuestName)
            val tvwGuestType = tvwInitials.findViewById<TextView>(R.id.tvwGuestType)
            val tvwRoomNumber = tvwInitials.findViewById<TextView>(R.id.tvwRoomNumber)
            val vwLineGuest = tvwInitials.findViewById<View>(R.id.vwLineGuest)
            val RelRoundIcon = tvwInitials.findViewById<RelativeLayout>(R.id.relRoundIcon)
            // Theme colours are applied only for non-default themes. The default theme keeps the
            // colours from the row layout.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                RelRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                tvwGuestName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwGuestType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwRoomNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            }

            tvwInitials1.text = guest.initials
            tvwGuestName.text = guest.completeName
            nAdults = 0
            nChildren = 0
            var strType = ""
            if (guest.isAdult) {
                strType = getString(R.string.adult)
                nAdults += 1
            } else if (guest.isChild) {
                nChildren += 1
                strType = getString(R.string.child)
            } else {
                // Guests that are neither adult nor child show their raw type, title-cased.
                strType = SystemLib.toTitleCase(guest.type)
            }
            // i is the position in the sorted list, which has the same size as guests, so only the
            // bottom row loses its divider.
            if (i == guests.size - 1) {
                vwLineGuest.visibility = View.GONE
            }
            tvwGuestType.text = strType
            tvwRoomNumber.text = getString(R.string.room) + " " + guest.roomNo
            tblGuests.addView(tvwInitials)
        }
    }

    /**
     * Same row layout as loadGuests, but rows keep list order without sorting or theme tinting.
     */
    private fun loadGuestsPassenger(guests: ArrayList<HotelBookingDetails.Passenger2>) {
        val tblGuests = findViewById<TableLayout>(R.id.tblGuests)
        tblGuests.removeAllViews()
        for (i in guests.indices) {
            val guest = guests[i]

            val view =
                LayoutInflater.from(this).inflate(R.layout.layout_guest_selected_row, null)
            val tvwInitials = view as RelativeLayout
            val tvwInitials1 = tvwInitials.findViewById<TextView>(R.id.tvwInitials)
            val tvwGuestName = tvwInitials.findViewById<TextView>(R.id.tvwGuestName)
            val tvwGuestType = tvwInitials.findViewById<TextView>(R.id.tvwGuestType)
            val tvwRoomNumber = tvwInitials.findViewById<TextView>(R.id.tvwRoomNumber)
            val vwLineGuest = tvwInitials.findViewById<View>(R.id.vwLineGuest)
            tvwInitials1.text = guest.getInitials()
            tvwGuestName.text = guest.getCompleteName()
            tvwRoomNumber.text = getString(R.string.room) + " " + guest.getRoomNo()
            nAdults = 0
            nChildren = 0
            var strType = ""
            if (guest.isAdult) {
                strType = getString(R.string.adult)
                nAdults += 1
            } else if (guest.isChild) {
                nChildren += 1
                strType = getString(R.string.child)
            } else {
                strType = SystemLib.toTitleCase(guest.getPassengerType())
            }
            // The divider is hidden on the final row so the table does not end with a separator
            // line.
            if (i == guests.size - 1) {
                vwLineGuest.visibility = View.GONE
            }
            tvwGuestType.text = strType
            tblGuests.addView(tvwInitials)
        }
    }


}
