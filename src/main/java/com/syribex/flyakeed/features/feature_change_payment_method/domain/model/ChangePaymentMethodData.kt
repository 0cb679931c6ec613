/*
 * Holds a payment change result; both fields default to null, so either may be absent.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.domain.model

import com.syribex.flyakeed.ApiModels.ChangePaymentResponse

data class ChangePaymentMethodData(
    val response: ChangePaymentResponse? = null,
    val changePaymentErrorTypes: ChangePaymentErrorTypes? = null
)
