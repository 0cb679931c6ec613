/*
 * Holds the result of checking a booking against corporate policies.
 */
package com.syribex.flyakeed.HotelsApiModels.policy

data class CorpPolicies(
    val unmetPolicies: List<UnmetPolciies>?,
    val policyCheckingId: String?,
    val closestPolicyCategory: String?,
    val closestPolicyId: String?
)
