/*
 * Holds one required signature string for encoding and decoding with kotlinx.serialization.
 */
package com.zallarel.models.models

import kotlinx.serialization.Serializable

@Serializable
data class DeviceSignatureDto(
    val signature: String,
)
