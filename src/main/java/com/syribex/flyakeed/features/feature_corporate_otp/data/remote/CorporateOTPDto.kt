/*
 * Holds the server's reply to a flight OTP check and turns its nullable integer fields into
 * booleans and a remaining-attempt count.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.data.remote

data class CorporateOTPDto(
    val error: Boolean,
    val otp_result: Int?,
    val otp_attempt: Int?,
    val account_locked: Int,
    val error_message: String?
){

    // Five attempts are allowed in total
    fun getRemainingAttempts(): Int? {
        return if (isOTPIncorrect()){
            // Only reached when otp_attempt is non-null, so the zero fallback never applies; for
            // example, otp_attempt 3 gives 2 remaining.
            5 - (otp_attempt?: 0)
        } else {
            null
        }
    }

    fun isAccountLocked() = account_locked == 1

    fun isOTPIncorrect(): Boolean{
        // A wrong OTP is signalled by the presence of an attempt count, not by otp_result.
        return otp_attempt != null
    }

    fun isOTPCorrect(): Boolean{
        // A null otp_result counts as not correct; only the value 1 means correct.
        return otp_result?.let{
            it == 1
        }?: false
    }

}
