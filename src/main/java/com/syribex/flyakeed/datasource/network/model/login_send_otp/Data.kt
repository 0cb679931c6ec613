/*
 * Gson-mapped data object of a send-OTP response; each field is nullable, so missing keys read as
 * null.
 */
package com.syribex.flyakeed.datasource.network.model.login_send_otp

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("account_locked")
    val accountLocked: Int?,
    @SerializedName("otp_attempt")
    val otpAttempt: Int?,
    @SerializedName("additionalData")
    val additionalDataDto: AdditionalDataDto?
)
