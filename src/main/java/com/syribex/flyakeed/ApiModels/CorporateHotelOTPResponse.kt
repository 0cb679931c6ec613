package com.syribex.flyakeed.ApiModels

/**
 * The hotel OTP reply keeps the result, attempt and lock flags under data. Five attempts are
 * allowed, as for flights.
 */
class CorporateHotelOTPResponse(val error: Boolean, val data: Data) {

    class Data(val otp_result: Int?, val otp_attempt: Int?, val account_locked: Int?) {
        val isOTPIncorrect: Boolean get() = otp_attempt != null
        val remainingAttempts: Int? get() = if (isOTPIncorrect) 5 - (otp_attempt ?: 0) else null
        val isAccountLocked: Boolean get() = account_locked == 1
        val isOTPCorrect: Boolean get() = otp_result == 1
    }
}
