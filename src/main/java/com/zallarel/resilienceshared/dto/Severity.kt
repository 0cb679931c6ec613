/*
 * Serializable enum with the single constant None, encoded by its name.
 */
package com.zallarel.resilienceshared.dto

import kotlinx.serialization.Serializable

@Serializable
enum class Severity {
    None
}
