/*
 * Holds one signature string as a value that kotlinx.serialization can encode.
 */
package com.zallarel.logger.models

import kotlinx.serialization.Serializable

/**
 * The encoded form has a single field named signature.
 */
@Serializable
data class DeviceSignature(val signature: String)
