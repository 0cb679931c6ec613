/*
 * Verifies a login OTP, but first rejects codes that cannot be valid without touching the
 * repository. The request map is passed on unchanged only when its "code" entry has exactly four
 * characters.
 */
package com.syribex.flyakeed.features.feature_login_otp.domain.use_case

import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository
import com.syribex.flyakeed.utils.InvalidOTPEnteredError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyLoginOtpUseCase(
    private val repository: VerificationCodeRepository
) {

    fun execute(params: Map<String, String>): Flow<Resource<LoginOtpResponse>> {
        // For example, {"code" to "12345"} has length 5 and is rejected here, as is a map with no
        // "code" key, which orEmpty turns into an empty string.
        return if (params.get("code").orEmpty().length != 4) {
            // Emits a single InvalidOTPEnteredError result and completes, so the caller sees it
            // through the same flow it would get from verifyLoginOtp.
            flow {
                emit(
                    Resource.Error<LoginOtpResponse>(
                        "**UseCase** Invalid OTP Entered",
                        error = InvalidOTPEnteredError()
                    )
                )
            }
        } else{
            repository.verifyLoginOtp(params)
        }
    }
}
