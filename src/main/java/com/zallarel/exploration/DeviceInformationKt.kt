/*
 * Converts a DeviceInformationDto into the DeviceInformation model by copying each nested section
 * into its matching data class.
 */
@file:JvmName("DeviceInformationKt")

package com.zallarel.exploration

import com.zallarel.models.models.DeviceInformationDto

/**
 * A null install-origin package name or null signature string becomes an empty string, so the
 * non-nullable model fields always hold a value; OS fields are passed through unchanged.
 */
fun DeviceInformationDto.toDeviceInformation() =
    DeviceInformation (
        OsCheck(
            this.osCheck.osVersion,
            this.osCheck.manufacturer,
            this.osCheck.model,
            this.osCheck.board,
            this.osCheck.bootloader,
            this.osCheck.cpuAbi,
            this.osCheck.host,
            this.osCheck.hardware,
            this.osCheck.device
        ),
        InstallOrigin(this.installOrigin.installOriginPackageName ?: ""),
        SignatureInformation(this.signatureVerification.signatureVerificationString ?: ""))
