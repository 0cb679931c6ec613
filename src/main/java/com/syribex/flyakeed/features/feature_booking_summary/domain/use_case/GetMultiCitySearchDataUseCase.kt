/*
 * Exposes the repository's multi-city search stream to callers through a single execute method.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.use_case

import com.syribex.flyakeed.data.entities.multi_city.MultiCitySearchEntity
import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository
import kotlinx.coroutines.flow.Flow

class GetMultiCitySearchDataUseCase(private val repository: BookingSummaryRepository) {
    /**
     * The nullable value is passed on as it is, so null still reaches collectors.
     */
    fun execute(): Flow<MultiCitySearchEntity?> =
        repository.getMultiCitySearchData()
}
