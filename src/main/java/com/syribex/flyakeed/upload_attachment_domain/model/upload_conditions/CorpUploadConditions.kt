/*
 * Holds one company's upload settings and its list of upload parameter rules; every field may be
 * null.
 */
package com.syribex.flyakeed.upload_attachment_domain.model.upload_conditions

data class CorpUploadConditions(
    val uploadId: String?,
    val companyId: String?,
    val isUploadAllowed: Boolean?,
    val uploadName: String?,
    val companyName: String?,
    val uploadParameters: List<UploadParameter>?
)
