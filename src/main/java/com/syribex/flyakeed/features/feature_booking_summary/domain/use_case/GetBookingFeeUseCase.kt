/*
 * Passes booking fee requests straight to the repository and returns its Flow without changing it.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.use_case

import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository
import kotlinx.coroutines.flow.Flow

class GetBookingFeeUseCase(private val repository: BookingSummaryRepository) {
    /**
     * No validation or mapping happens here, so an empty map reaches the repository as it is.
     */
    fun execute(params: Map<String, String>): Flow<Resource<BookingFeeResponse>> =
        repository.getBookingFee(params)
}
