/*
 * Declares JSON conversion by reflected Type, so generic lists keep their element type.
 */
package com.syribex.flyakeed.core.parser

import java.lang.reflect.Type

interface JsonParser {
    fun <T> fromJson(json: String, type: Type): T?
    fun <T> toJson(obj: T, type: Type): String?
}
