/*
 * Declares the operations the change-payment-method feature needs, on top of CommonRepository;
 * each call returns a Flow of Resource, so callers see loading, success and error states as they
 * are emitted.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.domain.repository

import com.syribex.flyakeed.ApiModels.ChangePaymentResponse
import com.syribex.flyakeed.ApiModels.ChangeRequestPaymentResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.common.domain.CommonRepository
import com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model.GetAvailablePaymentMethodsResponse
import kotlinx.coroutines.flow.Flow

interface ChangePaymentMethodRepository : CommonRepository {
    /**
     * Request fields are passed as string key-value pairs, and ChangePaymentUseCase forwards its
     * params map here unchanged.
     */
    fun changePayment(params: Map<String, String>): Flow<Resource<ChangePaymentResponse>>
    fun changeRequestPayment(params: Map<String, String>): Flow<Resource<ChangeRequestPaymentResponse>>
    /**
     * Takes only the change request's ID, unlike the two map-based calls above.
     */
    fun checkAvailablePaymentMethods(changeRequestID: String): Flow<Resource<GetAvailablePaymentMethodsResponse>>
}
