/*
 * Use-case layer contract for the login OTP feature. Each method hands back a cold Flow of
 * Resource wrapping its result, so callers collect the flow to see success or failure instead of
 * getting a value directly. Request fields travel as string maps that are passed through
 * unchanged.
 */
package com.syribex.flyakeed.features.feature_login_otp.domain.repository

import com.syribex.flyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Notifications
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Resource
import kotlinx.coroutines.flow.Flow

interface VerificationCodeRepository {


    fun verifyLoginOtp(
        params: Map<String, String>
    ): Flow<Resource<LoginOtpResponse>>

    /**
     * Succeeds with Unit, so a collector only learns whether the send worked and gets no payload.
     */
    fun sendVerificationCode(
        lang: String?,
        params: Map<String, String>
    ): Flow<Resource<Unit>>

    fun updatePhoneNumber(
        params: Map<String, String>
    ): Flow<Resource<LoginOtpResponse>>

    fun getUserProfile(
        tokenAuth: String,
        lang: String?
    ): Flow<Resource<UserProfile>>

    fun getUserNotifications(): Flow<Resource<Notifications>>

    /**
     * Accepts a null key, so callers without a stored key can still call it.
     */
    fun getDeviceId(
        device_key: String?,
    ): Flow<Resource<DeviceDetailsResponse>>

}
