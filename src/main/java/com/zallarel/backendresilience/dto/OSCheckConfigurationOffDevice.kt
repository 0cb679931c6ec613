/*
 * Wraps a list of SingleOSCheckConfigurationOffDevice entries for kotlinx serialization.
 */
package com.zallarel.backendresilience.dto

import kotlinx.serialization.Serializable

/**
 * The empty-list default lets input without "configuration" still decode.
 */
@Serializable
data class OSCheckConfigurationOffDevice(
    var configuration: List<SingleOSCheckConfigurationOffDevice> = emptyList()
)
