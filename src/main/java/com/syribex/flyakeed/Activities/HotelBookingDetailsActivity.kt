/*
 * Shows one hotel booking and lets the user copy its references, open its location, email or dial
 * the hotel, share it, and ask for cancellation. onCreate reads the booking id from the intent and
 * applies the theme. initObservers subscribes to the view model, and initializeUI sends the
 * GetBookingDetails event. Each LiveData emission runs setBookingDetails and then displayPolicies,
 * which rebuild the tables and cards from the domain model. Fields such as numOfNights, nAdults,
 * nChildren, strTotal, strVisaAndCcNumber and paymentMethodUsed are set while binding and read
 * later by the cancellation request message and the success dialog. Separate Retrofit paths
 * (getBookingDetailsHotel, getCancellationCharges, cancelBooking) work on the network models and
 * report errors through snackbars.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.PaymentDetails
import com.syribex.flyakeed.hotel_booking_details_ui.HotelBookingDetailsEvents
import com.syribex.flyakeed.hotel_booking_details_ui.HotelBookingDetailsViewModel
import com.syribex.flyakeed.network.responses.HotelBookingDetails
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import android.content.ActivityNotFoundException
import android.net.ParseException
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_hotel_booking_details.*
import java.util.ArrayList
import java.util.Calendar
import android.widget.TableLayout
import androidx.cardview.widget.CardView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.syribex.flyakeed.ApiModels.ApiErrorResponse
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Guest
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Information
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.toPriceFormat
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.RoomDetail
import com.syribex.flyakeed.utils.centerCrop
import android.net.ConnectivityManager
import com.google.android.material.snackbar.Snackbar
import com.makeramen.roundedimageview.RoundedImageView
import com.syribex.flyakeed.HotelsApiModels.CancellationChargeResponse
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.CancellationPolicy
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.core.appendWithSpace
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.UnmetPolicy
import com.syribex.flyakeed.utils.DateFormatUtil
import com.syribex.flyakeed.utils.formatApiDateString
import android.graphics.drawable.ColorDrawable

/**
 * The Hilt entry point annotation lets the viewModels() delegate below obtain a
 * HotelBookingDetailsViewModel from Hilt. Views referenced by bare id, such as tblGuests or
 * tvwHotelName, come from the synthetic import of activity_hotel_booking_details, so they resolve
 * only after setContentView in onCreate.
 */
@AndroidEntryPoint
class HotelBookingDetailsActivity : Hilt_HotelBookingDetailsActivity() {

    /**
     * Tag passed to Logging for error bodies, the email chooser failure and the raw cancellation
     * response.
     */
    private val TAG = "HotelBookingDetails"
    /**
     * Supplies hotelBookingDetailsLiveData and uiEventFlow, which initObservers subscribes to.
     * getHotelBookingDetails() is read by the success dialog and the cancellation request to get
     * the same booking that was bound.
     */
    private val viewModel by viewModels<HotelBookingDetailsViewModel>()
    /**
     * The getter turns a stored null into "", so every read of bookingID is non-null. The
     * `bookingID!!` and `?: ""` uses elsewhere never see null. The value starts from the intent's
     * BOOKING_ID and is replaced by the server's bookingid when details are bound.
     */
    var bookingID: String? = ""
        get() = field ?: ""
    /**
     * Starts as the current time in onCreate and is replaced by setDateCheckInCheckOut with the
     * parsed check-in instant. The cancel button rule in setBookingDetails compares the current
     * time against it.
     */
    lateinit var dateCheckIn: Date
    /**
     * Starts as the current time and is replaced only when the cancellation policy's
     * freeCancellation date parses with apiDateFormatter.
     */
    lateinit var freeCancellationDate: Date
    /**
     * Counted by loadGuests or loadGuestsPassenger, which reset both counters to zero first.
     * requestToCancelHotelBooking adds the two to build the guest count in the message it sends.
     */
    var nAdults = 0
    var nChildren = 0
    /**
     * Both are read from PreferencesUtil once in onCreate.
     */
    var currencySelected: Currency? = null
    var loggedUser: LoginOtpResponse.User? = null
    /**
     * Written by getBookingDetailsHotel on each response. The map, email and phone click listeners
     * it creates read this field when clicked, not when the listener is set.
     */
    var hotelBookingDetailsResponse: HotelBookingDetails? = null
    /**
     * Set by setPaymentMethodDetails whenever the booking has payment details. setBookingDetails
     * reads isCorporate to decide whether unmet company policies are shown.
     * displaySuccessCancellationDialog reads it to choose the refund text.
     */
    var paymentMethodUsed: PaymentDetails? = null
    /**
     * Holds the snackbar returned by showLoadingView so that hideLoadingView can dismiss that same
     * instance.
     */
    var snackBarLoading: TSnackbar? = null
    /**
     * Shared Gson instance used for the UPCOMING intent extra and for parsing ApiErrorResponse
     * error bodies.
     */
    val gson = Gson()
    /**
     * Fallback guest source. setBookingDetails passes it to loadGuestsPassenger when the domain
     * guest list is present but empty. loadRoomsSelected clears it whenever at least one room is
     * loaded.
     */
    val arrPassengers = ArrayList<HotelBookingDetails.Passenger2>()
    /**
     * One "non refundable" label per room row, rebuilt by loadRoomsSelected. displayPolicies
     * writes the same refundable or non-refundable text into every entry.
     * hideShimmerLoadingPolicies hides every view in the matching shimmer list.
     */
    private val arrRoomTextViewIsRefundable = ArrayList<TextView>()
    private val arrRoomShimmerViewIsRefundable = ArrayList<ShimmerFrameLayout>()
    /**
     * First taken from bookingInfo.noOfNights, or 0 when that is null. When hotel information
     * exists, it is recomputed from the parsed dates in setDateCheckInCheckOut, and the recomputed
     * value wins. The success dialog and the cancellation request read it.
     */
    var numOfNights = 0
    /**
     * Check-in and check-out dates in apiDateFormatter form, set by setDateCheckInCheckOut.
     * requestToCancelHotelBooking reformats them for display. The getters return "" instead of
     * null.
     */
    var strCheckInDate: String? = ""
        get() = field ?: ""
    var strCheckOutDate: String? = ""
        get() = field ?: ""
    /**
     * Formatted price, a space and the currency code, set by setPaymentMethodDetails. The wallet
     * row and the refund message in the success dialog use it.
     */
    var strTotal: String? = ""
        get() = field ?: ""
    /**
     * Card text of the form "(Brand - <ending_in string> 1234)", built only for card payments. The
     * card refund message in the success dialog uses it.
     */
    var strVisaAndCcNumber: String? = ""
        get() = field ?: ""


    /**
     * Order matters here. setContentView must run before any view lookup. setSupportActionBar must
     * run before setAppTheme, which dereferences supportActionBar with `!!`. initObservers runs
     * before initializeUI so the observer and the event collector exist when the load event is
     * sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_booking_details)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarHotelBookingDetails))

        setAppTheme()

        // English layouts slide the new screen in from the right and other languages from the
        // left. finish() plays the mirrored pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish) overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        currencySelected = PreferencesUtil.getInstance(this).defaultCurrency
        loggedUser = PreferencesUtil.getInstance(this).loggedUser
        // Placeholder values so the lateinit date fields are initialised before any booking data
        // arrives.
        dateCheckIn = Date()
        freeCancellationDate = Date()

        // With no extras bundle, bookingID stays "" and the load event is still sent with an empty
        // id.
        intent.extras?.let {
            bookingID = it.getString("BOOKING_ID", "")

            // UPCOMING is expected to hold a JSON-encoded UpcomingBookings. A missing or empty
            // value skips parsing.
            val upcomingBookings = it.getString("UPCOMING", "")
            if (!TextUtils.isEmpty(upcomingBookings)) {
                val bookings = gson.fromJson(upcomingBookings, UpcomingBookings::class.java)
            }
        }

        initObservers()
        initializeUI()
    }


    /**
     * Wires clicks that do not depend on loaded data, sets the care contact text, and finally asks
     * the view model to load the booking. Because it runs once from onCreate, these listeners are
     * not added again when data reloads.
     */
    private fun initializeUI() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { this.onBackPressed() }

        findViewById<TextView>(R.id.tvwBookingRefNoHotel).setOnClickListener {
            // The reference number is copied only when it is a real confirmation number, not the
            // pending placeholder that setBookingDetails puts in the same view.
            if (findViewById<TextView>(R.id.tvwBookingRefNoHotel).text.toString() != getString(R.string.pending_confirmation_number))
                copyReservationNumber(findViewById<TextView>(R.id.tvwBookingRefNoHotel).text.toString())
        }
        // The id is shown as "#12345" by setBookingDetails, so the prefix is removed and "12345"
        // is copied.
        findViewById<TextView>(R.id.tvwBookingId).setOnClickListener { copyReservationNumber(findViewById<TextView>(R.id.tvwBookingId).text.toString().removePrefix("#")) }

        // The default theme's contact text comes from an HTML string resource. Other themes
        // replace it below with colours built in code.
        findViewById<TextView>(R.id.tvwAkeedCareContact).text = Html.fromHtml(getString(R.string.should_you_have_any_questions), Html.FROM_HTML_MODE_COMPACT)

        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            // build the AkeedCare contact text with the theme's link and text colors

            val colorInt: Int = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.secondaryColorRes)
            // toHexString of an opaque ARGB colour gives eight hex digits. For example, 0xFF1A2B3C
            // becomes "#FF1A2B3C", which Color.parseColor reads back as #AARRGGBB.
            val colorSecondary = "#" + Integer.toHexString(colorInt).uppercase(Locale.getDefault())
            val color = Color.parseColor(colorSecondary)

            val secondaryColorInt: Int = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor)
            val textOrangeColor = "#" + Integer.toHexString(secondaryColorInt).uppercase(Locale.getDefault())
            val colorT = Color.parseColor(textOrangeColor)
            // Masking with 0xFFFFFF drops the alpha byte to give a six-digit HTML colour. For
            // example, 0xFF1A2B3C becomes "#1A2B3C".
            val textOrangeColorHTML = String.format("#%06X", 0xFFFFFF and colorT)

            val html = "<string><font color=$textOrangeColorHTML>Should you have any questions with regards to your bookings and payment, you can contact</font> <b><u><font color=$color>AkeedCare Customer Support.</font></u></b></string>"
            findViewById<TextView>(R.id.tvwAkeedCareContact).text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        }
        // Tapping the contact text opens AkeedCareActivity with no prefilled message, unlike the
        // cancellation flow.
        findViewById<TextView>(R.id.tvwAkeedCareContact).setOnClickListener { startActivity(Intent(this, AkeedCareActivity::class.java)) }
        // Starts the load. The result arrives through hotelBookingDetailsLiveData, which
        // initObservers already observes.
        viewModel.onEvent(HotelBookingDetailsEvents.GetBookingDetails(bookingID ?: ""))
    }


    /**
     * The LiveData observer is bound to this activity's lifecycle, so it delivers only while the
     * screen is started. A null emission is ignored and leaves the current views unchanged.
     */
    private fun initObservers(){
        viewModel.hotelBookingDetailsLiveData.observe(this){
            it?.let { data ->
                setBookingDetails(data)
                // displayPolicies runs after setBookingDetails because it reads
                // arrRoomTextViewIsRefundable, which loadRoomsSelected refills during
                // setBookingDetails.
                displayPolicies(data.cancellationPolicy)
            }
        }

        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        // Each one-off UI event is handled by UiEventCollector.
        lifecycleScope.launch{
            viewModel.uiEventFlow.collect(UiEventCollector(this@HotelBookingDetailsActivity))
        }
    }

    /**
     * Fills the screen from one hotel booking: dates, rating, status, payment, cancellation,
     * notes, and the map and contact rows.
     */
    private fun setBookingDetails(hotelBooking: com.syribex.flyakeed.hotel_booking_details_domain.model.domain.HotelBookingDetails?) {
        // Both tables are emptied first so a repeated emission does not stack a second copy of the
        // rows.
        tblRoomsSelected.removeAllViews()
        tblGuests.removeAllViews()
        hotelBooking?.let { details ->
            val information = details.information
            val cancellationPolicy = details.cancellationPolicy
            information?.let { bookingInfo ->
                bookingID = bookingInfo.bookingid
                val hotelInfo = bookingInfo.hotelInformation
                numOfNights = bookingInfo.noOfNights ?: 0
                // A non-empty domain list is shown sorted by room. An empty list falls back to
                // arrPassengers. A null list leaves the guest table empty after the clear above.
                bookingInfo.guest?.let { guests ->
                    if (guests.isNotEmpty()) loadGuests(guests)
                    else loadGuestsPassenger(arrPassengers)
                }
                // The share button is shown only once booking information exists, and it shares
                // the information it was bound with.
                btnShareBooking.setOnClickListener { shareHotelDetailsAsText(bookingInfo) }
                btnShareBooking.show()
                hotelInfo?.let {
                    // Picasso shows img_empty_hotels while loading and again if the image fails.
                    Picasso.get().apply {
                        load(it.image)
                            .placeholder(R.drawable.img_empty_hotels)
                            .error(R.drawable.img_empty_hotels)
                            .into(imgHotel)
                    }
                    tvwBookingId.text = "#${bookingID}"
                    tvwHotelName.text = it.hotelName
                    tvwHotelAddress.text = it.hotelAddress

                    // These locals shadow the dateCheckIn field. The field is updated only through
                    // setDateCheckInCheckOut below.
                    var calCheckIn = Calendar.getInstance()
                    var calCheckOut = Calendar.getInstance()
                    var dateCheckIn: Date = Date()
                    var dateCheckOut: Date = Date()
                    // Nested try blocks let the check-in survive a bad check-out string. When
                    // check-in fails to parse, check-out is not attempted. Any date that fails
                    // stays at the current time.
                    try {
                        dateCheckIn = SystemLib.apiDateFormatter.parse(details.information?.checkin)
                        try {
                            dateCheckOut =
                                SystemLib.apiDateFormatter.parse(details.information?.checkout)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    calCheckIn.timeInMillis = dateCheckIn.time
                    calCheckOut.timeInMillis = dateCheckOut.time
                    setDateCheckInCheckOut(calCheckIn, calCheckOut)
                    // The rating bar is capped at five stars.
                    rbarHotelRating.max = 5


                    // The rating string is parsed as a double and truncated. For example, "4.5"
                    // shows 4 stars.
                    if (!TextUtils.isEmpty(it.rating)) rbarHotelRating.rating =
                        it.rating!!.toDouble().toInt().toFloat()
                }
                // With no confirmation number, the gray pending placeholder is shown. The click
                // handler from initializeUI refuses to copy that placeholder.
                if (!bookingInfo.confirmationNumber.isNullOrEmpty()) {
                    tvwBookingRefNoHotel.text = bookingInfo.confirmationNumber
                    tvwBookingRefNoHotel.visibility = View.VISIBLE
                } else {
                    tvwBookingRefNoHotel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.flyakeed_text_gray
                        )
                    )
                    tvwBookingRefNoHotel.text = getString(R.string.pending_confirmation_number)
                }
                // Statuses are lowercased with Locale.ROOT so that "BOOKED" and "booked" match
                // whatever the device locale is. "booked" and "vouchered" both show the booked
                // text. "pending" shows the processing text. "pending_cancellation" shows the
                // pending text.
                bookingInfo.status?.let { status ->
                    tvwBookingStatusHotel.text = when (status.lowercase(Locale.ROOT)) {
                        "booked" -> {
                            tvwBookingStatusHotel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorAccentDark
                                )
                            )
                            getString(R.string.booked)
                        }
                        "expired" -> {
                            tvwBookingStatusHotel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.dark_red
                                )
                            )
                            getString(R.string.expired)
                        }
                        "pending" -> {
                            tvwBookingStatusHotel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorTertiaryDark
                                )
                            )
                            getString(R.string.processing)
                        }
                        "vouchered" -> {
                            tvwBookingStatusHotel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorAccentDark
                                )
                            )
                            getString(R.string.booked)
                        }
                        "pending_cancellation" -> {
                            tvwBookingStatusHotel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorTertiaryDark
                                )
                            )
                            getString(R.string.pending)
                        }
                        else -> {
                            tvwBookingStatusHotel.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.dark_red
                                )
                            )
                            // "failed" shows the rejected text only when the corporate rejection
                            // note is non-empty, and otherwise the failed text. Any other unknown
                            // status is shown as its own lowercased string in dark red.
                            when (status.lowercase(Locale.ROOT)) {
                                "failed" -> bookingInfo.corpDetails?.rejectionNote?.let {
                                    if (it.isNotEmpty()) getString(R.string.rejected)
                                    else getString(R.string.failed)
                                } ?: getString(R.string.failed)
                                else -> status.lowercase(Locale.ROOT)
                            }
                        }
                    }
                }
                // A null room list becomes an empty list, so the room table is still cleared and
                // left empty.
                loadRoomsSelected(bookingInfo.roomDetails ?: emptyList())
                // The amount is written here and again inside setPaymentMethodDetails in the same
                // format. When paymentDetails is null, neither runs and paymentMethodUsed keeps
                // its earlier value.
                if (bookingInfo.paymentDetails != null) {
                    tvwAmount.text =
                        "${SystemLib.priceFormatHotels.format(bookingInfo.paymentDetails?.price)}" +
                                " ${bookingInfo.paymentDetails?.currency_}"
                    setPaymentMethodDetails(bookingInfo)
                }
                // The summary text comes from the booking flags (see getFrontEndStatus). Cancelled
                // and pending-cancellation bookings show this status row instead of the reference
                // row.
                tvwHotelBookingStatus.text = getFrontEndStatus(bookingInfo)
                when {
                    bookingInfo.isCancelled -> {
                        tvwHotelBookingStatus.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.flyakeed_text_gray
                            )
                        )
                        relBookingStatus.visibility = View.VISIBLE
                        relBookingReference.visibility = View.GONE
                    }
                    bookingInfo.isPendingCancellation -> {
                        tvwHotelBookingStatus.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorTertiary
                            )
                        )
                        relBookingStatus.visibility = View.VISIBLE
                        relBookingReference.visibility = View.GONE
                    }
                    else -> {
                        relBookingStatus.visibility = View.GONE
                        relBookingReference.visibility = View.VISIBLE
                    }
                }
                // The button is visible only for a booking that is not pending, pending
                // cancellation, cancelled or failed, and only while the current time is before the
                // check-in instant. For example, with check-in parsed as 10 June at midnight, it
                // shows on 9 June and hides from 10 June onward.
                btnCancelHotelBooking.run {
                    if (!bookingInfo.isPending && !bookingInfo.isPendingCancellation && !bookingInfo.isCancelled && !bookingInfo.isFailed && Date() != dateCheckIn && !Date().after(
                            dateCheckIn
                        )
                    ) {
                        visibility = View.VISIBLE
                        // The care socket is opened first so the chat connection is already
                        // starting when the confirmation dialog sends the user to
                        // AkeedCareActivity.
                        setOnClickListener {
                            attemptOpenAkeedCareSocket()
                            requestToCancelHotelBooking()
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            // Only java.text.ParseException is caught here. A date that fails to parse leaves
            // freeCancellationDate unchanged.
            cancellationPolicy?.let {
                it.freeCancellation?.let { freeCancellation ->
                    if (!TextUtils.isEmpty(freeCancellation.date)) {
                        try {
                            val date: Date =
                                SystemLib.apiDateFormatter.parse(it.freeCancellation?.date)
                            freeCancellationDate = date
                        } catch (e: java.text.ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
                // This is only the first visibility pass for the notes card. displayPolicies runs
                // right after and shows the card again if any policy table has rows.
                if (!TextUtils.isEmpty(it.importantNote)) {
                    cardImportantNotes.visibility = View.VISIBLE
                } else {
                    cardImportantNotes.visibility = View.GONE
                }
            }

            // The rejection note is HTML and is rendered as such. A null note leaves the card's
            // visibility as it was.
            hotelBooking.information?.corpDetails?.rejectionNote?.let {
                if (it.isNotEmpty()) {
                    tvwAdminNotesNotes.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                    cardAdminNotes.visibility = View.VISIBLE
                } else {
                    cardAdminNotes.visibility = View.GONE
                }
            }

            hotelBooking.information?.corpDetails?.employeeNote?.let {
                if (it.isNotEmpty()) {
                    tvwEmployeeNotes.text = it
                    cardEmployeeNotes.visibility = View.VISIBLE
                } else {
                    cardEmployeeNotes.visibility = View.GONE
                }
            }
            // Unmet company policies are listed only when the booking was paid by corporate
            // payment. This relies on setPaymentMethodDetails having set paymentMethodUsed earlier
            // in this same call. Otherwise the company policy card is hidden.
            hotelBooking.information?.corpDetails?.let {
                it.unmetPolicies?.let { policies ->
                    if (paymentMethodUsed?.isCorporate == true) {
                        displayCompanyPolicies(policies)
                    } else {
                        cardCompanyPoliciesHotel.hide()
                    }
                }
            }
            // The static map image is requested only when both coordinates are present and
            // non-empty. The hotel name, a marker colour and the other fixed arguments are passed
            // to SystemLib.getMapPhoto together with the map API key.
            hotelBooking.information?.hotelInformation?.let {
                it.lat?.let { lat ->
                    it.lon?.let { lon ->
                        if (lat.isNotEmpty() && lon.isNotEmpty()) {
                            val googleUrl = SystemLib.getMapPhoto(
                                this@HotelBookingDetailsActivity,
                                lat,
                                lon,
                                it.hotelName,
                                "0xCB538C",
                                12, ApiLibrary.getMapApiKey()
                            )
                            Picasso.get().apply {
                                load(googleUrl)
                                    .placeholder(R.drawable.img_empty_hotels)
                                    .error(R.drawable.img_empty_hotels)
                                    .into(imgHotelMapScreenshot)
                            }
                            imgHotelMapScreenshot.visibility = View.VISIBLE
                            // Tapping the map opens an ACTION_VIEW maps query built from the same
                            // lat, lon and hotel name.
                            imgHotelMapScreenshot.setOnClickListener { view ->
                                val gmmIntentUri =
                                    Uri.parse("http://maps.google.com/maps?q=loc:$lat,$lon (${it.hotelName})")
                                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                startActivity(mapIntent)
                            }

                        }
                    }
                }
            }
            //Destination Address Clicks
            tblMapLocations.removeAllViews()

            // The contact rows are added in the order address, email, phone, each only when its
            // value is non-empty. The address row's click re-reads the coordinates and does
            // nothing if either is missing.
            if (!details.information?.hotelInformation?.hotelAddress.isNullOrEmpty()) {
                val destinationAddressMap = LayoutInflater.from(this).inflate(
                    R.layout.activity_hotel_details_map_address_row,
                    null
                ) as RelativeLayout
                val tvwMapPlaceLabel = destinationAddressMap
                    .findViewById<TextView>(R.id.tvwMapPlaceLabel)
                tvwMapPlaceLabel.text = details.information?.hotelInformation?.hotelAddress
                val imgPlaceHolder = destinationAddressMap
                    .findViewById<ImageView>(R.id.imgPlaceHolder)
                imgPlaceHolder.setImageResource(R.mipmap.ic_location)

                val relContainer =
                    destinationAddressMap.findViewById<RelativeLayout>(R.id.relContainer)
                relContainer.setOnClickListener {
                    val lat = details.information?.hotelInformation?.lat
                    val lon = details.information?.hotelInformation?.lon
                    if (!lat.isNullOrEmpty() && !lon.isNullOrEmpty()) {
                        val gmmIntentUri =
                            Uri.parse("http://maps.google.com/maps?q=loc:$lat,$lon (${details.information?.hotelInformation?.hotelName})")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        startActivity(mapIntent)
                    }
                }
                // On non-default themes the icon and label take the theme's secondary and eighth
                // colours.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    imgPlaceHolder.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

                    tvwMapPlaceLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                }
                tblMapLocations.addView(destinationAddressMap)
            }


            // The email row prefills the recipient, subject and body.
            if (!details.information?.hotelInformation?.email.isNullOrEmpty()) {
                val destinationEmailMap = LayoutInflater.from(this).inflate(
                    R.layout.activity_hotel_details_map_address_row,
                    null
                ) as RelativeLayout
                val tvwMapPlaceLabel = destinationEmailMap
                    .findViewById<TextView>(R.id.tvwMapPlaceLabel)
                tvwMapPlaceLabel.text = details.information?.hotelInformation?.email
                val imgPlaceHolder = destinationEmailMap
                    .findViewById<ImageView>(R.id.imgPlaceHolder)
                imgPlaceHolder.setImageResource(R.mipmap.ic_email_contact)

                val relContainer =
                    destinationEmailMap.findViewById<RelativeLayout>(R.id.relContainer)
                relContainer.setOnClickListener {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "text/plain"
                    emailIntent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf(details.information?.hotelInformation?.email)
                    )
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Hello There")
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Add Message here")
                    // Setting the type again replaces "text/plain", so the chooser offers apps for
                    // message/rfc822. If no app can handle it, ActivityNotFoundException is caught
                    // and a snackbar says no email client is installed.
                    emailIntent.type = "message/rfc822"
                    try {
                        startActivity(
                            Intent.createChooser(
                                emailIntent,
                                "Send email using..."
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        Logging.e(TAG, "sendEmailIntent: ", e)
                        SystemLib.showSnackBarError(
                            activity_hotel_booking_details,
                            getString(R.string.no_email_clients_installed),
                            Snackbar.LENGTH_LONG
                        )
                    }
                }
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    imgPlaceHolder.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

                    tvwMapPlaceLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                }
                tblMapLocations.addView(destinationEmailMap)
            }



            if (!details.information?.hotelInformation?.telephone.isNullOrEmpty()) {
                val destinationMobileMap = LayoutInflater.from(this).inflate(
                    R.layout.activity_hotel_details_map_address_row,
                    null
                ) as RelativeLayout
                val tvwMapPlaceLabel = destinationMobileMap
                    .findViewById<TextView>(R.id.tvwMapPlaceLabel)
                tvwMapPlaceLabel.text = details.information?.hotelInformation?.telephone
                val imgPlaceHolder =
                    destinationMobileMap.findViewById<ImageView>(R.id.imgPlaceHolder)
                imgPlaceHolder.setImageResource(R.mipmap.ic_mobile)
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    imgPlaceHolder.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

                    tvwMapPlaceLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                }

                val relContainer =
                    destinationMobileMap.findViewById<RelativeLayout>(R.id.relContainer)
                relContainer.setOnClickListener {
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call itself.
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data =
                        Uri.parse(
                            "tel:" + details.information?.hotelInformation?.telephone
                        )
                    startActivity(callIntent)
                }
                val lineView = destinationMobileMap.findViewById<View>(R.id.lineView)
                // The phone row is always last when it is present, so its divider line is hidden.
                lineView.hide()
                tblMapLocations.addView(destinationMobileMap)
            }
        }
    }

    /**
     * Later checks override earlier ones, so the precedence is failed, then cancelled, then
     * pending, then pending cancellation, then paid, then the raw status. For example, a booking
     * flagged both paid and cancelled shows the cancelled text. A null status with no flags
     * returns "".
     */
    private fun getFrontEndStatus(information: Information): String {
        var strStatus = information.status
        if (information.isPaid) {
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
     * The request is skipped when the argument is empty. The request carries the activity's
     * bookingID. isCancellationFree is passed through only to choose the success dialog's refund
     * text.
     */
    internal fun cancelBooking(bookingid: String?, isCancellationFree: Boolean) {
        if (!TextUtils.isEmpty(bookingid)) {
            showLoadingView(getString(R.string.loading_please_wait))
            val api = FlyAkeedApp.getInstance()!!.hotelsApi
            api.cancelHotelBooking(bookingID!!).enqueue(object: Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>) {
                    val responseBody = response.body()
                    // The loading snackbar is hidden before branching, so it goes away on both
                    // success and error responses.
                    hideLoadingView()
                    // A non-2xx status or an empty body counts as an error. The generic
                    // cancellation message is shown unless the error body parses to an
                    // ApiErrorResponse with a non-empty message, which then replaces it.
                    if (!response.isSuccessful || responseBody==null) {
                        // show error message
                        var strMessage = getString(R.string.an_error_occured_during_cancellation)
                        try {
                            val errorResponse = response.errorBody()!!.string()
                            if (errorResponse.isNotEmpty()) {
                                val errorResponseModel = gson.fromJson(
                                    errorResponse,
                                    ApiErrorResponse::class.java
                                )
                                if (errorResponseModel != null && !TextUtils.isEmpty(errorResponseModel.message)) {
                                    strMessage = errorResponseModel.message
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
                        // On success the raw body is read and logged before the success dialog
                        // appears.
                        val strJsonResponse = responseBody.string()
                        Logging.wtf(TAG, strJsonResponse)
                        displaySuccessCancellationDialog(isCancellationFree)
                    }
                }

                // Transport failures, such as no connection or a timeout, always show the generic
                // cancellation error.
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
     * A null Information hides the whole payment card. Otherwise the card is shown, the total and
     * paymentMethodUsed are recorded, and only the matching method row is left visible. Card
     * payments show the brand icon and the last four digits. Wallet and corporate payments hide
     * the other method rows.
     */
    private fun setPaymentMethodDetails(hotelInformaton: Information?) {
        if (hotelInformaton != null) {
            findViewById<CardView>(R.id.cardPaymentMethod).visibility = View.VISIBLE
            val paymentDetails = hotelInformaton.paymentDetails
            if (paymentDetails != null) {
                // For example, a price of 1250 with currency "SAR" gives the formatted number from
                // priceFormatHotels, a space, and "SAR".
                strTotal = SystemLib.priceFormatHotels
                    .format(paymentDetails.price) + " " + paymentDetails.currency_
                val tvwAmount = findViewById<TextView>(R.id.tvwAmount)
                tvwAmount.text = strTotal
                paymentMethodUsed = paymentDetails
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
                    // For example, brand "visa" and number ending 1234 give "(Visa - <ending_in
                    // string> 1234)", which the card refund message inserts.
                    strVisaAndCcNumber = "(" + SystemLib.toTitleCase(paymentDetails.cardDetails?.ccBrand) + " - " + getCardFourEndingNumber(
                        paymentDetails.cardDetails?.ccNumber ?: ""
                    ) + ")"
                } else {
                    // For any non-card payment the card details row is hidden, even if a wallet or
                    // corporate row is shown next.
                    val relnCard = findViewById<RelativeLayout>(R.id.relCardDetails)
                    relnCard.visibility = View.GONE
                }
                if (paymentDetails.isWallet) {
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
                    tvwWalletTotal.text = strTotal
                }
                // The corporate row is shown only when corpDetails exists. If isCorporate is true
                // and corpDetails is null, the method rows keep whatever visibility they had.
                if (paymentDetails.isCorporate) {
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
                        // The corporate logo is loaded with Coil into the image view, taking the
                        // view's context for the request.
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
                        // The corporate amount comes from priceConfig.totalAmount with the sar
                        // string, not from paymentDetails like the other totals.
                        tvwCorporateAmount.text =
                            hotelInformaton.priceConfig?.totalAmount?.toPriceFormat() + " " + getString(
                                R.string.sar
                            )
                        val tvwCorporateStatus = findViewById<TextView>(R.id.tvwCorporateStatus)
                        // A null approval status becomes "", which falls to the else branch and
                        // shows empty black text. The five known statuses are matched
                        // case-insensitively because lowercase() uses the root locale.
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
                // A booking without priceConfig hides the payment card even after the rows above
                // were filled.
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
     * Returns the ending_in string, a space, and the last four characters. For example,
     * "4111111111111111" gives "<ending_in> 1111". An empty number gives the label followed by a
     * space. A non-empty number must have at least four characters for the substring call.
     */
    fun getCardFourEndingNumber(ccNumber: String): String {
        var ccNumber = ccNumber
        if (!TextUtils.isEmpty(ccNumber)) {
            ccNumber = ccNumber.substring(ccNumber.length - 4)
        }
        return getString(R.string.ending_in) + " " + ccNumber
    }

    /**
     * Rows are rebuilt from scratch and the adult and child counters are reset, so repeated calls
     * never double-count. Guests are ordered by roomNo. Any type that is neither adult nor child
     * is shown title-cased.
     */
    private fun loadGuests(guests: List<Guest>) {
        val tblGuests = findViewById<TableLayout>(R.id.tblGuests)
        tblGuests.removeAllViews()
        nAdults = 0
        nChildren = 0
        // sortedBy returns a new list in room order, and the index compared below is the index in
        // that sorted list. Because the sizes match, only the last sorted row loses its divider.
        guests.toList().sortedBy { it.roomNo }.forEachIndexed { i, guest ->
            val view =
                LayoutInflater.from(this).inflate(R.layout.layout_guest_selected_row, null)
            val rowGuest = view as RelativeLayout
            val tvwInitials = rowGuest.findViewById<TextView>(R.id.tvwInitials)
            val tvwGuestName = rowGuest.findViewById<TextView>(R.id.tvwGuestName)
            val tvwGuestType = rowGuest.findViewById<TextView>(R.id.tvwGuestType)
            val tvwRoomNumber = rowGuest.findViewById<TextView>(R.id.tvwRoomNumber)
            val vwLineGuest = rowGuest.findViewById<View>(R.id.vwLineGuest)
            val RelRoundIcon = rowGuest.findViewById<RelativeLayout>(R.id.relRoundIcon)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                RelRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                tvwGuestName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwGuestType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                tvwRoomNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            }

            tvwInitials.text = guest.initials
            tvwGuestName.text = guest.completeName
            var strType = ""
            if (guest.isAdult) {
                strType = getString(R.string.adult)
                nAdults += 1
            } else if (guest.isChild) {
                nChildren += 1
                strType = getString(R.string.child)
            } else {
                strType = SystemLib.toTitleCase(guest.type)
            }
            if (i == guests.size - 1) {
                vwLineGuest.visibility = View.GONE
            }
            tvwGuestType.text = strType
            // For example, roomNo 2 gives "<room string> 2".
            tvwRoomNumber.text = getString(R.string.room) + " " + guest.roomNo
            tblGuests.addView(rowGuest)
        }
    }

    /**
     * Fallback version of loadGuests for the network passenger model. It keeps the input order and
     * applies no theme colours. It uses the same counters and the same last-row divider rule.
     */
    private fun loadGuestsPassenger(guests: ArrayList<HotelBookingDetails.Passenger2>) {
        val tblGuests = findViewById<TableLayout>(R.id.tblGuests)
        tblGuests.removeAllViews()
        nAdults = 0
        nChildren = 0
        for (i in guests.indices) {
            val guest = guests[i]

            val view =
                LayoutInflater.from(this).inflate(R.layout.layout_guest_selected_row, null)
            val rowGuest = view as RelativeLayout
            val tvwInitials = rowGuest.findViewById<TextView>(R.id.tvwInitials)
            val tvwGuestName = rowGuest.findViewById<TextView>(R.id.tvwGuestName)
            val tvwGuestType = rowGuest.findViewById<TextView>(R.id.tvwGuestType)
            val tvwRoomNumber = rowGuest.findViewById<TextView>(R.id.tvwRoomNumber)
            val vwLineGuest = rowGuest.findViewById<View>(R.id.vwLineGuest)
            tvwInitials.text = guest.initials
            tvwGuestName.text = guest.completeName
            tvwRoomNumber.text = getString(R.string.room) + " " + guest.roomNo
            var strType = ""
            if (guest.isAdult) {
                strType = getString(R.string.adult)
                nAdults += 1
            } else if (guest.isChild) {
                nChildren += 1
                strType = getString(R.string.child)
            } else {
                strType = SystemLib.toTitleCase(guest.passengerType)
            }
            if (i == guests.size - 1) {
                vwLineGuest.visibility = View.GONE
            }
            tvwGuestType.text = strType
            tblGuests.addView(rowGuest)
        }
    }

    /**
     * The function sets the check-in and check-out dates in a UI and calculates the number of nights
     * between the two dates.
     *
     * @param mCheckInDate A Calendar object representing the check-in date.
     * @param mCheckOutDate The mCheckOutDate parameter is a Calendar object that represents the date
     * and time of check-out.
     */
    private fun setDateCheckInCheckOut(mCheckInDate: Calendar, mCheckOutDate: Calendar) {

        // Splits each date into the day of the month, short month name, year and day name for the
        // check-in and check-out panels. It also records the API-format strings that later reach
        // the cancellation message.
        val strDay: String = mCheckInDate.get(Calendar.DAY_OF_MONTH).toString()
        val strMonth: String = SystemLib.getMonthNameShort(mCheckInDate)
        val strYear: String = SystemLib.getYear(mCheckInDate)
        val strDayAndMonth = SystemLib.getDayName(mCheckInDate)
        // This updates the field that the cancel button rule in setBookingDetails compares
        // against.
        dateCheckIn = mCheckInDate.time
        strCheckInDate = SystemLib.apiDateFormatter.format(mCheckInDate.time)


        val strDayCheckOut: String = mCheckOutDate[Calendar.DAY_OF_MONTH].toString()
        val strMonthCheckOut: String = SystemLib.getMonthNameShort(mCheckOutDate)
        val strYearCheckOut: String = SystemLib.getYear(mCheckOutDate)
        val strDayNameCheckOut = SystemLib.getDayName(mCheckOutDate)
        strCheckOutDate = SystemLib.apiDateFormatter.format(mCheckOutDate.time)
        // The inclusive day count minus one gives the nights. For example, if it counts both end
        // days, 10 June to 13 June gives 4, so 3 nights.
        numOfNights =
            SystemLib.getDaysBetweenInclusive(mCheckInDate, mCheckOutDate) - 1


        val tvwDayCheckIn: TextView = findViewById(R.id.tvwDayCheckIn)
        tvwDayCheckIn.setText(strDay)
        val tvwMonthAndYearCheckIn: TextView = findViewById(R.id.tvwMonthYearCheckIn)
        tvwMonthAndYearCheckIn.setText("$strMonth $strYear")
        val tvwDayAndTimeCheckIn: TextView = findViewById(R.id.tvwDayAndTimeCheckIn)
        tvwDayAndTimeCheckIn.setText(strDayAndMonth)

        val tvwDayCheckOut: TextView = findViewById(R.id.tvwDayCheckOut)
        tvwDayCheckOut.setText(strDayCheckOut)
        val tvwMonthAndYearCheckOut: TextView = findViewById(R.id.tvwMonthYearCheckOut)
        tvwMonthAndYearCheckOut.setText("$strMonthCheckOut $strYearCheckOut")
        val tvwDayAndTimeCheckOut: TextView = findViewById(R.id.tvwDayAndTimeCheckOut)
        tvwDayAndTimeCheckOut.setText(strDayNameCheckOut)
    }

    /**
     * The function loads the selected rooms and displays their details in a table layout.
     *
     * @param arrRoomDetail A list of RoomDetail objects.
     */
    private fun loadRoomsSelected(arrRoomDetail: List<RoomDetail>?) {

        // The room table and both refundable lists are cleared, so displayPolicies only updates
        // labels of the rows built in this call.
        val tblSelectedRoom: TableLayout = this.findViewById(R.id.tblRoomsSelected)
        tblSelectedRoom.removeAllViews()
        arrRoomTextViewIsRefundable.clear()
        arrRoomShimmerViewIsRefundable.clear()
        if (arrRoomDetail != null && arrRoomDetail.size > 0) {
            // arrPassengers is cleared only when at least one room arrives. With an empty room
            // list it keeps its contents.
            arrPassengers.clear()
            for (j in arrRoomDetail.indices) {
                val roomDetail = arrRoomDetail[j]
                val inflater = LayoutInflater.from(this)
                val hotel_layout: RelativeLayout =
                    inflater.inflate(R.layout.hotel_room_selected_layout_row, null) as RelativeLayout

                val imgRoom: ImageView = hotel_layout.findViewById(R.id.imgRoomSelected)
                val tvwRoomType: TextView = hotel_layout.findViewById(R.id.tvwRoomTypeLabel)
                val tvwMealBasis: TextView = hotel_layout.findViewById(R.id.tvwMealType)
                val tvwNightAndRoom: TextView = hotel_layout.findViewById(R.id.tvwNightAndRoom)
                val tvwNonRefundableText: TextView = hotel_layout.findViewById(R.id.tvwNonRefundableText)
                val imgArrowSelectRoom: ImageView = hotel_layout.findViewById(R.id.imgArrowSelectRoom)
                val relRoomSelectedRow: RelativeLayout =
                    hotel_layout.findViewById(R.id.relRoomSelectedRow)

                // For enum constants, the identity comparison behaves the same as `!=`.
                if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {

                    relRoomSelectedRow.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                    imgArrowSelectRoom.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwRoomType.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    tvwMealBasis.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwNightAndRoom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                    tvwNonRefundableText.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                }

                // The selection arrow is hidden, and each room's refundable label is registered so
                // displayPolicies can fill it in later.
                imgArrowSelectRoom.visibility = View.GONE
                arrRoomTextViewIsRefundable.add(tvwNonRefundableText)

                val strRoomImage = roomDetail.roomImage ?: ""

                // centerCrop is given img_empty_room as its fallback drawable and receives "" when
                // the room has no image.
                imgRoom.centerCrop(strRoomImage, R.drawable.img_empty_room)


                if (!TextUtils.isEmpty(roomDetail.roomType)) {
                    // Room types may contain HTML, so they are rendered rather than shown raw. An
                    // empty type leaves the layout's default text.
                    val strRoomType = Html.fromHtml(roomDetail.roomType, Html.FROM_HTML_MODE_COMPACT)
                    tvwRoomType.setText(strRoomType)
                }


                tvwMealBasis.setText(roomDetail.mealBasis)



                // For example, 2 adults and 1 child give "<max> 2 <adults>, 1 <child>". One adult
                // or zero adults use the singular adult string. Zero children add nothing.
                val numOfAdults = roomDetail.numOfAdultsOrZero
                val numOfChildren = roomDetail.numOfChildOrZero
                var strNumOfGuest = getString(R.string.max) + " " + numOfAdults + " " + getString(R.string.adult)

                if (numOfAdults > 1) {
                    strNumOfGuest = getString(R.string.max) + " " + numOfAdults + " " + getString(R.string.adults)
                }
                if (numOfChildren == 1) {
                    strNumOfGuest = "$strNumOfGuest, $numOfChildren ${getString(R.string.child)}"
                } else if (numOfChildren > 1) {
                    strNumOfGuest = "$strNumOfGuest, $numOfChildren ${getString(R.string.children)}"
                }

                tvwNightAndRoom.text = strNumOfGuest
                tblSelectedRoom.addView(hotel_layout)
            }
        }
    }

    /**
     * Loads the booking through the hotels API directly and fills the notes, map and contact rows
     * from the network model's fields. The policy tables are cleared and both loading indicators
     * are shown first. Every exit path hides them again.
     */
    private fun getBookingDetailsHotel() {
        // Initially Hide Important Notes Card
        findViewById<View>(R.id.cardImportantNotes).visibility = View.GONE

        // Important: Clean Up Additional Fees Table as well as CXL Policy Table
        findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
        findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()
        findViewById<TableLayout>(R.id.tblRateComments).removeAllViews()

        // Show Loading View for Hotel Details
        val strLoadingMessage = getString(R.string.loading_details)

        // Show Overall Loading View
        showLoadingView(strLoadingMessage)
        showShimmerLoadingPolicies()

        // Uses the platform ConnectivityManager and NetworkInfo. A failover network sets a
        // failover message. With no active network, the no-internet message is shown and the
        // request is not sent.
        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetworkInfo
        val isConnected: Boolean
        var strNetworkStatus = ""
        if (activeNetwork != null) {
            if (activeNetwork.isFailover) strNetworkStatus =
                getString(R.string.internet_fail_over)
            isConnected = activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting
        } else {
            strNetworkStatus = getString(R.string.no_internet_connection)
            isConnected = false
        }
        if (!isConnected) { //there is no internet
            SystemLib.showSnackBarError(
                findViewById<View>(R.id.activity_hotel_booking_details) as RelativeLayout,
                strNetworkStatus,
                Snackbar.LENGTH_SHORT
            )
            hideLoadingView()
            hideShimmerLoadingPolicies()
            return
        }
        val app = FlyAkeedApp.getInstance()!!
        app.hotelsApi.getBookingDetails(bookingID!!).enqueue(object : Callback<HotelBookingDetails?> {
            override fun onResponse(
                call: Call<HotelBookingDetails?>,
                response: Response<HotelBookingDetails?>
            ) {
                // The body is kept in hotelBookingDetailsResponse so that click listeners created
                // below read the latest response when tapped.
                hotelBookingDetailsResponse = response.body()
                if (response.isSuccessful && hotelBookingDetailsResponse != null) {

                    hotelBookingDetailsResponse!!.data!!.cancellationPolicy

                    // Show Rejection Notes if Available
                    val strAdminNotes: String? =
                        hotelBookingDetailsResponse?.data?.information?.corp_details?.rejection_note
                    // Same note rules as setBookingDetails: a non-empty rejection note is rendered
                    // as HTML, an empty one hides its card, and a null one leaves it unchanged.
                    if (strAdminNotes != null) {
                        if (strAdminNotes.isNotEmpty()) {
                            findViewById<TextView>(R.id.tvwAdminNotesNotes).text =
                                Html.fromHtml(strAdminNotes, Html.FROM_HTML_MODE_LEGACY)
                            findViewById<View>(R.id.cardAdminNotes).visibility = View.VISIBLE
                        } else {
                            findViewById<View>(R.id.cardAdminNotes).visibility = View.GONE
                        }
                    }

                    // Show Employee Notes if Available
                    val strEmployeeNotes: String? =
                        hotelBookingDetailsResponse?.data?.information?.corp_details?.employee_note
                    if (strEmployeeNotes != null) {
                        if (strEmployeeNotes.isNotEmpty()) {
                            findViewById<TextView>(R.id.tvwEmployeeNotes).text = strEmployeeNotes
                            findViewById<View>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                        } else {
                            findViewById<View>(R.id.cardEmployeeNotes).visibility = View.GONE
                        }
                    }
                    // paymentMethodUsed must already have been set by setPaymentMethodDetails
                    // before this runs whenever unmet_policies is present. For non-corporate
                    // payments the company policy card is hidden.
                    hotelBookingDetailsResponse?.data?.information?.corp_details?.unmet_policies?.let {
                        if (!paymentMethodUsed!!.isCorporate)
                            hide(findViewById(R.id.cardCompanyPoliciesHotel))
                    }

                    // Show Hotel Map
                    val strLatitude = hotelBookingDetailsResponse?.data?.information?.
                    hotel_information?.lat
                    val strLongitude =
                        hotelBookingDetailsResponse?.data?.information?.
                        hotel_information?.lon
                    // The same static map and tap-to-open behaviour as in setBookingDetails, built
                    // from the network model's hotel_information fields.
                    if (strLatitude != null && strLongitude != null) {
                        if (strLatitude.isNotEmpty() && strLongitude.isNotEmpty()) {
                            val strMarkerColor = "0xCB538C"
                            val strMapFileName =
                                SystemLib.getMapPhoto(
                                    this@HotelBookingDetailsActivity,
                                    strLatitude,
                                    strLongitude,
                                    hotelBookingDetailsResponse?.data?.information
                                        ?.hotel_information
                                        ?.hotelName,
                                    strMarkerColor,
                                    12,
                                    ApiLibrary.getMapApiKey()
                                )
                            Picasso.get().load(strMapFileName)
                                .placeholder(R.drawable.img_empty_hotels)
                                .error(R.drawable.img_empty_hotels)
                                .into(findViewById<View>(R.id.imgHotelMapScreenshot) as RoundedImageView)
                            val roundedImageView =
                                findViewById<View>(R.id.imgHotelMapScreenshot) as RoundedImageView
                            roundedImageView.visibility = View.VISIBLE
                            roundedImageView.setOnClickListener {
                                val strMapURL =
                                    "http://maps.google.com/maps?q=loc:$strLatitude,$strLongitude (" + hotelBookingDetailsResponse
                                        ?.data?.information
                                        ?.hotel_information?.hotelName + ")"
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(strMapURL)))
                            }
                        }
                    }

                    // Add Hotel Map and Contact Details Here
                    findViewById<TableLayout>(R.id.tblMapLocations).removeAllViews()
                    val strHotelAddress =
                        hotelBookingDetailsResponse?.data?.information?.
                        hotel_information?.hotelAddress
                    // The contact rows below mirror setBookingDetails: address, email and phone,
                    // each added only when non-empty, with the phone row's divider hidden.
                    if (strHotelAddress != null && strHotelAddress.isNotEmpty()) {
                        // Add a Row for Map Address Point
                        val addressRow = LayoutInflater.from(this@HotelBookingDetailsActivity)
                            .inflate(R.layout.activity_hotel_details_map_address_row, null)
                        val relContainer =
                            addressRow as RelativeLayout
                        val tvwMapPlaceLabel =
                            relContainer.findViewById<TextView>(R.id.tvwMapPlaceLabel)
                        tvwMapPlaceLabel.text =
                            hotelBookingDetailsResponse?.data?.information?.
                            hotel_information?.hotelAddress
                        val imgPlaceHolder =
                            relContainer.findViewById<ImageView>(R.id.imgPlaceHolder)
                        imgPlaceHolder.setImageResource(R.mipmap.ic_location)
                        // Open Map View
                        val relContainerMap =
                            relContainer.findViewById<RelativeLayout>(R.id.relContainer)
                        relContainerMap.setOnClickListener {
                            val strLatitude =
                                hotelBookingDetailsResponse?.data?.information
                                    ?.hotel_information?.lat
                            val strLongitude =
                                hotelBookingDetailsResponse?.data?.information?.
                                hotel_information?.lon
                            if (strLatitude != null && strLongitude != null) {
                                if (strLatitude.isNotEmpty() && strLongitude.isNotEmpty()) {
                                    val strMapURL =
                                        "http://maps.google.com/maps?q=loc:$strLatitude," +
                                                "$strLongitude (" + hotelBookingDetailsResponse
                                            ?.data?.information
                                            ?.hotel_information?.hotelName + ")"
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW, Uri.parse(strMapURL)
                                        )
                                    )
                                }
                            }
                        }
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            setImageTint(
                                imgPlaceHolder,
                                FlyAkeedApp.getInstance()!!.secondaryColorRes
                            )
                            setTextColorRes(
                                tvwMapPlaceLabel,
                                FlyAkeedApp.getInstance()!!.eighthColor
                            )
                        }
                        findViewById<TableLayout>(R.id.tblMapLocations).addView(
                            relContainer
                        )
                    }
                    // Email
                    val strEmail =
                        hotelBookingDetailsResponse?.data?.information?.
                        hotel_information?.email
                    if (strEmail != null && strEmail.isNotEmpty()) {
                        // Add a Row for the Email Address
                        val addressRow = LayoutInflater.from(this@HotelBookingDetailsActivity)
                            .inflate(R.layout.activity_hotel_details_map_address_row, null)
                        val relContainer = addressRow as RelativeLayout
                        val tvwMapPlaceLabel =
                            relContainer.findViewById<TextView>(R.id.tvwMapPlaceLabel)
                        tvwMapPlaceLabel.text =
                            hotelBookingDetailsResponse?.data?.information?.
                            hotel_information?.email
                        val imgPlaceHolder =
                            relContainer.findViewById<ImageView>(R.id.imgPlaceHolder)
                        imgPlaceHolder.setImageResource(R.mipmap.ic_email_contact)
                        val relContainerMap =
                            relContainer.findViewById<RelativeLayout>(R.id.relContainer)
                        relContainerMap.setOnClickListener {
                            // Open Email Client
                            val emailIntent = Intent(Intent.ACTION_SEND)

                            // The intent does not have a URI, so declare the "text/plain" MIME type
                            emailIntent.type = "text/plain"
                            emailIntent.putExtra(
                                Intent.EXTRA_EMAIL, arrayOf(
                                    hotelBookingDetailsResponse
                                        ?.data?.information?.
                                        hotel_information?.email
                                )
                            )
                            emailIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                "Hello There"
                            ) // Add Subject to Email
                            emailIntent.putExtra(
                                Intent.EXTRA_TEXT, "Add Message here"
                            ) // Add Message body

                            // Declare the "message/rfc822" MIME type so that only email apps are offered
                            // Allows the user to choose the preferred email application
                            emailIntent.type = "message/rfc822"
                            try {
                                startActivity(
                                    Intent.createChooser(
                                        emailIntent,
                                        "Send email using..."
                                    )
                                )
                            } catch (exception: ActivityNotFoundException) {
                                Logging.e(
                                    TAG,
                                    "sendEmailIntent: ",
                                    exception
                                )
                                SystemLib.showSnackBarError(
                                    findViewById(
                                        R.id.activity_hotel_booking_details
                                    ),
                                    getString(R.string.no_email_clients_installed),
                                    Snackbar.LENGTH_LONG
                                )
                            }
                        }
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            setImageTint(
                                imgPlaceHolder,
                                FlyAkeedApp.getInstance()!!.secondaryColorRes
                            )
                            setTextColorRes(
                                tvwMapPlaceLabel,
                                FlyAkeedApp.getInstance()!!.eighthColor
                            )
                        }
                        findViewById<TableLayout>(R.id.tblMapLocations).addView(
                            relContainer
                        )
                    }

                    // Telephone
                    val strTelephone =
                        hotelBookingDetailsResponse?.data?.information?.
                        hotel_information?.telephone
                    if (strTelephone != null && strTelephone.isNotEmpty()) {
                        // Add a Row for the Telephone Number
                        val addressRow = LayoutInflater.from(this@HotelBookingDetailsActivity)
                            .inflate(R.layout.activity_hotel_details_map_address_row, null)
                        val relContainer = addressRow as RelativeLayout
                        val tvwMapPlaceLabel =
                            relContainer.findViewById<TextView>(R.id.tvwMapPlaceLabel)
                        tvwMapPlaceLabel.text = strTelephone
                        val imgPlaceHolder =
                            relContainer.findViewById<ImageView>(R.id.imgPlaceHolder)
                        imgPlaceHolder.setImageResource(R.mipmap.ic_mobile)
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            setImageTint(
                                imgPlaceHolder,
                                FlyAkeedApp.getInstance()!!.secondaryColorRes
                            )
                            setTextColorRes(
                                tvwMapPlaceLabel,
                                FlyAkeedApp.getInstance()!!.eighthColor
                            )
                        }
                        val relContainerMap =
                            relContainer.findViewById<RelativeLayout>(R.id.relContainer)
                        relContainerMap.setOnClickListener {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data =
                                Uri.parse(
                                    "tel:" + (hotelBookingDetailsResponse
                                        ?.data?.information
                                        ?.hotel_information?.telephone)
                                )
                            startActivity(intent)
                        }

                        // Hide Line View, Last Item
                        val lineView =
                            relContainer.findViewById<View>(R.id.lineView)
                        hide(lineView)
                        findViewById<TableLayout>(R.id.tblMapLocations).addView(
                            relContainer
                        )
                    }
                } else {

                    // Show Unable to Load Hotel Details Message
                    val strUnableToLoad = getString(R.string.unable_to_load_booking_details)

                    // Print Error Response Body
                    try {
                        val errorBody = response.errorBody()
                        val strErrorBody = errorBody?.string()
                        if (!TextUtils.isEmpty(strErrorBody)) {
                            Logging.e(TAG, strErrorBody ?: "")
                        }
                    } catch (ioException: IOException) {
                        ioException.printStackTrace()
                    }

                    // Hide Important Notes Card
                    findViewById<View>(R.id.cardImportantNotes).visibility = View.GONE

                    // Show Error Message in Snack Bar
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_hotel_booking_details),
                        strUnableToLoad,
                        Snackbar.LENGTH_LONG
                    )
                }
                // Both indicators are hidden on both branches. hideShimmerLoadingPolicies also
                // recomputes the policy area visibility from table contents.
                hideLoadingView()
                hideShimmerLoadingPolicies()
            }

            // generateFailureErrorMessage chooses between the unstable-connection text and the
            // generic load error based on the throwable.
            override fun onFailure(call: Call<HotelBookingDetails?>, t: Throwable) {
                hideLoadingView()
                hideShimmerLoadingPolicies()

                // Hide Important Notes Card
                findViewById<View>(R.id.cardImportantNotes).visibility = View.GONE
                val augoStrErrorMessage = SystemLib.generateFailureErrorMessage(
                    t, getString(R.string.unstable_conn),
                    getString(R.string.unable_to_load_booking_details), TAG
                )

                // Show Failure Message in Snack Bar
                SystemLib.showSnackBarError(
                    findViewById(R.id.activity_hotel_booking_details),
                    augoStrErrorMessage,
                    Snackbar.LENGTH_LONG
                )
            }
        })
    }

    /**
     * Asks the server whether and at what cost the booking can be cancelled, then shows a
     * confirmation dialog whose Yes button calls cancelBooking. Responses that disallow
     * cancellation show a snackbar, and so do error and failure responses.
     */
    private fun getCancellationCharges() {

        showLoadingView(getString(R.string.loading_please_wait))

        FlyAkeedApp.getInstance()!!.hotelsApi.getCancellationCharges(bookingID!!)
            .enqueue(object : Callback<CancellationChargeResponse> {
                override fun onResponse(
                    call: Call<CancellationChargeResponse>,
                    response: Response<CancellationChargeResponse>
                ) {
                    val cancellationCheckResponse = response.body()

                    hideLoadingView()

                    if (response.isSuccessful && cancellationCheckResponse != null) {

                        val now = Date()
                        var isFreeCancellation = false

                        // A missing cancellation_checker means the booking is treated as not free.
                        if (cancellationCheckResponse.data.data.cancellation_checker != null) {
                            isFreeCancellation = cancellationCheckResponse.data.data.cancellation_checker.free
                        }

                        if (cancellationCheckResponse.data.isAllowedToCancel()) {

                            if (isFreeCancellation) {

                                // The free path uses the checker's deadline and the fee of the
                                // first hotel policy, so it needs at least one entry in policies.
                                val deadlineDate = cancellationCheckResponse.data.data.cancellation_checker.deadline

                                val cancellationAmount = cancellationCheckResponse.data.data.hotel_policies.policies[0].getCancellationFeeFormatted()

                                val cancellationText =
                                    Html.fromHtml(getString(R.string.free_cancel_msg,
                                        getString(R.string.free),
                                        deadlineDate,
                                        cancellationAmount
                                    ), Html.FROM_HTML_MODE_COMPACT)

                                SystemLib.displayQuestionMessage(
                                    this@HotelBookingDetailsActivity,
                                    getString(R.string.cancel_hotel_booking),
                                    cancellationText.toString(),
                                    getString(R.string.yes_and_cancel),
                                    getString(R.string.no),
                                    { view -> cancelBooking(this@HotelBookingDetailsActivity.bookingID, isFreeCancellation) },
                                    { })

                            } else {

                                // Null hotel_policies or a null policies list both lead to the
                                // non-refundable confirmation.
                                if (cancellationCheckResponse.data.data.hotel_policies != null) {

                                    if (cancellationCheckResponse.data.data.hotel_policies.policies != null) {
                                        var dateStart: Date
                                        var dateEnd: Date
                                        // Look for the policy whose period covers the current date
                                        for (policy in cancellationCheckResponse.data.data.hotel_policies.policies) {

                                            dateStart = Date()
                                            dateEnd = Date()

                                            val statusDateStart = policy.getStartDate()
                                            val statusDateEnd = policy.getEndDate()

                                            // If either date fails to parse, the dates parsed so
                                            // far are kept and the rest stay at the time of this
                                            // loop pass.
                                            try {
                                                dateStart = SystemLib.apiDateFormatter.parse(statusDateStart)
                                                dateEnd = SystemLib.apiDateFormatter.parse(statusDateEnd)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }

                                            if ((now.after(dateStart) && now.before(dateEnd)) || now.equals(dateStart) || now.equals(
                                                    dateEnd
                                                )
                                            ) {

                                                val cancellationFeeString = policy.description + " " + getString(
                                                    R.string.are_you_sure_cancel_booking
                                                )

                                                SystemLib.displayQuestionMessage(
                                                    this@HotelBookingDetailsActivity,
                                                    getString(R.string.cancel_hotel_booking),
                                                    cancellationFeeString,
                                                    getString(R.string.yes_and_cancel),
                                                    getString(R.string.no),
                                                    { view -> cancelBooking(this@HotelBookingDetailsActivity.bookingID, isFreeCancellation) },
                                                    { }
                                                )

                                                break
                                            }
                                        }

                                    } else {

                                        SystemLib.displayQuestionMessage(
                                            this@HotelBookingDetailsActivity,
                                            getString(R.string.cancel_hotel_booking),
                                            getString(R.string.this_booking_is_non_refundable),
                                            getString(R.string.yes_and_cancel),
                                            getString(R.string.no),
                                            { view -> cancelBooking(this@HotelBookingDetailsActivity.bookingID, isFreeCancellation) },
                                            { }
                                            )

                                    }

                                } else {

                                    SystemLib.displayQuestionMessage(
                                        this@HotelBookingDetailsActivity,
                                        getString(R.string.cancel_hotel_booking),
                                        getString(R.string.this_booking_is_non_refundable),
                                        getString(R.string.yes_and_cancel),
                                        getString(R.string.no),
                                        { view -> cancelBooking(this@HotelBookingDetailsActivity.bookingID, isFreeCancellation) },
                                        { }
                                    )

                                }

                            }

                        } else {
                            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_hotel_booking_details),
                                getString(R.string.cant_cancel_this_booking),
                                Snackbar.LENGTH_SHORT
                            )
                        }

                    } else {

                        // Non-2xx responses and empty bodies both show the generic cancellation
                        // error after logging the error body when it is readable.
                        val errorMsg = getString(R.string.an_error_occured_during_cancellation)

                        try {
                            val errorBody = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(errorBody)) {
                                Logging.e(TAG, errorBody!!)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_hotel_booking_details), errorMsg, Snackbar.LENGTH_SHORT)

                    }
                }

                override fun onFailure(call: Call<CancellationChargeResponse>, t: Throwable) {
                    t.printStackTrace()

                    hideLoadingView()

                    // The returned message is not used here. The snackbar below always shows the
                    // generic cancellation error.
                    SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_load_booking_details),
                        TAG)

                    SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_hotel_booking_details),
                        getString(R.string.an_error_occured_during_cancellation),
                        Snackbar.LENGTH_SHORT)

                }

            })
    }

    /**
     * A null policy leaves every policy view unchanged. Otherwise the three tables are cleared and
     * refilled: the free cancellation line and policy descriptions go into the cancellation notes,
     * the important note into additional fees, and the rate comments into their own table. Each
     * area's visibility then follows its table's row count.
     */
    private fun displayPolicies(policyData: CancellationPolicy?) {
        if (policyData != null) {
            findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
            findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()
            findViewById<TableLayout>(R.id.tblRateComments).removeAllViews()

            if (policyData.freeCancellation != null) {
                // When freeCancellation exists but is not free, this row is inflated but never
                // added.
                var row = LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                val tvwCancellationText = row.findViewById<TextView>(R.id.tvwCancellationText)

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                }

                if (policyData.freeCancellation!!.isFree == true) {
                    tvwCancellationText.text = Html.fromHtml(getString(R.string.cancellation_is_free_text,
                        getString(R.string.free),
                        getCancellationDateFormatted(policyData.freeCancellation?.date)), Html.FROM_HTML_MODE_COMPACT)
                    findViewById<TableLayout>(R.id.tblCancellationNotes).addView(row)
                } else {
                    findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.GONE
                }

                // Every room label gets the same refundable state from the single freeCancellation
                // flag. Refundable text uses the theme's secondary colour, or colorAccent on the
                // default theme. Non-refundable text is dark red.
                for (textView in arrRoomTextViewIsRefundable) {
                    textView.visibility = View.VISIBLE

                    if (policyData.freeCancellation!!.isFree == true) {
                        textView.text = getString(R.string.refundable)
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            textView.setTextColor(ContextCompat.getColor(this@HotelBookingDetailsActivity,
                                FlyAkeedApp.getInstance()!!.secondaryColorRes))
                        } else {
                            textView.setTextColor(ContextCompat.getColor(this@HotelBookingDetailsActivity,
                                R.color.colorAccent))
                        }

                    } else {
                        textView.text = getString(R.string.non_refundable)
                        textView.setTextColor(ContextCompat.getColor(this@HotelBookingDetailsActivity, R.color.dark_red))
                    }
                }
            }

            if (!TextUtils.isEmpty(policyData.importantNote)) {
                var row = LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                val tvwCancellationText = row.findViewById<TextView>(R.id.tvwCancellationText)

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                }

                tvwCancellationText.text = Html.fromHtml(policyData.importantNote, Html.FROM_HTML_MODE_COMPACT)

                findViewById<TableLayout>(R.id.tblAdditionalFees).addView(row)
            }

            // Policies with an empty description are skipped, so only described policies add rows.
            if (policyData.policies != null && !policyData.policies!!.isEmpty()) {
                for (i in policyData.policies!!.indices) {

                    val policy = policyData.policies!![i]

                    if (!TextUtils.isEmpty(policy.description)) {
                        var row = LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                        val tvwCancellationText = row.findViewById<TextView>(R.id.tvwCancellationText)

                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        }

                        tvwCancellationText.text = Html.fromHtml(policy.description, Html.FROM_HTML_MODE_COMPACT)

                        findViewById<TableLayout>(R.id.tblCancellationNotes).addView(row)
                    }
                }
            }

            // Reading rateComments into a local lets Kotlin smart-cast it to non-null inside the
            // loop. The comments are shown as plain text, not HTML.
            val hasNoRateComments = policyData.rateComments.isNullOrEmpty()

            if (!hasNoRateComments) {
                val rateCommentList = policyData.rateComments
                if (rateCommentList != null) {
                    for (rateComments in rateCommentList) {
                        var row = LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                        val tvwCancellationText = row.findViewById<TextView>(R.id.tvwCancellationText)

                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        }

                        tvwCancellationText.text = rateComments

                        findViewById<TableLayout>(R.id.tblRateComments).addView(row)
                    }
                }
            }

            // The important notes card is only ever shown here, never hidden, so an earlier GONE
            // from setBookingDetails stands only when all three tables are empty.
            if (findViewById<TableLayout>(R.id.tblCancellationNotes).childCount > 0) {
                findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.GONE
            }

            if (findViewById<TableLayout>(R.id.tblAdditionalFees).childCount > 0) {
                findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.GONE
            }

            if (findViewById<TableLayout>(R.id.tblRateComments).childCount > 0) {
                findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.GONE
            }

        }
    }

    /**
     * Returns the input unchanged when it is null, empty or unparseable. Otherwise the parsed date
     * is reformatted with the English formatter or the Arabic one according to the app language.
     */
    private fun getCancellationDateFormatted(rawData: String?): String? {

        var cancellationDate = rawData

        if (!TextUtils.isEmpty(rawData)) {
            try {
                val date = SystemLib.apiDateFormatter.parse(rawData)
                if (date != null) {
                    cancellationDate = if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        SystemLib.dateFormatter8_en.format(date)

                    } else {
                        SystemLib.dateFormatter8Ar(date)

                    }
                }
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
            }

        }

        return cancellationDate
    }

    /**
     * A non-empty list rebuilds one row per policy reason and sets the violations label. An empty
     * list clears the rows and shows the no-violations label instead.
     */
    private fun displayCompanyPolicies(unmetPolicies: List<UnmetPolicy>) {
        if (unmetPolicies.isNotEmpty()) {
            tblRejectPolicies.removeAllViews()
            unmetPolicies.forEach { policy ->
                val rowReasonView = LayoutInflater.from(this).inflate(
                    R.layout.activity_company_policies_layout_row, null
                ) as RelativeLayout
                val tvwPolicyText: TextView = rowReasonView.findViewById(R.id.tvwPolicyText)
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

    /**
     * The transition is overridden after super.finish() and mirrors the one in onCreate, so the
     * screen slides out the way it came in.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * The snackbar returned by the app's showLoadingView is stored in snackBarLoading so
     * hideLoadingView can dismiss it.
     */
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

    /**
     * The three policy areas are hidden while the shimmer placeholder shows.
     * hideShimmerLoadingPolicies brings them back according to their table contents.
     */
    internal fun showShimmerLoadingPolicies() {
        relCancellationArea.visibility = View.GONE
        relAdditionalFeesArea.visibility = View.GONE
        relRateCommentsArea.visibility = View.GONE

        shimmerPolicies.visibility = View.VISIBLE
    }

    /**
     * Uses the same visibility rules as the end of displayPolicies. It only ever shows the notes
     * card, and hides the per-room shimmer views.
     */
    internal fun hideShimmerLoadingPolicies() {
        shimmerPolicies.visibility = View.GONE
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

        for (iCurrent in 0 until arrRoomShimmerViewIsRefundable.size) {
            arrRoomShimmerViewIsRefundable[iCurrent].visibility = View.GONE
        }
    }

    /**
     * Shown after a successful cancel. It cannot be dismissed by tapping outside, and its Done
     * button closes both the dialog and this activity.
     */
    private fun displaySuccessCancellationDialog(cancellationFree: Boolean) {
        val taskDialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_success_cancellation_hotel, null)
        val tvwHotelNameCancelled: TextView =
            taskDialogView.findViewById(R.id.tvwHotelNameCancelled)
        val tvwRoomsAndNightCancelled: TextView =
            taskDialogView.findViewById(R.id.tvwRoomsAndNightCancelled)
        val tvwRefundTextMessage: TextView = taskDialogView.findViewById(R.id.tvwRefundTextMessage)
        val btnDoneCancellation: Button = taskDialogView.findViewById(R.id.btnDoneCancellation)

        val hotelInfo = viewModel.getHotelBookingDetails()

        // The room count needs the view model's booking to have a non-null room list.
        val numbersOfRooms = hotelInfo?.information?.roomDetails!!.size

        val strRoom = "$numbersOfRooms ${getString(R.string.room)}"
        // For example, 1 room and 3 nights give "1 <room>, 3 <nights>". Counts of 0 or 1 use the
        // singular strings.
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
        tvwRefundTextMessage.text = ""
        // A refund line appears only for free cancellations paid by card, which includes the total
        // and card text, or by wallet, which includes the total. Every other case leaves the line
        // empty.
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
        alertDialog.setCancelable(false)

        val successDialog = alertDialog.show()
        btnDoneCancellation.setOnClickListener {
            successDialog.dismiss()
            finish()
        }
    }

    /**
     * Puts the text on the clipboard as plain text and confirms it with a success snackbar.
     */
    private fun copyReservationNumber(strMessage: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", strMessage)
        clipboard.setPrimaryClip(clip)
        SystemLib.showSnackBarSuccess(
            activity_hotel_booking_details,
            getString(R.string.copied_link_to_clipboard),
            Snackbar.LENGTH_SHORT
        )
    }

    /**
     * Asks for confirmation and, on Yes, opens the care chat with a prefilled cancellation
     * request. Pressing No runs the empty trailing lambda and does nothing.
     */
    private fun requestToCancelHotelBooking() {
        SystemLib.displayQuestionMessage(
            this,
            getString(R.string.request_to_cancel),
            getString(R.string.request_cancellation_msg),
            getString(R.string.yes),
            getString(R.string.no),
            {
                val hotelDetails = viewModel.getHotelBookingDetails()

                // For example, 2 adults and 1 child give "3 <guests>". A total of 0 or 1 uses the
                // singular guest string.
                val numOfCustomers = "${nAdults + nChildren} ${
                    getString(
                        if (nAdults + nChildren > 1) R.string.guests else R.string.guest
                    )
                }"

                var totalAmount = "${
                    hotelDetails?.information?.priceConfig?.totalAmount?.toPriceFormat()
                } ${getString(R.string.sar)}"

                // The API-format dates stored by setDateCheckInCheckOut are reformatted with
                // dateFormatterWalletTransaction for the message.
                val strCheckInDate = strCheckInDate?.formatApiDateString(
                    SystemLib.apiDateFormatter, SystemLib.dateFormatterWalletTransaction
                )
                val strCheckOutDate = strCheckOutDate?.formatApiDateString(
                    SystemLib.apiDateFormatter, SystemLib.dateFormatterWalletTransaction
                )

                // The gateway "corp" shows the company's commercial name, "cc" shows "Credit
                // Card", and any other value, null included, shows "Wallet".
                val paymentOption =
                    if (hotelDetails?.information?.paymentDetails?.paymentGateway == "corp") {
                        hotelDetails?.information?.corpDetails?.commercialName.toString()
                    } else if (hotelDetails?.information?.paymentDetails?.paymentGateway == "cc") {
                        "Credit Card"
                    } else {
                        "Wallet"
                    }
                // The reference line is the view's current text, so an unconfirmed booking sends
                // the pending placeholder.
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

    /**
     * The message travels as an extra keyed by the AUTO_GENERATED_MESSAGE string resource, which
     * AkeedCareActivity must read with the same key.
     */
    private fun sendAutomatedMessageToAkeedCare(message: String) {
        val intent = Intent(this, AkeedCareActivity::class.java)
        intent.putExtra(getString(R.string.AUTO_GENERATED_MESSAGE), message)
        startActivity(intent)
    }

    private fun attemptOpenAkeedCareSocket() {
        // The socket is created once and kept on the FlyAkeedApp instance, so later calls reuse
        // it. Each call then resets the flag, runs onSocketConnect and attempStartSocket in that
        // order.
        if (FlyAkeedApp.getInstance()?.akeedCareSocket == null)
            FlyAkeedApp.getInstance()?.akeedCareSocket = AkeedCareSocket(this)

        // isInAkeedCare is cleared before connecting, because this screen is not the care screen.
        FlyAkeedApp.getInstance()?.akeedCareSocket?.isInAkeedCare = false
        FlyAkeedApp.getInstance()?.akeedCareSocket?.onSocketConnect()
        FlyAkeedApp.getInstance()?.akeedCareSocket?.attempStartSocket()

    }

    /**
     * Null hotel name, address or dates become "". appendWithSpace joins the fixed phrases and
     * values into one sentence. The same builder text is also passed as the chooser title.
     */
    private fun shareHotelDetailsAsText(hotelInfo: Information) {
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
        startActivity(Intent.createChooser(intent, strShare))
    }

    /**
     * Applies the active colour theme to the screen's background, cards, icons
     * and text. Nothing changes when the default FlyAkeed theme is active.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            // Requires setSupportActionBar to have run already, because supportActionBar is
            // dereferenced with `!!`.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))

            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            //Activity BackgroundColor
            findViewById<View>(R.id.vwBackground).setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))
            // Colour roles used throughout: the primary colour for the bar and top background,
            // fourthColor for the screen, fifthColor for card backgrounds, eighthColor for main
            // text, thirtheenthColor for secondary text, and secondaryColorRes for icons and
            // accents.
            findViewById<RelativeLayout>(R.id.activity_hotel_booking_details).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)

            findViewById<RelativeLayout>(R.id.relCardBookingDetails).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<TextView>(R.id.tvwBookingId).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwHotelName).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwHotelAddress).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

            findViewById<TextView>(R.id.tvwCheckInLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayCheckIn).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwMonthYearCheckIn).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayAndTimeCheckIn).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

            findViewById<TextView>(R.id.tvwCheckOutLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayCheckOut).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwMonthYearCheckOut).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwDayAndTimeCheckOut).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)



            // The two circles take the screen colour so they blend into the background around the
            // booking card.
            findViewById<View>(R.id.viewCircleLeft).setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)
            findViewById<View>(R.id.viewCircleRight).setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)


            findViewById<TextView>(R.id.tvwBookingRefNoHotel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwBookingRefLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

            // Map Hotels ......................................
            findViewById<RelativeLayout>(R.id.relCardMapHotels).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)

            // Admin Notes ......................................
            findViewById<RelativeLayout>(R.id.relCardAdminNotes).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgAdminNotes).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwAdminNotesLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwAdminNotesNotes).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            // All Guests.....................
            findViewById<RelativeLayout>(R.id.relCardAllGuests).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgGuestsIcon).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwGuestsLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwGuestsQty).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            // Important Notes
            findViewById<RelativeLayout>(R.id.relCardImportantNotes).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgNotesIcon).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwImportantNotesLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwCancellationLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwAdditionalFeesLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwRateCommentsLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)




            //payment Details
            findViewById<RelativeLayout>(R.id.relCardPaymentMethod).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgPayment).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwPaymentMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            // Credit Card
            findViewById<TextView>(R.id.tvwCardLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwCcSplitAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwCardNumber).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwTotalLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletFirstUsageWithCc).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithCc).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

            // Apple Pay
            findViewById<TextView>(R.id.tvwApplePayMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwApplePayLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwApplePayTotalLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwApplePayAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            // Sadad
            findViewById<TextView>(R.id.tvwMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwSadadSplitAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwSadadLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwUseWalletFirstWithSadadAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletFirstUsageWithSadad).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithSadad).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwSadadTotalLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwSadadAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            // Corporate Payment
            findViewById<TextView>(R.id.tvwCorporateMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateName).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateNameCenter).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwPurposeOfTravelLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwPurposeOfTravel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwCorporateTotalLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            // The corporate amount uses the secondary accent colour, unlike the other payment
            // texts, which use eighthColor.
            findViewById<TextView>(R.id.tvwCorporateAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwApprovalStatusLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            // Wallet Payment
            findViewById<TextView>(R.id.tvwWalletMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imgWalletIcon).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwWalletTotalLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletTotal).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            // Bank Transfer Payment
            findViewById<TextView>(R.id.tvwBankTransferMethodLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankSplitAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankName).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwUseWalletFirstWithBankAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwWalletFirstUsageWithBank).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imgUseWalletFirstWithBank).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwTimeConfirmedLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwTimeConfirmed).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankTransferAmountLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwBankTransferPaymentStatusLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            // Company Policy
            findViewById<RelativeLayout>(R.id.relCardCompanyPoliciesHotel).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgCompanyPolicy).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwCompanyPoliciesLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            // Employee Notes
            findViewById<RelativeLayout>(R.id.relCardEmployeeNotes).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<ImageView>(R.id.imgEmployeeNotes).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwEmployeeNotesLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwEmployeeNotes).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            // Bank Transfer
            findViewById<TextView>(R.id.tvwBankTransferAmount).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)


        }

    }
}
