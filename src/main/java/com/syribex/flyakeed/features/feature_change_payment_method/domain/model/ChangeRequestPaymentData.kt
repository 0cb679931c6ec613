/*
 * Pairs an optional change-request payment response with an optional error kind, both defaulting
 * to null.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.domain.model

import com.syribex.flyakeed.ApiModels.ChangeRequestPaymentResponse

data class ChangeRequestPaymentData(
    val response: ChangeRequestPaymentResponse? = null,
    val changePaymentErrorTypes: ChangePaymentErrorTypes? = null
)
