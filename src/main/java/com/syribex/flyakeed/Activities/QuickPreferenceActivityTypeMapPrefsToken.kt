/*
 * Gson type token that keeps the full LinkedHashMap<String, String> type, which erasure would
 * otherwise drop.
 */
package com.syribex.flyakeed.Activities

import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

class QuickPreferenceActivityTypeMapPrefsToken internal constructor() : TypeToken<LinkedHashMap<String, String>>()
