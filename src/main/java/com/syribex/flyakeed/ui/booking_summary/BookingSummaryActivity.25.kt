package com.syribex.flyakeed.ui.booking_summary

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_summary.*
import java.util.Locale

/**
 * Shows the booking summary, including the ticketing-failed dialog and the company travel-policy
 * results for the selected outbound and, on a round trip, inbound flight.
 */
@AndroidEntryPoint
class BookingSummaryActivity : BaseActivityWithViewModel() {

    /**
     * Must be assigned before the ticketing-failed dialog's contact area is tapped, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bookingid:String
    private var isRoundTrip = false
    private var selectedOutbound: Outbound? = null
    private var selectedInBound: InBound? = null
    private var nLoadingUIHeight = 0
    private var isWaitingPurposeOfTravelStatus = false

    private fun displayTicketingFailedDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ticketing_failed_layout, null)
        val dialogBuilder = AlertDialog.Builder(this)

        val tvwNumberPassengers = dialogView.findViewById(R.id.tvwNumberPassengers) as TextView
        val tvwPassengerTypes = dialogView.findViewById(R.id.tvwPassengerTypes) as TextView
        val frameMain = dialogView.findViewById(R.id.relContactAkeedCare) as RelativeLayout

        // When the passenger list is null the dialog is never built or shown. An empty list still
        // shows it, with the layout's default texts.
        if(SystemLib.lstPassengers != null) {
            if (SystemLib.lstPassengers.size > 0) {
                if (SystemLib.lstPassengers.size == 1) {
                    tvwNumberPassengers.text = "${SystemLib.lstPassengers.size} ${getString(R.string.passenger)}"
                } else {
                    tvwNumberPassengers.text = "${SystemLib.lstPassengers.size} ${getString(R.string.passengers2)}"
                }

                var nAdultsCount = 0
                var nChildrenCount = 0
                var nInfantCount = 0

                // Every passenger counts toward the total above, but only the types "adult",
                // "child" and "infant" appear in the breakdown below.
                for (passengers in SystemLib.lstPassengers) {
                    when (passengers.type) {
                        "adult" -> {
                            nAdultsCount++
                        }
                        "child" -> {
                            nChildrenCount++
                        }
                        "infant" -> {
                            nInfantCount++
                        }
                    }
                }

                var displayString = ""

                // Each part ends with a comma only when a later part follows. For example, 2
                // adults, 1 child and 0 infants give "2 <adults> ,1 <child> ".
                displayString += if (nAdultsCount > 0) {
                    "$nAdultsCount ${if (nAdultsCount > 1) {getString(R.string.adults)} else {getString(R.string.adult)}} ${if (nChildrenCount > 0) "," else ""}"
                } else {
                    ""
                }

                displayString += if (nChildrenCount > 0) {
                    "$nChildrenCount ${if (nChildrenCount > 1) {getString(R.string.children)} else {getString(R.string.child)}} ${if (nInfantCount > 0) "," else ""}"
                } else {
                    ""
                }

                displayString += if (nInfantCount > 0) {
                    "$nInfantCount ${if(nInfantCount > 1) {getString(R.string.infants)} else {getString(R.string.infant)}} "
                } else {
                    ""
                }

                tvwPassengerTypes.text = displayString
            }

            dialogBuilder.setView(dialogView)
            // Not cancelable, so tapping the contact area is the only way to dismiss the dialog,
            // and that tap also navigates to support with bookingid.
            dialogBuilder.setCancelable(false)
            val dialog = dialogBuilder.show()

            frameMain.setOnClickListener {
                dialog.dismiss()
                goToAkeedCareSupportAndBookingDetails(bookingid)
            }
        }
    }

    private var isLoadingPolicies = false
    private fun showLoadingPolicies() {
        // The flag stops a second call from restarting the expand animation while it is already
        // shown. hideLoadingPolicies clears the flag.
        if (!isLoadingPolicies) {
            isLoadingPolicies = true
            tvwLoadingPolicies.visibility = View.VISIBLE
            relPolicies.visibility = View.GONE
            relUnablePolicies.visibility = View.GONE

            // Grows the loading area from 0 to nLoadingUIHeight px over 300 ms. If
            // nLoadingUIHeight is 0, nothing visibly expands.
            val animator = ValueAnimator.ofInt(0, nLoadingUIHeight)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                // The cast requires relLoadingPolicies to sit directly inside a LinearLayout.
                val layoutParams = relLoadingPolicies.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = value
                relLoadingPolicies.layoutParams = layoutParams
                relLoadingPolicies.requestLayout()
            }
            animator.duration = 300
            animator.start()
        }
    }

    private fun hideLoadingPolicies() {
        if (isLoadingPolicies) {
            isLoadingPolicies = false
            tvwLoadingPolicies.visibility = View.GONE
            relUnablePolicies.visibility = View.GONE

            relPolicies.visibility = View.VISIBLE


            // Collapses the loading area back to 0 px, the reverse of showLoadingPolicies.
            val animator =ValueAnimator.ofInt(nLoadingUIHeight, 0)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                val layoutParams = relLoadingPolicies.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = value
                relLoadingPolicies.layoutParams = layoutParams
                relLoadingPolicies.requestLayout()
            }
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * Rows are inflated with a null parent and then added to the policy tables by hand.
     */
    @SuppressLint("InflateParams")
    private fun displayPolicies(purposeOfFlightData: PurposeFlightResponse.Data) {
        // Policies already listed, so each policy gets only one row
        val lstUniqueReasons = LinkedHashMap<String, FlightList2.Reason>()

        tvwBookRejectedPolicyLabel.text =
            Html.fromHtml(
                getString(R.string.policy_booking_rejected_label, purposeOfFlightData.companyName),
                Html.FROM_HTML_MODE_LEGACY
            )
        tvwBookApprovalPolicyLabel.text =
            Html.fromHtml(
                getString(R.string.policy_for_approval_label, purposeOfFlightData.companyName),
                Html.FROM_HTML_MODE_LEGACY
            )

        if (purposeOfFlightData.outbound.size > 0) {
            cardCompanyPolicies.visibility = View.VISIBLE
            cardEmployeeNotes.visibility = View.VISIBLE
            // Each rule panel stays hidden until at least one reason of its kind is found.
            relApprovalBookingPolicyRules.visibility = View.GONE
            relRejectedBookingPolicyRules.visibility = View.GONE
            // Cleared first so that repeated calls do not stack duplicate rows.
            tblRejectPolicies.removeAllViews()
            tblApprovalPolicies.removeAllViews()

            var isOutboundPassed = false
            for (outbound in purposeOfFlightData.outbound) {
                // Throws if selectedOutbound is null while the response has outbound entries.
                if (TextUtils.equals(outbound.flightId, selectedOutbound!!.flightID)) {
                    isOutboundPassed = outbound.passed
                    if (outbound.passed) {
                        cardCompanyPolicies.visibility = View.GONE
                        cardEmployeeNotes.visibility = View.GONE
                    } else if (outbound.reason.size > 0) {
                        for (reason in outbound.reason) {
                            // Budget reasons never get a row. Lowercasing with Locale.ENGLISH
                            // keeps the match independent of the device language.
                            if (!TextUtils.equals(reason.policy.lowercase(Locale.ENGLISH), "budget")) {
                                if (reason.isAutoReject) {
                                    relRejectedBookingPolicyRules.visibility = View.VISIBLE
                                    val tableRow = LayoutInflater.from(this)
                                        .inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                    val tvwPolicyText = tableRow.findViewById(R.id.tvwPolicyText) as TextView
                                    tvwPolicyText.text = reason.reasonMessage
                                    // The first reason for a policy decides its row and its table.
                                    // A later reason for the same policy, in either direction or
                                    // of the other kind, only replaces the map entry and adds no
                                    // row.
                                    if (!lstUniqueReasons.containsKey(reason.policy)) {
                                        tblRejectPolicies.addView(tableRow)
                                    }
                                    lstUniqueReasons[reason.policy] = reason
                                } else {
                                    relApprovalBookingPolicyRules.visibility = View.VISIBLE

                                    val tableRow = LayoutInflater.from(this)
                                        .inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                    val tvwPolicyText =  tableRow.findViewById(R.id.tvwPolicyText) as TextView
                                    val imgPolicyStatus = tableRow.findViewById(R.id.imgPolicyStatus) as ImageView
                                    // Approval rows switch to the alert icon. Reject rows keep the
                                    // layout's own icon.
                                    imgPolicyStatus.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            this,
                                            R.mipmap.ic_alert_circle
                                        )
                                    )
                                    tvwPolicyText.text = reason.reasonMessage
                                    if (!lstUniqueReasons.containsKey(reason.policy)) {
                                        tblApprovalPolicies.addView(tableRow)
                                    }
                                    lstUniqueReasons[reason.policy] = reason
                                }
                            }
                        }
                    }
                    // Only the first entry matching the selected flight is used.
                    break
                }
            }

            // This block runs after the outbound loop, so lstUniqueReasons already holds the
            // outbound policies and stops inbound duplicates.
            if (isRoundTrip) {
                if (purposeOfFlightData.inbound.size > 0) {
                    // Re-shows the cards that an outbound pass may have hidden. On a round trip
                    // they are hidden again only when both legs pass.
                    cardCompanyPolicies.visibility = View.VISIBLE
                    cardEmployeeNotes.visibility = View.VISIBLE

                    for (inbound in purposeOfFlightData.inbound) {
                        // Throws if selectedInBound is null on a round trip with inbound entries.
                        if (TextUtils.equals(inbound.flightId, selectedInBound!!.flightID)) {

                            if (inbound.passed && isOutboundPassed) {
                                cardCompanyPolicies.visibility = View.GONE
                                cardEmployeeNotes.visibility = View.GONE
                                cardCompanionPolicy.visibility = View.GONE
                            } else if (inbound.reason.size > 0) {
                                for (reason in inbound.reason) {
                                    if (!TextUtils.equals(reason.policy.lowercase(Locale.ENGLISH), "budget")) {
                                        if (reason.isAutoReject) {
                                            relRejectedBookingPolicyRules.visibility = View.VISIBLE
                                            val tableRow = LayoutInflater.from(this)
                                                .inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                            val tvwPolicyText = tableRow.findViewById(R.id.tvwPolicyText) as TextView

                                            tvwPolicyText.text = reason.reasonMessage
                                            if (!lstUniqueReasons.containsKey(reason.policy)) {
                                                tblRejectPolicies.addView(tableRow)
                                            }
                                            lstUniqueReasons[reason.policy] = reason
                                        } else {
                                            relApprovalBookingPolicyRules.visibility = View.VISIBLE
                                            val tableRow = LayoutInflater.from(this)
                                                .inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                            val tvwPolicyText = tableRow.findViewById(R.id.tvwPolicyText) as TextView
                                            val imgPolicyStatus = tableRow.findViewById(R.id.imgPolicyStatus) as ImageView
                                            imgPolicyStatus.setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    this,
                                                    R.mipmap.ic_alert_circle
                                                )
                                            )
                                            tvwPolicyText.text = reason.reasonMessage
                                            if (!lstUniqueReasons.containsKey(reason.policy)) {
                                                tblApprovalPolicies.addView(tableRow)
                                            }
                                            lstUniqueReasons[reason.policy] = reason
                                        }
                                    }
                                }
                            }
                            break
                        }
                    }
                }
            }
        } else {
            // When there are no outbound results, the "unable" panel appears only while a
            // purpose-of-travel status is awaited. Otherwise visibility is left as it was.
            if (isWaitingPurposeOfTravelStatus) {
                cardCompanyPolicies.visibility = View.VISIBLE
                cardEmployeeNotes.visibility = View.VISIBLE
                relUnablePolicies.visibility = View.VISIBLE
            }
        }
    }
}
