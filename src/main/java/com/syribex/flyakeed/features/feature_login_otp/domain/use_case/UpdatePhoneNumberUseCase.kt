/*
 * Guards the phone-number update with a local check on the OTP before any repository call. Only a
 * "code" entry of exactly four characters lets the request map reach the repository; anything else
 * short-circuits into a locally built error flow.
 */
package com.syribex.flyakeed.features.feature_login_otp.domain.use_case

import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository
import com.syribex.flyakeed.utils.InvalidOTPEnteredError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdatePhoneNumberUseCase(
    private val repository: VerificationCodeRepository
) {

    fun execute(params: Map<String, String>): Flow<Resource<LoginOtpResponse>> {
        // A missing "code" key becomes an empty string through orEmpty, which has length 0 and
        // fails the check. Only length is tested, so "1234" and "ab12" both pass while "123"
        // fails.
        return if (params.get("code").orEmpty().length != 4) {
            // A cold flow that emits one Error carrying InvalidOTPEnteredError and then completes,
            // so collectors handle it like a repository failure.
            flow {
                emit(
                    Resource.Error<LoginOtpResponse>(
                        "**UseCase** Invalid OTP Entered",
                        error = InvalidOTPEnteredError()
                    )
                )
            }
        } else{
            repository.updatePhoneNumber(params)
        }
    }
}
