/*
 * Adapts Gson to the core JsonParser interface; both directions take an explicit Type, so generic
 * types keep their parameters.
 */
package com.syribex.flyakeed.utils.parser

import com.google.gson.Gson
import com.syribex.flyakeed.core.parser.JsonParser
import java.lang.reflect.Type

class GsonParser(private val gson: Gson) : JsonParser {
    override fun <T> fromJson(json: String, type: Type): T? = gson.fromJson(json, type)
    override fun <T> toJson(obj: T, type: Type): String? = gson.toJson(obj, type)
}
