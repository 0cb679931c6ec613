/*
 * Groups two nullable integers with an optional AdditionalData; every field may be null.
 */
package com.syribex.flyakeed.login_prompt_domain.model.domain.login_send_otp

data class SendOtpForLoginData(
    val accountLocked: Int?,
    val otpAttempt: Int?,
    val additionalData: AdditionalData?
)
