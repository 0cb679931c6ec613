/*
 * Forwards the language code to CommonRepository.getBanks and returns that Flow unchanged, with no
 * mapping or caching added here.
 */
package com.syribex.flyakeed.features.common.use_case

import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.common.domain.CommonRepository
import kotlinx.coroutines.flow.Flow

class GetBanksUseCase(private val repository: CommonRepository) {
    fun execute(lang: String): Flow<Resource<Banks>> {
        return repository.getBanks(lang)
    }
}
