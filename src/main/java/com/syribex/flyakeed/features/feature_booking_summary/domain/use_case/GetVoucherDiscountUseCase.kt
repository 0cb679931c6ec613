/*
 * Checks a voucher code for a booking session: an empty code gets a local error flow, and any
 * other code is handed to the repository's voucher lookup, whose flow is returned unchanged.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.use_case

import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository
import com.syribex.flyakeed.utils.EmptyVoucherCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetVoucherDiscountUseCase (private val repository: BookingSummaryRepository) {

    fun execute(code: String, session_id: String): Flow<Resource<CheckVoucherResponse?>> {
        // Only the exact empty string is rejected here, so a code made of spaces still reaches the
        // repository.
        if (code.isEmpty()) {
            return flow {
                emit(Resource.Error("Voucher code is empty", null, EmptyVoucherCode()))
            }
        }
        return repository.getVoucherDiscount(code, session_id)
    }
}
