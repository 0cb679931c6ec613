/*
 * Wraps the verify-OTP response and turns it into the domain LoginVerifyOtp, copying each field of
 * the nested UserDto one by one into a domain User.
 */
package com.syribex.flyakeed.datasource.network.model.login_verify_otp

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.login_prompt_domain.model.domain.login_verify_otp.LoginVerifyOtp
import com.syribex.flyakeed.login_prompt_domain.model.domain.login_verify_otp.User

data class LoginVerifyOtpDto(
    @SerializedName("error")
    val error: Boolean?,
    @SerializedName("data")
    val data: DataDto?
) {
    /**
     * The error flag is not carried over. Every value is read through safe calls, so a null data
     * or null user still yields a User object whose fields are all null, never a null user.
     */
    fun toLoginVerifyOtp(): LoginVerifyOtp {

        return LoginVerifyOtp(
            user = User(
                userId = data?.user?.userId,
                email = data?.user?.email,
                phoneVerified = data?.user?.phoneVerified,
                preferredLang = data?.user?.preferredLang,
                dateCreated = data?.user?.dateCreated,
                dateOtpVerified = data?.user?.dateOtpVerified,
                sync = data?.user?.sync,
                phoneCountry = data?.user?.phoneCountry,
                phoneNumber = data?.user?.phoneNumber,
                token = data?.user?.token,
                freeCredit = data?.user?.freeCredit,
                accountCredit = data?.user?.accountCredit,
                syncAccounts = data?.user?.syncAccounts
            ),
            additional = data?.additional,
            accountLocked = data?.accountLocked,
            otpAttempt = data?.otpAttempt
        )
    }
}
