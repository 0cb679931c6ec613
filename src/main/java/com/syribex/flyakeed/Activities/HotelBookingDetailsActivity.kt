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

@AndroidEntryPoint
class HotelBookingDetailsActivity : BaseActivity() {

    private val TAG = "HotelBookingDetails"
    private val viewModel by viewModels<HotelBookingDetailsViewModel>()
    /**
     * Reads never return null: a null field is read back as "", so callers can compare or pass it
     * without null checks.
     */
    var bookingID: String? = ""
        get() = field ?: ""
    lateinit var dateCheckIn: Date
    lateinit var freeCancellationDate: Date
    var nAdults = 0
    var nChildren = 0
    var currencySelected: Currency? = null
    var loggedUser: LoginOtpResponse.User? = null
    var hotelBookingDetailsResponse: HotelBookingDetails? = null
    var paymentMethodUsed: PaymentDetails? = null
    var snackBarLoading: TSnackbar? = null
    val gson = Gson()
    val arrPassengers = ArrayList<HotelBookingDetails.Passenger2>()
    private val arrRoomTextViewIsRefundable = ArrayList<TextView>()
    private val arrRoomShimmerViewIsRefundable = ArrayList<ShimmerFrameLayout>()
    var numOfNights = 0
    var strCheckInDate: String? = ""
        get() = field ?: ""
    var strCheckOutDate: String? = ""
        get() = field ?: ""
    var strTotal: String? = ""
        get() = field ?: ""
    var strVisaAndCcNumber: String? = ""
        get() = field ?: ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_booking_details)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarHotelBookingDetails))

        setAppTheme()

        // English slides in from the right; other languages use the mirrored animation to match
        // right-to-left layout.
        if (FlyAkeedApp.getInstance()!!.isEnglish) overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        currencySelected = PreferencesUtil.getInstance(this).defaultCurrency
        loggedUser = PreferencesUtil.getInstance(this).loggedUser
        // Both lateinit dates start as the current time, so reads before real booking dates arrive
        // don't throw.
        dateCheckIn = Date()
        freeCancellationDate = Date()

        intent.extras?.let {
            bookingID = it.getString("BOOKING_ID", "")

            val upcomingBookings = it.getString("UPCOMING", "")
            if (!TextUtils.isEmpty(upcomingBookings)) {
                val bookings = gson.fromJson(upcomingBookings, UpcomingBookings::class.java)
            }
        }

        // Observers are registered before initializeUI sends GetBookingDetails, so the request's
        // results and UI events already have a receiver.
        initObservers()
        initializeUI()
    }


    private fun initializeUI() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { this.onBackPressed() }

        findViewById<TextView>(R.id.tvwBookingRefNoHotel).setOnClickListener {
            // The pending-confirmation placeholder is never copied; only a real reference number
            // is.
            if (findViewById<TextView>(R.id.tvwBookingRefNoHotel).text.toString() != getString(R.string.pending_confirmation_number))
                copyReservationNumber(findViewById<TextView>(R.id.tvwBookingRefNoHotel).text.toString())
        }
        // The displayed id carries a leading "#", which is removed before copying, e.g. "#12345"
        // copies as "12345".
        findViewById<TextView>(R.id.tvwBookingId).setOnClickListener { copyReservationNumber(findViewById<TextView>(R.id.tvwBookingId).text.toString().removePrefix("#")) }

        // Default styled text from resources; non-FLYAKEED themes replace it below with theme
        // colors.
        findViewById<TextView>(R.id.tvwAkeedCareContact).text = Html.fromHtml(getString(R.string.should_you_have_any_questions), Html.FROM_HTML_MODE_COMPACT)

        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            // build the AkeedCare contact text with the theme's link and text colors

            val colorInt: Int = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.secondaryColorRes)
            val colorSecondary = "#" + Integer.toHexString(colorInt).uppercase(Locale.getDefault())
            val color = Color.parseColor(colorSecondary)

            val secondaryColorInt: Int = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor)
            val textOrangeColor = "#" + Integer.toHexString(secondaryColorInt).uppercase(Locale.getDefault())
            val colorT = Color.parseColor(textOrangeColor)
            // Drops the alpha byte so the font tag gets six hex digits, e.g. 0xFF1A2B3C becomes
            // "#1A2B3C".
            val textOrangeColorHTML = String.format("#%06X", 0xFFFFFF and colorT)

            val html = "<string><font color=$textOrangeColorHTML>Should you have any questions with regards to your bookings and payment, you can contact</font> <b><u><font color=$color>AkeedCare Customer Support.</font></u></b></string>"
            findViewById<TextView>(R.id.tvwAkeedCareContact).text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        }
        findViewById<TextView>(R.id.tvwAkeedCareContact).setOnClickListener { startActivity(Intent(this, AkeedCareActivity::class.java)) }
        viewModel.onEvent(HotelBookingDetailsEvents.GetBookingDetails(bookingID ?: ""))
    }


    private fun initObservers(){
        viewModel.hotelBookingDetailsLiveData.observe(this){
            // Null emissions are ignored, so the screen keeps whatever it last showed.
            it?.let { data ->
                setBookingDetails(data)
                displayPolicies(data.cancellationPolicy)
            }
        }

        // The collection runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch{
            viewModel.uiEventFlow.collect(UiEventCollector(this@HotelBookingDetailsActivity))
        }
    }

}
