/*
 * Holds the upload-conditions response parsed by Gson and converts it into the domain
 * CorpUploadConditions. It copies the nested data fields across and turns each parameter's name
 * string into an UploadParameterType.
 */
package com.syribex.flyakeed.datasource.network.model.corp_upload_attachment.upload_conditions

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.upload_attachment_domain.model.upload_conditions.CorpUploadConditions
import com.syribex.flyakeed.upload_attachment_domain.model.upload_conditions.UploadParameter
import com.syribex.flyakeed.upload_attachment_domain.model.upload_conditions.UploadParameterType

data class CorpUploadConditionsDto(
    @SerializedName("error")
    val error: Boolean?,

    @SerializedName("data")
    val data: DataDto?
) {
    /**
     * Every field is read through data?, so a response with no data object gives a
     * CorpUploadConditions whose fields are all null. A missing uploadParameters list stays null
     * rather than becoming empty, and each parameter's value and condition pass through unchanged.
     */
    fun toCorpUploadConditions(): CorpUploadConditions {
        // Parameter names match exactly: "fileCount" gives FileCount and "fileTypes" gives
        // FileType. Anything else, whether null or an unlisted string such as "maxSize", falls
        // through to FileSize.
        return CorpUploadConditions(
            uploadId = data?.uploadId,
            companyId = data?.companyId,
            isUploadAllowed = data?.isUploadAllowed,
            uploadName = data?.uploadName,
            companyName = data?.companyName,
            uploadParameters = data?.uploadParameters?.map { dto ->
                UploadParameter(
                    value = dto.value, condition = dto.condition,
                    parameterName = when (dto.parameterName) {
                        "fileCount" -> UploadParameterType.FileCount
                        "fileTypes" -> UploadParameterType.FileType
                        else -> UploadParameterType.FileSize
                    }
                )
            }
        )
    }
}
