/*
 * Forwards the parameters of a flight change request straight to the repository and returns its
 * flow unchanged, with no validation or mapping of its own.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.use_case

import com.syribex.flyakeed.ApiModels.ChangeRequestResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository
import kotlinx.coroutines.flow.Flow

class RequestChangeFlightUseCase(
    private val repository: BookingSummaryRepository
) {

    fun execute(params: Map<String, String>): Flow<Resource<ChangeRequestResponse?>> {
        return repository.requestChangeFlight(params)
    }

}
