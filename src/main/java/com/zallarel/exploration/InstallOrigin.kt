/*
 * Holds the installer package name, which toDeviceInformation sets to an empty string when the DTO
 * value is null.
 */
package com.zallarel.exploration

data class InstallOrigin (
    val installOriginPackageName: String,
)
