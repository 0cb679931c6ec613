/*
 * Fetches the user's profile by handing the auth token and optional language unchanged to the
 * repository and returning its flow as is.
 */
package com.syribex.flyakeed.features.feature_login_otp.domain.use_case

import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository
import kotlinx.coroutines.flow.Flow

//get user Data
class GetUserProfileUseCase(private val repository: VerificationCodeRepository) {
    fun execute(
        tokenAuth: String,
        lang: String?,
    ): Flow<Resource<UserProfile>> {

        // Any validation of the token is left to the repository.
        return repository.getUserProfile(tokenAuth, lang)
    }
}
