package com.syribex.flyakeed.ui.booking_summary

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.app.TaskStackBuilder
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.EsalPaymentDetailsActivity
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.toTitleCase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

    private lateinit var selectedOutbound: Outbound
    private var selectedInBound: InBound? = null
    private var esalPaymentDetails: EsalPaymentDetails? = null
    var isUnavailableBooking = false
    var isNotOperational = false
    var isNotBookable = false
    private lateinit var gson: Gson
    private lateinit var hmAirlines: HashMap<String, String>
    private val REQUEST_ESAL_PAYMENT: Int

    private var nAdults = 0
    private var nChildren = 0
    private var nInfants = 0
    private var strPassengers = ""
    var bookingid : String? = null
    var dateFlights : String? = null
    private var isRoundTrip = false
    private var calendarDeparture: Calendar? = null
    private var calendarReturn: Calendar? = null
    private var hasSeatMap = false

    private fun goToEsalPaymentDetails() {
        val intent = Intent(this, EsalPaymentDetailsActivity::class.java)
        // Details travel as JSON in the extra; Gson writes a null object as the text "null".
        intent.putExtra("ESAL_DETAILS", gson.toJson(esalPaymentDetails))
        intent.putExtra("IS_FROM_BOOKING_SUMMARY", true)
        intent.putExtra("BOOKING_ID", bookingid)
        startActivityForResult(intent, REQUEST_ESAL_PAYMENT)
    }

    private fun finishSearchRoutes() {
        // Every receiver registered for this action gets the booking id.
        val intent = Intent(getString(R.string.RECEIVER_FINISH_SEARCH_ROUTES))
        intent.putExtra("BOOKING_ID", bookingid)
        sendBroadcast(intent)
    }

    private fun goToBookingDetails(bookingID: String) {
        val intent = Intent(this, BookingDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", bookingID)
        intent.putExtra("DETAILS_ONLY", false)
        // The dashboard is placed beneath the details screen, so back from details returns to the
        // dashboard instead of this summary.
        TaskStackBuilder.create(this).addNextIntent(Intent(this, DashboardActivity::class.java))
            .addNextIntentWithParentStack(intent).startActivities()
    }

    private fun goToAkeedCareSupportAndBookingDetails(bookingID: String) {
        val intent = Intent(this, AkeedCareActivity::class.java)
        val intentBookingDetails = Intent(this, BookingDetailsActivity::class.java)
        // Other booking screens are closed and the broadcast sent before anything new starts, so
        // the new screens do not sit above stale search or selection screens.
        intentBookingDetails.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        finishOutboundActivity()
        finishInboundActivity()
        finishSearchRoutes()
        // With an empty id only the support screen opens; no booking details are shown.
        if (bookingID.isNotEmpty()) {
            intent.putExtra("BOOKING_ID", bookingID)
            intentBookingDetails.putExtra("BOOKING_ID", bookingID)
            intentBookingDetails.putExtra("DETAILS_ONLY", false)
            // Any one of the three flags marks the booking as waiting rather than confirmed.
            if (isUnavailableBooking || isNotOperational || isNotBookable) {
                intentBookingDetails.putExtra("WAITING", true)
            }
            // Booking details start before the support screen, so the support screen ends on top
            // and back returns to the details.
            startActivity(intentBookingDetails)
        }
        startActivity(intent)
        finish()
    }

    private fun loadPassengers() {
        val tblPassengers = findViewById<TableLayout>(R.id.tblPassengers)
        // Rows and counters are reset because this may run again; otherwise rows and counts would
        // double.
        tblPassengers.removeAllViews()

        this.nAdults = 0
        this.nChildren = 0
        this.nInfants = 0

        for (passengers in SystemLib.lstPassengers) {
            val inflater = LayoutInflater.from(this)
            val passengerRow =
                inflater.inflate(R.layout.passenger_booking_summary_row, null) as RelativeLayout
            val tvwName = passengerRow.findViewById<TextView>(R.id.tvwName)
            val tvwType = passengerRow.findViewById<TextView>(R.id.tvwType)
            val tvwSeats = passengerRow.findViewById<TextView>(R.id.tvwSeats)
            val tvwInitials = passengerRow.findViewById<TextView>(R.id.tvwInitials)
            val btnAddSeat = passengerRow.findViewById<ImageButton>(R.id.btnAddSeat)
            val imgSeat = passengerRow.findViewById<ImageView>(R.id.imgSeat)
            val relPassenger = passengerRow.findViewById<RelativeLayout>(R.id.relPassenger)
            val relRoundIcon = passengerRow.findViewById<RelativeLayout>(R.id.relRoundIcon)
            relPassenger.isClickable = false
            if (!hasSeatMap) {
                imgSeat.visibility = View.GONE
                btnAddSeat.visibility = View.GONE
            }

            val currentPassengerType =
                if (passengers.type != null) passengers.type else ""
            var currentPassengerTypeTranslated = SystemLib.toTitleCase(currentPassengerType)
            // The title-cased type is matched against PASSENGER_TYPES by position and replaced by
            // the same index in passenger_types; with no match the title-cased text is kept.
            for (i in 0 until SystemLib.PASSENGER_TYPES.size) {
                if (currentPassengerTypeTranslated == SystemLib.PASSENGER_TYPES[i]) {
                    currentPassengerTypeTranslated =
                        resources.getStringArray(R.array.passenger_types)[i]
                    break
                }
            }
            val travelDocType =
            if (passengers.travel_document_type == "passport") getString(R.string.passport2) else {
                getString(R.string.national_id)
            }
            tvwType.text =
                currentPassengerTypeTranslated + " - " + passengers.travel_document + " ($travelDocType)"

            tvwName.text = passengers.first_name.toTitleCase() + " " + passengers.family_name.toTitleCase()
            tvwInitials.text =
                passengers.first_name?.substring(
                    0,
                    1
                )?.uppercase(Locale.ENGLISH) + passengers.family_name?.substring(
                    0,
                    1
                )?.uppercase(
                    Locale.ENGLISH
                )
            // Only themes other than FLYAKEED recolor the row.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwType.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                relRoundIcon.setBackgroundTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            }
            // Only the exact lowercase types are counted; a passenger of any other type still gets
            // a row but is left out of the totals.
            when (passengers.type) {
                "adult" -> this.nAdults++
                "child" -> this.nChildren++
                "infant" -> this.nInfants++
            }

            val tblPassengers2 = findViewById<TableLayout>(R.id.tblPassengers)
            tblPassengers2.addView(passengerRow)
        }

        // A comma follows a group only when the next group is non-zero. For 2 adults and 1 child
        // this gives "2 " + adults + " ," + "1 " + child + " ".
        val strAdults: String? =
            if (nAdults > 0)
                "$nAdults " + (if (nAdults > 1) getString(R.string.adults) else getString(R.string.adult)) + " " + if (nChildren > 0) "," else ""
            else
                ""


        val strChildren: String? =
            if (nChildren > 0)
                "$nChildren " + (if (nChildren > 1) getString(R.string.children) else getString(R.string.child)) + " " + if (nInfants > 0) "," else ""
            else
                ""


        var strInfants: String? = ""
        if (nInfants > 0) {
            strInfants =
                "$nInfants " + (if (nInfants > 1) getString(R.string.infants) else getString(R.string.infant)) + " "
        }

        strPassengers = strAdults + strChildren + strInfants
        val tvwPassengerQty = findViewById<TextView>(R.id.tvwPassengerQty)
        tvwPassengerQty.text = strPassengers
    }

    private fun loadSelectedFlights() {
        // All four tables are cleared first, so a reload does not append rows twice.
        findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblReturnFlights).removeAllViews()
        findViewById<TableLayout>(R.id.tblDepartureUnavailable).removeAllViews()
        findViewById<TableLayout>(R.id.tblReturnUnavailable).removeAllViews()
        // An unavailable leg lists its wait-listed flights and hides that leg's policies.
        if (PreferencesUtil.getInstance(this).isOutboundUnavailable) {
            loadUnavailableDepartureFlights()
            val relPoliciesOutbound = findViewById<RelativeLayout>(R.id.relPoliciesOutbound)
            relPoliciesOutbound.visibility = View.GONE
        } else {
            val relPoliciesOutbound = findViewById<RelativeLayout>(R.id.relPoliciesOutbound)
            relPoliciesOutbound.visibility = View.VISIBLE
            if (PreferencesUtil.getInstance(this).flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY){
                loadMultiCityFlightLeg(selectedOutbound)
            }else{
                loadDepartureFlight(selectedOutbound)
            }

        }
        if (PreferencesUtil.getInstance(this).isInboundUnavailable) {
            loadUnavailableReturnFlights()
            val relPoliciesInbound = findViewById<RelativeLayout>(R.id.relPoliciesInbound)
            relPoliciesInbound.visibility = View.GONE
        } else {
            val relPoliciesInbound = findViewById<RelativeLayout>(R.id.relPoliciesInbound)
            relPoliciesInbound.visibility = View.VISIBLE
            // A return leg is drawn only for round trips that have an inbound selected.
            if (isRoundTrip) {
                if (selectedInBound != null) {
                    loadReturnFlight(selectedInBound!!)
                }
            }

        }
        // Runs last, after the legs are loaded.
        setDateDepartureAndReturn()
    }

    private fun setDateDepartureAndReturn() {
        if (PreferencesUtil.getInstance(this).flightTicketType == Enums.FLIGHT_TYPE.MULTI_CITY){
            // Multi-city shows the first to last leg dates; with no legs the date text is left as
            // it was.
            if (viewModel.flightLegList.isNotEmpty()){
                if (FlyAkeedApp.getInstance()!!.isEnglish) {
                    dateFlights = SystemLib.dateFormatter6_en.format(Date(viewModel.flightLegList.first().flightDate)) + " - " + SystemLib.dateFormatter6_en.format(Date(viewModel.flightLegList.last().flightDate))
                    val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
                    tvwDateDuration.text = dateFlights
                }
                else {
                    dateFlights =  SystemLib.dateFormatter6Ar(Date(viewModel.flightLegList.first().flightDate)) + " - " +  SystemLib.dateFormatter6Ar(Date(viewModel.flightLegList.last().flightDate))
                    val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
                    tvwDateDuration.text = dateFlights
                }
            }
        }else{
            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                // Both calendars must be set here even for one-way trips, because the range is
                // built before isRoundTrip is checked; a one-way trip then shows only the
                // departure date.
                dateFlights = SystemLib.dateFormatter6_en.format(calendarDeparture!!.time) + " - " + SystemLib.dateFormatter6_en.format(calendarReturn!!.time)
                if (!isRoundTrip)
                    dateFlights = SystemLib.dateFormatter6_en.format(calendarDeparture!!.time)
                val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
                tvwDateDuration.text = dateFlights
            }
            else {
                dateFlights =  SystemLib.dateFormatter6Ar(calendarDeparture!!.time) + " - " +  SystemLib.dateFormatter6Ar(calendarReturn!!.time)
                if (!isRoundTrip)
                    dateFlights = SystemLib.dateFormatter6Ar(calendarDeparture!!.time)
                val tvwDateDuration = findViewById<TextView>(R.id.tvwDateDuration)
                tvwDateDuration.text = dateFlights
            }
        }

    }

    private fun loadUnavailableDepartureFlights() {
        var flightsNum = 0
        // One row per unavailable outbound; flightsNum counts the rows for the wait-list label.
        for ((key, outbound) in SystemLib.selectedUnavailableOutbound) {
            val inflater = LayoutInflater.from(this)
            val flightRow = inflater.inflate(
                R.layout.unavailable_flights_layout_row,
                null
            ) as RelativeLayout
            val imgAirport = flightRow.findViewById<ImageView>(R.id.imgAirportLogo)
            val tvwFlightNo = flightRow.findViewById<TextView>(R.id.tvwFlightNo)
            val tvwTimeFrom = flightRow.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwTimeTo = flightRow.findViewById<TextView>(R.id.tvwTimeTo)
            val btnInfo = flightRow.findViewById<ImageButton>(R.id.btnWaitingInfo)
            tvwTimeFrom.text = outbound.depTimeFormatted
            tvwTimeTo.text = outbound.arrTimeFormatted

            imgAirport.setImageDrawable(
                SystemLib.getAirlineIcon(
                    outbound.marketCode, this
                )
            )
            btnInfo.setOnClickListener {
                viewFlightDetailsUnavailableDeparture(
                    outbound
                )
            }
            // Requires a non-null market code; the map is keyed and valued by that code.
            hmAirlines[outbound.marketCode] = outbound.marketCode!!
            tvwFlightNo.text = outbound.outBoundID

            val tblDepartureUnavailable =
                findViewById<TableLayout>(R.id.tblDepartureUnavailable)
            tblDepartureUnavailable.addView(flightRow)
            flightsNum++
        }
        val tvwWaitListOutbound = findViewById<TextView>(R.id.tvwWaitListOutbound)
        tvwWaitListOutbound.text = getString(R.string.flights_num, flightsNum.toString())
        // The wait-list label is shown even when no rows were added, reading zero flights.
        tvwWaitListOutbound.visibility = View.VISIBLE
    }

}
