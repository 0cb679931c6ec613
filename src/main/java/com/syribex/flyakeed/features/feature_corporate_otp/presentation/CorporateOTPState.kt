/*
 * Immutable snapshot of the corporate OTP screen: separate loading flags, the latest OTP
 * responses, a logout flag and an error message.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.presentation

import com.syribex.flyakeed.ApiModels.CorporateHotelOTPResponse
import com.syribex.flyakeed.features.feature_corporate_otp.data.remote.CorporateOTPDto

/**
 * Every field has a default, so `CorporateOTPState()` is the idle starting state.
 */
data class CorporateOTPState(
    val isLoading: Boolean = false,

    val isVerificationLoading: Boolean = false,
    val corporateOtpResponse: CorporateOTPDto? = null,
    val corporateHotelOTPResponse: CorporateHotelOTPResponse? = null,
    val isResendCodeLoading: Boolean = false,

    val shouldLogout: Boolean = false,

    val error: String = ""
)
