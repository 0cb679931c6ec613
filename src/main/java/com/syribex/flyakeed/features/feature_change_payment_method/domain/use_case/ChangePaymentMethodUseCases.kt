/*
 * Bundles the six use cases of the change-payment-method feature into one value, so a consumer
 * takes a single dependency; it holds no logic of its own.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case

import com.syribex.flyakeed.features.common.use_case.GetBanksUseCase
import com.syribex.flyakeed.features.common.use_case.GetUserInformationUseCase
import com.syribex.flyakeed.features.common.use_case.PostTicketingUseCase

/**
 * Being a data class, it gets equals and copy over these six references.
 */
data class ChangePaymentMethodUseCases(
    val changePaymentUseCase: ChangePaymentUseCase,
    val changeRequestPaymentUseCase: ChangeRequestPaymentUseCase,
    val checkAvailablePaymentMethodsUseCase: CheckAvailablePaymentMethodsUseCase,
    val getUserInformationUseCase: GetUserInformationUseCase,
    val getBanksUseCase: GetBanksUseCase,
    val postTicketingUseCase: PostTicketingUseCase
)
