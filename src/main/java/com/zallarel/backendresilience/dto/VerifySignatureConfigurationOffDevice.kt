/*
 * Serializable settings holding a list of allowed signature strings and a severity, defaulting to
 * empty and Severity.None.
 */
package com.zallarel.backendresilience.dto

import com.zallarel.resilienceshared.dto.Severity
import kotlinx.serialization.Serializable

@Serializable
data class VerifySignatureConfigurationOffDevice(
    var allowedSignatures: List<String> = listOf(),
    var severity: Severity = Severity.None
)
