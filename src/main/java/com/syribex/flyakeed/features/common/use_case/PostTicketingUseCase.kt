/*
 * Relays the session id, booking id and payment gateway to CommonRepository.postTicketing in the
 * same order. All three are Strings, so swapping two at a call site still compiles but sends the
 * wrong values.
 */
package com.syribex.flyakeed.features.common.use_case

import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.common.domain.CommonRepository
import kotlinx.coroutines.flow.Flow

class PostTicketingUseCase(private val repository: CommonRepository) {
    fun execute(session_id: String, booking_id: String, paymentGateway: String): Flow<Resource<BookingResponse>> {
        return repository.postTicketing(session_id, booking_id, paymentGateway)
    }
}
