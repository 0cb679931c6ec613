/*
 * Gson response body for a list of booking attachments: an error flag plus nullable attachment
 * entries.
 */
package com.syribex.flyakeed.datasource.network.model.corp_upload_attachment

import com.google.gson.annotations.SerializedName

data class CorpBookingAttachmentDto(
    @SerializedName("error")
    val error: Boolean ?,
    @SerializedName("data")
    val data: List<DataDto> ?
)
