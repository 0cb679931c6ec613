/*
 * Describes one upload rule. Because value is typed Any?, its runtime type follows the JSON, so a
 * number arrives as a Double.
 */
package com.syribex.flyakeed.datasource.network.model.corp_upload_attachment.upload_conditions

import com.google.gson.annotations.SerializedName

data class UploadParameterDto(
    @SerializedName("value")
    val value: Any?,

    @SerializedName("condition")
    val condition: String?,

    @SerializedName("parameterName")
    val parameterName: String?,
)
