/*
 * Passes the device key, null included, straight through to the repository's device lookup and
 * adds no checks or transformation of its own.
 */
package com.syribex.flyakeed.features.feature_login_otp.domain.use_case

import com.syribex.flyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository
import kotlinx.coroutines.flow.Flow

class GetDeviceIdUseCase(private val repository: VerificationCodeRepository) {
    fun execute(device_key: String?): Flow<Resource<DeviceDetailsResponse>> {
        // The returned flow is the repository's own flow.
        return repository.getDeviceId(device_key)
    }
}
