/*
 * Bundles the login OTP use cases, and its build function creates one AkeedService from a base URL
 * and HTTP client and gives that same service to both.
 */
package com.syribex.flyakeed.login_prompt_use_cases

import com.syribex.flyakeed.datasource.network.service.AkeedService
import okhttp3.OkHttpClient

data class LoginPromptUseCases(
    val sendOtpForLogin: SendOtpForLogin,
    val verifyOtpForLogin: VerifyOtpForLogin,
) {
    companion object Factory {
        fun build(baseUrl: String, okHttpClient: OkHttpClient): LoginPromptUseCases {
            val service = AkeedService.build(baseUrl, okHttpClient)
            return LoginPromptUseCases(
                SendOtpForLogin(service),
                VerifyOtpForLogin(service),
            )
        }
    }
}
