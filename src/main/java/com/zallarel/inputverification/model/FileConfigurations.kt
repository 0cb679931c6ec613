/*
 * Pairs a name with one FileConfiguration; data-class equality compares both fields.
 */
package com.zallarel.inputverification.model

data class FileConfigurations(
    val name: String,
    val configuration: FileConfiguration,
)
