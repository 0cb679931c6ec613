/*
 * Serializable class without properties, so it encodes with no fields.
 */
package com.zallarel.backendresilience.dto

import kotlinx.serialization.Serializable

@Serializable
class SingleOSCheckConfigurationOffDevice
