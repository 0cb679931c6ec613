/*
 * A directory string plus a subdirectory flag; equality compares both fields.
 */
package com.zallarel.inputverification.model

data class ParentConfiguration(
    val directory: String,
    val allowSubdirectories: Boolean,
)
