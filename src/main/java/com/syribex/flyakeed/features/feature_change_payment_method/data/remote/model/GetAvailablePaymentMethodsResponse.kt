/*
 * Wraps the payment-method data in a single non-null data field.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model

data class GetAvailablePaymentMethodsResponse(
    val data: GetAvailablePaymentMethodsData
)
