package com.syribex.flyakeed.Activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.ParseException
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.PaymentDetails
import com.syribex.flyakeed.network.responses.HotelBookingDetails
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_hotel_booking_details.*
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Hilt injects this screen's dependencies. It holds the last loaded booking's ID, night count and
 * payment method between calls.
 */
@AndroidEntryPoint
class HotelBookingDetailsActivity() : BaseActivity() {

    private val TAG = "HotelBookingDetailsA"
    private var bookingID: String? = null
    private val arrPassengers = ArrayList<HotelBookingDetails.Passenger2>()
    private var paymentMethodUsed: PaymentDetails? = null
    private var numOfNights = 0

    /**
     * Fills the screen from one hotel booking: dates, rating, status, payment, cancellation,
     * notes, and the map and contact rows.
     */
    private fun setBookingDetails(hotelBooking: com.syribex.flyakeed.hotel_booking_details_domain.model.domain.HotelBookingDetails?) {
        // Both tables are cleared first so that calling this again for a new booking does not
        // append duplicate rows.
        tblRoomsSelected.removeAllViews()
        tblGuests.removeAllViews()
        hotelBooking?.let { details ->
            val information = details.information
            val cancellationPolicy = details.cancellationPolicy
            // Everything below that depends on booking information is skipped when information is
            // null. The map and contact rows further down still run, reading the same fields
            // null-safely.
            information?.let { bookingInfo ->
                bookingID = bookingInfo.bookingid
                val hotelInfo = bookingInfo.hotelInformation
                // A missing night count is stored as 0.
                numOfNights = bookingInfo.noOfNights ?: 0
                // An empty guest list falls back to arrPassengers. A null guest list loads
                // neither, so the guest table stays cleared.
                bookingInfo.guest?.let { guests ->
                    if (guests.isNotEmpty()) loadGuests(guests)
                    else loadGuestsPassenger(arrPassengers)
                }
                btnShareBooking.setOnClickListener { shareHotelDetailsAsText(bookingInfo) }
                btnShareBooking.show()
                hotelInfo?.let {
                    // The same empty-hotel image serves as both placeholder and error image, so a
                    // missing or broken image URL looks the same as loading.
                    Picasso.get().apply {
                        load(it.image)
                            .placeholder(R.drawable.img_empty_hotels)
                            .error(R.drawable.img_empty_hotels)
                            .into(imgHotel)
                    }
                    tvwBookingId.text = "#${getBookingID()}"
                    tvwHotelName.text = it.hotelName
                    tvwHotelAddress.text = it.hotelAddress

                    var calCheckIn = Calendar.getInstance()
                    var calCheckOut = Calendar.getInstance()
                    var dateCheckIn: Date = Date()
                    var dateCheckOut: Date = Date()
                    // The checkout date is parsed only if the check-in date parsed; if either
                    // fails, it stays at the current time. A bad check-in string therefore shows
                    // both dates as now.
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
                    // A five-star scale is assumed for the rating bar.
                    rbarHotelRating.max = 5


                    // The rating is truncated to a whole star: "4.5" becomes 4.5, then 4, then 4f.
                    // A non-numeric rating throws here, because nothing in this block catches it.
                    if (!TextUtils.isEmpty(it.rating)) rbarHotelRating.rating =
                        it.rating!!.toDouble().toInt().toFloat()
                }
                if (!bookingInfo.confirmationNumber.isNullOrEmpty()) {
                    tvwBookingRefNoHotel.text = bookingInfo.confirmationNumber
                    tvwBookingRefNoHotel.visibility = View.VISIBLE
                } else {
                    // With no confirmation number, the row shows a gray "pending confirmation"
                    // placeholder instead. Its visibility is left as it already was.
                    tvwBookingRefNoHotel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.flyakeed_text_gray
                        )
                    )
                    tvwBookingRefNoHotel.text = getString(R.string.pending_confirmation_number)
                }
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
                            // Any status not matched above is shown in red. "failed" shows
                            // "rejected" when the corporate rejection note is non-empty and
                            // "failed" otherwise. Any other status is shown as its lowercased raw
                            // text.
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
                loadRoomsSelected(bookingInfo.roomDetails ?: emptyList())
                // Amount and payment method are written only when payment details exist.
                // Otherwise, whatever those views held before is kept.
                if (bookingInfo.paymentDetails != null) {
                    tvwAmount.text =
                        "${SystemLib.priceFormatHotels.format(bookingInfo.paymentDetails?.price)}" +
                                " ${bookingInfo.paymentDetails?.currency_}"
                    setPaymentMethodDetails(bookingInfo)
                }
                tvwHotelBookingStatus.text = getFrontEndStatus(bookingInfo)
                when {
                    // Cancelled is checked before pending cancellation, so a booking flagged as
                    // both gets the gray style. Either state swaps the reference row for the
                    // status row.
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
                btnCancelHotelBooking.run {
                    // Cancel is offered only for a booking that is not pending, pending
                    // cancellation, cancelled or failed, and whose check-in is strictly in the
                    // future. Together, the inequality and the not-after test mean "now is before
                    // check-in".
                    if (!bookingInfo.isPending && !bookingInfo.isPendingCancellation && !bookingInfo.isCancelled && !bookingInfo.isFailed && Date() != getDateCheckIn() && !Date().after(
                            getDateCheckIn()
                        )
                    ) {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            attemptOpenAkeedCareSocket()
                            requestToCancelHotelBooking()
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            cancellationPolicy?.let {
                it.freeCancellation?.let { freeCancellation ->
                    if (!TextUtils.isEmpty(freeCancellation.date)) {
                        try {
                            val date: Date =
                                SystemLib.apiDateFormatter.parse(it.freeCancellation?.date)
                            setFreeCancellationDate(date)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
                // The important-notes card is toggled only when a cancellation policy exists; its
                // text is not set here.
                if (!TextUtils.isEmpty(it.importantNote)) {
                    cardImportantNotes.visibility = View.VISIBLE
                } else {
                    cardImportantNotes.visibility = View.GONE
                }
            }

            // A null rejection note leaves the admin card's visibility unchanged, while an empty
            // one hides it. The note is rendered as HTML, so markup from the server is
            // interpreted.
            hotelBooking.information?.corpDetails?.rejectionNote?.let {
                if (it.isNotEmpty()) {
                    tvwAdminNotesNotes.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                    cardAdminNotes.visibility = View.VISIBLE
                } else {
                    cardAdminNotes.visibility = View.GONE
                }
            }

            // Same rule as the admin note: null leaves the card as it was, and empty hides it.
            hotelBooking.information?.corpDetails?.employeeNote?.let {
                if (it.isNotEmpty()) {
                    tvwEmployeeNotes.text = it
                    cardEmployeeNotes.visibility = View.VISIBLE
                } else {
                    cardEmployeeNotes.visibility = View.GONE
                }
            }
            hotelBooking.information?.corpDetails?.let {
                it.unmetPolicies?.let { policies ->
                    if (paymentMethodUsed!!.isCorporate) {
                        displayCompanyPolicies(policies)
                    } else {
                        cardCompanyPoliciesHotel.hide()
                    }
                }
            }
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
                                12, ApiLibrary.mapApiKey
                            )
                            Picasso.get().apply {
                                load(googleUrl)
                                    .placeholder(R.drawable.img_empty_hotels)
                                    .error(R.drawable.img_empty_hotels)
                                    .into(imgHotelMapScreenshot)
                            }
                            imgHotelMapScreenshot.visibility = View.VISIBLE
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

            // Address, email and phone rows are added in that order, each only when its field is
            // non-empty. The container is cleared just above so repeated calls start fresh.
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
                    // Coordinates are read again at tap time from the same details object. An
                    // address with no coordinates gives a row that does nothing when tapped.
                    if (!lat.isNullOrEmpty() && !lon.isNullOrEmpty()) {
                        val gmmIntentUri =
                            Uri.parse("http://maps.google.com/maps?q=loc:$lat,$lon (${details.information?.hotelInformation?.hotelName})")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        startActivity(mapIntent)
                    }
                }
                // Only non-default themes retint the icon and label. The default theme keeps the
                // colours from the row layout.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    imgPlaceHolder.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

                    tvwMapPlaceLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

                }
                tblMapLocations.addView(destinationAddressMap)
            }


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
                    // This overwrites the earlier "text/plain", so the chooser is built for the
                    // "message/rfc822" type, the conventional type for email apps.
                    emailIntent.type = "message/rfc822"
                    try {
                        startActivity(
                            Intent.createChooser(
                                emailIntent,
                                "Send email using..."
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // If no app can handle the email intent, a snackbar explains it instead of
                        // the tap failing.
                        Logging.e(TAG, "sendEmailIntent: ", e)
                        SystemLib.showSnackBarError(
                            activity_hotel_booking_details,
                            getString(R.string.no_email_clients_installed),
                            0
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
                    // ACTION_DIAL only pre-fills the dialer and does not place the call, so no
                    // call permission is needed.
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data =
                        Uri.parse(
                            "tel:" + details.information?.hotelInformation?.telephone
                        )
                    startActivity(callIntent)
                }
                // The phone row is always added last, so its divider is hidden; the rows above
                // keep theirs.
                val lineView = destinationMobileMap.findViewById<View>(R.id.lineView)
                lineView.hide()
                tblMapLocations.addView(destinationMobileMap)
            }
        }
    }

}
