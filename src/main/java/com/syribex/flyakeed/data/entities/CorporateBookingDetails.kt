/*
 * Holds a corporate booking's approval data and turns its raw status string into display text and
 * a text color. Each is* flag compares status to one lowercase word, the display helpers read
 * those flags, and totalAmount parses amount.
 */
package com.syribex.flyakeed.data.entities

import android.content.Context
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.R

data class CorporateBookingDetails(
    val _id: Long,
    var bookingId: String?,
    var status: String?,
    var amount: String?,
    var date_approved: String?,
    var date_declined: String?,
    var comments: String?,
    var commercial_name: String?,
    var logo: String?,
    var company_id: String?,
    var purpose_of_travel_id: String?,
    var purpose_of_travel_name: String?,
    var corp_employee_note: String?
) {
    val isApproved: Boolean
        get() = status == "approved"

    val isProcessing: Boolean
        get() = status == "processing"

    val isPending: Boolean
        get() = status == "pending"

    val isDeclined: Boolean
        get() = status == "declined"

    val isWaiting: Boolean
        get() = status == "waiting"
    /**
     * A null or unparsable amount gives 0.0, so "12.5" gives 12.5 and "abc" gives 0.0.
     */
    val totalAmount: Double
        get() {
            amount?.let {
                return it.toDoubleOrNull() ?: 0.0
            }
            return 0.0
        }

    /**
     * Only one flag can be true, so at most one branch applies. An unknown status is returned as
     * is, and a null status becomes an empty string.
     */
    fun getFrontendStatus(context: Context): String? {
        val appContext = context.applicationContext

        var frontEndStatus = status ?: ""
        if (isPending || isWaiting) {
            frontEndStatus = appContext.getString(R.string.pending)
        }
        if (isProcessing) {
            frontEndStatus = appContext.getString(R.string.processing)
        }
        if (isApproved) {
            frontEndStatus = appContext.getString(R.string.approved)
        }
        if (isDeclined) {
            // The declined status is shown with the rejected string.
            frontEndStatus = appContext.getString(R.string.rejected)
        }

        return frontEndStatus
    }

    fun getFrontEndTextColorStatus(context: Context): Int {
        val appContext = context.applicationContext
        val colorStatus: Int

        if (isApproved) {
            colorStatus = ContextCompat.getColor(appContext, R.color.colorAccentDark)
        } else if (isPending || isWaiting || isProcessing) {
            colorStatus = ContextCompat.getColor(appContext, R.color.colorTertiaryDark)
        } else if (isDeclined) {
            colorStatus = ContextCompat.getColor(appContext, R.color.dark_red)
        } else {
            colorStatus = ContextCompat.getColor(appContext, R.color.flyakeed_gray)
        }

        return colorStatus
    }

    // Split the purpose_of_travel_name based on colon and only return name instead of id as well
    fun getPurposeOfTravelName(context: Context): String? {
        val appContext = context.applicationContext
        purpose_of_travel_name?.let {
            // "3:Training" gives "Training". A name without a colon has no index 1 and is returned
            // whole. "a:b:c" gives only "b".
            return it.split(":",ignoreCase = false).getOrNull(1) ?: it
        }
        // A null name defaults to the business trip string.
        return appContext.getString(R.string.business_trip)
    }

}
