/*
 * Hands the card ID and CVC straight to the repository's credit-card verification and returns that
 * flow unchanged, adding no mapping or error handling.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.use_case

import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository
import com.syribex.flyakeed.network.responses.VerifyCreditCardResponse

import kotlinx.coroutines.flow.Flow

class VerifyCreditCardUseCase(
    private val repository: BookingSummaryRepository
) {

    fun execute(
        cardID: String,
        cvc: String
    ): Flow<Resource<VerifyCreditCardResponse>> {
        return repository.verifyCreditCard(cardID, cvc)
    }

}
