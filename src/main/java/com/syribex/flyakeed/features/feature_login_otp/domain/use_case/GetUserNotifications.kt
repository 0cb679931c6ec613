/*
 * Forwards to the repository's notification fetch unchanged; it takes no token or language, unlike
 * the profile use case in this package.
 */
package com.syribex.flyakeed.features.feature_login_otp.domain.use_case

import com.syribex.flyakeed.ApiModels.Notifications
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository
import kotlinx.coroutines.flow.Flow

class GetUserNotifications(private val repository: VerificationCodeRepository) {
    fun execute(): Flow<Resource<Notifications>> {
        return repository.getUserNotifications()
    }
}
