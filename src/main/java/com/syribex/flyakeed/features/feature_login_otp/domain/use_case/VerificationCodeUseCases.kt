/*
 * Groups the six login-OTP use cases into one value, so they can be passed together as a single
 * constructor dependency.
 */
package com.syribex.flyakeed.features.feature_login_otp.domain.use_case

data class VerificationCodeUseCases(
    val verifyLoginOtpUseCase: VerifyLoginOtpUseCase,
    val sendVerificationCodeUseCase: SendVerificationCodeUseCase,
    val updatePhoneNumberUseCase: UpdatePhoneNumberUseCase,
    val getUserProfileUseCase: GetUserProfileUseCase,
    val getUserNotifications: GetUserNotifications,
    val getDeviceIdUseCase: GetDeviceIdUseCase,
)
