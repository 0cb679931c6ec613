/*
 * Renders one flight booking and offers the actions its status allows. The booking ID from the
 * launching intent drives two requests to FlightBookingDetailsViewModel, and the LiveData results
 * are drawn by observer callbacks. The drawn booking's status then decides which buttons appear
 * and what each click does. Unpaid cancellation and share links are suspend calls on
 * BookingDetailsViewModel run in lifecycleScope. Paid cancellations, attachment lists and
 * downloads are events whose answers return through the same observers. Observers are registered
 * before the first load is sent, and a successful cancel or payment-method change reloads the
 * whole screen.
 */
package com.syribex.flyakeed.ui.booking_details

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodActivity
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.FlightBookingDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information.TicketInformation
import com.syribex.flyakeed.flight_booking_details_ui.FlightBookingDetailsEvents
import com.syribex.flyakeed.flight_booking_details_ui.FlightBookingDetailsViewModel
import com.syribex.flyakeed.flight_booking_details_ui.util.getAirlineBookingReferences
import com.syribex.flyakeed.flight_booking_details_ui.util.getCabin
import com.syribex.flyakeed.flight_booking_details_ui.util.getCompleteName
import com.syribex.flyakeed.flight_booking_details_ui.util.getCurrency
import com.syribex.flyakeed.flight_booking_details_ui.util.getDepTime
import com.syribex.flyakeed.flight_booking_details_ui.util.getArrTime
import com.syribex.flyakeed.flight_booking_details_ui.util.getDepDate
import com.syribex.flyakeed.flight_booking_details_ui.util.getDepartureDate
import com.syribex.flyakeed.flight_booking_details_ui.util.getDurationsFull
import com.syribex.flyakeed.flight_booking_details_ui.util.getFrontEndStatus
import com.syribex.flyakeed.flight_booking_details_ui.util.getFrontEndTextColorStatus
import com.syribex.flyakeed.flight_booking_details_ui.util.getBoardingPassUrl
import com.syribex.flyakeed.flight_booking_details_ui.util.getTotalAmount
import com.syribex.flyakeed.flight_booking_details_ui.util.isBoardingPassAvailable
import com.syribex.flyakeed.flight_booking_details_ui.util.isCorporate
import com.syribex.flyakeed.flight_booking_details_ui.util.isEnableCancelPaidRequest
import com.syribex.flyakeed.flight_booking_details_ui.util.isHold
import com.syribex.flyakeed.flight_booking_details_ui.util.isPaid
import com.syribex.flyakeed.flight_booking_details_ui.util.isPending
import com.syribex.flyakeed.flight_booking_details_ui.util.isRefundable
import com.syribex.flyakeed.flight_booking_details_ui.util.isRoundTrip
import com.syribex.flyakeed.upload_attachment_domain.model.AttachmentDownloadData
import com.syribex.flyakeed.upload_attachment_domain.model.CorpBookingAttachment
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.launch


/**
 * Same key that onCreate reads the booking ID from, so launchers of this screen must put the ID
 * under it.
 */
const val KEY_BOOKING_ID = "BOOKING_ID"

const val KEY_3D_SECURE_REQUEST = "3D_SECURE_URL"

const val KEY_3D_SECURE_PAYMENTID = "3D_SECURE_PAYMENT_ID"

/**
 * Request code handed to startActivityForResult for ChangePaymentMethodActivity; onActivityResult
 * matches it before reloading.
 */
const val REQUEST_CHANGE_PAYMENT_METHOD = 555

const val REQEUST_CREDIT_CARD = 111

const val REQUEST_BANK_DETAILS = 222

const val REQUEST_TOPUP_WALLET = 333

const val REQUEST_TO_CHANGE_FLIGHT = 444

const val REQUEST_3D_SECURE_1_SAR = 8789

const val REQUEST_MEDIA_PERMISSION = 101

/**
 * Flight booking details: itinerary, passengers, tickets and payment, with share, cancel,
 * change of payment method, boarding pass and corporate attachments.
 */
@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity() {

    /**
     * Used for the suspend calls that create a share link and cancel an unpaid booking.
     */
    val bookingDetailsViewModel: BookingDetailsViewModel by viewModels()
    /**
     * Source of every LiveData drawn here: requests go in through onEvent and answers come back
     * through the observers set in initObservers.
     */
    val flightBookingDetailsViewModel: FlightBookingDetailsViewModel by viewModels()
    /**
     * Nullable but starts empty; every use turns null into an empty string before passing it to a
     * view model.
     */
    var bookingID: String? = ""
    private var isDetailsOnly = false
    /**
     * Set by the launcher. When true, the booking takes the unpaid cancellation path even if its
     * status is paid, because canCancelUnpaid is checked first.
     */
    private var isWaiting = false
    /**
     * When true, the cancel and change-payment buttons stay hidden, so a past booking is read-only
     * apart from its boarding pass.
     */
    private var isHistoryDetails = false
    /**
     * Snackbar returned by showLoadingView. hideLoadingView hands it back to dismiss it, so only
     * the latest one is tracked.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * At most one countdown is live: showPaymentDueDate cancels the old one before starting
     * another, and onDestroy cancels the last one.
     */
    private var dueDateTimer: DueDateTimer? = null
    /**
     * Last list passed to showAttachments, kept so saveAttachment can map a downloaded s3Reference
     * back to its upload file name.
     */
    private var attachments: List<CorpBookingAttachment> = emptyList()
    /**
     * Spinner dialog that cannot be cancelled, built in onCreate; being lateinit, it must not be
     * read before then.
     */
    lateinit var corporateCancellationLoadingDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_details)

        // Extras are optional. With none, the ID stays empty and every flag stays false.
        intent.extras?.let {
            bookingID = it.getString("BOOKING_ID", "")
            isDetailsOnly = it.getBoolean("DETAILS_ONLY", false)
            isWaiting = it.getBoolean("WAITING", false)
            isHistoryDetails = it.getBoolean("IS_HISTORY_DETAILS", false)
            // A boarding-pass launch opens the URL in another app at once while this screen still
            // loads behind it; an empty URL does nothing.
            if (it.getBoolean("IS_BOARDING_PASS", false)) openUrl(it.getString("BOARDING_PASS_URL", ""))
        }

        corporateCancellationLoadingDialog = Dialog(this).apply {
            setContentView(ProgressBar(this@BookingDetailsActivity))
            setCancelable(false)
        }

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<Button>(R.id.btnShareBooking).setOnClickListener { shareBooking() }

        // Observers are attached before the first requests are sent, so the UI event flow is
        // already being collected when those requests run.
        initObservers()
        loadBookingDetails()
    }

    private fun loadBookingDetails() {
        val id = bookingID ?: ""
        // The details request carries the API version string from resources along with the ID.
        flightBookingDetailsViewModel.onEvent(
            FlightBookingDetailsEvents.GetFlightBookingDetails(id, getString(R.string.hotels_api_version))
        )
        // Tickets are requested in Arabic only when the app instance reports isEnglish == false. A
        // null instance gives null == false, which is false, so it yields "en".
        val lang = if (FlyAkeedApp.getInstance()?.isEnglish == false) "ar" else "en"
        flightBookingDetailsViewModel.onEvent(FlightBookingDetailsEvents.GetTicketInformation(lang, id))
    }

    private fun initObservers() {
        flightBookingDetailsViewModel.flightBookingDetailsLiveData.observe(this) { showBookingDetails(it) }
        // The first load and the answer to a paid cancellation both carry FlightBookingDetails, so
        // either one redraws the whole screen.
        flightBookingDetailsViewModel.cancelPaidBookingLiveData.observe(this) { showBookingDetails(it) }
        flightBookingDetailsViewModel.ticketInformationLiveData.observe(this) { showTickets(it) }
        flightBookingDetailsViewModel.corpAttachmentsLiveData.observe(this) { showAttachments(it) }
        flightBookingDetailsViewModel.attachmentDownloadDataLiveData.observe(this) {
            if (it != null) {
                saveAttachment(it)
                // LiveData replays its latest value to a new observer after recreation; clearing
                // it here keeps the file from being written twice, and the null check skips the
                // cleared value.
                flightBookingDetailsViewModel.clearAttachmentDownloadLiveData()
            }
        }
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
            flightBookingDetailsViewModel.uiEventFlow.collect(UiEventCollector(this@BookingDetailsActivity))
        }
    }

    private fun showBookingDetails(details: FlightBookingDetails) {
        // Without bookingDetail nothing is touched, and the screen keeps what it showed before.
        val booking = details.bookingDetail ?: return
        // Falls back to the ID from the intent when the response has none, e.g. "#" followed by
        // bookingID.
        findViewById<TextView>(R.id.tvwBookingId).text = "#${booking.bookingid ?: bookingID}"
        findViewById<TextView>(R.id.tvwBookingStatus).apply {
            text = booking.getFrontEndStatus(this@BookingDetailsActivity)
            setTextColor(booking.getFrontEndTextColorStatus(this@BookingDetailsActivity))
        }
        findViewById<TextView>(R.id.tvwBookingReference).text = booking.getAirlineBookingReferences() ?: ""
        findViewById<TextView>(R.id.tvwRoute).text = "${booking.from ?: ""} - ${booking.to ?: ""}"

        val flights = StringBuilder()
        // Each leg adds two lines: the route and flight number, then the date, times, duration and
        // cabin. Null legs are dropped. Outbound dates come from getDepartureDate and inbound
        // dates from getDepDate.
        details.itenerary?.outbound?.filterNotNull()?.forEach {
            flights.append(
                "${it.departure ?: ""} - ${it.arrival ?: ""}  ${it.flightNo ?: ""}\n" +
                    "${it.getDepartureDate(this, SystemLib.dateFormatter6_en, DateFormatter6)} " +
                    "${it.getDepTime(ShowBookingDetails17TimeConverter)} - ${it.getArrTime(ShowBookingDetails17TimeConverter)} " +
                    "${it.getDurationsFull(ShowBookingDetails17Durations)} ${it.getCabin(this, ShowBookingDetails18CabinType)}\n"
            )
        }
        details.itenerary?.inbound?.filterNotNull()?.forEach {
            flights.append(
                "${it.departure ?: ""} - ${it.arrival ?: ""}  ${it.flightNo ?: ""}\n" +
                    "${it.getDepDate(this, SystemLib.dateFormatter6_en, DateFormatter6)} " +
                    "${it.getDepTime(ShowBookingDetails18TimeConverter)} - ${it.getArrTime(ShowBookingDetails18TimeConverter)} " +
                    "${it.getDurationsFull(ShowBookingDetails18Durations)} ${it.getCabin(this, CabinTypeFormatter)}\n"
            )
        }
        // trim drops the newline left after the final leg.
        findViewById<TextView>(R.id.tvwFlights).text = flights.toString().trim()
        findViewById<TextView>(R.id.tvwPassengers).text =
            details.passengersData.orEmpty().joinToString("\n") { it.getCompleteName().trim() }
        findViewById<TextView>(R.id.tvwTotalPrice).text =
            "${booking.getCurrency(this) ?: ""} ${toPriceFormat(booking.getTotalAmount())}"

        // The countdown applies only to pending and on-hold bookings; any other status hides the
        // label.
        showPaymentDueDate(booking.ticketingDeadline, booking.isPending() || booking.isHold())

        val btnCancel = findViewById<Button>(R.id.btnCancelBooking)
        // Worked cases: pending or on hold, outside history, takes the unpaid path with the
        // cancel_booking label. Paid and corporate shows request_to_cancel and opens the corporate
        // dialog. Paid, not corporate, with isEnableCancelPaidRequest opens the paid confirmation.
        // History details hides the button whatever the status.
        val canCancelUnpaid = !isHistoryDetails && (booking.isPending() || booking.isHold() || isWaiting)
        val canCancelPaid = !isHistoryDetails && booking.isPaid() && (booking.isCorporate() || booking.isEnableCancelPaidRequest())
        btnCancel.visibility = if (canCancelUnpaid || canCancelPaid) View.VISIBLE else View.GONE
        btnCancel.text = getString(if (canCancelUnpaid) R.string.cancel_booking else R.string.request_to_cancel)
        // The listener captures this render's booking and flags, and each redraw installs a new
        // one.
        btnCancel.setOnClickListener {
            when {
                canCancelUnpaid -> confirmCancelBooking()
                booking.isCorporate() -> showCorporateCancellationDialog()
                else -> confirmCancelPaidBooking()
            }
        }

        findViewById<Button>(R.id.btnChangePaymentMethod).apply {
            // Only pending bookings may switch payment method. A RESULT_OK from that screen
            // reloads the details in onActivityResult.
            visibility = if (!isHistoryDetails && booking.isPending()) View.VISIBLE else View.GONE
            setOnClickListener {
                val intent = Intent(this@BookingDetailsActivity, ChangePaymentMethodActivity::class.java)
                intent.putExtra("BOOKING_ID", bookingID)
                intent.putExtra("TOTAL_FEES", booking.getTotalAmount())
                intent.putExtra("CURRENCY", booking.currency ?: "")
                intent.putExtra("IS_ROUNDTRIP", booking.isRoundTrip())
                intent.putExtra("IS_REFUNDABLE", booking.isRefundable())
                this@BookingDetailsActivity.startActivityForResult(intent, REQUEST_CHANGE_PAYMENT_METHOD)
            }
        }

        findViewById<Button>(R.id.btnBoardingPass).apply {
            visibility = if (booking.isBoardingPassAvailable()) View.VISIBLE else View.GONE
            // A null URL becomes empty, which openUrl ignores.
            setOnClickListener { openUrl(booking.getBoardingPassUrl() ?: "") }
        }

        // Corporate bookings request their attachments on every redraw, using the logged user's
        // token or an empty one when nobody is logged in; the list arrives in showAttachments.
        if (booking.isCorporate()) {
            flightBookingDetailsViewModel.onEvent(
                FlightBookingDetailsEvents.GetAttachments(
                    PreferencesUtil.getInstance(this).loggedUser?.token ?: "", bookingID ?: ""
                )
            )
        }
    }

    /**
     * A pending booking counts down to its ticketing deadline (UTC); otherwise the label is hidden.
     */
    private fun showPaymentDueDate(ticketingDeadline: String?, isUnpaid: Boolean) {
        // Cancelled first so a redraw never leaves two timers running on the same label.
        dueDateTimer?.cancel()
        val tvwPaymentDueDate = findViewById<TextView>(R.id.tvwPaymentDueDate)
        // Hidden by default, so every early return and any unparseable deadline leave it hidden.
        tvwPaymentDueDate.visibility = View.GONE
        if (!isUnpaid || ticketingDeadline.isNullOrEmpty()) return
        try {
            val dateFormatSource = SystemLib.apiDateTimeFormatter_nosec
            // Deadline strings are read as UTC.
            dateFormatSource.timeZone = TimeZone.getTimeZone("UTC")
            val deadline = dateFormatSource.parse(ticketingDeadline) ?: return
            // The fixed label is formatted with dateFormatter6_en and is also handed to the timer.
            val strDefaultDueDateLabel = SystemLib.dateFormatter6_en.format(deadline)
            tvwPaymentDueDate.text = strDefaultDueDateLabel
            tvwPaymentDueDate.visibility = View.VISIBLE
            // Remaining time: a deadline two hours ahead gives 7,200,000 ms and starts the timer.
            // A past deadline gives a negative value, so only the fixed label shows.
            val millisInFuture = deadline.time - Date().time
            if (millisInFuture > 0) {
                dueDateTimer = DueDateTimer(millisInFuture, this, strDefaultDueDateLabel).also { it.start() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showTickets(ticketInformation: TicketInformation) {
        // One line per passenger in the form "first family: travelDocument", with missing parts
        // left empty; no passengers gives an empty string.
        val tickets = ticketInformation.passenger.orEmpty().joinToString("\n") {
            "${it.firstName ?: ""} ${it.familyName ?: ""}: ${it.travelDocument ?: ""}"
        }
        findViewById<TextView>(R.id.tvwTickets).apply {
            // A header line comes before the list, and an empty list hides the view entirely.
            text = if (tickets.isEmpty()) "" else "${getString(R.string.ticket_number)}\n$tickets"
            visibility = if (tickets.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun showAttachments(list: List<CorpBookingAttachment>) {
        attachments = list
        val linAttachments = findViewById<LinearLayout>(R.id.linAttachments)
        // Old rows are removed first so that a repeated emission does not duplicate them.
        linAttachments.removeAllViews()
        list.forEach { attachment ->
            val tvwAttachment = TextView(this)
            // Shows the upload name when present, otherwise the storage reference.
            tvwAttachment.text = attachment.fileName ?: attachment.s3Reference
            // Padding values are pixels, not dp.
            tvwAttachment.setPadding(0, 16, 0, 16)
            // A tap asks for this file's data by its s3Reference; the download observer then
            // passes the result to saveAttachment.
            tvwAttachment.setOnClickListener {
                flightBookingDetailsViewModel.onEvent(
                    FlightBookingDetailsEvents.GetAttachmentDownloadData(
                        PreferencesUtil.getInstance(this).loggedUser?.token ?: "",
                        bookingID ?: "",
                        attachment.s3Reference ?: ""
                    )
                )
            }
            linAttachments.addView(tvwAttachment)
        }
    }

    /**
     * Writes the downloaded attachment under the app's Downloads folder, named as it was uploaded.
     */
    private fun saveAttachment(data: AttachmentDownloadData) {
        // The loading snackbar is ended before the write, whether the write then succeeds or
        // fails.
        hideLoadingView()
        val root = findViewById<LinearLayout>(R.id.activity_booking_details)
        try {
            // Uses the upload name of the matching attachment, or else the reference, keeping only
            // the text after the last slash, e.g. "docs/123/invoice.pdf" gives "invoice.pdf".
            val fileName = (attachments.firstOrNull { it.s3Reference == data.s3Reference }?.fileName
                ?: data.s3Reference).substringAfterLast('/')
            // App-specific external Downloads directory; writeBytes replaces any file already
            // there with the same name.
            val file = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
            // Invalid Base64 or a write error lands in the catch and shows the download error.
            file.writeBytes(Base64.decode(data.base64Data, Base64.DEFAULT))
            SystemLib.showSnackBarSuccess(root, file.name, Snackbar.LENGTH_LONG)
        } catch (e: Exception) {
            SystemLib.showSnackBarError(root, getString(R.string.cant_download_file), Snackbar.LENGTH_LONG)
        }
    }

    private fun shareBooking() {
        // lifecycleScope runs on the main thread, so the loader and the chooser are touched there,
        // and the work ends if the activity is destroyed.
        lifecycleScope.launch {
            showLoadingView(getString(R.string.please_wait))
            try {
                val link = bookingDetailsViewModel.getShareableLink(bookingID ?: "")
                hideLoadingView()
                // An empty link closes the loader and shows nothing.
                if (link.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                    startActivity(Intent.createChooser(intent, getString(R.string.share_booking)))
                }
            } catch (e: Exception) {
                hideLoadingView()
                // Falls back to a generic message when the exception has none.
                showError(e.message ?: getString(R.string.unable_to_process_request))
            }
        }
    }

    private fun confirmCancelBooking() {
        AlertDialog.Builder(this)
            .setMessage(R.string.are_you_sure_cancel_booking)
            .setPositiveButton(R.string.yes) { _, _ -> cancelBooking() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    private fun cancelBooking() {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.please_wait))
            try {
                // A false result shows cant_cancel_this_booking; a thrown error shows its own
                // message or the cancellation fallback.
                val isCancelled = bookingDetailsViewModel.cancelBooking(bookingID ?: "")
                hideLoadingView()
                if (isCancelled) {
                    // The broadcast's action is a string resource that tells listening screens to
                    // refresh their booking lists; this screen then reloads itself.
                    sendBroadcast(Intent(getString(R.string.RECEIVER_REFRESH_BOOKINGS)))
                    loadBookingDetails()
                } else {
                    showError(getString(R.string.cant_cancel_this_booking))
                }
            } catch (e: Exception) {
                hideLoadingView()
                showError(e.message ?: getString(R.string.an_error_occured_during_cancellation))
            }
        }
    }

    private fun confirmCancelPaidBooking() {
        AlertDialog.Builder(this)
            .setMessage(R.string.request_cancellation_msg)
            .setPositiveButton(R.string.yes) { _, _ ->
                flightBookingDetailsViewModel.onEvent(FlightBookingDetailsEvents.CancelPaidBooking(bookingID ?: ""))
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    private fun showCorporateCancellationDialog() {
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.request_cancellation_msg)
            .setPositiveButton(R.string.request_to_cancel, null)
            .setNegativeButton(R.string.no, null)
            .show()
        // Setting the listener after show() replaces the builder's handling, which would dismiss
        // the dialog on click; closing is now left to CorporateCancellationClickListener.
        // getButton returns null before show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(CorporateCancellationClickListener(dialog, this))
    }

    private fun openUrl(url: String) {
        // Empty URLs are skipped, so callers can pass a missing URL as "".
        if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun showError(message: String) {
        SystemLib.showSnackBarError(findViewById(R.id.activity_booking_details), message, Snackbar.LENGTH_LONG)
    }

    fun showLoadingView(strLoadingMessage: String) {
        val root = findViewById<LinearLayout>(R.id.activity_booking_details)
        // The returned snackbar is kept so hideLoadingView dismisses that same one.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, root, this, root)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, findViewById<LinearLayout>(R.id.activity_booking_details))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed payment change leaves the screen as it is.
        if (requestCode == REQUEST_CHANGE_PAYMENT_METHOD && resultCode == Activity.RESULT_OK) loadBookingDetails()
    }

    override fun onDestroy() {
        // Cancels any running countdown before the activity goes away.
        dueDateTimer?.cancel()
        super.onDestroy()
    }
}
