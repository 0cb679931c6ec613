/*
 * Shows a table of flight policy cards, each with route, airline, flight number, fare rules and
 * baggage, built from data passed in intent extras. On a fresh start reallyCreate reads the flags
 * and parses the JSON extras with Gson, then fills the TableLayout in one of two ways.
 * loadFareRulesOnly uses a booking itinerary's outbound and inbound segments, and loadPolicies
 * uses pricing segments plus fare-check rules matched by flight number. When recreated from saved
 * state it does not rebuild the table, because only the origin flags and booking fields are saved;
 * it starts BookingDetailsActivity or BookingSummaryActivity with those values instead. When the
 * app theme is not FLYAKEED, colour resources from the FlyAkeedApp instance replace the layout's
 * own colours on the bar, background and every card.
 */
package com.syribex.flyakeed.Activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivity
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes

/**
 * Screen state is written once in reallyCreate from intent extras and then only read by
 * loadFareRulesOnly or loadPolicies, so any new extra must be parsed there before the loader call
 * at the end of that method.
 */
class FareRulesActivity : MyMainCompatActivity() {
    /**
     * Parsed from FLIGHT_INFO_PRICING. The first passenger-type fare's segments decide which rows
     * loadPolicies builds. It stays null when the extra is missing or blank, and then both
     * outbound and inbound rows have no segment data.
     */
    private var flightInfoPricing: RecommendationResponse.FlightInfoPricing? = null
    private var airFlightInfo: RecommendationResponse.AirFlightInfo? = null
    /**
     * Chooses the loader: true builds cards from the itinerary, false builds them from pricing and
     * fare-check rules.
     */
    private var isFareRules = false
    /**
     * Each of these flags adds its own section in loadPolicies. Both may be true, and outbound
     * rows are then added before the single inbound row.
     */
    private var isOutboundFareRules = false
    private var isInboundFareRules = false
    /**
     * The two origin flags are saved across recreation. onCreate checks isFromBookingDetails to
     * choose the screen it restarts; isFromBookingSummary is saved and restored but never tested.
     */
    private var isFromBookingSummary = false
    private var isFromBookingDetails = false

    /**
     * Parsed from ITINERARY_DATA, and only when IS_FROM_BOOKING_DETAILS is set. When it is null,
     * loadFareRulesOnly adds no rows.
     */
    private var itinerary: BookingDetailsResponse.Itinerary? = null
    /**
     * Starts as an empty list, so the loaders can iterate it without a null check. Gson replaces
     * it when FARE_CHECK_RULES is present, and each rule is matched to a segment through its
     * flightList.
     */
    private var fareCheckRules = ArrayList<RecommendationResponse.FareCheckRule>()

    /**
     * Booking fields are read only on the booking-details path and are handed back to
     * BookingDetailsActivity when this screen is recreated.
     */
    private var bookingID: String? = ""
    private var isWaiting = false
    private var isDetailsOnly = false
    private var isHistoryDetails = false

    /**
     * A single Gson instance parses every JSON extra in reallyCreate.
     */
    val gson = Gson()

    /**
     * setContentView must come first, because setSupportActionBar and setAppTheme both look up
     * views and setAppTheme dereferences supportActionBar with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fare_rules)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarFareRules))
        setAppTheme()
        when {
            // A non-null bundle means the activity is being recreated. The parsed pricing, rules
            // and itinerary were never saved, so instead of an empty table the user is sent back
            // to the screen this one was opened from.
            savedInstanceState != null -> {
                isFromBookingSummary = savedInstanceState.getBoolean("STATE_IS_FROM_BOOKING_SUMMARY", false)
                isFromBookingDetails = savedInstanceState.getBoolean("STATE_IS_FROM_BOOKING_DETAILS", false)
                if(isFromBookingDetails) {
                    bookingID = savedInstanceState.getString("STATE_BOOKING_ID")
                    isWaiting = savedInstanceState.getBoolean("STATE_WAITING", false)
                    isDetailsOnly = savedInstanceState.getBoolean("STATE_DETAILS_ONLY", false)
                    isHistoryDetails = savedInstanceState.getBoolean("STATE_IS_HISTORY_DETAILS", false)
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing BookingDetailsActivity in the
                    // task and removes the activities above it. The extras rebuild that screen
                    // with the same booking ID and mode flags.
                    val intent = Intent(this, BookingDetailsActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("BOOKING_ID", bookingID)
                    intent.putExtra("WAITING", isWaiting)
                    intent.putExtra("DETAILS_ONLY", isDetailsOnly)
                    intent.putExtra("IS_HISTORY_DETAILS", isHistoryDetails)
                    startActivity(intent)
                } else {
                    // Without the booking-details flag the summary screen is restarted, and it
                    // gets no extras.
                    val intent = Intent(this, BookingSummaryActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
            }
            else -> {
                // Normal start: read the extras, wire the back button and build the table.
                reallyCreate()
            }
        }
    }

    /**
     * The key names here must match the ones read in onCreate and onRestoreInstanceState, or the
     * restart after recreation opens with default values. Booking fields are only written when
     * they were read in the first place.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("STATE_RESTORE", true)
        outState.putBoolean("STATE_IS_FROM_BOOKING_SUMMARY", isFromBookingSummary)
        outState.putBoolean("STATE_IS_FROM_BOOKING_DETAILS", isFromBookingDetails)
        if(isFromBookingDetails) {
            outState.putString("STATE_BOOKING_ID", bookingID)
            outState.putBoolean("STATE_WAITING", isWaiting)
            outState.putBoolean("STATE_DETAILS_ONLY", isDetailsOnly)
            outState.putBoolean("STATE_IS_HISTORY_DETAILS", isHistoryDetails)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after onCreate has already read the same keys from the bundle, so it assigns the same
     * values again. When the flag is missing, getBoolean returns false.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isFromBookingSummary = savedInstanceState.getBoolean("STATE_IS_FROM_BOOKING_SUMMARY")
        isFromBookingDetails = savedInstanceState.getBoolean("STATE_IS_FROM_BOOKING_DETAILS")
        if(isFromBookingDetails) {
            bookingID = savedInstanceState.getString("STATE_BOOKING_ID")
            isWaiting = savedInstanceState.getBoolean("STATE_WAITING")
            isDetailsOnly = savedInstanceState.getBoolean("STATE_DETAILS_ONLY")
            isHistoryDetails = savedInstanceState.getBoolean("STATE_IS_HISTORY_DETAILS")
        }
    }

    /**
     * Reports the screen to Firebase Analytics each time it returns to the foreground, not only on
     * creation.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(this).setCurrentScreen(
            this,
            FirebaseScreenNames.view_flightPolicy.name,
            null
        )
    }

    /**
     * The exit slide is the mirror of the enter slide in reallyCreate. In English the screen comes
     * in from the right and leaves to the right, and the other language reverses both, so it
     * always leaves the way it came.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    var itenerary: BookingDetailsResponse.Itinerary? = null

    /**
     * Builds one card for each non-null itinerary segment, outbound ones with the outbound icon
     * first and then inbound ones. Fare rules come from each segment's own fare_rules and baggage
     * from its baggages list. Nothing is added when itinerary is null.
     */
    private fun loadFareRulesOnly() {
        // Clean table view before load adding rows
        val tblPolicies_Details = findViewById<TableLayout>(R.id.tblPolicies)
        // Clearing first keeps a second call from stacking duplicate cards under the old ones.
        tblPolicies_Details.removeAllViews()
        itinerary?.let { itinerary ->
            itinerary.outbound?.apply {
                this@FareRulesActivity.itinerary?.outbound?.forEach { flightSegment ->
                    if (flightSegment == null)
                        return@forEach
                    val row = LayoutInflater.from(this@FareRulesActivity)
                        .inflate(R.layout.activity_fare_rules_row_layout, null) as RelativeLayout
                    val dirImg = row.findViewById<ImageView>(R.id.imgDirection)
                    val lblRoutes = row.findViewById<TextView>(R.id.tvwRoutes)
                    val lblAirlineName = row.findViewById<TextView>(R.id.tvwAirlineNamePolicy)
                    val tvwFlightNo = row.findViewById<TextView>(R.id.tvwFlightNumberPolicy)
                    val tvwFareCheckRules = row.findViewById<TextView>(R.id.tvwFareCheckRulesContent)
                    val tvwBaggage = row.findViewById<TextView>(R.id.tvwBaggageContent)
                    val tvwCancellationLabel = row.findViewById<TextView>(R.id.tvwCancellationLabel)
                    val tvwChangesLabel = row.findViewById<TextView>(R.id.tvwChangesLabel)
                    val tvwBaggageLabel = row.findViewById<TextView>(R.id.tvwBaggageLabel)
                    val tvwFareCheckRulesLabel = row.findViewById<TextView>(R.id.tvwFareCheckRulesLabel)
                    val relCardPoliciesDetails = row.findViewById<RelativeLayout>(R.id.relCardPoliciesDetails)

                    dirImg.setImageDrawable(ContextCompat.getDrawable((this@FareRulesActivity), R.mipmap.ic_outbound))
                    // The route reads "departure - arrival", using the segment's own codes.
                    lblRoutes.text = flightSegment.departure + " - " + flightSegment.arrival
                    tvwFlightNo.text = flightSegment.flight_no

                    // The airline name is set only when the code is a key of the lookup map;
                    // otherwise the label keeps the layout's default text.
                    if (SystemLib.hmAirlineCodeAndDetails.containsKey(flightSegment.airline)) {
                        lblAirlineName.text = SystemLib.hmAirlineCodeAndDetails[flightSegment.airline]
                    }

                    // Each rule string is split on "|", trailing empty pieces are dropped, and
                    // each piece is title-cased, trimmed and followed by a blank line. For example
                    // "A|B|" splits into ["A","B",""], loses the last "", and yields the
                    // title-cased A and B, each followed by "\n\n".
                    var fareRule = ""
                    flightSegment.fare_rules?.forEach { rule ->
                        rule.split("|").dropLastWhile { it.isEmpty() }.forEach {
                            fareRule += SystemLib.toTitleCase(it).trim() + "\n\n"
                        }
                    }

                    // Shows "--" when baggages is null or empty. Otherwise the rules are joined
                    // with newlines and no trailing one, so ["20KG","7KG"] gives "20KG\n7KG".
                    var baggage = "--"
                    if (!flightSegment.baggages.isNullOrEmpty()) {
                        baggage = ""
                        flightSegment.baggages.forEachIndexed { index, bagage ->
                            baggage += bagage.baggage_rule
                            if (index != flightSegment.baggages.lastIndex) {
                                baggage += "\n"
                            }
                        }
                    }

                    tvwFareCheckRules.text = fareRule
                    tvwBaggage.text = baggage

                    // Recolouring applies only to non-default themes. The FLYAKEED theme keeps the
                    // colours defined in the row layout.
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        relCardPoliciesDetails.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                        setImageTint(dirImg, FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        setTextColorRes(lblRoutes, FlyAkeedApp.getInstance()!!.eighthColor)
                        setTextColorRes(lblAirlineName, FlyAkeedApp.getInstance()!!.eighthColor)
                        setTextColorRes(tvwFlightNo, FlyAkeedApp.getInstance()!!.eighthColor)
                        setTextColorRes(tvwFlightNo, FlyAkeedApp.getInstance()!!.eighthColor)
                        setTextColorRes(tvwCancellationLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                        setTextColorRes(tvwChangesLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                        setTextColorRes(tvwBaggageLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                        setTextColorRes(tvwFareCheckRulesLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                        setTextColorRes(tvwBaggage, FlyAkeedApp.getInstance()!!.eighthColor)
                        setTextColorRes(tvwFareCheckRules, FlyAkeedApp.getInstance()!!.eighthColor)
                    }

                    //add row to table
                    tblPolicies_Details.addView(row)
                }
            }
            // The inbound section runs after the outbound loop has finished, so every outbound
            // card sits above every inbound card.
            itinerary?.let { itineraryData ->
                if (itineraryData.inbound != null) {
                    itinerary?.inbound?.forEach { flightSegmentInbound ->
                        if (flightSegmentInbound == null)
                            return@forEach
                        val row = LayoutInflater.from(this@FareRulesActivity)
                            .inflate(R.layout.activity_fare_rules_row_layout, null) as RelativeLayout
                        val dirImg = row.findViewById<ImageView>(R.id.imgDirection)
                        val lblRoutes = row.findViewById<TextView>(R.id.tvwRoutes)
                        val lblAirlineName = row.findViewById<TextView>(R.id.tvwAirlineNamePolicy)
                        val tvwFlightNo = row.findViewById<TextView>(R.id.tvwFlightNumberPolicy)
                        val tvwFareCheckRules = row.findViewById<TextView>(R.id.tvwFareCheckRulesContent)
                        val tvwBaggage = row.findViewById<TextView>(R.id.tvwBaggageContent)
                        val tvwCancellationLabel = row.findViewById<TextView>(R.id.tvwCancellationLabel)
                        val tvwChangesLabel = row.findViewById<TextView>(R.id.tvwChangesLabel)
                        val tvwBaggageLabel = row.findViewById<TextView>(R.id.tvwBaggageLabel)
                        val tvwFareCheckRulesLabel = row.findViewById<TextView>(R.id.tvwFareCheckRulesLabel)
                        val relCardPoliciesDetails = row.findViewById<RelativeLayout>(R.id.relCardPoliciesDetails)

                        // Same lookup rule as outbound: an unknown airline code leaves the
                        // layout's default name.
                        if (SystemLib.hmAirlineCodeAndDetails.containsKey(flightSegmentInbound.airline)) {
                            lblAirlineName.text = SystemLib.hmAirlineCodeAndDetails[flightSegmentInbound.airline]
                        }

                        dirImg.setImageDrawable(ContextCompat.getDrawable((this@FareRulesActivity), R.mipmap.ic_inbound))
                        lblRoutes.text = flightSegmentInbound.departure + " - " + flightSegmentInbound.arrival
                        tvwFlightNo.text = flightSegmentInbound.flight_no

                        // Same "|" split and blank-line format as the outbound fare rules.
                        var fareRule = ""
                        flightSegmentInbound.fare_rules?.forEach { rule ->
                            rule.split("|").dropLastWhile { it.isEmpty() }.forEach {
                                fareRule += SystemLib.toTitleCase(it) + "\n\n"
                            }
                        }

                        // Same "--" default and newline join as the outbound baggage.
                        var baggage = "--"
                        if (!flightSegmentInbound.baggages.isNullOrEmpty()) {
                            baggage = ""
                            flightSegmentInbound.baggages.forEachIndexed { index, bagage ->
                                baggage += bagage.baggage_rule
                                if (index != flightSegmentInbound.baggages.lastIndex) {
                                    baggage += "\n"
                                }
                            }
                        }

                        tvwFareCheckRules.text = fareRule
                        tvwBaggage.text = baggage

                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            relCardPoliciesDetails.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                            setImageTint(dirImg, FlyAkeedApp.getInstance()!!.secondaryColorRes)
                            setTextColorRes(lblRoutes, FlyAkeedApp.getInstance()!!.eighthColor)
                            setTextColorRes(lblAirlineName, FlyAkeedApp.getInstance()!!.eighthColor)
                            setTextColorRes(tvwFlightNo, FlyAkeedApp.getInstance()!!.eighthColor)
                            setTextColorRes(tvwFlightNo, FlyAkeedApp.getInstance()!!.eighthColor)
                            setTextColorRes(tvwCancellationLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                            setTextColorRes(tvwChangesLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                            setTextColorRes(tvwBaggageLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                            setTextColorRes(tvwFareCheckRulesLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                            setTextColorRes(tvwBaggage, FlyAkeedApp.getInstance()!!.eighthColor)
                            setTextColorRes(tvwFareCheckRules, FlyAkeedApp.getInstance()!!.eighthColor)
                            setTextColorRes(tvwBaggage, FlyAkeedApp.getInstance()!!.eighthColor)
                            setTextColorRes(tvwFareCheckRules, FlyAkeedApp.getInstance()!!.eighthColor)
                        }

                        //add row to table
                        tblPolicies_Details.addView(row)
                    }
                }
            }
        }
    }

    /**
     * Builds cards from flightInfoPricing. Outbound rows come from the first passenger-type fare's
     * segments, and the inbound row comes from that fare's segment at index 1. Baggage is gathered
     * at the same segment index across every passenger-type fare. Fare rules come from
     * fareCheckRules entries whose flightList contains the segment's complete flight number.
     */
    private fun loadPolicies() {
        // Clean table view before load adding rows
        val tblPolicies_Details = findViewById<TableLayout>(R.id.tblPolicies)
        tblPolicies_Details.removeAllViews()
        // When the pricing is null this list is empty, so no baggage lines are gathered and the
        // baggage views are hidden.
        val perPaxTypeFareList = flightInfoPricing?.perPaxTypeFare ?: emptyList()

        if (isOutboundFareRules) {
            // Missing pricing, an empty fare list or null segments all give an empty list, and
            // then no outbound row is added.
            val segments = flightInfoPricing?.perPaxTypeFare?.getOrNull(0)?.segments ?: emptyList()

            for (i in segments.indices) {
                val segment = segments[i]
                val row = LayoutInflater.from(this@FareRulesActivity).inflate(R.layout.activity_fare_rules_row_layout, null) as RelativeLayout
                val dirImg = row.findViewById<ImageView>(R.id.imgDirection)
                val lblRoutes = row.findViewById<TextView>(R.id.tvwRoutes)
                val lblAirlineName = row.findViewById<TextView>(R.id.tvwAirlineNamePolicy)
                val tvwFlightNo = row.findViewById<TextView>(R.id.tvwFlightNumberPolicy)
                val tvwCancellationContent = row.findViewById<TextView>(R.id.tvwCancellationContent)
                val tvwChangesContent = row.findViewById<TextView>(R.id.tvwChangesContent)
                val tvwBaggage = row.findViewById<TextView>(R.id.tvwBaggageContent)
                val tvwBaggageLabel = row.findViewById<TextView>(R.id.tvwBaggageLabel)
                var tvwFareCheckRules = row.findViewById<TextView>(R.id.tvwFareCheckRulesContent)
                val tvwFareCheckRulesLabel = row.findViewById<TextView>(R.id.tvwFareCheckRulesLabel)
                val relCardPoliciesDetails = row.findViewById<RelativeLayout>(R.id.relCardPoliciesDetails)

                dirImg.setImageDrawable(ContextCompat.getDrawable((this@FareRulesActivity), R.mipmap.ic_outbound))
                lblRoutes.text = segment.getRoutes()
                // The flight number is a first value for the airline label. It is replaced by the
                // airline name only when marketCode is a key of the lookup map.
                lblAirlineName.text = segment.getCompleteFlightNumber()

                if (SystemLib.hmAirlineCodeAndDetails.containsKey(segment.marketCode)) {
                    lblAirlineName.text = SystemLib.hmAirlineCodeAndDetails[segment.marketCode]
                }

                tvwFlightNo.text = segment.getCompleteFlightNumber()

                var baggage = ""
                // Baggage is taken from this row's segment of every passenger-type fare, giving one
                // line per passenger type. For example, fares with
                // rules "1PC" and "2PC" give "1PC\n2PC\n".
                perPaxTypeFareList.forEach { perPaxTypeFareData ->
                    if (perPaxTypeFareData.segments != null && perPaxTypeFareData.segments!!.isNotEmpty()) {
                        // getOrNull(i) skips passenger-type fares that have fewer segments than
                        // the first one, so they add no line for this row.
                        perPaxTypeFareData.segments!!.getOrNull(i)?.let { segment ->
                            if (segment.baggageRule.isNullOrEmpty().not()) {
                                baggage += segment.baggageRule + "\n"
                                // The text is reassigned on every match, so the last assignment
                                // holds the full string. When nothing matches, the view keeps its
                                // layout text and is hidden further down.
                                tvwBaggage.text = baggage
                                Logging.d("FareRulesActivity", "OutboundSegment: Baggage Rule: ${baggage}")
                            }
                        }
                    }
                }

                // A rule counts for this row when any flightList entry equals the segment's
                // complete flight number. For example, with flightList [A, B] and a segment
                // numbered B, that rule's pieces are added once. The break stops a rule that lists
                // the same flight twice from being added twice.
                var fareRules = ""
                (fareCheckRules ?: ArrayList()).forEach { rule ->
                    for (flight in rule.flightList ?: ArrayList()) {
                        if (segment.getCompleteFlightNumber() == flight && rule.fareRule != null) {
                            (rule.fareRule?.split("|") ?: ArrayList()).dropLastWhile { it.isEmpty() }.forEach {
                                fareRules += SystemLib.toTitleCase(it).trim() + "\n\n"
                            }
                            break
                        }
                    }
                }

                // Blank-only baggage counts as empty, and the label is hidden together with the
                // content so no bare heading remains.
                if (baggage.trim() == "") {
                    tvwBaggage.visibility = View.GONE
                    tvwBaggageLabel.visibility = View.GONE
                }
                val textFareRules = fareRules
                // The fare-rules heading is hidden together with its content when no rule matched
                // this flight.
                if (textFareRules.trim() == "") {
                    tvwFareCheckRules.visibility = View.GONE
                    tvwFareCheckRulesLabel.visibility = View.GONE
                }
                // Cancellation and changes are always cleared on this path, whatever text the
                // layout has.
                tvwCancellationContent.text = ""
                tvwChangesContent.text = ""

                tvwFareCheckRules.text = textFareRules

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    relCardPoliciesDetails.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                    setImageTint(dirImg, FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    setTextColorRes(lblRoutes, FlyAkeedApp.getInstance()!!.eighthColor)
                    setTextColorRes(lblAirlineName, FlyAkeedApp.getInstance()!!.eighthColor)
                    setTextColorRes(tvwFlightNo, FlyAkeedApp.getInstance()!!.eighthColor)
                    setTextColorRes(tvwFlightNo, FlyAkeedApp.getInstance()!!.eighthColor)
                    setTextColorRes(tvwBaggageLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                    setTextColorRes(tvwFareCheckRulesLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                    setTextColorRes(tvwBaggage, FlyAkeedApp.getInstance()!!.eighthColor)
                    setTextColorRes(tvwFareCheckRules, FlyAkeedApp.getInstance()!!.eighthColor)
                }

                //add row to table
                tblPolicies_Details.addView(row)

                // Only multi-city outbound lists every segment; otherwise the first row is enough
                if (!isOutboundFareRules || PreferencesUtil.getInstance(this@FareRulesActivity).flightTicketType != Enums.FLIGHT_TYPE.MULTI_CITY) {
                    // For example, a one-way ticket with three segments gets a single card for
                    // segment 0; a multi-city ticket gets all three.
                    break
                }
            }
        }

        // Adds exactly one inbound card, built from segment index 1 of the first fare. When that
        // segment is missing, segmentInbound is null, the labels are empty, and the card is still
        // added.
        if (isInboundFareRules) {
            val segmentInbound = flightInfoPricing?.perPaxTypeFare?.getOrNull(0)?.segments?.getOrNull(1)
            val row = LayoutInflater.from(this@FareRulesActivity)
                .inflate(R.layout.activity_fare_rules_row_layout, null) as RelativeLayout
            val dirImg = row.findViewById<ImageView>(R.id.imgDirection)
            val lblRoutes = row.findViewById<TextView>(R.id.tvwRoutes)
            val lblAirlineName = row.findViewById<TextView>(R.id.tvwAirlineNamePolicy)
            val tvwFlightNo = row.findViewById<TextView>(R.id.tvwFlightNumberPolicy)
            val tvwBaggage = row.findViewById<TextView>(R.id.tvwBaggageContent)
            val tvwBaggageLabel = row.findViewById<TextView>(R.id.tvwBaggageLabel)
            val tvwFareCheckRules = row.findViewById<TextView>(R.id.tvwFareCheckRulesContent)
            val tvwFareCheckRulesLabel = row.findViewById<TextView>(R.id.tvwFareCheckRulesLabel)
            val relCardPoliciesDetails =
                row.findViewById<RelativeLayout>(R.id.relCardPoliciesDetails)

            dirImg.setImageDrawable(
                ContextCompat.getDrawable(
                    (this@FareRulesActivity),
                    R.mipmap.ic_inbound
                )
            )
            // A null route text leaves the label empty.
            lblRoutes.text = segmentInbound?.getRoutes()

            lblAirlineName.text = segmentInbound?.getCompleteFlightNumber() ?: ""

            if (SystemLib.hmAirlineCodeAndDetails.containsKey(segmentInbound?.marketCode)) {
                lblAirlineName.text = SystemLib.hmAirlineCodeAndDetails[segmentInbound?.marketCode]
            }

            tvwFlightNo.text = segmentInbound?.getCompleteFlightNumber() ?: ""

            var baggage = ""
            // Baggage for the inbound card is taken from index 1 of each passenger-type fare, with
            // one line for each fare that has a rule there.
            perPaxTypeFareList.forEach { perPaxTypeFareData ->
                if (perPaxTypeFareData.segments != null && perPaxTypeFareData.segments!!.isNotEmpty()) {
                    perPaxTypeFareData.segments!!.getOrNull(1)?.let { segment ->
                        if (segment.baggageRule.isNullOrEmpty().not()) {
                            baggage += segment.baggageRule + "\n"
                            tvwBaggage.text = baggage
                            Logging.d("FareRulesActivity", "InboundSegment: Baggage Rule: ${baggage}")
                        }
                    }
                }
            }

            var fareRules = ""
            // The match works as in the outbound section. When segmentInbound is null, the
            // comparison is made against "", so only a flightList containing an empty entry would
            // match.
            fareCheckRules.forEach { rule ->
                for (flight in rule.flightList ?: ArrayList()) {
                    if ((segmentInbound?.getCompleteFlightNumber() ?: "") == flight) {
                        // A matched rule with a null fareRule adds nothing, because "" splits into
                        // [""] and the empty piece is dropped.
                        val rule = rule.fareRule ?: ""
                        rule.split("|").dropLastWhile { it.isEmpty() }.forEach {
                            fareRules += SystemLib.toTitleCase(it).trim() + "\n\n"
                        }
                        break
                    }
                }
            }

            // The hiding rules are the same as for the outbound cards.
            if (baggage.trim() == "") {
                tvwBaggage.visibility = View.GONE
                tvwBaggageLabel.visibility = View.GONE
            }
            val textFareRules = fareRules
            if (textFareRules.trim() == "") {
                tvwFareCheckRules.visibility = View.GONE
                tvwFareCheckRulesLabel.visibility = View.GONE
            }

            tvwFareCheckRules.text = textFareRules

            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                relCardPoliciesDetails.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                setImageTint(dirImg, FlyAkeedApp.getInstance()!!.secondaryColorRes)
                setTextColorRes(lblRoutes, FlyAkeedApp.getInstance()!!.eighthColor)
                setTextColorRes(lblAirlineName, FlyAkeedApp.getInstance()!!.eighthColor)
                setTextColorRes(tvwFlightNo, FlyAkeedApp.getInstance()!!.eighthColor)
                setTextColorRes(tvwFlightNo, FlyAkeedApp.getInstance()!!.eighthColor)
                setTextColorRes(tvwBaggageLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                setTextColorRes(tvwFareCheckRulesLabel, FlyAkeedApp.getInstance()!!.eighthColor)
                setTextColorRes(tvwBaggage, FlyAkeedApp.getInstance()!!.eighthColor)
                setTextColorRes(tvwFareCheckRules, FlyAkeedApp.getInstance()!!.eighthColor)
            }

            //add row to table
            tblPolicies_Details.addView(row)
        }
    }

    /**
     * The toolbar home button acts like back. The method returns true for every item, so no item
     * reaches the superclass handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Plays the enter slide, reads every flag and JSON extra, then builds the table. Without
     * extras every flag stays false and loadPolicies runs with null pricing, so the table stays
     * empty.
     */
    private fun reallyCreate() {
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        intent.extras?.let {
            isFareRules = it.getBoolean("IS_FARE_RULES", false)

            isFromBookingSummary = it.getBoolean("IS_FROM_BOOKING_SUMMARY", false)
            isFromBookingDetails = it.getBoolean("IS_FROM_BOOKING_DETAILS", false)
            isOutboundFareRules = it.getBoolean("IS_OUTBOUND", false)
            isInboundFareRules = it.getBoolean("IS_INBOUND", false)

            // Blank or missing strings are skipped, so the field keeps its null default instead of
            // being set from a parse of empty text.
            val flightPricingString = it.getString("FLIGHT_INFO_PRICING", "")
            if (flightPricingString.isNullOrBlank().not()) {
                flightInfoPricing = gson.fromJson(flightPricingString, RecommendationResponse.FlightInfoPricing::class.java)
            }

            val fareCheckRulesString = it.getString("FARE_CHECK_RULES", "")
            if (fareCheckRulesString.isNullOrBlank().not()) {
                // A TypeToken is needed because Gson cannot recover the list's element type from
                // the ArrayList class alone.
                fareCheckRules = gson.fromJson(fareCheckRulesString, object : TypeToken<ArrayList<RecommendationResponse.FareCheckRule>>(){}.type)
            }

            val airFlightString = it.getString("AIR_FLIGHT_INFO", "")
            if (airFlightString.isNullOrBlank().not()) {
                airFlightInfo = gson.fromJson(airFlightString, RecommendationResponse.AirFlightInfo::class.java)
            }

            // The itinerary is parsed only in this branch. IS_FARE_RULES without
            // IS_FROM_BOOKING_DETAILS therefore reaches loadFareRulesOnly with a null itinerary,
            // and the table stays empty.
            if(isFromBookingDetails) {
                bookingID = it.getString("BOOKING_ID", "")
                isWaiting = it.getBoolean("WAITING", false)
                isDetailsOnly = it.getBoolean("DETAILS_ONLY", false)
                isHistoryDetails = it.getBoolean("IS_HISTORY_DETAILS", false)
                val dataString = it.getString("ITINERARY_DATA", "")
                if (!TextUtils.isEmpty(dataString)) {
                    val type = object : TypeToken<BookingDetailsResponse.Itinerary>() {}.type
                    itinerary = gson.fromJson(dataString, type)
                }
            }
        }
        // The layout's back button behaves the same as the toolbar home item.
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
        // This must run last, because both loaders read the fields set above.
        if (isFareRules) {
            loadFareRulesOnly()
        } else {
            loadPolicies()
        }
    }

    /**
     * Applies the theme's primary colour to the action bar and background view, its status-bar
     * colour to the window and its fourth colour to the root layout. It needs the support action
     * bar set beforehand, and does nothing for the FLYAKEED theme.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    this.resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )
            //StatusBar Color
            window?.statusBarColor = (ContextCompat.getColor(
                this,
                FlyAkeedApp.getInstance()!!.statusBarColorRes
            ))
            // This background view and the root layout are looked up by id, so both must exist in
            // activity_fare_rules.
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )
            findViewById<RelativeLayout>(R.id.activity_fare_rules).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }

}
