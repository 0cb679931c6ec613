package com.syribex.flyakeed.Activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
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
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen that shows one hotel booking: notes, policy cards, map preview and contact rows, all
 * filled from the booking details API.
 */
@AndroidEntryPoint
class HotelBookingDetailsActivity : Hilt_HotelBookingDetailsActivity() {
    private val TAG: String = HotelBookingDetailsActivity::class.java.simpleName
    /**
     * Latest successful response body; null before the first response and after a non-2xx
     * response.
     */
    var hotelBookingDetailsResponse: HotelBookingDetails? = null
    var paymentMethodUsed: PaymentDetails? = null

    /**
     * Resets the dynamic tables, shows the loading views, checks connectivity, then requests the
     * booking by bookingID and fills the screen asynchronously.
     */
    private fun getBookingDetailsHotel() {
        // Initially Hide Important Notes Card
        findViewById<View>(R.id.cardImportantNotes).visibility = View.GONE

        // Important: Clean Up Additional Fees Table as well as CXL Policy Table
        findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
        // Every table is emptied up front so a repeated load starts from no rows instead of
        // stacking new rows onto old ones.
        findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()
        findViewById<TableLayout>(R.id.tblRateComments).removeAllViews()

        // Show Loading View for Hotel Details
        val strLoadingMessage = getString(R.string.loading_details)

        // Show Overall Loading View
        showLoadingView(strLoadingMessage)
        // Both loading views must be hidden on every exit: the offline return, the end of
        // onResponse, and onFailure.
        showShimmerLoadingPolicies()

        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetworkInfo
        val isConnected: Boolean
        var strNetworkStatus = ""
        if (activeNetwork != null) {
            if (activeNetwork.isFailover) strNetworkStatus =
                getString(R.string.internet_fail_over)
            // A network that is still connecting counts as connected. A failover network only
            // changes the message and does not block the request.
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
            // Returning here means no request is enqueued while offline.
            return
        }
        // The !! throws if the application instance is not available.
        val app = FlyAkeedApp.getInstance()!!
        // Retrofit on Android delivers these callbacks on the main thread, which the view updates
        // inside them rely on.
        app.hotelsApi.getBookingDetails(bookingID).enqueue(object : Callback<HotelBookingDetails?> {
            override fun onResponse(
                call: Call<HotelBookingDetails?>,
                response: Response<HotelBookingDetails?>
            ) {
                // The body is stored before the success check, so a non-2xx response leaves this
                // field null. The click listeners below read it later.
                hotelBookingDetailsResponse = response.body()
                if (response.isSuccessful && hotelBookingDetailsResponse != null) {

                    // This expression only enforces that data is present: the !! throws if a
                    // successful response has no data, before any view below is updated.
                    hotelBookingDetailsResponse!!.data!!.cancellationPolicy

                    // Show Rejection Notes if Available
                    val strAdminNotes: String? =
                        hotelBookingDetailsResponse?.data?.information?.corp_details?.rejection_note
                    // A null note leaves the card as it already is; an empty note hides it. Admin
                    // notes are rendered as HTML in legacy mode, while employee notes below are
                    // plain text.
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
                    // Same rule as admin notes: null leaves the card alone, empty hides it, and
                    // non-empty text fills and shows it.
                    if (strEmployeeNotes != null) {
                        if (strEmployeeNotes.isNotEmpty()) {
                            findViewById<TextView>(R.id.tvwEmployeeNotes).text = strEmployeeNotes
                            findViewById<View>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
                        } else {
                            findViewById<View>(R.id.cardEmployeeNotes).visibility = View.GONE
                        }
                    }
                    // When unmet policies are present, paymentMethodUsed must already be set,
                    // since the !! throws otherwise. Non-corporate payments hide the company
                    // policies card.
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
                    // The map preview needs both coordinates to be non-null and non-empty.
                    // Otherwise the image view keeps whatever visibility it had.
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
                                    ApiLibrary.mapApiKey
                                )
                            // Placeholder and error use the same drawable, so a failed download
                            // looks like a preview that never loaded.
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
                    // The locations table is cleared again here so each successful response
                    // rebuilds its contact rows from scratch.
                    val strHotelAddress =
                        hotelBookingDetailsResponse?.data?.information?.
                        hotel_information?.hotelAddress
                    if (strHotelAddress != null && strHotelAddress.isNotEmpty()) {
                        // Add a Row for Map Address Point
                        val addressRow = LayoutInflater.from(this@HotelBookingDetailsActivity)
                            .inflate(R.layout.activity_hotel_details_map_address_row, null)
                        // The row layout's root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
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
                            // Coordinates are read again from the field at click time, not
                            // captured when the row was built. The address row is added even
                            // without coordinates; a tap then does nothing.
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
                        // Only non-default themes recolour the icon and label. The default theme
                        // keeps the layout's own colours.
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
                    // The email row is built like the address row, but a tap opens an email
                    // chooser addressed to the hotel.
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
                            // EXTRA_EMAIL expects an array of addresses, so the single address is
                            // wrapped in an array.
                            emailIntent.putExtra(
                                Intent.EXTRA_EMAIL, arrayOf(
                                    hotelBookingDetailsResponse
                                        ?.data?.information?.
                                        hotel_information?.email
                                )
                            )
                            // The MIME type is set twice above and below; only the last value,
                            // message/rfc822, applies when the chooser is built.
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
                            // With no app able to handle the email intent, the exception is logged
                            // and the user gets a snackbar instead of a crash.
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
                    // The telephone row is built like the others, and a tap opens the dialer.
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
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is needed.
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
                        // Rows are appended in the order address, email, telephone. Only the
                        // telephone row drops its divider because it is always the last row.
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
                        // The error body can be read only once; reading it may throw IOException,
                        // which is caught below.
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
                // This runs after both branches, so loading views are hidden whether or not the
                // response was usable.
                hideLoadingView()
                hideShimmerLoadingPolicies()
            }

            // Called for transport failures and exceptions, not for HTTP error codes, which reach
            // onResponse.
            override fun onFailure(call: Call<HotelBookingDetails?>, t: Throwable) {
                hideLoadingView()
                hideShimmerLoadingPolicies()

                // Hide Important Notes Card
                findViewById<View>(R.id.cardImportantNotes).visibility = View.GONE
                // Both the unstable-connection text and the generic load-failure text are passed
                // in, and the helper picks the message from the throwable.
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

}
