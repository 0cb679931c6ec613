/*
 * Ties a user id and a token to a Platforms value.
 */
package com.syribex.flyakeed.ApiModels

data class DeviceSession(
    val userid: String,
    val platforms: Platforms,
    val token: String
)
