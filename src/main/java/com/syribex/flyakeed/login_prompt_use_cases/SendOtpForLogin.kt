/*
 * Asks the server to send a login OTP and reports progress as a Flow of Resource values: Loading
 * first, then either Success holding the mapped response or one Error. HTTP, network and JSON
 * failures are caught inside the flow and emitted as Error values rather than thrown to the
 * collector.
 */
package com.syribex.flyakeed.login_prompt_use_cases

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core.somethingWentWrongMessage
import com.syribex.flyakeed.datasource.network.service.AkeedService
import com.syribex.flyakeed.login_prompt_domain.model.domain.login_send_otp.SendOtpForLoginData
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SendOtpForLogin(
    private val service: AkeedService
) {
    fun execute(
        lang: String,
        countryCode: String,
        phoneNumber: String,
        otpLength: String
    ): Flow<Resource<SendOtpForLoginData>> = flow {
        try {
            // Loading is emitted before the network call, so a collector can show progress while
            // the request runs.
            emit(Resource.Loading())
            emit(
                Resource.Success(
                    service.sendOtpForLogin(
                        lang,
                        countryCode,
                        phoneNumber,
                        otpLength
                    ).toSendOtpForLoginData()
                )
            )
        } catch (e: HttpException) {
            // Keeps the raw error body so callers can read the server's own error payload.
            emit(
                Resource.Error(
                    message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    exception = e,
                    errorBody = e.response()?.errorBody()
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    exception = e
                )
            )
        } catch (e: JsonSyntaxException) {
            // This catch must stay above the general Exception catch, because JsonSyntaxException
            // is an Exception and would otherwise never reach it.
            emit(Resource.Error(somethingWentWrongMessage("(5100)"), exception = e))
        } catch (e: Exception) {
            emit(Resource.Error(somethingWentWrongMessage("(5066)"), exception = e))
        }
    }
}
