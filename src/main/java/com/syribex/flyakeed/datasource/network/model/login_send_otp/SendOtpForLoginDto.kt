/*
 * Wraps the whole send-OTP response, with its error flag and message, and converts its data part
 * into the domain SendOtpForLoginData.
 */
package com.syribex.flyakeed.datasource.network.model.login_send_otp

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.login_prompt_domain.model.domain.login_send_otp.AdditionalData
import com.syribex.flyakeed.login_prompt_domain.model.domain.login_send_otp.SendOtpForLoginData

data class SendOtpForLoginDto(
    @SerializedName("error")
    val error: Boolean?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val data: Data?
) {
    /**
     * The error and msg are dropped. A null data gives all-null fields, yet additionalData stays a
     * non-null AdditionalData holding a null otp.
     */
    fun toSendOtpForLoginData() : SendOtpForLoginData {
        return SendOtpForLoginData(
            accountLocked = data?.accountLocked,
            otpAttempt = data?.otpAttempt,
            additionalData= AdditionalData(
                otp= data?.additionalDataDto?.otp
            )
        )
    }
}
