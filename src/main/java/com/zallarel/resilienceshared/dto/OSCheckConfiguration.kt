/*
 * Serializable wrapper around a list of SingleOSCheckConfiguration entries, which is empty when
 * the field is absent.
 */
package com.zallarel.resilienceshared.dto

import kotlinx.serialization.Serializable

@Serializable
data class OSCheckConfiguration(
    var configuration: List<SingleOSCheckConfiguration> = emptyList()
)
