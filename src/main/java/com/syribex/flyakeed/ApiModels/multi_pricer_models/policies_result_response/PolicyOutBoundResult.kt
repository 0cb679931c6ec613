/*
 * Has the same nullable fields as PolicyInBoundResult: a passed flag, Reason list, PoliciesResult
 * list, approver and forApproval.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.policies_result_response

data class PolicyOutBoundResult(
    val passed : Boolean?,
    val reason : List<Reason>?,
    val policiesResult : List<PoliciesResult>?,
    val approver : String?,
    val forApproval : Boolean?
)
