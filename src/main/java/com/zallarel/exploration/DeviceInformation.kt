/*
 * Groups the OS, install-origin and signature records built by toDeviceInformation from a
 * DeviceInformationDto.
 */
package com.zallarel.exploration

data class DeviceInformation (
    val osCheck: OsCheck,
    val installOrigin: InstallOrigin,
    val signatureVerification: SignatureInformation
)
