/*
 * Serializable bundle of three nested DTOs; none has a default, so decoding requires all three.
 */
package com.zallarel.models.models

import kotlinx.serialization.Serializable

@Serializable
data class DeviceInformationDto(
    val osCheck: OsCheckDto,
    val installOrigin: InstallOriginDto,
    val signatureVerification: SignatureVerificationDto,
)
