/*
 * Bundles the flight and hotel OTP use cases into one value.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case

data class CorporateOTPUseCases(
    val verifyOTPFlightUseCase: VerifyOTPFlightUseCase,
    val verifyOTPHotelUseCase: VerifyOTPHotelUseCase
)
