/*
 * Combines an overall passed flag, Reason entries, per-policy PoliciesResult items, an approver
 * and a forApproval flag.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.policies_result_response

data class PolicyInBoundResult(
    val passed : Boolean?,
    val reason : List<Reason>?,
    val policiesResult : List<PoliciesResult>?,
    val approver : String?,
    val forApproval : Boolean?

)
