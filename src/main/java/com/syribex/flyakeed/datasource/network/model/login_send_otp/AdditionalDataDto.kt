/*
 * Gson-mapped holder for the otp string nested under additionalData.
 */
package com.syribex.flyakeed.datasource.network.model.login_send_otp

import com.google.gson.annotations.SerializedName

data class AdditionalDataDto(
    @SerializedName("otp")
    val otp: String?
)
