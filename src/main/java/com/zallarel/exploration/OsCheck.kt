/*
 * Immutable record of OS and hardware properties copied from the DTO; cpuAbi is a list, and every
 * other field is a single string.
 */
package com.zallarel.exploration

data class OsCheck (
    val osVersion: String,
    val manufacturer: String,
    val model: String,
    val board: String,
    val bootloader: String,
    val cpuAbi: List<String>,
    val host: String,
    val hardware: String,
    val device: String
)
