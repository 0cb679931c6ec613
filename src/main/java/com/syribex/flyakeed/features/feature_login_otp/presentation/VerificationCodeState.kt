/*
 * Holds the verification screen's responses in one immutable snapshot; every field defaults to
 * null, so a fresh state holds no responses and copy() changes one field at a time.
 */
package com.syribex.flyakeed.features.feature_login_otp.presentation

import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Notifications
import com.syribex.flyakeed.ApiModels.UserProfile

/**
 * OTP verification and phone-number update both use LoginOtpResponse but keep separate fields.
 */
data class VerificationCodeState (
    val verifyLoginOtpResponse: LoginOtpResponse? = null,
    val userProfileResponse: UserProfile? = null,
    val userNotifications: Notifications? = null,
    val updatePhoneNumberResponse: LoginOtpResponse? = null
)
