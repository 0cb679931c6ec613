/*
 * Exposes the repository's available-payment-methods check for one change request and returns its
 * flow unchanged.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case

import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model.GetAvailablePaymentMethodsResponse
import com.syribex.flyakeed.features.feature_change_payment_method.domain.repository.ChangePaymentMethodRepository
import kotlinx.coroutines.flow.Flow

class CheckAvailablePaymentMethodsUseCase(
    private val repository: ChangePaymentMethodRepository
) {

    /**
     * No mapping is applied, so callers receive the remote response model along with the
     * repository's own Resource states.
     */
    fun execute(changeRequestID: String): Flow<Resource<GetAvailablePaymentMethodsResponse>> =
        repository.checkAvailablePaymentMethods(changeRequestID)

}
