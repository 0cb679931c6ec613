/*
 * Serializable enum of value kinds: Any plus four concrete primitive types.
 */
package com.zallarel.inputverification.dto

import kotlinx.serialization.Serializable

@Serializable
enum class AllowedTypeDto {
    Any,
    String,
    Boolean,
    Int,
    Double
}
