/*
 * Holds a policy's pass, auto-approve and auto-reject flags plus reason text; every field is
 * nullable, so absent values stay null.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.policies_result_response

data class Reason(
    val hasPassed: Boolean?,
    val isAutoApprove: Boolean?,
    val isAutoReject: Boolean?,
    val policy: String?,
    val reason: String?,
    val reasonAr: String?
)
