package com.syribex.flyakeed.ui.booking_summary

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

    private val hmAirlines: HashMap<String, String> = HashMap()

    // Adds one row per unavailable return flight and shows how many there are.
    private fun loadUnavailableReturnFlights() {
        val tvwWaitListInbound = findViewById<TextView>(R.id.tvwWaitListInbound)
        tvwWaitListInbound.visibility = View.VISIBLE

        for ((_, inBound) in SystemLib.selectedUnavailableInbound) {

            // With a null parent, the row root's layout_ attributes are not applied, and the table
            // gives it default params when added.
            val repeatView = LayoutInflater.from(this).inflate(R.layout.unavailable_flights_layout_row, null)

            val relativeLayout = repeatView as RelativeLayout

            val imgAirportLogo = relativeLayout.findViewById<ImageView>(R.id.imgAirportLogo)
            val tvwFlightNo = relativeLayout.findViewById<TextView>(R.id.tvwFlightNo)
            val tvwTimeFrom = relativeLayout.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwTimeTo = relativeLayout.findViewById<TextView>(R.id.tvwTimeTo)
            val btnWaitingInfo = relativeLayout.findViewById<ImageButton>(R.id.btnWaitingInfo)

            // Each listener captures this iteration's inBound, so each row's button opens its own
            // flight.
            btnWaitingInfo.setOnClickListener { viewFlightDetailsUnavailableReturn(inBound) }

            tvwTimeFrom.text = inBound.depTimeFormatted
            tvwTimeTo.text = inBound.arrTimeFormatted
            imgAirportLogo.setImageDrawable(
                SystemLib.getAirlineIcon(
                    inBound.marketCode,
                    this
                )
            )

            // The code is both key and value, so several flights from one airline leave one entry;
            // a null code throws here.
            hmAirlines[inBound.marketCode!!] = inBound.marketCode

            // The flight number is the first '~'-separated part of the inbound id.
            tvwFlightNo.text = inBound.inBoundID!!.split("~").dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]

            val tblReturnUnavailable = findViewById<TableLayout>(R.id.tblReturnUnavailable)
            tblReturnUnavailable.addView(repeatView)
        }
        // The count comes from the map size, one row per entry; an empty map shows zero.
        tvwWaitListInbound.text =
            getString(R.string.flights_num, SystemLib.selectedUnavailableInbound.size.toString())
    }
}
