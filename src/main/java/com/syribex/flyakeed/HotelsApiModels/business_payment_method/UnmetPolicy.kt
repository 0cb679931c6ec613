/*
 * Nullable id, policy and reason strings for one entry of CorpDetails.unmet_policies.
 */
package com.syribex.flyakeed.HotelsApiModels.business_payment_method

data class UnmetPolicy(
    val _id: String?,
    val policy: String?,
    val reason: String?
)
