/*
 * Holds one attachment entry as Gson parses it from the response JSON, and converts it into the
 * domain CorpBookingAttachment. Several JSON keys differ in case from the Kotlin names (uploadID
 * becomes uploadId), so the SerializedName annotations carry that mapping.
 */
package com.syribex.flyakeed.datasource.network.model.corp_upload_attachment

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.upload_attachment_domain.model.CorpBookingAttachment

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null instead of
 * failing the parse.
 */
data class DataDto(
    @SerializedName("uploadID")
    val uploadId: Int ?,
    @SerializedName("fileName")
    val fileName: String ?,
    @SerializedName("employeeID")
    val employeeId: String ?,
    @SerializedName("companyID")
    val companyId: String ?,
    @SerializedName("status")
    val status: String ?,
    @SerializedName("createdAt")
    val createdAt: String ?,
    @SerializedName("isViewed")
    val isViewed: Boolean ?,
    @SerializedName("fileSize")
    val fileSize: Long ?,
    @SerializedName("uploadModule")
    val uploadModule: String ?,
    @SerializedName("s3Reference")
    val s3Reference: String ?,
    @SerializedName("expirationTime")
    val expirationTime: Int ?,
    @SerializedName("fileType")
    val fileType: String ?,
    @SerializedName("referenceID")
    val referenceId: String ?
) {
    /**
     * Copies each field one-to-one by name, with no defaults or validation, so nulls go straight
     * into the domain model. A field added here must also be passed explicitly.
     */
    fun toCorpBookingAttachment(): CorpBookingAttachment {
        return CorpBookingAttachment(
            uploadId =  uploadId,
            fileName =  fileName,
            employeeId =  employeeId,
            companyId =  companyId,
            status =  status,
            createdAt =  createdAt,
            isViewed =  isViewed,
            fileSize =  fileSize,
            uploadModule =  uploadModule,
            s3Reference =  s3Reference,
            expirationTime =  expirationTime,
            fileType =  fileType,
            referenceId =  referenceId
        )
    }
}
