/*
 * Immutable version-check result whose update requirement arrives as an Int.
 */
package com.syribex.flyakeed.ApiModels

data class AppVersionCheck(
        val error: Boolean,
        val require_update: Int
)
