/*
 * Holds an attachment's storage reference together with its content as Base64 text.
 */
package com.syribex.flyakeed.upload_attachment_domain.model

data class AttachmentDownloadData(
    val s3Reference: String,
    val base64Data: String
)
