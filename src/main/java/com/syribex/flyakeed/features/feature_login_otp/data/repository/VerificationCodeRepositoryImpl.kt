/*
 * Wraps each login and profile call on the network API in a cold Flow that reports progress as
 * Resource values: Loading first, then either Success with the parsed body or Error with a message
 * and the caught exception. Every method turns HTTP, connection and other failures into Error
 * emissions instead of letting them reach the collector. Only getDeviceId retries. The other
 * methods make one request each time their flow is collected. The injected API instance is the
 * only thing the calls share.
 */
package com.syribex.flyakeed.features.feature_login_otp.data.repository

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Notifications
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository
import com.syribex.flyakeed.network.FlyAkeedApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Injected implementation of the domain repository that holds no state of its own, so each
 * returned flow is independent and starts a new request every time it is collected.
 */
class VerificationCodeRepositoryImpl @Inject constructor
    (api: FlyAkeedApi): VerificationCodeRepository{

    private val api = api

    override fun getDeviceId(
        device_key: String?
    ): Flow<Resource<DeviceDetailsResponse>> = flow {
        // HTTP errors are retried up to three attempts; other errors end the flow immediately
        var currentAttempt = 0
        var isRetryRequest = true
        // Trace: attempts 0 and 1 fail with HTTP errors and raise the counter to 2. A third HTTP
        // failure then emits Error and clears the flag, so after failures the loop is stopped by
        // the flag, not by the counter bound.
        while (isRetryRequest && currentAttempt < 3) {
            try {
                // Loading is emitted again on every retry, and the retries follow each other with
                // no delay between them.
                emit(Resource.Loading())
                // A null device_key throws here before any request is made. That is neither an
                // HTTP nor an IO error, so it takes the generic branch and ends the flow at once.
                val response = api.getDeviceIdSuspended(device_key!!)
                emit(Resource.Success(response))
                // Clearing the flag after Success is what stops the loop from calling the API
                // again.
                isRetryRequest = false
            } catch (e: Exception) {
                when (e) {
                    is retrofit2.HttpException -> {
                        if (currentAttempt == 2) {
                            isRetryRequest = false
                            // errorBody passes the raw response body through, letting the
                            // collector read the server's own error payload.
                            emit(Resource.Error(message =
                            "Error Code: ${e.code()}" + " " + "Message: ${e.localizedMessage}",
                                exception = e, errorBody = e.response()?.errorBody()))
                        } else {
                            currentAttempt += 1
                        }
                    }
                    is IOException -> {
                        isRetryRequest = false
                        emit(Resource.Error(message = "Could not reach the server." + " " +
                                "Please check your internet connection", exception = e))
                    }
                    else -> {
                        // There is no separate JSON-syntax case in this method, so parse failures
                        // also land here and are reported as (5066).
                        isRetryRequest = false
                        emit(Resource.Error(message = "(5066)", exception = e ))
                    }
                }
            }
        }
    }

    override fun verifyLoginOtp(
        params: Map<String, String>
    ): Flow<Resource<LoginOtpResponse>> = flow {
        // Catch clauses run from specific to general. The Exception clause must stay last, or it
        // would absorb the HTTP, IO and JSON cases too.
        try {
            emit(Resource.Loading())
            // toMutableMap hands the API a fresh copy, so the call cannot change the caller's map.
            val response = api.verifyLoginOtp(params.toMutableMap())
            emit(Resource.Success(response))
        } catch (e: retrofit2.HttpException) {
            emit(Resource.Error(message =
            "Error Code: ${e.code()}" + " " + "Message: ${e.localizedMessage}",
                exception = e, errorBody = e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(Resource.Error(
                message = "Could not reach the server." + " " + "Please check your internet connection",
                exception = e
            ))
        } catch (e: JsonSyntaxException) {
            // Here (5100) is the message for JSON parse failures and (5066) for anything else, so
            // collectors can tell the two apart by message.
            emit(Resource.Error(message = "(5100)", exception = e ))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", exception = e ))
        }
    }

    override fun sendVerificationCode(
        lang: String?,
        params: Map<String, String>
    ): Flow<Resource<Unit>> = flow {
        try {
            emit(Resource.Loading())
            // A null lang throws before any request is sent and is reported through the generic
            // (5066) branch.
            val response = api.sendVerificationCode(lang!!, params.toMutableMap())
            // Success carries Unit, so the only sign that the code was sent is reaching Success
            // rather than Error.
            emit(Resource.Success(response))
        } catch (e: retrofit2.HttpException) {
            emit(Resource.Error(message =
            "Error Code: ${e.code()}" + " " + "Message: ${e.localizedMessage}",
                exception = e, errorBody = e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(Resource.Error(
                message = "Could not reach the server." + " " + "Please check your internet connection",
                exception = e
            ))
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = "(5100)", exception = e ))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", exception = e ))
        }
    }

    override fun updatePhoneNumber(
        params: Map<String, String>
    ): Flow<Resource<LoginOtpResponse>> = flow {
        // Follows the same single-attempt pattern as verifyLoginOtp, and the parameters are copied
        // before the call.
        try {
            emit(Resource.Loading())
            val response = api.updatePhoneNumber(params.toMutableMap())
            emit(Resource.Success(response))
        } catch (e: retrofit2.HttpException) {
            emit(Resource.Error(message =
            "Error Code: ${e.code()}" + " " + "Message: ${e.localizedMessage}",
                exception = e, errorBody = e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(Resource.Error(
                message = "Could not reach the server." + " " + "Please check your internet connection",
                exception = e
            ))
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = "(5100)", exception = e ))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", exception = e ))
        }
    }

    override fun getUserProfile(
        tokenAuth: String,
        lang: String?
    ): Flow<Resource<UserProfile>> = flow {
        try {
            emit(Resource.Loading())
            // tokenAuth is passed as it is, while lang must be non-null or the generic branch
            // reports the failure.
            val response = api.getUserProfileSuspended(tokenAuth, lang!!)
            emit(Resource.Success(response))
        } catch (e: retrofit2.HttpException) {
            emit(Resource.Error(message =
            "Error Code: ${e.code()}" + " " + "Message: ${e.localizedMessage}",
                exception = e, errorBody = e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(Resource.Error(
                message = "Could not reach the server." + " " + "Please check your internet connection",
                exception = e
            ))
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = "(5100)", exception = e ))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", exception = e ))
        }
    }

    override fun getUserNotifications(): Flow<Resource<Notifications>> = flow {
        // A failure here is reported once with no retry, unlike in getDeviceId.
        try {
            emit(Resource.Loading())
            val response = api.getUserNotificationsSuspended()
            emit(Resource.Success(response))
        } catch (e: retrofit2.HttpException) {
            emit(Resource.Error(message =
            "Error Code: ${e.code()}" + " " + "Message: ${e.localizedMessage}",
                exception = e, errorBody = e.response()?.errorBody()))
        } catch (e: IOException) {
            emit(Resource.Error(
                message = "Could not reach the server." + " " + "Please check your internet connection",
                exception = e
            ))
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = "(5100)", exception = e ))
        } catch (e: Exception) {
            emit(Resource.Error(message = "(5066)", exception = e ))
        }
    }

}
