/*
 * Carries the data object of the upload-conditions response. Gson fills each property from the key
 * in its SerializedName, and any key missing from the payload leaves that property null.
 */
package com.syribex.flyakeed.datasource.network.model.corp_upload_attachment.upload_conditions

import com.google.gson.annotations.SerializedName

data class DataDto(
    @SerializedName("uploadID")
    val uploadId: String?,

    @SerializedName("companyID")
    val companyId: String?,

    @SerializedName("isUploadAllowed")
    val isUploadAllowed: Boolean?,

    @SerializedName("uploadName")
    val uploadName: String?,

    @SerializedName("conpanyName")
    val companyName: String?,

    @SerializedName("uploadParameters")
    val uploadParameters: List<UploadParameterDto>?,
)
