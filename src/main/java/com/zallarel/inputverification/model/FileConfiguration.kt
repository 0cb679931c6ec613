/*
 * Holds an allow-all flag plus lists of exact files and parent directories.
 */
package com.zallarel.inputverification.model

data class FileConfiguration(
    val allowAnyFile: Boolean,
    val allowedExactFiles: List<String>,
    val allowedParentDirectories: List<ParentConfiguration>,
)
