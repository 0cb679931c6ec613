/*
 * Holds one policy's check result, with reason text in two variants.
 */
package com.syribex.flyakeed.HotelsApiModels.policy

data class UnmetPolciies(
    val isAutoApprove: Boolean?,
    val isAutoReject: Boolean?,
    val reason: String?,
    val reasonAr: String?,
    val hasPassed: Boolean?,
    val policy: String?
)
