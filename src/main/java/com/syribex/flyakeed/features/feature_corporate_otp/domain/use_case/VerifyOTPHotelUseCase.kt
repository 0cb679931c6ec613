/*
 * Mirrors the flight check for hotel OTPs. A code whose length isn't 4, such as "123" or "12345",
 * yields a single Resource.Error and skips the repository. A 4-character code goes to
 * verifyCodeHotel along with the policy code.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case

import com.syribex.flyakeed.ApiModels.CorporateHotelOTPResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_corporate_otp.domain.repository.CorporateOTPRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyOTPHotelUseCase(
    private val repository: CorporateOTPRepository
) {
    fun execute(otp: String, policyCode: String): Flow<Resource<CorporateHotelOTPResponse>> {
        // The OTP must be exactly 4 characters long
        if (otp.length != 4){
            return flow {
                // Reuses the flight use case's error class, so callers can test for one exception
                // type across both flows.
                emit(
                    Resource.Error(
                    message = "**UseCase** Invalid OTP Entered",
                    error = VerifyOTPFlightUseCase.InvalidOTPEnteredError()
                ))
            }
        }
        // The length check counts characters rather than digits.
        return repository.verifyCodeHotel(otp, policyCode)
    }
}
