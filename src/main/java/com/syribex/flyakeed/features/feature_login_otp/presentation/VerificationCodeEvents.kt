/*
 * Lists the requests the OTP verification screen can raise, as a sealed hierarchy so that a `when`
 * over them can be exhaustive. Request events carry string-map parameters plus an optional
 * language, auth token or device key. The timer events carry no data, so each one is a single
 * object.
 */
package com.syribex.flyakeed.features.feature_login_otp.presentation

sealed class VerificationCodeEvents {
    data class VerifyLoginOtp(
        val params: Map<String, String>
    ) : VerificationCodeEvents()

    data class SendVerificationCode(
        val lang: String?,
        val params: Map<String, String>
    ) : VerificationCodeEvents()

    data class UpdatePhoneNumber(
        val tokenAuth: String?,
        val params: Map<String, String>
    ) : VerificationCodeEvents()

    /**
     * This is the only event whose auth token is non-null; every other token-bearing event accepts
     * a missing token.
     */
    data class GetUserProfile(
        val tokenAuth: String,
        val lang: String?
    ) : VerificationCodeEvents()

    data class GetUserNotifications(
        val tokenAuth: String?
    ) : VerificationCodeEvents()

    data class GetDeviceId(
        val tokenAuth: String?,
        val device_key: String?
    ) : VerificationCodeEvents()

    object StartTimer: VerificationCodeEvents()

    object StopTimer: VerificationCodeEvents()
}
