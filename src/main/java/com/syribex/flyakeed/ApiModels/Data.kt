/*
 * Carries the result of an OTP check and turns its nullable counters and flags into yes/no answers
 * and a count of remaining attempts.
 */
package com.syribex.flyakeed.ApiModels

data class Data(
    val error: Boolean,
    val otp_result: Int?,
    val otp_attempt: Int?,
    val account_locked: Int,
    val error_message: String?
) {
    fun isOTPIncorrect() = otp_attempt != null

    /**
     * Counts down from 5: otp_attempt 3 gives 2, values above 5 give a negative number, and a null
     * otp_attempt gives null.
     */
    fun getRemainingAttempts(): Int? {
        if (isOTPIncorrect()) {
            return 5.minus(otp_attempt ?: 0)
        }
        return null
    }

    fun isAccountLocked(): Boolean {
        return account_locked == 1
    }

    /**
     * A null otp_result gives false, and only 1 counts as correct.
     */
    fun isOTPCorrect(): Boolean {
        otp_result?.let {
            return otp_result == 1
        }
        return false
    }
}
