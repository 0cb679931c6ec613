/*
 * Pairs a nullable cancellation flag with within-policy and outside-policy action strings.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model

data class CancellationPolicyDTO(
    val cancel_booking: Boolean?,
    val outside_policy_action: String?,
    val within_policy_action: String?
)
