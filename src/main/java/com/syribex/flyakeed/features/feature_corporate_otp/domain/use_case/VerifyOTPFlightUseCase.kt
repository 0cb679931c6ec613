/*
 * Checks a flight OTP's length before calling the repository. A wrong-length code yields a
 * single-item flow carrying InvalidOTPEnteredError and sends no request. Otherwise the
 * repository's flow is returned unchanged.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case

import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_corporate_otp.data.remote.CorporateOTPDto
import com.syribex.flyakeed.features.feature_corporate_otp.domain.repository.CorporateOTPRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyOTPFlightUseCase(
    private val repository: CorporateOTPRepository
) {
    fun execute(session: String, otp: String, type: String): Flow<Resource<CorporateOTPDto>> {
        // The OTP must be exactly 4 characters long
        if (otp.length != 4){
            // Returning a flow keeps the return type identical to the repository path, so callers
            // collect this error the same way.
            return flow {
                emit(Resource.Error(
                    message = "**UseCase** Invalid OTP Entered",
                    error = InvalidOTPEnteredError()
                ))
            }
        }

        return repository.verifyCodeFlight(session, otp, type)
    }

    /**
     * The hotel use case reuses this class for the same check.
     */
    class InvalidOTPEnteredError: Exception()
}
