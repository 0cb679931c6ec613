/*
 * Carries an optional, mutable package name string, which decodes as null when the field is
 * missing.
 */
package com.zallarel.models.models

import kotlinx.serialization.Serializable

@Serializable
data class InstallOriginDto(var installOriginPackageName: String? = null)
