package com.syribex.flyakeed.Activities

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.CancellationChargeResponse
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.CancellationPolicy
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class HotelBookingDetailsActivity : Hilt_HotelBookingDetailsActivity() {

    private val TAG = HotelBookingDetailsActivity::class.java.simpleName

    /**
     * Room refundability labels updated together by displayPolicies.
     */
    private val arrRoomTextViewIsRefundable = ArrayList<TextView>()

    private fun getCancellationCharges() {

        showLoadingView(getString(R.string.loading_please_wait))

        FlyAkeedApp.getInstance()!!.hotelsApi.getCancellationCharges(getBookingID())
            .enqueue(object : Callback<CancellationChargeResponse> {
                override fun onResponse(
                    call: Call<CancellationChargeResponse>,
                    response: Response<CancellationChargeResponse>
                ) {
                    val cancellationCheckResponse = response.body()

                    // The loader is hidden before any branching, so every outcome, including the
                    // error path, clears it.
                    hideLoadingView()

                    if (response.isSuccessful && cancellationCheckResponse != null) {

                        val now = Date()
                        var isFreeCancellation = false

                        // A missing checker is treated as a non-free cancellation.
                        if (cancellationCheckResponse.data.data.cancellation_checker != null) {
                            isFreeCancellation = cancellationCheckResponse.data.data.cancellation_checker.free
                        }

                        // If the server disallows cancellation, no dialog is shown, only a
                        // snackbar.
                        if (cancellationCheckResponse.data.isAllowedToCancel()) {

                            if (isFreeCancellation) {

                                // The free branch is only reached when cancellation_checker was
                                // non-null, because isFreeCancellation stays false otherwise.
                                val deadlineDate = cancellationCheckResponse.data.data.cancellation_checker.deadline

                                // Assumes at least one policy in hotel_policies; its fee is what
                                // the free-cancellation message quotes.
                                val cancellationAmount = cancellationCheckResponse.data.data.hotel_policies.policies[0].getCancellationFeeFormatted()

                                // The string is built as HTML but handed to the dialog via
                                // toString(), so markup is stripped and only plain text shows.
                                val cancellationText =
                                    Html.fromHtml(getString(R.string.free_cancel_msg,
                                        getString(R.string.free),
                                        deadlineDate,
                                        cancellationAmount
                                    ), Html.FROM_HTML_MODE_COMPACT)

                                SystemLib.displayQuestionMessage(
                                    this@HotelBookingDetailsActivity,
                                    getString(R.string.cancel_hotel_booking),
                                    cancellationText.toString(),
                                    getString(R.string.yes_and_cancel),
                                    getString(R.string.no),
                                    { view -> cancelBooking(this@HotelBookingDetailsActivity.getBookingID(), isFreeCancellation) },
                                    { })

                            } else {

                                if (cancellationCheckResponse.data.data.hotel_policies != null) {

                                    if (cancellationCheckResponse.data.data.hotel_policies.policies != null) {
                                        var dateStart: Date
                                        var dateEnd: Date
                                        // Look for the policy whose period covers the current date
                                        for (policy in cancellationCheckResponse.data.data.hotel_policies.policies) {

                                            // A fresh Date is created after `now`, so if parsing
                                            // fails this policy almost never matches and the loop
                                            // moves on.
                                            dateStart = Date()
                                            dateEnd = Date()

                                            val statusDateStart = policy.getStartDate()
                                            val statusDateEnd = policy.getEndDate()

                                            try {
                                                dateStart = SystemLib.apiDateFormatter.parse(statusDateStart)
                                                dateEnd = SystemLib.apiDateFormatter.parse(statusDateEnd)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }

                                            // The range includes both ends, since after/before are
                                            // strict. With start 10:00 and end 12:00, now = 12:00
                                            // still matches through equals.
                                            if ((now.after(dateStart) && now.before(dateEnd)) || now.equals(dateStart) || now.equals(
                                                    dateEnd
                                                )
                                            ) {

                                                val cancellationFeeString = policy.description + " " + getString(
                                                    R.string.are_you_sure_cancel_booking
                                                )

                                                SystemLib.displayQuestionMessage(
                                                    this@HotelBookingDetailsActivity,
                                                    getString(R.string.cancel_hotel_booking),
                                                    cancellationFeeString,
                                                    getString(R.string.yes_and_cancel),
                                                    getString(R.string.no),
                                                    { view -> cancelBooking(this@HotelBookingDetailsActivity.getBookingID(), isFreeCancellation) },
                                                    { }
                                                )

                                                // Only the first policy covering now gets a dialog.
                                                // If none covers it, no dialog appears at all.
                                                break
                                            }
                                        }

                                    } else {

                                        // With no policy list, the booking is presented as
                                        // non-refundable, but the user can still cancel.
                                        SystemLib.displayQuestionMessage(
                                            this@HotelBookingDetailsActivity,
                                            getString(R.string.cancel_hotel_booking),
                                            getString(R.string.this_booking_is_non_refundable),
                                            getString(R.string.yes_and_cancel),
                                            getString(R.string.no),
                                            { view -> cancelBooking(this@HotelBookingDetailsActivity.getBookingID(), isFreeCancellation) },
                                            { }
                                            )

                                    }

                                } else {

                                    SystemLib.displayQuestionMessage(
                                        this@HotelBookingDetailsActivity,
                                        getString(R.string.cancel_hotel_booking),
                                        getString(R.string.this_booking_is_non_refundable),
                                        getString(R.string.yes_and_cancel),
                                        getString(R.string.no),
                                        { view -> cancelBooking(this@HotelBookingDetailsActivity.getBookingID(), isFreeCancellation) },
                                        { }
                                    )

                                }

                            }

                        } else {
                            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_hotel_booking_details),
                                getString(R.string.cant_cancel_this_booking),
                                -1
                            )
                        }

                    } else {

                        val errorMsg = getString(R.string.an_error_occured_during_cancellation)

                        try {
                            // Reading the error body can throw IOException, and it can only be
                            // read once.
                            val errorBody = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(errorBody)) {
                                Logging.e(TAG, errorBody!!)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_hotel_booking_details), errorMsg, -1)

                    }
                }

                // Network or conversion failure: the loader is cleared and a generic cancellation
                // error is shown.
                override fun onFailure(call: Call<CancellationChargeResponse>, t: Throwable) {
                    t.printStackTrace()

                    hideLoadingView()

                    SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_load_booking_details),
                        TAG)

                    SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_hotel_booking_details),
                        getString(R.string.an_error_occured_during_cancellation),
                        -1)

                }

            })
    }

    /**
     * A null argument leaves the screen untouched, including rows from any earlier call. Otherwise
     * the three tables are emptied first, so repeated calls don't duplicate rows.
     */
    private fun displayPolicies(policyData: CancellationPolicy?) {
        if (policyData != null) {
            findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
            findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()
            findViewById<TableLayout>(R.id.tblRateComments).removeAllViews()

            if (policyData.freeCancellation != null) {
                var row = LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                val tvwCancellationText = row.findViewById<TextView>(R.id.tvwCancellationText)

                // The custom eighth colour applies only outside the FLYAKEED theme; that theme
                // keeps the layout's colour.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                }

                // isFree is nullable, so null counts as not free.
                if (policyData.freeCancellation!!.isFree == true) {
                    tvwCancellationText.text = Html.fromHtml(getString(R.string.cancellation_is_free_text,
                        getString(R.string.free),
                        getCancellationDateFormatted(policyData.freeCancellation?.date)), Html.FROM_HTML_MODE_COMPACT)
                    findViewById<TableLayout>(R.id.tblCancellationNotes).addView(row)
                } else {
                    // This hide can be undone further down: visibility is recomputed from the row
                    // count of tblCancellationNotes, which policy descriptions also fill.
                    findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.GONE
                }

                // Every room label in arrRoomTextViewIsRefundable is made visible, then marked
                // refundable or non-refundable from the same isFree flag.
                for (textView in arrRoomTextViewIsRefundable) {
                    textView.visibility = View.VISIBLE

                    if (policyData.freeCancellation!!.isFree == true) {
                        textView.text = getString(R.string.refundable)
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            textView.setTextColor(ContextCompat.getColor(this@HotelBookingDetailsActivity,
                                FlyAkeedApp.getInstance()!!.secondaryColorRes))
                        } else {
                            textView.setTextColor(ContextCompat.getColor(this@HotelBookingDetailsActivity,
                                R.color.colorAccent))
                        }

                    } else {
                        textView.text = getString(R.string.non_refundable)
                        textView.setTextColor(ContextCompat.getColor(this@HotelBookingDetailsActivity, R.color.dark_red))
                    }
                }
            }

            // The important note goes into the additional-fees table, not the cancellation notes.
            if (!TextUtils.isEmpty(policyData.importantNote)) {
                var row = LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                val tvwCancellationText = row.findViewById<TextView>(R.id.tvwCancellationText)

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                }

                tvwCancellationText.text = Html.fromHtml(policyData.importantNote, Html.FROM_HTML_MODE_COMPACT)

                findViewById<TableLayout>(R.id.tblAdditionalFees).addView(row)
            }

            // Policies with empty descriptions are skipped, so a non-empty list can still add no
            // rows.
            if (policyData.policies != null && !policyData.policies!!.isEmpty()) {
                for (i in policyData.policies!!.indices) {

                    val policy = policyData.policies!![i]

                    if (!TextUtils.isEmpty(policy.description)) {
                        var row = LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                        val tvwCancellationText = row.findViewById<TextView>(R.id.tvwCancellationText)

                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        }

                        tvwCancellationText.text = Html.fromHtml(policy.description, Html.FROM_HTML_MODE_COMPACT)

                        findViewById<TableLayout>(R.id.tblCancellationNotes).addView(row)
                    }
                }
            }

            val hasNoRateComments = policyData.rateComments.isNullOrEmpty()

            if (!hasNoRateComments) {
                // The local copy gives the compiler a value it can treat as non-null; the null
                // check repeats what isNullOrEmpty already ruled out.
                val rateCommentList = policyData.rateComments
                if (rateCommentList != null) {
                    for (rateComments in rateCommentList) {
                        var row = LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout
                        val tvwCancellationText = row.findViewById<TextView>(R.id.tvwCancellationText)

                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            tvwCancellationText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                        }

                        // Rate comments are set as plain text; unlike the note and descriptions,
                        // they are not parsed as HTML.
                        tvwCancellationText.text = rateComments

                        findViewById<TableLayout>(R.id.tblRateComments).addView(row)
                    }
                }
            }

            // Each area's visibility follows whether its table got rows. cardImportantNotes is
            // only ever made visible here, never hidden, so it keeps any state set elsewhere.
            if (findViewById<TableLayout>(R.id.tblCancellationNotes).childCount > 0) {
                findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.GONE
            }

            if (findViewById<TableLayout>(R.id.tblAdditionalFees).childCount > 0) {
                findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.GONE
            }

            if (findViewById<TableLayout>(R.id.tblRateComments).childCount > 0) {
                findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cardImportantNotes).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.GONE
            }

        }
    }

    /**
     * Returns the input unchanged when it is null, empty or unparseable. Otherwise it reformats
     * the API date with the English or Arabic formatter, depending on app language.
     */
    private fun getCancellationDateFormatted(rawData: String?): String? {

        var cancellationDate = rawData

        if (!TextUtils.isEmpty(rawData)) {
            try {
                val date = SystemLib.apiDateFormatter.parse(rawData)
                if (date != null) {
                    cancellationDate = if (FlyAkeedApp.getInstance()!!.isEnglish) {
                        SystemLib.dateFormatter8_en.format(date)

                    } else {
                        SystemLib.dateFormatter8Ar(date)

                    }
                }
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
            }

        }

        return cancellationDate
    }

}
