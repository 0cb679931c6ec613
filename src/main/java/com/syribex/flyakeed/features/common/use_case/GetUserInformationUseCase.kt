/*
 * Hands the auth token and the language to CommonRepository.getUserInformation in that order, and
 * returns its Flow of the user profile without altering it.
 */
package com.syribex.flyakeed.features.common.use_case

import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.common.domain.CommonRepository
import kotlinx.coroutines.flow.Flow

class GetUserInformationUseCase(private val repository: CommonRepository) {
    fun execute(tokenAuth: String, lang: String): Flow<Resource<UserProfile>> {
        return repository.getUserInformation(tokenAuth, lang)
    }
}
