/*
 * Passes straight through to CommonRepository.getDynamicSettings, which takes no arguments, so the
 * settings request depends on neither language nor login token.
 */
package com.syribex.flyakeed.features.common.use_case

import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.common.domain.CommonRepository
import kotlinx.coroutines.flow.Flow

class GetDynamicSettingsUseCase(private val repository: CommonRepository) {
    fun execute(): Flow<Resource<SettingsResponse>> {
        return repository.getDynamicSettings()
    }
}
