/*
 * Wraps an optional User plus nullable attempt, lock and additional values.
 */
package com.syribex.flyakeed.login_prompt_domain.model.domain.login_verify_otp

data class LoginVerifyOtp(
    val user: User?,
    val otpAttempt: Int?,
    val accountLocked: Int?,
    val additional: String?
)
