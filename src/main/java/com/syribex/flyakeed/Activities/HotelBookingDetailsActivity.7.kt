package com.syribex.flyakeed.Activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.core.appendWithSpace
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Information
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.PaymentDetails
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.UnmetPolicy
import com.syribex.flyakeed.utils.DateFormatUtil
import com.syribex.flyakeed.utils.formatApiDateString
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_hotel_booking_details.*

@AndroidEntryPoint
class HotelBookingDetailsActivity : BaseActivity() {
    var strCheckInDate: String? = null
    var strCheckOutDate: String? = null

    private var snackBarLoading: TSnackbar? = null
    private var nAdults = 0
    private var nChildren = 0
    private var numOfNights = 0
    private val arrRoomShimmerViewIsRefundable = java.util.ArrayList<ShimmerFrameLayout>()
    private var paymentMethodUsed: PaymentDetails? = null

    // Rebuilds the violation rows from scratch on each call, so repeated calls never stack
    // duplicate rows. An empty list clears the table and shows the no-violations label.
    private fun displayCompanyPolicies(unmetPolicies: List<UnmetPolicy>) {
        if (unmetPolicies.isNotEmpty()) {
            tblRejectPolicies.removeAllViews()
            unmetPolicies.forEach { policy ->
                val rowReasonView = LayoutInflater.from(this).inflate(
                    R.layout.activity_company_policies_layout_row, null
                ) as RelativeLayout
                val tvwPolicyText: TextView = rowReasonView.findViewById(R.id.tvwPolicyText)
                // The layout's default text colour is kept only for the FLYAKEED theme. Other
                // themes switch to the app's eighth colour.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwPolicyText.setTextColorRes(
                        FlyAkeedApp.getInstance()!!.eighthColor
                    )
                }
                tvwPolicyText.text = policy.reason
                tblRejectPolicies.addView(rowReasonView)
            }
            tvwBookRejectedPolicyLabel.text = getString(R.string.policy_violations)
        } else {
            tblRejectPolicies.removeAllViews()
            tvwBookRejectedPolicyLabel.text = getString(R.string.no_violations_present)
        }
    }

    // The exit animation is set after super.finish(). English slides one way and other languages
    // slide the mirrored way.
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    internal fun showLoadingView(strLoadingMessage: String) {
        FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            findViewById(R.id.activity_hotel_booking_details),
            this, activity_hotel_booking_details
        )
            .also { snackBarLoading = it }
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!
            .hideLoadingView(snackBarLoading, activity_hotel_booking_details)
    }

    // Hides every policy section while loading. hideShimmerLoadingPolicies decides which ones come
    // back.
    internal fun showShimmerLoadingPolicies() {
        relCancellationArea.visibility = View.GONE
        relAdditionalFeesArea.visibility = View.GONE
        relRateCommentsArea.visibility = View.GONE

        shimmerPolicies.visibility = View.VISIBLE
    }

    internal fun hideShimmerLoadingPolicies() {
        shimmerPolicies.visibility = View.GONE
        // A section reappears only if its table has rows. Any non-empty section also reveals the
        // notes card, which this method never hides again.
        if (tblCancellationNotes.childCount > 0) {
            cardImportantNotes.visibility = View.VISIBLE
            relCancellationArea.visibility = View.VISIBLE
        } else
            relCancellationArea.visibility = View.GONE
        if (tblAdditionalFees.childCount > 0) {
            cardImportantNotes.visibility = View.VISIBLE
            relAdditionalFeesArea.visibility = View.VISIBLE
        } else
            relAdditionalFeesArea.visibility = View.GONE
        if (tblRateComments.childCount > 0) {
            cardImportantNotes.visibility = View.VISIBLE
            relRateCommentsArea.visibility = View.VISIBLE
        } else
            relRateCommentsArea.visibility = View.GONE

        // The per-room refundable shimmers are hidden together with the policy shimmer.
        for (iCurrent in 0 until arrRoomShimmerViewIsRefundable.size) {
            arrRoomShimmerViewIsRefundable[iCurrent].visibility = View.GONE
        }
    }

    private fun displaySuccessCancellationDialog(cancellationFree: Boolean) {
        val taskDialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_success_cancellation_hotel, null)
        val tvwHotelNameCancelled: TextView =
            taskDialogView.findViewById(R.id.tvwHotelNameCancelled)
        val tvwRoomsAndNightCancelled: TextView =
            taskDialogView.findViewById(R.id.tvwRoomsAndNightCancelled)
        val tvwRefundTextMessage: TextView = taskDialogView.findViewById(R.id.tvwRefundTextMessage)
        val btnDoneCancellation: Button = taskDialogView.findViewById(R.id.btnDoneCancellation)

        val hotelInfo = viewModel.hotelBookingDetails

        // Throws if the booking details, their information or roomDetails are null, so this dialog
        // assumes the booking has already loaded.
        val numbersOfRooms = hotelInfo?.information?.roomDetails!!.size

        val strRoom = "$numbersOfRooms ${getString(R.string.room)}"
        // Only counts above one take the plural, so zero reads as singular. With 2 rooms and 1
        // night, the label below reads "2 rooms, 1 night".
        val strRooms = if (numbersOfRooms > 1) "$numbersOfRooms ${getString(R.string.rooms)}"
        else strRoom

        val strNight = "$numOfNights ${getString(R.string.night)}"
        val strNights = if (numOfNights > 1) "$numOfNights ${getString(R.string.nights)}"
        else strNight


        tvwRoomsAndNightCancelled.text = "$strRooms, $strNights"
        tvwHotelNameCancelled.text = Html.fromHtml(
            hotelInfo?.information?.hotelInformation?.hotelName,
            Html.FROM_HTML_MODE_COMPACT
        )
        // Cleared first so the message stays empty unless cancellation is free and the payment was
        // by card or wallet. Any other payment method shows no refund text.
        tvwRefundTextMessage.text = ""
        if (cancellationFree) {
            paymentMethodUsed?.let { paymentMethod ->
                if (paymentMethod.isCardPayment) {
                    tvwRefundTextMessage.text = Html.fromHtml(
                        getString(
                            R.string.refund_text_after_cancellation,
                            strTotal,
                            strVisaAndCcNumber
                        ), Html.FROM_HTML_MODE_COMPACT
                    )
                } else if (paymentMethod.isWallet) {
                    tvwRefundTextMessage.text = Html.fromHtml(
                        getString(R.string.refund_text_after_cancellation_wallet, strTotal),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                }
            }
        }

        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setView(taskDialogView)
        // The dialog cannot be dismissed by back or outside touch. Done is the only exit, and it
        // also closes this screen.
        alertDialog.setCancelable(false)

        val successDialog = alertDialog.show()
        btnDoneCancellation.setOnClickListener {
            successDialog.dismiss()
            finish()
        }
    }

    private fun copyReservationNumber(strMessage: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", strMessage)
        clipboard.setPrimaryClip(clip)
        SystemLib.showSnackBarSuccess(
            activity_hotel_booking_details,
            getString(R.string.copied_link_to_clipboard),
            -1
        )
    }

    private fun requestToCancelHotelBooking() {
        SystemLib.displayQuestionMessage(
            this,
            getString(R.string.request_to_cancel),
            getString(R.string.request_cancellation_msg),
            getString(R.string.yes),
            getString(R.string.no),
            {
                val hotelDetails = viewModel.hotelBookingDetails

                val numOfCustomers = "${nAdults + nChildren} ${
                    getString(
                        if (nAdults + nChildren > 1) R.string.guests else R.string.guest
                    )
                }"

                var totalAmount = "${
                    hotelDetails?.information?.priceConfig?.totalAmount?.toPriceFormat()
                } ${getString(R.string.sar)}"

                // These locals shadow the check-in and check-out properties, so the message uses
                // the reformatted dates rather than the raw API strings.
                val strCheckInDate = strCheckInDate?.formatApiDateString(
                    SystemLib.apiDateFormatter, SystemLib.dateFormatterWalletTransaction
                )
                val strCheckOutDate = strCheckOutDate?.formatApiDateString(
                    SystemLib.apiDateFormatter, SystemLib.dateFormatterWalletTransaction
                )

                // "corp" shows the company's commercial name and "cc" shows "Credit Card". Any
                // other gateway, including a missing one, is reported as "Wallet".
                val paymentOption =
                    if (hotelDetails?.information?.paymentDetails?.paymentGateway == "corp") {
                        hotelDetails?.information?.corpDetails?.commercialName.toString()
                    } else if (hotelDetails?.information?.paymentDetails?.paymentGateway == "cc") {
                        "Credit Card"
                    } else {
                        "Wallet"
                    }
                // The care screen receives this text through an extra keyed by a string resource,
                // so both screens must read the same key.
                sendAutomatedMessageToAkeedCare(
                    getString(R.string.cancel_booking) +
                            "\n" +
                            tvwBookingRefNoHotel.text +
                            "\nBooking $bookingID" +
                            "\n${tvwHotelName.text}" +
                            "\n$numOfNights Night(s)" +
                            "\n$numOfCustomers" +
                            "\n$totalAmount" +
                            "\n\nCheck-in $strCheckInDate" +
                            "\nCheck-out $strCheckOutDate" +
                            "\n\n${getString(R.string.payment_method)}: $paymentOption"
                )

            }
        ) {

        }
    }

    private fun sendAutomatedMessageToAkeedCare(message: String) {
        val intent = Intent(this, AkeedCareActivity::class.java)
        intent.putExtra(getString(R.string.AUTO_GENERATED_MESSAGE), message)
        startActivity(intent)
    }

    private fun attemptOpenAkeedCareSocket() {
        // The socket is created once and kept on the app instance, so later calls reuse it.
        if (FlyAkeedApp.getInstance()?.akeedCareSocket == null)
            FlyAkeedApp.getInstance()?.akeedCareSocket = AkeedCareSocket(this)

        // inAkeedCare is cleared before connecting, because this screen is not the care screen.
        FlyAkeedApp.getInstance()?.akeedCareSocket?.inAkeedCare = false
        FlyAkeedApp.getInstance()?.akeedCareSocket?.onSocketConnect()
        FlyAkeedApp.getInstance()?.akeedCareSocket?.attempStartSocket()

    }

    private fun shareHotelDetailsAsText(hotelInfo: Information) {
        // A missing name, address or date becomes an empty string, so the share text is still
        // built.
        val hotelName = hotelInfo.hotelInformation?.hotelName ?: ""
        val hotelAddress = hotelInfo.hotelInformation?.hotelAddress ?: ""
        val datesCheckInAndOut =
            DateFormatUtil.dateFormatDuration(hotelInfo.checkin
                ?: "", hotelInfo.checkout ?: "")

        val strShare = StringBuilder()
        strShare.appendWithSpace("I booked a hotel using FlyAkeed, to stay at the")
            .appendWithSpace(hotelName)
            .appendWithSpace("in")
            .appendWithSpace(hotelAddress)
            .appendWithSpace("from")
            .appendWithSpace(datesCheckInAndOut)

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        val shareMessageText = strShare.toString()
        intent.putExtra(Intent.EXTRA_TEXT, shareMessageText)
        // The chooser title is taken from the same builder as the message body.
        startActivity(Intent.createChooser(intent, strShare))
    }
}
