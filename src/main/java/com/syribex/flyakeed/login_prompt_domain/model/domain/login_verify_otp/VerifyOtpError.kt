/*
 * Holds a nullable error flag, code and message, plus snake_case attempt and lock integers.
 */
package com.syribex.flyakeed.login_prompt_domain.model.domain.login_verify_otp

data class VerifyOtpError(
    val error: Boolean?,
    val code: String?,
    val otp_attempt: Int?,
    val account_locked: Int?,
    val error_message: String?
)
