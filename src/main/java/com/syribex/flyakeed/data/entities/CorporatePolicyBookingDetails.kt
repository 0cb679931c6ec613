/*
 * Holds one booking's corporate-policy check result as nullable strings, with helpers that read
 * the "1" auto-reject flag and pick a reason text by app language.
 */
package com.syribex.flyakeed.data.entities

import com.syribex.flyakeed.Classes.FlyAkeedApp

data class CorporatePolicyBookingDetails(
    val _id: Long,
    var bcp_id: String?,
    var bookingid: String?,
    var policy: String?,
    var has_passed: String?,
    var reason: String?,
    var reason_ar: String?,
    var is_auto_approved: String?,
    var is_auto_reject: String?,
    var status: String?,
    var created_at: String?,
    var updated_at: String?
) {
    fun isAutoReject() : Boolean{
        return is_auto_reject =="1"
    }
    fun getReasonMessage(): String{
        val appInstance = FlyAkeedApp.getInstance()
        // A missing app instance counts as not English, so Arabic text is chosen; reason_ar falls
        // back to reason, then to an empty string.
        val isEnglish = appInstance?.isEnglish() ?: false
        return if (isEnglish) reason ?: ""
        else reason_ar ?: reason ?: ""
    }
}
