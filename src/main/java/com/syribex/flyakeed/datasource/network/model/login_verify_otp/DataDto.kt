/*
 * Gson-mapped data object of a verify-OTP response: the user, attempt count, account_locked value
 * and an additional string, all nullable.
 */
package com.syribex.flyakeed.datasource.network.model.login_verify_otp

import com.google.gson.annotations.SerializedName

data class DataDto(
    @SerializedName("user")
    val user: UserDto?,
    @SerializedName("otp_attempt")
    val otpAttempt: Int?,
    @SerializedName("account_locked")
    val accountLocked: Int?,
    @SerializedName("additional")
    val additional: String?
)
