package com.syribex.flyakeed.ui.hotel_booking_summary

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.HotelsApiModels.policy.PolicyData
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {
    private var dGrandPrice: Double = 0.0
    /**
     * Per-room refundable labels; displayPolicies rewrites every entry whenever the policy
     * response carries freeCancellation.
     */
    private val arrRoomTextViewIsRefundable: ArrayList<TextView> = ArrayList()
    /**
     * Must be assigned before getCancellationPolicies runs for a business trip; reading it while
     * still unassigned throws.
     */
    private lateinit var lstGuests: List<String>
    private var corpSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private lateinit var lhmGuestsSelected: LinkedHashMap<String, GuestsResponse.Guest>

    /**
     * Disables booking before the request goes out, so the button stays off until something else
     * turns it back on. In business-trip mode the request carries city, corporate account,
     * purpose, dates, price and guests; otherwise it carries only the rate key.
     */
    private fun getCancellationPolicies(selectionRoom: HotelInformation.List) {
        findViewById<Button>(R.id.btnBookHotel).isEnabled = false
        setUpTotalSummary(selectionRoom)
        if (PreferencesUtil.getInstance(this).isBusinessTripHotel) {
            val city =
                PreferencesUtil.getInstance(this@HotelBookingSummaryActivity).cachedSelectedCityForHotel
            val rawCity: String? = city?.name
            val rawCountry: String? = city?.countryName
            val corpId: String? = corpSelected?.corp_id

            var reason: String? = null
            // `equals` on a null `_id` returns false, so with no purpose selected `reason` stays
            // null. A purpose id of "0" is sent as "businessTrip"; any other id is sent as is.
            if (purposeSelected?._id.equals("0")) {
                reason = "businessTrip"
            } else {
                purposeSelected?.let {
                    reason = it._id
                }
            }

            // All three dates use the same API formatter. `today` comes from the device clock, and
            // check-in and check-out come from stored millis.
            val today = SystemLib.apiDateFormatter
                .format(
                    Date(System.currentTimeMillis())
                )
                .toString()
            val checkInDate = SystemLib.apiDateFormatter
                .format(Date(PreferencesUtil.getInstance(this).checkInMillis))
                .toString()
            val checkOutDate = SystemLib.apiDateFormatter
                .format(Date(PreferencesUtil.getInstance(this).checkOutMillis))
                .toString()
            // Reads the first selected guest; fails when no guest is selected
            lhmGuestsSelected.entries.iterator().next().value.passengerid
            Logging.d("hotelBeds", "lstGuests Cancellation Policy:  $lstGuests")
            // Throws if the room has no code. The price is sent as Double text, so 1250.0 becomes
            // "1250.0".
            getViewModel().getCancellationPolicy(
                selectionRoom.code!!,
                rawCity,
                rawCountry,
                corpId,
                reason,
                today,
                checkInDate,
                checkOutDate,
                dGrandPrice.toString(),
                lstGuests
            )
        } else {
            getViewModel().getCancellationPolicy(rateKey = selectionRoom.code!!)
        }
    }

    private fun showErrorMessage(
        errorMsg: String,
        errorSubMessage: String
    ) {
        // The warning card stays visible until hideErrorMessageView is called.
        findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwWarningLabel).text = errorMsg
        findViewById<TextView>(R.id.tvwWarningSubLabel).text = errorSubMessage
    }

    private fun hideErrorMessageView() {
        findViewById<CardView>(R.id.cardWarning).visibility = View.GONE
    }

    /**
     * Both tables are cleared first, so repeated responses replace the rows instead of appending
     * to them.
     */
    private fun displayPolicies(policyData: PolicyData) {
        findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
        findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()

        // With no freeCancellation, the room refundable labels are left exactly as they were.
        if (policyData.freeCancellation != null) {
            val rowCancellation = LayoutInflater.from(this@HotelBookingSummaryActivity)
                .inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
            val tvwCancellationText: TextView =
                rowCancellation.findViewById(R.id.tvwCancellationText)
            // Every row shows the theme's eighth colour, except under the FLYAKEED theme, where
            // the layout colour is kept.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwCancellationText.setTextColorRes(
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            }
            // A cancellation row is added only when cancellation is free. Rooms that are not free
            // get only the non-refundable label below.
            if (policyData.freeCancellation.isFree) {
                tvwCancellationText.text = Html.fromHtml(
                    getString(
                        R.string.cancellation_is_free_text,
                        getString(R.string.free),
                        policyData.freeCancellation.cancellationDateFormatted
                    ), Html.FROM_HTML_MODE_COMPACT
                )
                findViewById<TableLayout>(R.id.tblCancellationNotes).addView(rowCancellation)
            }

            for (tvwRoomIsRefundable in arrRoomTextViewIsRefundable) {
                tvwRoomIsRefundable.visibility = View.VISIBLE
                if (policyData.freeCancellation.isFree) {
                    tvwRoomIsRefundable.text = getString(R.string.refundable)
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwRoomIsRefundable.setTextColor(
                            ContextCompat.getColor(
                                this@HotelBookingSummaryActivity,
                                FlyAkeedApp.getInstance()!!.secondaryColorRes
                            )
                        )
                    } else {
                        tvwRoomIsRefundable.setTextColor(
                            ContextCompat.getColor(
                                this@HotelBookingSummaryActivity,
                                R.color.colorAccent
                            )
                        )
                    }
                } else {
                    tvwRoomIsRefundable.text = getString(R.string.non_refundable)
                    tvwRoomIsRefundable.setTextColor(
                        ContextCompat.getColor(
                            this@HotelBookingSummaryActivity,
                            R.color.dark_red
                        )
                    )
                }
            }
        }

        if (!policyData.importantNote.isNullOrEmpty()) {
            val rowImportant = LayoutInflater.from(this@HotelBookingSummaryActivity)
                .inflate(
                    R.layout.layout_hotel_cancellation_row,
                    null
                ) as RelativeLayout
            val tvwImportantText: TextView =
                rowImportant.findViewById(R.id.tvwCancellationText)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwImportantText.setTextColorRes(
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            }
            tvwImportantText.text = Html.fromHtml(
                policyData.importantNote,
                Html.FROM_HTML_MODE_COMPACT
            )
            findViewById<TableLayout>(R.id.tblAdditionalFees).addView(rowImportant)
        }

        if (policyData.policies.isNotEmpty()) {
            // One policy can add two rows: a dated charge line if it is fixed-charge, and then its
            // own HTML description if that is non-empty.
            for (i in 0 until policyData.policies.size) {
                val byIndexPolicies = policyData.policies[i]
                if (byIndexPolicies.isFixedChargeType()) {
                    val rowPolicy = LayoutInflater.from(this@HotelBookingSummaryActivity)
                        .inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                    val tvwPolicyText: TextView = rowPolicy.findViewById(R.id.tvwCancellationText)
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.eighthColor
                        )
                    }
                    tvwPolicyText.text = Html.fromHtml(
                        getString(
                            R.string.if_you_cancel_your_booking,
                            byIndexPolicies.startDateFormatted,
                            byIndexPolicies.getPriceFormatted(this@HotelBookingSummaryActivity)
                        ), Html.FROM_HTML_MODE_COMPACT
                    )
                    findViewById<TableLayout>(R.id.tblCancellationNotes).addView(rowPolicy)
                }

                if (!byIndexPolicies.description.isNullOrEmpty()) {
                    val rowPolicy = LayoutInflater.from(this@HotelBookingSummaryActivity)
                        .inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                    val tvwPolicyText: TextView = rowPolicy.findViewById(R.id.tvwCancellationText)
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(
                            FlyAkeedApp.getInstance()!!.eighthColor
                        )
                    }
                    tvwPolicyText.text = Html.fromHtml(
                        byIndexPolicies.description,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    findViewById<TableLayout>(R.id.tblCancellationNotes).addView(rowPolicy)
                }
            }
        }

        // cardImportantNotes is shown here whenever any of the three tables has rows, but it is
        // never hidden in this method.
        if (findViewById<TableLayout>(R.id.tblCancellationNotes).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.GONE
        }

        if (findViewById<TableLayout>(R.id.tblAdditionalFees).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.GONE
        }

        // tblRateComments is not filled in this method. Only its current row count decides whether
        // the area is visible.
        if (findViewById<TableLayout>(R.id.tblRateComments).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.GONE
        }


        // Check Company Policies if exist
        val unmetPolicies = policyData.corpPolicies.unmetPolicies
        if (!unmetPolicies.isNullOrEmpty()) {
            // Falls back to the literal "company" when no corporate account is selected or it has
            // no commercial name.
            val companyName: String? = corpSelected?.commercial_name ?: "company"
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(
                getString(
                    R.string.policy_booking_rejected_hotel_label,
                    companyName
                ), Html.FROM_HTML_MODE_LEGACY
            )
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(
                getString(
                    R.string.policy_for_approval_label,
                    companyName
                ), Html.FROM_HTML_MODE_LEGACY
            )
            // Only policies with `isAutoReject` set to true go in the reject list. A null flag
            // matches neither this filter nor the approval filter, so that policy is not listed at
            // all.
            unmetPolicies.filter { filter ->
                filter.isAutoReject == true
            }.let { rejectPolicies ->
                // Add Policies
                if (rejectPolicies.isNotEmpty()) {
                    // The table is cleared only when there are new rows to add. When the list is
                    // empty, the whole section is hidden instead.
                    findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()
                    rejectPolicies.forEach { byIndexPolciies ->
                        val rowPolicy = LayoutInflater.from(this@HotelBookingSummaryActivity)
                            .inflate(
                                R.layout.activity_company_policies_layout_row,
                                null
                            ) as RelativeLayout
                        val tvwPolicyText: TextView = rowPolicy.findViewById(R.id.tvwPolicyText)
                        // English UI shows `reason`; every other language shows `reasonAr`.
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish) byIndexPolciies.reason else byIndexPolciies.reasonAr
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwPolicyText.setTextColorRes(
                                FlyAkeedApp.getInstance()!!.eighthColor
                            )
                        }
                        findViewById<TableLayout>(R.id.tblRejectPolicies).addView(rowPolicy)
                    }
                    findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).show()
                } else {
                    findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).hide()
                }
            }

            unmetPolicies.filter { filter ->
                filter.isAutoReject == false
            }.let { rejectedPolicies ->
                // Approval Policies
                if (rejectedPolicies.isNotEmpty()) {
                    findViewById<TableLayout>(R.id.tblApprovalPolicies).removeAllViews()
                    rejectedPolicies.forEach { byIndexPolciies ->
                        val rowPolicy = LayoutInflater.from(this@HotelBookingSummaryActivity)
                            .inflate(
                                R.layout.activity_company_policies_layout_row,
                                null
                            ) as RelativeLayout
                        val tvwPolicyText: TextView = rowPolicy.findViewById(R.id.tvwPolicyText)
                        val imgPolicyStatus: ImageView = rowPolicy.findViewById(R.id.imgPolicyStatus)
                        // Approval rows replace the row's default status icon with the alert
                        // circle; reject rows keep the default icon.
                        imgPolicyStatus.setImageDrawable(ContextCompat.getDrawable(this@HotelBookingSummaryActivity, R.mipmap.ic_alert_circle))
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish) byIndexPolciies.reason else byIndexPolciies.reasonAr
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwPolicyText.setTextColorRes(
                                FlyAkeedApp.getInstance()!!.eighthColor
                            )
                        }
                        findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(rowPolicy)
                    }
                    findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).show()
                } else {
                    findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
                }
            }
            // The policy card is shown whenever any unmet policy exists, even if none lands in
            // either list because of a null flag.
            findViewById<CardView>(R.id.cardCompanyPoliciesHotel).show()
        } else {
            findViewById<CardView>(R.id.cardCompanyPoliciesHotel).hide()
        }
    }

    /**
     * Hides the three policy areas while the shimmer runs. The shimmer is not hidden here, and
     * cardImportantNotes is not touched.
     */
    private fun showShimmerLoadingPolicies() {
        findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmerPolicies).visibility = View.VISIBLE
    }
}
