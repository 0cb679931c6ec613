/*
 * Records one policy check: whether it passed, reason and reasonAr texts, and auto-approve or
 * auto-reject flags.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.policies_result_response

data class PoliciesResult(
    val policy : String?,
    val hasPassed : Boolean?,
    val reason : String?,
    val reasonAr : String?,
    val isAutoApprove : Boolean?,
    val isAutoReject : Boolean?
)
