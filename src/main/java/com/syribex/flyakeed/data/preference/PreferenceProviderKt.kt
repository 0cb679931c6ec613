/*
 * Holds the keys under which PreferenceProvider stores its JSON lists.
 */
@file:JvmName("PreferenceProviderKt")

package com.syribex.flyakeed.data.preference

const val KEY_RECENT_ROUTES = "RECENT_ROUTES"
const val KEY_RECENT_COST_CENTERS = "RECENT_COST_CENTERS"
