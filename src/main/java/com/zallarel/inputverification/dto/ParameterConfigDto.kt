/*
 * Pairs a parameter name with its allowed type, serialized under the snake_case keys
 * parameter_name and allowed_type.
 */
package com.zallarel.inputverification.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParameterConfigDto(
    @SerialName("parameter_name")
    val parameterName: String,
    @SerialName("allowed_type")
    val allowedType: AllowedTypeDto,
)
