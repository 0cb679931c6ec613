package com.syribex.flyakeed.ui.booking_summary

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.ApiModels.multi_pricer_models.policies_result_response.Reason
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class BookingSummaryActivity : UiBaseActivity() {

    private val TAG: String = ""
    private var isCorporatePayment: Boolean = false
    private var reasonCount: Int = 0
    private var booking_request_policy_passed: Boolean = false
    private var policy_request_limit_message: String? = null
    private var policy_request_limit_message_ar: String? = null
    private var policy_set_restriction: Boolean = false
    private var snackBarLoading: TSnackbar? = null

    private fun displayPolicies(filteredReasons: List<Reason>, policyCompanyName: String) {
        // The card is only ever shown here, never hidden, so a later non-corporate call leaves it
        // as it was.
        if (isCorporatePayment) {
            /*** Show company policies if the selected payment method is corporate ***/
            findViewById<CardView>(R.id.cardCompanyPolicies)?.apply {
                show()
            }
        }

        // This table is cleared on every call so that repeated calls don't stack the no-violation
        // row or the request-limit row.
        findViewById<TableLayout>(R.id.tblNoPolicyViolation).also {
            it.removeAllViews()
        }

        if (filteredReasons.isNotEmpty()) {
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).apply {
                text = Html.fromHtml(
                    getString(R.string.policy_booking_rejected_label, policyCompanyName),
                    Html.FROM_HTML_MODE_LEGACY
                )
            }
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).apply {
                text = getString(R.string.this_request_needs)
            }

            /*** Filter policies with isAutoReject = true and non-empty reason/reason_ar ***/
            val autoRejectedPolicies = filteredReasons.filter {
                // A reason needs text in both languages to be listed, even though only the app
                // language is shown.
                it.isAutoReject == true && !it.reason.isNullOrEmpty() && !it.reasonAr.isNullOrEmpty()
            }
            if (autoRejectedPolicies.isNotEmpty()) {
                // Old rows are cleared only on this branch. Otherwise they stay in place but their
                // container is hidden.
                findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()

                /*** Add rows dynamically for rejected policies ***/
                for (item in autoRejectedPolicies) {
                    // With a null root, the row's own layout params are not applied until it is
                    // added to the table.
                    val row = LayoutInflater.from(this).inflate(
                        R.layout.activity_company_policies_layout_row, null
                    ) as RelativeLayout
                    val tvwPolicyText = row.findViewById<TextView>(R.id.tvwPolicyText)
                    // The theme colour overrides the row layout's text colour only for themes
                    // other than FLYAKEED.
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }
                    tvwPolicyText.text =
                        if (FlyAkeedApp.getInstance()!!.isEnglish) Html.fromHtml(item.reason, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(
                            item.reasonAr, Html.FROM_HTML_MODE_LEGACY
                        )
                    findViewById<TableLayout>(R.id.tblRejectPolicies).addView(row)
                }
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).show()
            } else {
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).hide()
            }

            /*** Filter policies with isAutoApprove = false and non-empty reason/reason_ar ***/
            val warningPolicies = filteredReasons.filter {
                // A null isAutoApprove is not a warning. A reason with isAutoReject true and
                // isAutoApprove false appears in both tables.
                it.isAutoApprove == false && !it.reason.isNullOrEmpty() && !it.reasonAr.isNullOrEmpty()
            }
            if (warningPolicies.isNotEmpty()) {
                findViewById<TableLayout>(R.id.tblApprovalPolicies).removeAllViews()

                /*** Add rows dynamically for approval policies ***/
                for (item in warningPolicies) {
                    val row = LayoutInflater.from(this).inflate(
                        R.layout.activity_company_policies_layout_row, null
                    ) as RelativeLayout
                    val tvwPolicyText = row.findViewById<TextView>(R.id.tvwPolicyText)
                    val imgPolicyStatus = row.findViewById<ImageView>(R.id.imgPolicyStatus)
                    imgPolicyStatus.setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_alert_circle)
                    )
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }
                    tvwPolicyText.text =
                        if (FlyAkeedApp.getInstance()!!.isEnglish) Html.fromHtml(item.reason, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(
                            item.reasonAr, Html.FROM_HTML_MODE_LEGACY
                        )
                    findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(row)
                }
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).show()
            } else {
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
            }

            /*** The policy message shows no warnings if there are no rejected and approval policies ***/
            if (autoRejectedPolicies.isEmpty() && warningPolicies.isEmpty()) {
                Logging.d(
                    TAG,
                    "filteredReasons is not empty but the autoRejectedPolicies and warningPolicies are empty"
                )
                val row = LayoutInflater.from(this).inflate(
                    R.layout.activity_company_policies_layout_row, null
                ) as RelativeLayout
                val tvwPolicyText = row.findViewById<TextView>(R.id.tvwPolicyText)
                val imgPolicyStatus = row.findViewById<ImageView>(R.id.imgPolicyStatus)
                imgPolicyStatus.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_check_circle)
                )
                tvwPolicyText.text = getString(R.string.no_violations_present)
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                }
                findViewById<TableLayout>(R.id.tblNoPolicyViolation).addView(row)
                // When violations do exist, this table's visibility is left unchanged, although it
                // is still cleared and may receive the request-limit row.
                findViewById<TableLayout>(R.id.tblNoPolicyViolation).show()

                /*** Hide the policy messages with "reject" and "approved" label ***/
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).hide()
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
            }
        } else {
            /*** No reasons: show only the no-violations row ***/
            val row = LayoutInflater.from(this).inflate(
                R.layout.activity_company_policies_layout_row, null
            ) as RelativeLayout
            val tvwPolicyText = row.findViewById<TextView>(R.id.tvwPolicyText)
            val imgPolicyStatus = row.findViewById<ImageView>(R.id.imgPolicyStatus)
            imgPolicyStatus.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_check_circle)
            )
            tvwPolicyText.text = getString(R.string.no_violations_present)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            }
            findViewById<TableLayout>(R.id.tblNoPolicyViolation).addView(row)
            findViewById<TableLayout>(R.id.tblNoPolicyViolation).show()

            /*** Hide the policy messages with "reject" and "approved" label ***/
            findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).hide()
            findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
        }

        /*** Show the request limit message in the app language, if there is one ***/
        val lastRequestMessage =
            if (FlyAkeedApp.getInstance()!!.isEnglish) (policy_request_limit_message
                ?: "") else (policy_request_limit_message_ar ?: "")
        if (lastRequestMessage.isNotEmpty() && lastRequestMessage.isNotEmpty()) {
            /*** Adds an additional policy ***/
            val row =
                LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
            val tvwPolicyText = row.findViewById<TextView>(R.id.tvwPolicyText)
            val imgPolicyStatus = row.findViewById<ImageView>(R.id.imgPolicyStatus)
            imgPolicyStatus.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_check_circle)
            )
            // The row uses the check icon and keeps the layout's text colour, with no theme
            // override.
            tvwPolicyText.text = Html.fromHtml(lastRequestMessage, Html.FROM_HTML_MODE_LEGACY)
            findViewById<TableLayout>(R.id.tblNoPolicyViolation).addView(row)
        }
    }

    private fun handlePolicies(corp_list: List<UserProfile.CorpAccount>) {
        /*** Process the policy results of each corporate account ***/
        for (corpAccount in corp_list) {
            // Each account with results overwrites reasonCount, the flags and the rendered tables,
            // so the last such account in corp_list wins.
            if (corpAccount.policies_result != null) {
                val policyInboundResult = corpAccount.policies_result.data.policy_inBound_result
                val policyOutboundResult = corpAccount.policies_result.data.policy_outBound_result
                Logging.d(TAG, "Policy Inbound Result: $policyInboundResult")
                Logging.d(TAG, "Policy Outbound Result: $policyOutboundResult")

                /*** Collect the reasons of the first inbound and outbound results ***/
                val reasonsList = mutableListOf<Reason>()
                if (policyInboundResult != null) {
                    // first() throws on an empty list, so a non-null result must hold at least one
                    // entry. Only that first entry's reasons are read.
                    policyInboundResult.first().reason?.let { reasonsList.addAll(it) }
                }
                if (policyOutboundResult != null) {
                    policyOutboundResult.first().reason?.let { reasonsList.addAll(it) }
                }

                /*** Filter out items with policy == "budget" and remove duplicates ***/
                val filteredReasons =
                    reasonsList.filter { it.policy!!.lowercase(Locale.ENGLISH) != "budget" }.distinct()
                reasonCount = filteredReasons.size
                Logging.d(TAG, "list size without distinct: ${reasonsList.size}")
                Logging.d(TAG, "list size with distinct: ${filteredReasons.size}")

                /*** Display policies ***/
                val policyCompanyName = corpAccount.policies_result.data.policy_company_name ?: ""
                // displayPolicies reads policy_request_limit_message before the assignments below,
                // so its extra row shows the value stored by an earlier account or call.
                displayPolicies(filteredReasons, policyCompanyName)

                /*** Defaults to true when there is no bookingRequest reason ***/
                val bookingRequestPolicyResult = reasonsList.find { it.policy == "bookingRequest" }
                // With no bookingRequest reason, or a null hasPassed, the booking request counts
                // as passed.
                booking_request_policy_passed = bookingRequestPolicyResult?.hasPassed ?: true

                /*** Keep the request limit messages and the restriction flag ***/
                policy_request_limit_message =
                    corpAccount.policies_result.data.policy_request_limit_message
                policy_request_limit_message_ar =
                    corpAccount.policies_result.data.policy_request_limit_message_ar

                policy_set_restriction =
                    corpAccount.policies_result.data.policy_set_restriction
            }
        }
    }

    /*** Shows the loading snackbar ***/
    internal fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage, findViewById<LinearLayout>(R.id.activity_booking_summary),
            this@BookingSummaryActivity, findViewById<LinearLayout>(R.id.activity_booking_summary)
        )
    }

    /*** Hides the loading snackbar ***/
    fun hideLoadingView() {
        // snackBarLoading may still be null here if showLoadingView was never called.
        FlyAkeedApp.getInstance()!!.hideLoadingView(
            snackBarLoading, findViewById<LinearLayout>(R.id.activity_booking_summary)
        )
    }

    /**
     * The shimmer and the payment types are shown one at a time. This pair and
     * hideShimmerLoadingPaymentTypes switch both views together.
     */
    private fun showShimmerLoadingPaymentTypes() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerPaymentMethods).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.lnrTypesOfPayment).visibility = View.GONE
    }

    internal fun hideShimmerLoadingPaymentTypes() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerPaymentMethods).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.lnrTypesOfPayment).visibility = View.VISIBLE
    }
}
