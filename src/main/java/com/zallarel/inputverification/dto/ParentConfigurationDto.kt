/*
 * Serializable directory setting whose serialized keys keep the property names, since no
 * SerialName overrides them.
 */
package com.zallarel.inputverification.dto

import kotlinx.serialization.Serializable

@Serializable
data class ParentConfigurationDto(
    val directory: String,
    val allowSubdirectories: Boolean,
)
