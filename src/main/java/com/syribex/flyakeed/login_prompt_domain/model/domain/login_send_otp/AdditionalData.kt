/*
 * Holds a nullable OTP string, nested inside SendOtpForLoginData.
 */
package com.syribex.flyakeed.login_prompt_domain.model.domain.login_send_otp

data class AdditionalData(
    val otp: String?
)
