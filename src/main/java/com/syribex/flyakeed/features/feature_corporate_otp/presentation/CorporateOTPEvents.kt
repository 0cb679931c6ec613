/*
 * Closed set of actions the corporate OTP screen can send, so a `when` over it must handle
 * verifying, resending, timer control and logout.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.presentation

import com.syribex.flyakeed.ui.hotel_booking_summary.HotelCorporateBookingParams

import java.util.HashMap

sealed class CorporateOTPEvents {
    /**
     * Only `code` and `type` are required; `session` and `policyCode` default to null.
     */
    data class VerifyCode(
        val code: String,
        val type: String,
        val session: String? = null,
        val policyCode: String? = null,
    ) : CorporateOTPEvents()

    /**
     * Either the string map or the hotel booking params may be supplied, since both default to
     * null.
     */
    data class ResendCode(
        val params: HashMap<String,String>? = null,
        val paramsHotel: HotelCorporateBookingParams? = null,
        val type: String
    ) : CorporateOTPEvents()

    object StartTimer: CorporateOTPEvents()

    object StopTimer: CorporateOTPEvents()

    object Logout: CorporateOTPEvents()
}
