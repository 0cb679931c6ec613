/*
 * Defines the serializable file-access settings and maps a named settings DTO onto the core model
 * types.
 */
package com.zallarel.inputverification.dto

import com.zallarel.inputverification.model.FileConfiguration
import com.zallarel.inputverification.model.FileConfigurations
import com.zallarel.inputverification.model.ParentConfiguration
import kotlinx.serialization.Serializable

/**
 * Copies the name and flags field by field and rebuilds each parent-directory entry as a
 * ParentConfiguration with the same values.
 */
fun FileConfigurationsDto.toCore(): FileConfigurations = FileConfigurations(
    name = name,
    configuration = FileConfiguration(
        allowAnyFile = configuration.allowAnyFile,
        allowedExactFiles = configuration.allowedExactFiles,
        allowedParentDirectories = configuration.allowedParentDirectories.map {
            ParentConfiguration(directory = it.directory, allowSubdirectories = it.allowSubdirectories)
        },
    )
)

@Serializable
data class FileConfigurationDto(
    val allowAnyFile: Boolean,
    val allowedExactFiles: List<String>,
    val allowedParentDirectories: List<ParentConfigurationDto>,
)
