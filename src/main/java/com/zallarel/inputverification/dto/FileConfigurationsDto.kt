/*
 * Serializable pairing of a name with its file configuration, converted by toCore.
 */
package com.zallarel.inputverification.dto

import kotlinx.serialization.Serializable

@Serializable
data class FileConfigurationsDto(
    val name: String,
    val configuration: FileConfigurationDto,
)
