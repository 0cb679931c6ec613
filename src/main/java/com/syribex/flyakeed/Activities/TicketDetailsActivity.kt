/*
 * Shows a flight ticket as one block of plain text. The ticket arrives as a JSON string in the
 * intent extra TICKET_DETAILS and Gson parses it into a TicketDetailsResponse. onCreate then
 * appends to the details field in a set order: agent header, issuing airline, passengers, outbound
 * segments, then inbound segments. It writes the result into a single TextView. setAppTheme
 * recolours the toolbar, status bar and views whenever the app theme is not FLYAKEED, and onStart
 * reports the screen name to Firebase Analytics.
 */
package com.syribex.flyakeed.Activities

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.network.responses.TicketDetailsResponse
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import org.json.JSONArray
import org.json.JSONException
import java.util.Locale

class TicketDetailsActivity : MyMainCompatActivity() {

    private val gson = Gson()
    /**
     * Stays null when the activity starts without extras. Every later read goes through safe
     * calls, so the text is still built.
     */
    private var ticketDetails: TicketDetailsResponse? = null
    /**
     * Built up only by appending in onCreate and shown once at the end; it is never reset.
     */
    private var details = ""

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the screen is reported each time the activity becomes visible
        // again, not only when it is created.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_ticket.name, null)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_details)
        val toolbar = findViewById<Toolbar>(R.id.toolbarTicketDetails)
        setSupportActionBar(toolbar)
        // Must come after setContentView and setSupportActionBar, because setAppTheme looks views
        // up by id and dereferences supportActionBar with !!.
        setAppTheme()

        val extras = intent.extras
        if (extras != null) {
            // If the key is absent, getString returns null and Gson's fromJson returns null for
            // null input, so ticketDetails stays null.
            val TICKET_DETAILS = extras.getString("TICKET_DETAILS")
            ticketDetails = gson.fromJson(TICKET_DETAILS, TicketDetailsResponse::class.java)
        }

        val imgTicketClose = findViewById<ImageView>(R.id.imgvTicketDetailsClose)
        imgTicketClose.setOnClickListener { onBackPressed() }

        val officeCity = ticketDetails?.data?.booking_details?.office_city
        val agentId = ticketDetails?.data?.booking_details?.agent_id
        val iataCode = ticketDetails?.data?.booking_details?.iata_code
        details += "IBE, $officeCity, ${getString(R.string.flyakeed)}\n"
        details += "Confirmed Date: " + ticketDetails?.data?.booking_details?.confirmed_date
        details += "\n"
        details += "\n"
        details += "Agent Name: $agentId\n"
        details += "Iata: $iataCode\n"

        val hmAirline = SystemLib.hmAirlineCodeAndDetails
        var issuingAirline = ticketDetails?.data?.booking_details?.airline
        // Replaces the airline code with its entry from the shared lookup map. When there is no
        // entry, the raw code is printed unchanged.
        issuingAirline = hmAirline[issuingAirline] ?: issuingAirline

        details += "\n"
        details += getString(R.string.issuing_airline) + ": " + issuingAirline + "\n"
        details += "\n"


        if (ticketDetails?.data?.passenger != null) {
            details += getString(R.string.passengers2) + ":\n"
            ticketDetails?.data?.passenger?.forEach {
                // Worked example: pax "065/1234567890" prints ticket number 1234567890065. "065"
                // or "065/" prints 065, because the trailing empty part is dropped and the missing
                // index falls back to an empty string.
                if (!TextUtils.isEmpty(it.pax)) {
                    // pax is "/"-separated; the second part is printed before the first
                    details += "${it.getCompleteName()}\n${getString(R.string.ticket_number)}: ${it.pax?.split("/".toRegex())?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()?.getOrElse(1) { "" }}${it.pax?.split("/".toRegex())?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()?.getOrElse(0) { "" }}\n"
                } else {
                    // An empty or null pax still prints the ticket-number label, with nothing
                    // after it.
                    details += "${it.getCompleteName()}\n${getString(R.string.ticket_number)}: \n"
                }
                details += getString(R.string.tour_code) + ": " + it.tour_code
                details += "\n"
            }
        }

        ticketDetails?.data?.itinerary?.outbound?.forEach {

            // Upper-cased with Locale.ENGLISH so the FROM/TO checks below do not depend on the
            // device locale. A null type becomes an empty string.
            val title = it.type?.toUpperCase(Locale.ENGLISH) ?: ""
            val terminus = it.terminal
            val categ = it._class.toString()
            val fare_basis = it.fare_basis.toString()
            var baggage = it.baggages

            details += "\n"
            details += "$title: ${it.airport_name}\n"
            details += "${getString(R.string.terminal)}: $terminus\n"
            details += "${getString(R.string.flight)}: ${it.flight_no}\n"
            details += "Class: $categ\n"
            details += "Date: ${it.date?.toUpperCase(Locale.ENGLISH)}\n"
            // Only a FROM segment gets a departure time and only a TO segment gets an arrival
            // time. Segments with any other type get neither.
            if (title == "FROM")
                details += getString(R.string.departure_time) + ": " + it.departure_time + "\n"
            if (title == "TO") details += getString(R.string.arrival_time) + ": " + it.arrival_time + "\n"
            if (fare_basis != "")
                details += getString(R.string.fare) + ": $fare_basis\n"
            // NVB and NVA are both filled from the segment's own date.
            details += "NVB: ${it.date?.toUpperCase(Locale.ENGLISH)}\n"
            details += "NVA: ${it.date?.toUpperCase(Locale.ENGLISH)}\n"

            // baggages holds a JSON array string. The first object's baggage and baggage_unit are
            // joined, e.g. [{"baggage":"23","baggage_unit":"KG"}] becomes "23 KG".
            try {
                val baggageArray = JSONArray(baggage)
                val baggageObj = baggageArray.getJSONObject(0)
                baggage = baggageObj.getString("baggage") + " " + baggageObj.getString("baggage_unit")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            details += "BAG: " + baggage + "\n"
            details += "ST: " + it.st + "\n"
        }

        // Same layout as the outbound loop, except the Terminal and Class lines are skipped when
        // their value is an empty string and a null type is not replaced with an empty string.
        if (ticketDetails?.data?.itinerary?.inbound != null) {
            ticketDetails?.data?.itinerary?.inbound?.forEach {
                val title = it.type?.toUpperCase(Locale.ENGLISH)
                val terminus = it.terminal
                val categ = it._class.toString()
                val fare_basis = it.fare_basis.toString()
                var baggage = it.baggages

                details += "\n"
                details += "$title: ${it.airport_name}\n"
                if (terminus != "") details += "${getString(R.string.terminal)}: $terminus\n"
                details += "${getString(R.string.flight)}: ${it.flight_no}\n"
                if (categ != "") details += "Class: $categ\n"
                details += "Date: ${it.date?.toUpperCase(Locale.ENGLISH)}\n"
                if (title == "FROM") details += getString(R.string.departure_time) + ": " + it.departure_time + "\n"
                if (title == "TO") details += getString(R.string.arrival_time) + ": " + it.arrival_time + "\n"
                if (fare_basis != "") details += getString(R.string.fare) + ": $fare_basis\n"
                details += "NVB: ${it.date?.toUpperCase(Locale.ENGLISH)}\n"
                details += "NVA: ${it.date?.toUpperCase(Locale.ENGLISH)}\n"

                try {
                    val baggageArray = JSONArray(baggage)
                    val baggageObj = baggageArray.getJSONObject(0)
                    baggage =
                        baggageObj.getString("baggage") + " " + baggageObj.getString("baggage_unit")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                details += "BAG: " + baggage + "\n"
                details += "ST: " + it.st + "\n"
            }
        }

        val textDetails = findViewById<TextView>(R.id.tvwTicketDetails)
        // All sections land in this one TextView; there is no per-field view.
        textDetails.text = details

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home (up) button behaves like the back button. The super result is still
        // returned for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setAppTheme() {
        val flyAkeedApp = FlyAkeedApp.getInstance()
        // With the default FLYAKEED theme nothing is changed and the layout's own colours remain.
        if (flyAkeedApp!!.appColorTheme !== AppTheme.FLYAKEED) {
            // primaryColorRes, statusBarColorRes, fourthColor, fifthColor and eighthColor are all
            // used as colour or drawable resource ids, not as colour values.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )

            // dark is just this activity, passed as the Context for ContextCompat.getColor.
            val dark = this
            val window = window
            window.statusBarColor = ContextCompat.getColor(
                this,
                FlyAkeedApp.getInstance()!!.statusBarColorRes
            )

            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    dark,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )

            // Root layout and card backgrounds take resource ids through setBackgroundResource
            // rather than resolved colours.
            findViewById<RelativeLayout>(R.id.activity_ticket_details).setBackgroundResource(
                FlyAkeedApp.getInstance()!!.fourthColor
            )

            findViewById<RelativeLayout>(R.id.relativeLayoutCard).setBackgroundResource(
                FlyAkeedApp.getInstance()!!.fifthColor
            )

            // Title, subtitle and ticket text all share eighthColor, so the details stay readable
            // on the themed card.
            findViewById<TextView>(R.id.tvwTitle).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )

            findViewById<TextView>(R.id.tvwSubTitle).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )

            findViewById<TextView>(R.id.tvwTicketDetails).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
        }
    }
}
