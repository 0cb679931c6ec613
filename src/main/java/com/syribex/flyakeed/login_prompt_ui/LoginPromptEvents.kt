/*
 * Single screen event that carries the inputs needed to request a login OTP.
 */
package com.syribex.flyakeed.login_prompt_ui

sealed class LoginPromptEvents {
    data class SendOtpForLogin(
        val lang: String,
        val countryCode: String,
        val phoneNumber: String,
        val otpLength: String
    ): LoginPromptEvents()
}
