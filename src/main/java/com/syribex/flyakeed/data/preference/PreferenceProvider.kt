/*
 * Serializes the recent-route and recent-cost-center lists to JSON with the injected Gson and
 * stores each under its own key in the encrypted preferences that PreferencesUtil provides.
 */
package com.syribex.flyakeed.data.preference

import android.content.Context

import com.google.gson.Gson
import com.syribex.flyakeed.utils.PreferencesUtil

class PreferenceProvider(private val mContext: Context, private val gson: Gson) {

    /**
     * Each save replaces the whole stored list, and apply() updates memory at once while writing
     * to disk in the background.
     */
    fun saveRecentRoutes(recentRoutes: List<String>) {
        PreferencesUtil.getInstance(mContext)
                .encryptedSharedPreferences
                .edit()
                .putString(KEY_RECENT_ROUTES, gson.toJson(recentRoutes))
                .apply()
    }

    fun saveRecentCostCenters(recentCostCenters: ArrayList<String>) {
        PreferencesUtil.getInstance(mContext)
                .encryptedSharedPreferences
                .edit()
                .putString(KEY_RECENT_COST_CENTERS, gson.toJson(recentCostCenters))
                .apply()
    }

}
