/*
 * Gson response for an attachment download: an error flag and the payload as a single nullable
 * string.
 */
package com.syribex.flyakeed.datasource.network.model.corp_upload_attachment.download_attachment

import com.google.gson.annotations.SerializedName

data class DownloadCorpAttachmentDataDto(
    @SerializedName("error")
    val error: Boolean ?,
    @SerializedName("data")
    val data: String ?
)
