/*
 * Holds one Int for each client platform: android, ios, ipados, web.
 */
package com.syribex.flyakeed.ApiModels

data class Platforms(
    val android: Int,
    val ios: Int,
    val ipados: Int,
    val web: Int
)
