/*
 * Holds change-request rules: whether changes are allowed, whether price differences go to the
 * company, a limit with its unit, and policy actions.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.data.remote.model

data class ChangeRequestPolicyDTO(
    val change_booking: Boolean?,
    val charge_difference_to_company: Boolean?,
    val outside_policy_action: String?,
    val price_difference_limit: Int?,
    val price_difference_unit: String?,
    val within_policy_action: String?
)
