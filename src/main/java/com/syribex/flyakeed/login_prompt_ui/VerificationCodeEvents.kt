/*
 * Describes the two actions the verification-code screen can request: checking an entered OTP, or
 * asking for a new one.
 */
package com.syribex.flyakeed.login_prompt_ui

sealed class VerificationCodeEvents {
    data class VerifyOtpForLogin(val countryCode: String, val phoneNumber: String, val otp: String) :
        VerificationCodeEvents()

    data class ResendOtpForLogin(
        val lang: String,
        val countryCode: String,
        val phoneNumber: String,
        val otpLength: String
    ) : VerificationCodeEvents()
}
