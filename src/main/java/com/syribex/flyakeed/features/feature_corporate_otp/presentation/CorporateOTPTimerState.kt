/*
 * Holds the OTP countdown as display text and a finished flag.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.presentation

data class CorporateOTPTimerState(
    val remainingTime: String = "00:00",
    val isTimerFinished: Boolean = false
)
