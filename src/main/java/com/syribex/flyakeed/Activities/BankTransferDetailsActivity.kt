/*
 * Presents bank transfer details for a pending payment (amount, account holder, account number,
 * IBAN, bank logo, and a due date or a status) and lets the user upload a receipt photo or cancel
 * the transfer. onCreate sorts the launching intent's extras into one of four flows, checked in
 * this order: booking summary or change payment, then isAkeedHawksMembership, then
 * isAkeedMilesPurchase, else an existing booking loaded through BookingDetailsViewModel.
 * initializeUI renders from the fields onCreate filled. A receipt goes from camera or gallery
 * through onActivityResult to one of three upload methods picked by the same flags, each bracketed
 * by showLoadingView and hideLoadingView.
 */
package com.syribex.flyakeed.Activities

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.androidadvance.topsnackbar.TSnackbar
import com.github.chrisbanes.photoview.PhotoView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.SubscriptionDetailsResponse
import com.syribex.flyakeed.ApiModels.UploadReceipt
import com.syribex.flyakeed.Classes.AlertDialogItem
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.BankTransferDetails
import com.syribex.flyakeed.ui.booking_details.BookingDetailsViewModel
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.checkMediaPermissionRequest
import com.syribex.flyakeed.utils.copyToClipboard
import com.syribex.flyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_bank_transfer_details.*
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Hilt injection is what lets the viewModels() delegate below build BookingDetailsViewModel, which
 * only the existing-booking flow uses.
 */
@AndroidEntryPoint
class BankTransferDetailsActivity : Hilt_BankTransferDetailsActivity() {

    /**
     * One Gson instance parses every BANK_INFO or key_bank_details JSON extra in onCreate into
     * BankTransferDetails.
     */
    private val gson = Gson()
    private val viewModel: BookingDetailsViewModel by viewModels()

    /**
     * Sent as the amount part by sendReceipt and shown in the summary and change-payment flows.
     * The existing-booking flow overwrites it once its booking loads, so an upload before that
     * sends "0.0".
     */
    private var dTotalPrice = 0.0
    /**
     * Looked up through the view model and sent as the booking id part by sendReceipt; it is an
     * empty string when the extra is missing.
     */
    private var bookingId = ""
    /**
     * Bank details for the existing-booking flow only. Every other flow reads bankInfoResponse
     * instead, and sendReceipt chooses between the two using the same flags.
     */
    private var paymentBankDetails: BankTransferDetails? = null

    private var dAkeedHawksPrice = 0.0
    private var isAkeedHawksMembership = false
    private var isAkeedMilesPurchase = false
    private var isBookingFromNewMasterpricer = false
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Image to upload: either the camera's output target or the gallery pick's resolved path. It
     * is saved in onSaveInstanceState so that a camera result arriving after the activity is
     * recreated still finds its file.
     */
    private var mFileItemImage: File? = null
    /**
     * Handle of the latest loading view. Each showLoadingView call replaces it, so hideLoadingView
     * only hides the most recent one.
     */
    private var snackBarLoading: TSnackbar? = null

    private var dAkeedMilesPrice = 0.0

    private var isFromBookingSummary = false
    private var isFromChangePayment = false

    /**
     * Bank details for the summary, change-payment, membership and miles flows.
     * getSubscriptionDetails replaces it with fresh data in the miles flow.
     */
    private var bankInfoResponse: BankTransferDetails? = null
    /**
     * Raw deadline in the API format, parsed as UTC in initializeUI. When it is empty or
     * malformed, the parse throws and the due date keeps its layout text.
     */
    private var strTicketingDeadline = ""

    /**
     * Used as the log tag and passed to SystemLib's error message builders.
     */
    val TAG = "BankTransferDetails"
    private var strCurrency = ""
    private var strAkeedHawksStatus = ""
    private var strAkeedMilesPurchaseStatus = ""
    /**
     * Id sent to both cancel calls. It is also sent as the id part of the membership and miles
     * receipt uploads.
     */
    private var strBankTransferId = ""
    /**
     * Returned in the miles result intent and used to reload the purchase after a receipt upload.
     */
    private var strUserSubscriptionId = ""
    /**
     * Stays empty unless cancelAkeedMilesPurchase succeeds. That method sets it to "cancel" just
     * before onBackPressed copies it into the result.
     */
    private var newStatusAkeedMiles = ""

    /**
     * Restores the pending image path, reads the flow extras, then calls initializeUI last,
     * because rendering depends on every field set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_transfer_details)
        // Restored before anything else so that onActivityResult can use the file when the camera
        // returns to a recreated activity.
        savedInstanceState?.getString("FILE_ITEM_IMAGE")?.let { mFileItemImage = File(it) }
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_transfer.name, null)

        loggedUser = PreferencesUtil.getInstance(this).getLoggedUser()

        // All flags are read before the branches, so when more than one is true the first matching
        // branch wins. For example, with IS_FROM_BOOKING_SUMMARY and IS_AKEEDHAWKS both true, the
        // summary branch runs and AKEEDHAWKS_PRICE is never read.
        intent?.extras?.let {
            isFromBookingSummary = it.getBoolean("IS_FROM_BOOKING_SUMMARY", false)
            isFromChangePayment = it.getBoolean("IS_FROM_CHANGE_PAYMENT", false)
            isAkeedHawksMembership = it.getBoolean("IS_AKEEDHAWKS", false)

            isAkeedMilesPurchase = it.getBoolean("IS_AKEEDMILES", false)

            isBookingFromNewMasterpricer = it.getBoolean("IS_BOOKED_NEW_MP", false)

            bookingId = it.getString("BOOKING_ID", "")

            // Both flows take the total, currency and deadline from extras. BANK_INFO is parsed
            // only when non-empty; otherwise bankInfoResponse stays null and the account fields
            // are set to empty text.
            if (isFromBookingSummary || isFromChangePayment) {
                dTotalPrice = it.getDouble("TOTAL_PRICE", 0.0)

                val strBankInfo = it.getString("BANK_INFO", "")
                if (strBankInfo.isNotEmpty())
                    bankInfoResponse = gson.fromJson(strBankInfo, BankTransferDetails::class.java)

                strTicketingDeadline = it.getString("TICKETING_DEADLINE", "")

                strCurrency = it.getString("CURRENCY", "")

            } else if (isAkeedHawksMembership) {
                dAkeedHawksPrice = it.getDouble("AKEEDHAWKS_PRICE", 0.0)

                val strBankInfo = it.getString("BANK_INFO", "")

                // A missing status falls back to the localized pending text rather than a raw code
                // such as "waiting", so initializeUI's raw-code checks may not match it.
                strAkeedHawksStatus = it.getString("AKEEDHAWKS_STATUS", getString(R.string.pending))

                strBankTransferId = it.getString("BANK_TRANSFER_ID", "")

                if (!TextUtils.isEmpty(strBankInfo)) {
                    bankInfoResponse = gson.fromJson(strBankInfo, BankTransferDetails::class.java)
                }

            } else if (isAkeedMilesPurchase) {
                dAkeedMilesPrice = it.getDouble("AKEEDMILES_PRICE", 0.0)

                strBankTransferId = it.getString("BANK_TRANSFER_ID", "")

                strUserSubscriptionId = it.getString("USER_SUBSC_ID", "")

                val strBankInfo = it.getString("BANK_INFO", "")

                // Same fallback as the membership status. setAkeedMilesPurchaseDetails also
                // accepts "pending" as a raw code.
                strAkeedMilesPurchaseStatus =
                    it.getString("AKEEDMILES_STATUS", getString(R.string.pending))

                if (!TextUtils.isEmpty(strBankInfo)) {
                    bankInfoResponse = gson.fromJson(strBankInfo, BankTransferDetails::class.java)
                }

            } else {
                // If key_bank_details is absent, Gson returns null for the null string.
                // paymentBankDetails then stays null, and the existing-booking rendering leaves
                // the bank fields untouched.
                val strResponse = it.getString("key_bank_details")
                paymentBankDetails = gson.fromJson(strResponse, BankTransferDetails::class.java)
            }
        }

        initializeUI()
    }

    /**
     * Only the path is stored. Nothing is written when no image has been chosen yet.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mFileItemImage?.let { outState.putString("FILE_ITEM_IMAGE", it.path) }
    }

    /**
     * The summary flow broadcasts so that the booking confirmation, inbound, outbound and route
     * search screens also finish, then finishes itself. The membership flow broadcasts its own
     * finish action. The miles flow returns RESULT_OK with the subscription id and
     * newStatusAkeedMiles. The change-payment and existing-booking flows fall through to the
     * default back behaviour. The membership upload and both cancel success handlers call this
     * too.
     */
    override fun onBackPressed() {
        if (isFromBookingSummary) {
            // All four broadcasts are sent before this screen finishes; nothing waits for the
            // receivers to act.
            sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM)))
            finishInboundActivity()
            finishOutboundActivity()
            finishSearchRoutes()
            finish()

        } else if (isAkeedHawksMembership) {
            sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_HAWKS)))
            finish()

        } else if (isAkeedMilesPurchase) {
            // The result is set before finish, so the caller sees NEW_STATUS "cancel" after a
            // successful cancel and an empty string otherwise.
            Intent().run {
                putExtra("SUBSCRIPTION_ID", strUserSubscriptionId)
                putExtra("NEW_STATUS", newStatusAkeedMiles)
                setResult(RESULT_OK, this)
            }

            finish()

        } else super.onBackPressed()
    }

    /**
     * Wires the copy, back and upload buttons shared by every flow, then fills the views for the
     * flow chosen in onCreate. The summary, change-payment and membership flows render
     * synchronously from fields. The existing-booking flow renders later, inside a coroutine, once
     * the view model returns.
     */
    private fun initializeUI() {
        // The copy buttons copy the current text of their fields. They copy whatever the flow
        // rendered, including empty text when bank info is missing.
        btnCopyAccountName.setOnClickListener {
            copyToClipboard(
                activity_bank_transfer_details,
                this,
                tvwAccountName.text.toString()
            )
        }

        btnCopyAccountNumber.setOnClickListener {
            copyToClipboard(
                activity_bank_transfer_details,
                this,
                tvwAccountNumber.text.toString()
            )
        }

        btnCopyIban.setOnClickListener {
            copyToClipboard(
                activity_bank_transfer_details,
                this,
                tvwIban.text.toString()
            )
        }

        // Routed through onBackPressed so that the per-flow broadcasts and results also apply to
        // the on-screen back button.
        btnBack.setOnClickListener { onBackPressed() }

        // Connectivity is checked before camera or gallery is offered, so neither picker opens
        // while offline. A connection lost during the upload itself is reported by that request's
        // onFailure.
        btnUploadReceipt.setOnClickListener {
            if (FlyAkeedApp.instance?.isInternetAvailable(this) == true) {
                displayUploadReceiptOptions()
            } else {
                SystemLib.showSnackBarError(
                    activity_bank_transfer_details,
                    getString(R.string.unstable_conn),
                    TSnackbar.LENGTH_SHORT
                )
            }
        }

        // Tapping the account number or IBAN text also copies it, trimmed of surrounding
        // whitespace, and shows a success snackbar.
        tvwAccountNumber.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData =
                ClipData.newPlainText("label", tvwAccountNumber.text.toString().trim())
            clipboard.setPrimaryClip(clip)

            SystemLib.showSnackBarSuccess(
                activity_bank_transfer_details,
                getString(R.string.copied_to_clipboard),
                TSnackbar.LENGTH_SHORT
            )
        }

        tvwIban.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("label", tvwIban.text.toString().trim())
            clipboard.setPrimaryClip(clip)

            SystemLib.showSnackBarSuccess(
                activity_bank_transfer_details,
                getString(R.string.copied_to_clipboard),
                TSnackbar.LENGTH_SHORT
            )
        }

        // Tapping the booking card closes this screen with RESULT_OK. It is hidden in the
        // change-payment, membership, miles and existing-booking flows.
        cardViewBooking.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        // The summary and change-payment flows use the total and currency from extras as given.
        // For example, 1250.5 and "SAR" display as toPriceFormat(1250.5) followed by "SAR".
        if (isFromBookingSummary || isFromChangePayment) {
            val strTotal = toPriceFormat(dTotalPrice)
            tvwAmount.text = "$strTotal ${strCurrency}"

            tvwAccountName.text = bankInfoResponse?.holderName
            tvwAccountNumber.text = bankInfoResponse?.account_number
            tvwIban.text = bankInfoResponse?.iban
            tvwBankNameTitle.text = bankInfoResponse?.bankName
            if (!TextUtils.isEmpty(bankInfoResponse?.logo)) {
                Picasso.get().load(bankInfoResponse?.logo)
                    .into(imgBankDetailsLogo)
            }

            // The shared API formatter is set to UTC before parsing, so the deadline is read as
            // UTC. An empty deadline throws ParseException, which is only printed, leaving
            // tvwDuedate unchanged.
            try {
                val dateFormatSource = SystemLib.apiDateTimeFormatter_nosec
                dateFormatSource.timeZone = TimeZone.getTimeZone("UTC")

                dateFormatSource.parse(strTicketingDeadline)?.let {
                    tvwDuedate.text = SystemLib.dateFormatterBankTransferExpiry.format(it)

                    // For non-English sessions, the English text just set is replaced by the
                    // dateFormatterBankTransferExpiryAr result.
                    if (!FlyAkeedApp.instance!!.isEnglish) {
                        tvwDuedate.text = SystemLib.dateFormatterBankTransferExpiryAr(it)
                    }
                }

            } catch (ex: ParseException) {
                ex.printStackTrace()
            }

            // Only the change-payment branch hides the booking card and makes the status row
            // visible. The summary flow keeps the card and the due date.
            if (isFromChangePayment) {
                cardViewBooking.visibility = View.GONE
                lineStatusView.visibility = View.VISIBLE
                tvwStatusLabel.visibility = View.VISIBLE
                tvwStatus.visibility = View.VISIBLE

                // getStatusLabel provides the text for any status the when below does not match.
                // Matched codes are compared ignoring case and replace both the text and the
                // colour; for example, "Approved" becomes R.string.success in colorAccent. With a
                // null bankInfoResponse, no branch matches and the status text ends up empty.
                var strStatus = bankInfoResponse?.getStatusLabel(this)

                when {
                    bankInfoResponse?.status.equals("waiting", true) -> {
                        strStatus = getString(R.string.pending)
                        tvwStatus.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorTertiary
                            )
                        )
                    }
                    bankInfoResponse?.status.equals("processing", true) -> {
                        strStatus = getString(R.string.processing)
                        tvwStatus.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorTertiary
                            )
                        )
                    }
                    bankInfoResponse?.status.equals("success", true)
                            || bankInfoResponse?.status.equals("approved", true) -> {
                        strStatus = getString(R.string.success)
                        tvwStatus.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorAccent
                            )
                        )
                    }
                    bankInfoResponse?.status.equals("rejected", true) -> {
                        strStatus = getString(R.string.rejected)
                        tvwStatus.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.dark_red
                            )
                        )
                    }
                    bankInfoResponse?.status.equals("failed", true) -> {
                        strStatus = getString(R.string.failed)
                        tvwStatus.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.dark_red
                            )
                        )
                    }
                    // In this flow, both "cancel" and "cancelled" are shown with the
                    // R.string.failed label.
                    bankInfoResponse?.status.equals("cancel", true)
                            || bankInfoResponse?.status.equals("cancelled", true) -> {
                        strStatus = getString(R.string.failed)
                        tvwStatus.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.dark_red
                            )
                        )
                    }
                }

                tvwStatus.text = strStatus
            }

        } else if (isAkeedHawksMembership) {
            // The membership flow hides the booking card, the amount-due line and the due date,
            // shows the status row, and always labels the price with R.string.sar.
            cardViewBooking.visibility = View.GONE
            lineAmountDue.visibility = View.GONE
            tvwDueDateLabel.visibility = View.GONE
            tvwDuedate.visibility = View.GONE
            lineStatusView.visibility = View.VISIBLE
            tvwStatusLabel.visibility = View.VISIBLE
            tvwStatus.visibility = View.VISIBLE

            val strTotal = toPriceFormat(dAkeedHawksPrice)
            tvwAmount.text = "$strTotal ${getString(R.string.sar)}"

            tvwAccountName.text = bankInfoResponse?.holderName
            tvwAccountNumber.text = bankInfoResponse?.account_number
            tvwIban.text = bankInfoResponse?.iban
            tvwBankNameTitle.text = bankInfoResponse?.bankName

            // Unmatched codes are shown title-cased by SystemLib.toTitleCase and keep the layout's
            // text colour. Matched codes, compared ignoring case, get the same labels and colours
            // as in the change-payment branch.
            var strStatus = SystemLib.toTitleCase(strAkeedHawksStatus)

            when {
                strAkeedHawksStatus.equals("waiting", true) -> {
                    strStatus = getString(R.string.pending)
                    tvwStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorTertiary
                        )
                    )
                }
                strAkeedHawksStatus.equals("processing", true) -> {
                    strStatus = getString(R.string.processing)
                    tvwStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorTertiary
                        )
                    )
                }
                strAkeedHawksStatus.equals("success", true)
                        || strAkeedHawksStatus.equals("approved", true) -> {
                    strStatus = getString(R.string.success)
                    tvwStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorAccent
                        )
                    )
                }
                strAkeedHawksStatus.equals("rejected", true) -> {
                    strStatus = getString(R.string.rejected)
                    tvwStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_red
                        )
                    )
                }
                strAkeedHawksStatus.equals("failed", true) -> {
                    strStatus = getString(R.string.failed)
                    tvwStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_red
                        )
                    )
                }
                strAkeedHawksStatus.equals("cancel", true)
                        || strAkeedHawksStatus.equals("cancelled", true) -> {
                    strStatus = getString(R.string.failed)
                    tvwStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_red
                        )
                    )
                }
            }

            tvwStatus.text = strStatus

            if (!TextUtils.isEmpty(bankInfoResponse?.logo)) {
                Picasso.get().load(bankInfoResponse?.logo)
                    .into(imgBankDetailsLogo)
            }

            // The listener is set in every membership case, but the button is visible only for
            // "waiting" below. With no bank info the tap does nothing; confirming with yes runs
            // cancelBankTransferMembership.
            btnCancelBankTransferHawks.setOnClickListener {
                if (bankInfoResponse != null) {
                    SystemLib.displayQuestionMessage(
                        this,
                        "",
                        getString(R.string.are_you_sure_cancel_purchase),
                        getString(R.string.yes),
                        getString(R.string.no),
                        {
                            cancelBankTransferMembership()
                        },
                        {}
                    )
                }
            }

            // This is an exact, case-sensitive match: only the status "waiting" shows the upload
            // and cancel buttons, and every other value hides both.
            if (strAkeedHawksStatus == "waiting") {
                btnUploadReceipt.visibility = View.VISIBLE
                btnCancelBankTransferHawks.visibility = View.VISIBLE
            } else {
                btnUploadReceipt.visibility = View.GONE
                btnCancelBankTransferHawks.visibility = View.GONE
            }

            // The receipt row starts hidden and is shown below only when the bank info lists at
            // least one receipt.
            lineReceiptView.visibility = View.GONE
            relReceiptView.visibility = View.GONE

            tvwInstruction3.text = getString(R.string.akeedhawks_bank_transfer_instruction)

            // (size ?: 0) > 0 treats a null receipt list as empty. Only the first receipt is
            // displayed and opened.
            bankInfoResponse?.run {
                if (bank_reciepts?.size ?: 0 > 0) {
                    lineReceiptView.visibility = View.VISIBLE
                    relReceiptView.visibility = View.VISIBLE

                    imgReceipt.setOnClickListener {
                        bankInfoResponse?.bank_reciepts?.get(0)?.let {
                            displayPhotoDialog(it.path)
                        }
                    }

                    // resizeDimen scales the thumbnail to a receipt_dimen square. Tapping it opens
                    // the full image from the same first path in displayPhotoDialog.
                    Picasso.get()
                        .load(bankInfoResponse?.bank_reciepts?.get(0)?.path)
                        .placeholder(R.drawable.img_placeholder)
                        .resizeDimen(R.dimen.receipt_dimen, R.dimen.receipt_dimen)
                        .into(imgReceipt)
                }
            }

        } else if (isAkeedMilesPurchase) {
            // Miles rendering lives in its own method because getSubscriptionDetails runs it again
            // after a receipt upload.
            setAkeedMilesPurchaseDetails()

        } else {
            // lifecycleScope cancels this coroutine when the activity is destroyed, so a slow
            // lookup does not touch views afterwards. When getBookingDetailsById returns null, or
            // paymentBankDetails is null, nothing below runs and the layout defaults stay.
            lifecycleScope.launch {
                viewModel.getBookingDetailsById(bookingId).let { bookingDetails ->
                    if (bookingDetails != null) {
                        cardViewBooking.visibility = View.GONE

                        paymentBankDetails?.let {
                            // The displayed amount is the booking's pendingPaymentTotal text as
                            // given. dTotalPrice is parsed separately from pending_payment_total
                            // for the upload: "1250.50" gives 1250.5, and a non-numeric value
                            // gives 0.0.
                            val strTotalAmount = bookingDetails.pendingPaymentTotal
                            dTotalPrice = bookingDetails.pending_payment_total?.toDoubleOrNull() ?: 0.0

                            // This local shadows the strCurrency field. Any casing of "sar" is
                            // replaced by the localized R.string.sar; other codes are shown as
                            // they are.
                            var strCurrency = bookingDetails.currency
                            if (strCurrency?.uppercase(Locale.ENGLISH) == "SAR") {
                                strCurrency = getString(R.string.sar)
                            }

                            tvwAmount.text = getString(
                                R.string.price_format,
                                strTotalAmount, strCurrency
                            )

                            tvwAccountName.text = it.holder_name
                            tvwAccountNumber.text = it.account_number
                            tvwIban.text = it.iban
                            tvwBankNameTitle.text = it.bankName

                            // Hidden by default and shown only when the booking reports isPending,
                            // so the upload button appears only for pending bookings.
                            btnUploadReceipt.visibility = View.GONE

                            if (bookingDetails.isPending)
                                btnUploadReceipt.visibility = View.VISIBLE

                            try {
                                val dateFormatSource = SystemLib.apiDateTimeFormatter_nosec
                                dateFormatSource.timeZone = TimeZone.getTimeZone("UTC")

                                // A missing deadline becomes "", which throws ParseException; the
                                // exception is printed and the due date is left unchanged. If
                                // parse returns null instead, today's date is formatted in its
                                // place. Non-English sessions then use
                                // dateFormatterWalletTransactionAr.
                                dateFormatSource.parse(bookingDetails.ticketing_deadline ?: "")
                                    .let { date ->
                                        tvwDuedate.text = SystemLib.dateFormatterWalletTransaction
                                            .format(date ?: Date())

                                        if (FlyAkeedApp.instance?.isEnglish == false) {
                                            tvwDuedate.text = SystemLib.dateFormatterWalletTransactionAr(date)
                                        }
                                    }

                            } catch (ex: ParseException) {
                                ex.printStackTrace()
                            }

                            if (!TextUtils.isEmpty(it.logo)) {
                                Picasso.get().load(it.logo)
                                    .into(imgBankDetailsLogo)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders the miles purchase from dAkeedMilesPrice, bankInfoResponse and
     * strAkeedMilesPurchaseStatus. It sets the button and receipt-row visibility in both
     * directions, hiding the receipt row before possibly showing it, so getSubscriptionDetails can
     * call it again after a refresh.
     */
    private fun setAkeedMilesPurchaseDetails() {
        cardViewBooking.visibility = View.GONE
        lineAmountDue.visibility = View.GONE
        tvwDueDateLabel.visibility = View.GONE
        tvwDuedate.visibility = View.GONE
        lineStatusView.visibility = View.VISIBLE
        tvwStatusLabel.visibility = View.VISIBLE
        tvwStatus.visibility = View.VISIBLE

        val strTotal = toPriceFormat(dAkeedMilesPrice)
        tvwAmount.text = "$strTotal ${getString(R.string.sar)}"

        tvwAccountName.text = bankInfoResponse?.holderName
        tvwAccountNumber.text = bankInfoResponse?.account_number
        tvwIban.text = bankInfoResponse?.iban
        tvwBankNameTitle.text = bankInfoResponse?.bankName

        // Unmatched codes are shown title-cased. Here "pending" counts as pending alongside
        // "waiting", and "cancel" or "cancelled" get R.string.cancelled instead of the failed
        // label. The text colour is set only on a match, so a re-render with an unmatched status
        // keeps the earlier colour.
        var strStatus = SystemLib.toTitleCase(strAkeedMilesPurchaseStatus)

        when {
            strAkeedMilesPurchaseStatus.equals("waiting", true)
                    || strAkeedMilesPurchaseStatus.equals("pending", true) -> {
                strStatus = getString(R.string.pending)
                tvwStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorTertiary
                    )
                )
            }
            strAkeedMilesPurchaseStatus.equals("processing", true) -> {
                strStatus = getString(R.string.processing)
                tvwStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorTertiary
                    )
                )
            }
            strAkeedMilesPurchaseStatus.equals("success", true)
                    || strAkeedMilesPurchaseStatus.equals("approved", true) -> {
                strStatus = getString(R.string.success)
                tvwStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorAccent
                    )
                )
            }
            strAkeedMilesPurchaseStatus.equals("rejected", true) -> {
                strStatus = getString(R.string.rejected)
                tvwStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dark_red
                    )
                )
            }
            strAkeedMilesPurchaseStatus.equals("failed", true) -> {
                strStatus = getString(R.string.failed)
                tvwStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dark_red
                    )
                )
            }
            strAkeedMilesPurchaseStatus.equals("cancel", true)
                    || strAkeedMilesPurchaseStatus.equals("cancelled", true) -> {
                strStatus = getString(R.string.cancelled)
                tvwStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dark_red
                    )
                )
            }
        }

        tvwStatus.text = strStatus

        if (!TextUtils.isEmpty(bankInfoResponse?.logo)) {
            Picasso.get().load(bankInfoResponse?.logo)
                .into(imgBankDetailsLogo)
        }

        // The listener is reassigned on every render. Confirming runs cancelAkeedMilesPurchase; a
        // null bankInfoResponse makes the tap do nothing.
        btnCancelBankTransferHawks.setOnClickListener {
            if (bankInfoResponse != null) {
                SystemLib.displayQuestionMessage(
                    this,
                    "",
                    getString(R.string.are_you_sure_cancel_purchase),
                    getString(R.string.yes),
                    getString(R.string.no),
                    {
                        cancelAkeedMilesPurchase()
                    },
                    {}
                )
            }
        }

        // Only "waiting", in any case, shows the upload and cancel buttons. A "pending" status
        // gets the pending label above but has both buttons hidden.
        if (strAkeedMilesPurchaseStatus.equals("waiting", true)) {
            btnUploadReceipt.visibility = View.VISIBLE
            btnCancelBankTransferHawks.visibility = View.VISIBLE
        } else {
            btnUploadReceipt.visibility = View.GONE
            btnCancelBankTransferHawks.visibility = View.GONE
        }

        lineReceiptView.visibility = View.GONE
        relReceiptView.visibility = View.GONE

        // Receipts here come from bank_transfer_receipts, not from the bank_reciepts list the
        // membership flow reads. A null or empty list keeps the row hidden.
        bankInfoResponse?.run {
            if (bank_transfer_receipts?.size ?: 0 > 0) {
                lineReceiptView.visibility = View.VISIBLE
                relReceiptView.visibility = View.VISIBLE

                imgReceipt.setOnClickListener {
                    bankInfoResponse?.bank_transfer_receipts?.get(0)?.let {
                        displayPhotoDialog(it.path)
                    }
                }

                Picasso.get()
                    .load(bankInfoResponse?.bank_transfer_receipts?.get(0)?.path)
                    .placeholder(R.drawable.img_placeholder)
                    .resizeDimen(R.dimen.receipt_dimen, R.dimen.receipt_dimen)
                    .into(imgReceipt)
            }
        }
    }

    /**
     * Cancels the membership transfer identified by strBankTransferId. On success, onBackPressed
     * broadcasts the membership finish action and closes the screen. On an HTTP error,
     * SystemLib.generateErrorMessage builds the snackbar text from the error body, two string
     * resources and TAG.
     */
    private fun cancelBankTransferMembership() {
        showLoadingView(getString(R.string.please_wait))

        FlyAkeedApp.instance!!.api.callCancelHawksMembershipBankTransfer(strBankTransferId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        onBackPressed()

                    } else {
                        try {
                            // errorBody()?.string() reads the body and can throw IOException,
                            // which is caught below and reported as an unstable connection. A null
                            // error body still reaches generateErrorMessage as null, because let
                            // is called without a safe call.
                            response.errorBody()?.string().let { errorResponse ->
                                val errorMessage = SystemLib.generateErrorMessage(
                                    errorResponse, getString(R.string.cant_cancel_this_purchase),
                                    getString(R.string.unable_to_process_request),
                                    TAG
                                )

                                SystemLib.showSnackBarError(
                                    activity_bank_transfer_details,
                                    errorMessage,
                                    TSnackbar.LENGTH_LONG
                                )
                            }
                        } catch (ex: IOException) {
                            ex.printStackTrace()

                            SystemLib.showSnackBarError(
                                activity_bank_transfer_details,
                                getString(R.string.unstable_conn),
                                TSnackbar.LENGTH_LONG
                            )
                        }
                    }

                    // Runs after both the success and error paths. On success the activity is
                    // already finishing, so the loading view is hidden on the way out.
                    hideLoadingView()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoadingView()

                    val message = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )

                    SystemLib.showSnackBarError(activity_bank_transfer_details, message, TSnackbar.LENGTH_LONG)
                }
            })
    }

    /**
     * Cancels the miles purchase for strBankTransferId. Success requires both a successful code
     * and a non-null body. Any other response shows a generic error and logs the error body when
     * it is not empty.
     */
    private fun cancelAkeedMilesPurchase() {
        showLoadingView(getString(R.string.please_wait))

        FlyAkeedApp.instance!!.api.callCancelAkeedMilesPurchaseBank(strBankTransferId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        // The full response is logged as JSON only when ApiLibrary targets the Dev
                        // environment.
                        if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                            Logging.wtf(TAG, Gson().toJson(response))
                        }

                        // Must be set before onBackPressed, which copies it into the result intent
                        // and then finishes.
                        newStatusAkeedMiles = "cancel"
                        onBackPressed()

                    } else {
                        val errorMessage = getString(R.string.something_went_wrong_sorry)

                        try {
                            response.errorBody()?.string().let {
                                if (!TextUtils.isEmpty(it))
                                    Logging.e(TAG, it ?: "")
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        SystemLib.showSnackBarError(
                            activity_bank_transfer_details,
                            errorMessage,
                            TSnackbar.LENGTH_LONG
                        )
                    }

                    hideLoadingView()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoadingView()
                    t.printStackTrace()

                    SystemLib.showSnackBarError(
                        activity_bank_transfer_details,
                        getString(R.string.something_went_wrong_sorry),
                        TSnackbar.LENGTH_LONG
                    )
                }
            })
    }

    /**
     * The three finish helpers send broadcasts whose action names come from string resources. Any
     * screen registered for those actions can close itself; nothing here waits for that.
     */
    private fun finishSearchRoutes() {
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES)))
    }

    private fun finishOutboundActivity() {
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND)))
    }

    private fun finishInboundActivity() {
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_INBOUND)))
    }

    /**
     * Offers camera or gallery in a list dialog. The camera writes directly to a new file in the
     * image folder through a FileProvider URI, so onActivityResult reads mFileItemImage instead of
     * the returned intent. The gallery opens at once only when checkMediaPermissionRequest returns
     * true; otherwise onRequestPermissionsResult opens it.
     */
    private fun displayUploadReceiptOptions() {
        val uploadOptions = arrayOf(
            AlertDialogItem(getString(R.string.take_photo), R.drawable.ic_camera_accent),
            AlertDialogItem(getString(R.string.choose_existing), R.drawable.ic_image_accent)
        )

        // Shows each option's icon next to its label
        val dialogAdapter = object : ArrayAdapter<AlertDialogItem>(
            this,
            android.R.layout.select_dialog_item,
            android.R.id.text1,
            uploadOptions
        ) {
            // Reuses the framework row layout and adds each option's drawable to the left of
            // android.R.id.text1. Positions follow the order of the uploadOptions array.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemView = super.getView(position, convertView, parent)
                val tvwOption = itemView.findViewById<TextView>(android.R.id.text1)
                tvwOption.setCompoundDrawablesWithIntrinsicBounds(uploadOptions[position].drawableId, 0, 0, 0)
                return itemView
            }
        }

        AlertDialog.Builder(this)
            .setCancelable(true)
            .setTitle("")
            .setAdapter(dialogAdapter) { dialog, position ->
                dialog.dismiss()
                when (position) {
                    0 -> {
                        // The file name is SystemLib's date and time strings for now, followed by
                        // ".png". mFileItemImage is assigned before launch so that both
                        // onActivityResult and onSaveInstanceState see it.
                        val strPath = FlyAkeedApp.instance!!.getImageFolder().path + File.separator +
                                SystemLib.getDateToday("") + SystemLib.getTimeToday("") + ".png"
                        mFileItemImage = File(strPath)

                        // EXTRA_OUTPUT tells the camera app to write the full image to this URI.
                        // The authority string has to match a FileProvider declared for the app,
                        // or getUriForFile throws.
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(
                                this,
                                "com.syribex.flyakeed.provider",
                                mFileItemImage!!
                            )
                        )
                        startActivityForResult(intent, CAMERA_REQUEST)
                    }

                    1 -> {
                        if (checkMediaPermissionRequest(
                                this@BankTransferDetailsActivity,
                                MY_PERMISSIONS_REQUEST
                            )
                        )
                            goToGallery()
                    }
                }
            }.create().show()
    }

    /**
     * ACTION_PICK on the external images collection returns a content URI, which onActivityResult
     * resolves to a file path under RESULT_LOAD_IMG.
     */
    private fun goToGallery() {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), RESULT_LOAD_IMG
        )
    }

    /**
     * Uploads the receipt for the summary, change-payment and existing-booking flows as a
     * multipart request: an image part named "receipt1" plus booking id, bank id and total text
     * parts, authorized with the logged user's token. mFileItemImage must be set; onActivityResult
     * calls this only after checking that the file exists.
     */
    private fun sendReceipt() {
        showLoadingView(getString(R.string.please_wait))

        val imageFileList = ArrayList<MultipartBody.Part>()

        // The part is declared as image/png and takes its file name from mFileItemImage.
        var requestBody =
            RequestBody.create("image/png".toMediaTypeOrNull(), mFileItemImage!!)
        imageFileList.add(
            MultipartBody.Part.createFormData(
                "receipt1",
                mFileItemImage?.name,
                requestBody
            )
        )

        val bookingIdRequestBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), bookingId)

        // Sent in Double.toString form, so 1250.5 becomes "1250.5" and 0.0 becomes "0.0".
        val totalAmountRequestBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), dTotalPrice.toString())

        // The bank id comes from bankInfoResponse in the summary and change-payment flows and from
        // paymentBankDetails otherwise. A missing id is sent as an empty text part.
        val bankIdRequestBody =
            if (isFromBookingSummary || isFromChangePayment) RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                bankInfoResponse?.bank_id ?: ""
            ) else RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                paymentBankDetails?.bank_id ?: ""
            )

        // If the app instance or its api is null, the safe calls skip the request and neither
        // callback runs.
        FlyAkeedApp.instance?.api?.callGdsBankReceipt(
            loggedUser?.token,
            bookingIdRequestBody,
            bankIdRequestBody,
            totalAmountRequestBody,
            imageFileList
        )
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // On success, the app-rate broadcast for this booking is sent first. Then the
                    // success dialog is shown; its callback returns RESULT_OK and finishes without
                    // going through onBackPressed.
                    if (response.isSuccessful) {
                        showAppRate(bookingId)
                        SystemLib.displaySuccessReceiptMessageDialog(
                            this@BankTransferDetailsActivity
                        ) {
                            val intent = Intent()
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    } else {
                        try {
                            response.errorBody()?.string().let {
                                Logging.e("callGdsBankReceipt", it ?: "")

                                val errorMessage = SystemLib.generateErrorMessage(
                                    it,
                                    getString(R.string.cant_upload_photo),
                                    getString(R.string.unable_to_process_request),
                                    TAG
                                )

                                SystemLib.showSnackBarError(
                                    activity_bank_transfer_details,
                                    errorMessage,
                                    TSnackbar.LENGTH_LONG
                                )
                            }
                        } catch (ex: IOException) {
                            ex.printStackTrace()

                            SystemLib.showSnackBarError(
                                activity_bank_transfer_details,
                                getString(R.string.unstable_conn),
                                TSnackbar.LENGTH_LONG
                            )
                        }
                    }

                    hideLoadingView()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoadingView()

                    val message = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )

                    SystemLib.showSnackBarError(
                        activity_bank_transfer_details,
                        message,
                        TSnackbar.LENGTH_LONG
                    )
                }
            })
    }

    /**
     * Uploads the membership receipt: the image as "receipt1", the text "2" as the page part and
     * strBankTransferId as the id part, in the parameter order callUploadAkeedHawksReceipt takes.
     * The success dialog's callback runs onBackPressed, so the membership finish broadcast is also
     * sent.
     */
    private fun sendAkeedHawksReceipt() {
        showLoadingView(getString(R.string.loading_please_wait))

        val imageFileList = ArrayList<MultipartBody.Part>()

        var requestBody =
            RequestBody.create("image/png".toMediaTypeOrNull(), mFileItemImage!!)
        imageFileList.add(
            MultipartBody.Part.createFormData(
                "receipt1",
                mFileItemImage?.name,
                requestBody
            )
        )

        val bookingIdRequestBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), strBankTransferId)

        val pageRequestBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), 2.toString())

        FlyAkeedApp.instance!!.api.callUploadAkeedHawksReceipt(
            loggedUser?.token, pageRequestBody, bookingIdRequestBody, imageFileList
        ).enqueue(object : Callback<UploadReceipt> {
            override fun onResponse(
                call: Call<UploadReceipt>,
                response: Response<UploadReceipt>
            ) {
                if (response.isSuccessful) {
                    SystemLib.displaySuccessReceiptMessageDialog(
                        this@BankTransferDetailsActivity
                    ) {
                        onBackPressed()
                    }

                } else {
                    try {
                        response.errorBody()?.string().let { errorResponse ->
                            val errorMessage = SystemLib.generateErrorMessage(
                                errorResponse, getString(R.string.cant_upload_photo),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )

                            SystemLib.showSnackBarError(
                                activity_bank_transfer_details,
                                errorMessage,
                                TSnackbar.LENGTH_LONG
                            )
                        }
                    } catch (ex: IOException) {
                        ex.printStackTrace()

                        SystemLib.showSnackBarError(
                            activity_bank_transfer_details,
                            getString(R.string.unstable_conn),
                            TSnackbar.LENGTH_LONG
                        )
                    }
                }

                hideLoadingView()
            }

            override fun onFailure(call: Call<UploadReceipt>, t: Throwable) {
                hideLoadingView()

                val message = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )

                SystemLib.showSnackBarError(
                    activity_bank_transfer_details,
                    message,
                    TSnackbar.LENGTH_LONG
                )
            }
        })
    }

    /**
     * Both upload sources end in mFileItemImage and then dispatch on the same flags as onCreate:
     * membership first, then miles, else the booking upload. Results that are not OK, or that
     * carry other request codes, go to the default handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST) {
            // The camera app can return OK without the file existing, so existence is checked
            // first; a missing file puts its path in an error snackbar.
            if (mFileItemImage!!.exists()) {
                if (isAkeedHawksMembership) sendAkeedHawksReceipt()
                else if (isAkeedMilesPurchase) sendAkeedMilesReceipt()
                else sendReceipt()
            } else {
                SystemLib.showSnackBarError(
                    activity_bank_transfer_details,
                    mFileItemImage!!.path + " not exists.",
                    TSnackbar.LENGTH_LONG
                )
            }
        } else if (resultCode == RESULT_OK && requestCode == RESULT_LOAD_IMG && data != null) {
            // The picked content URI is resolved to a file path through the MediaStore DATA
            // column. A cursor with no rows gives null, and use closes the cursor in either case.
            val selectedImage = data.data
            val filePath = arrayOf(MediaStore.Images.Media.DATA)
            val c = contentResolver.query(selectedImage!!, filePath, null, null, null)
            val picturePath = c?.use {
                if (it.moveToFirst()) it.getString(it.getColumnIndex(filePath[0])) else null
            }

            // mFileItemImage is replaced only when a path was found. A null path or a file that
            // does not exist shows R.string.img_not_exist and uploads nothing.
            if (picturePath != null) mFileItemImage = File(picturePath)
            if (picturePath != null && mFileItemImage!!.exists()) {
                if (isAkeedHawksMembership) sendAkeedHawksReceipt()
                else if (isAkeedMilesPurchase) sendAkeedMilesReceipt()
                else sendReceipt()

            } else {
                SystemLib.showSnackBarError(
                    activity_bank_transfer_details,
                    getString(R.string.img_not_exist),
                    TSnackbar.LENGTH_SHORT
                )
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Uploads the miles receipt with strBankTransferId as the id part. Success requires a non-null
     * body. Instead of closing the screen, the success dialog's callback reloads the purchase so
     * that the status and buttons reflect the upload.
     */
    private fun sendAkeedMilesReceipt() {
        showLoadingView(getString(R.string.loading_please_wait))

        val imageFileList = ArrayList<MultipartBody.Part>()

        val requestBody =
            RequestBody.create("image/png".toMediaTypeOrNull(), mFileItemImage!!)
        imageFileList.add(
            MultipartBody.Part.createFormData(
                "receipt1",
                mFileItemImage?.name,
                requestBody
            )
        )

        val bookingIdRequestBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), strBankTransferId)

        FlyAkeedApp.instance!!.api.callUploadAkeedMilesReceipt(
            loggedUser?.token, bookingIdRequestBody, imageFileList
        ).enqueue(object : Callback<UploadReceipt> {
            override fun onResponse(
                call: Call<UploadReceipt>,
                response: Response<UploadReceipt>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                        Logging.wtf(TAG, Gson().toJson(response.body()))
                    }

                    SystemLib.displaySuccessReceiptMessageDialog(
                        this@BankTransferDetailsActivity
                    ) {
                        // getSubscriptionDetails starts its own loading view, which replaces
                        // snackBarLoading.
                        getSubscriptionDetails(strUserSubscriptionId)
                    }

                } else {
                    try {
                        response.errorBody()?.string().let { errorResponse ->
                            val errorMessage = SystemLib.generateErrorMessage(
                                errorResponse, getString(R.string.cant_upload_photo),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )

                            SystemLib.showSnackBarError(
                                activity_bank_transfer_details,
                                errorMessage,
                                TSnackbar.LENGTH_LONG
                            )
                        }
                    } catch (ex: IOException) {
                        ex.printStackTrace()

                        SystemLib.showSnackBarError(
                            activity_bank_transfer_details,
                            getString(R.string.unstable_conn),
                            TSnackbar.LENGTH_LONG
                        )
                    }
                }

                hideLoadingView()
            }

            override fun onFailure(call: Call<UploadReceipt>, t: Throwable) {
                hideLoadingView()

                val message = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    TAG
                )

                SystemLib.showSnackBarError(
                    activity_bank_transfer_details,
                    message,
                    TSnackbar.LENGTH_LONG
                )
            }
        })
    }

    /**
     * Fetches the purchase history for the subscription and re-renders from the first entry's
     * payment_status and bank_info. Null or empty data leaves the screen as it was, and errors
     * show a generic message. The parameter shadows the field of the same name.
     */
    private fun getSubscriptionDetails(strUserSubscriptionId: String) {
        showLoadingView(getString(R.string.getting_transaction_details))

        FlyAkeedApp.instance!!.api.getAkeedMilesHistoryDetails(strUserSubscriptionId)
            .enqueue(object : Callback<SubscriptionDetailsResponse> {
                override fun onResponse(
                    call: Call<SubscriptionDetailsResponse>,
                    response: Response<SubscriptionDetailsResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        val resposne = response.body()
                        resposne?.data?.let {
                            if (it.count() > 0) {
                                // Both fields are overwritten before setAkeedMilesPurchaseDetails
                                // reads them. For example, a status that moved from "waiting" to
                                // "processing" hides the upload and cancel buttons.
                                strAkeedMilesPurchaseStatus = it[0].payment_status
                                bankInfoResponse = it[0].bank_info

                                setAkeedMilesPurchaseDetails()
                            }
                        }

                    } else {
                        val errorMessage = getString(R.string.something_went_wrong_sorry)

                        try {
                            response.errorBody()?.string().let {
                                if (!TextUtils.isEmpty(it))
                                    Logging.e(TAG, it ?: "")
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        SystemLib.showSnackBarError(
                            activity_bank_transfer_details,
                            errorMessage,
                            TSnackbar.LENGTH_LONG
                        )
                    }

                    hideLoadingView()
                }

                override fun onFailure(call: Call<SubscriptionDetailsResponse>, t: Throwable) {
                    hideLoadingView()
                    t.printStackTrace()

                    SystemLib.showSnackBarError(
                        activity_bank_transfer_details,
                        getString(R.string.something_went_wrong_sorry),
                        TSnackbar.LENGTH_LONG
                    )
                }
            })
    }

    /**
     * Shows one receipt image full-size in a transparent dialog. The loading layout stays visible
     * and the PhotoView stays hidden until Picasso reports back. Both success and error swap the
     * two, so a failed load also reveals the PhotoView.
     */
    private fun displayPhotoDialog(url: String) {
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_image_view_chat_layout, null, false)
        val imgPhoto = dialogView.findViewById<PhotoView>(R.id.photoViewChat)
        val relPlaceholder = dialogView.findViewById<RelativeLayout>(R.id.relImageLoading)
        relPlaceholder.visibility = View.VISIBLE
        imgPhoto.visibility = View.GONE

        Picasso.get().load(url)
            .placeholder(ContextCompat.getDrawable(this, R.drawable.img_placeholder)!!)
            .into(
                imgPhoto,
                object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        relPlaceholder.visibility = View.GONE
                        imgPhoto.visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception?) {
                        relPlaceholder.visibility = View.GONE
                        imgPhoto.visibility = View.VISIBLE
                    }
                }
            )

        AlertDialog.Builder(this, R.style.TransparentDialog)
            .setView(dialogView)
            .setCancelable(true)
            .show()
    }

    /**
     * Broadcasts the app-rate action with the booking id under "booking_id". sendReceipt sends it
     * after a successful upload.
     */
    private fun showAppRate(bookingid: String) {
        val intent = Intent(getString(R.string.RECEIVER_SHOW_APP_RATE))
        intent.putExtra("booking_id", bookingid)
        sendBroadcast(intent)
    }

    /**
     * Only MY_PERMISSIONS_REQUEST is handled, and only the first permission is inspected; it may
     * be either READ_EXTERNAL_STORAGE or READ_MEDIA_IMAGES. Granted opens the gallery. Denied with
     * no rationale to show opens the settings dialog, and denied with a rationale does nothing
     * here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty()
                && (permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE
                || permissions[0] == Manifest.permission.READ_MEDIA_IMAGES)
            ) {
                when {
                    grantResults[0] == PackageManager.PERMISSION_GRANTED -> goToGallery()
                    grantResults[0] == PackageManager.PERMISSION_DENIED -> {
                        // USER DENIED STORAGE PERMISSION
                        when {
                            // A false rationale result after a denial is handled as a lasting
                            // denial, so the user is pointed to the app settings.
                            !shouldShowRequestPermissionRationale(
                                permissions[0]
                            ) -> {
                                displayPermissionDeniedMessageDialog()
                            }
                        }
                    }
                }
            }
        }
        // Called for every request code, after the handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds a custom two-button alert. The positive button is labelled R.string.close and only
     * dismisses. The negative button is labelled R.string.go_to_settings and opens the app
     * settings. The listeners are attached after show(), through the inflated button references.
     */
    fun displayPermissionDeniedMessageDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_layout, null)
        val tvwTitle = dialogView.findViewById<TextView>(R.id.tvwDialogTitleForDeletion)
        val tvwMessage = dialogView.findViewById<TextView>(R.id.tvwMessageForDeletion)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)

        tvwTitle.text = getString(R.string.permission_denied)
        tvwMessage.text = getString(R.string.deny_storage2_permission_msg)
        btnPositive.text = getString(R.string.close)
        btnNegative.text = getString(R.string.go_to_settings)

        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .show()

        btnNegative.setOnClickListener {
            alertDialog.dismiss()
            FlyAkeedApp.instance!!.goToAppSettings()
        }

        btnPositive.setOnClickListener { alertDialog.dismiss() }
    }

    /**
     * Every network call in this activity calls this first and then hideLoadingView in both of its
     * callbacks. The returned handle is kept so that the matching hide call can remove it.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.instance!!
            .showLoadingView(
                strLoadingMessage,
                activity_bank_transfer_details, this,
                activity_bank_transfer_details
            )
    }

    /**
     * Hides whatever snackBarLoading currently holds. If two loading views overlap, only the later
     * one is tracked.
     */
    fun hideLoadingView() {
        FlyAkeedApp.instance!!.hideLoadingView(snackBarLoading, activity_bank_transfer_details)
    }
}
