/*
 * Serializable device description; no field has a default, so decoding fails when any is missing,
 * and cpuAbi holds a list.
 */
package com.zallarel.models.models

import kotlinx.serialization.Serializable

@Serializable
data class OsCheckDto(
    val osVersion: String,
    val manufacturer: String,
    val model: String,
    val board: String,
    val bootloader: String,
    val cpuAbi: List<String>,
    val host: String,
    val hardware: String,
    val device: String,
)
