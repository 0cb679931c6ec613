/*
 * Describes one uploaded booking attachment and its metadata; every field is nullable, so readers
 * must handle any of them being absent.
 */
package com.syribex.flyakeed.upload_attachment_domain.model

data class CorpBookingAttachment(
    val uploadId:Int?,
    val fileName:String?,
    val employeeId:String?,
    val companyId:String?,
    val status:String?,
    val createdAt:String?,
    val isViewed:Boolean?,
    val fileSize:Long?,
    val uploadModule:String?,
    val s3Reference:String?,
    val expirationTime:Int?,
    val fileType:String?,
    val referenceId:String?
)
