/*
 * Wraps the signature string, which toDeviceInformation sets to an empty string when the DTO value
 * is null.
 */
package com.zallarel.exploration

data class SignatureInformation (
    val signature: String
)
