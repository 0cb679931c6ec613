/*
 * Wraps the login OTP verification call in a cold Flow that emits Loading first and then exactly
 * one Success or Error. The catch order sets the message: HttpException keeps the status code and
 * raw error body, IOException is reported as a connectivity problem, JsonSyntaxException as an
 * unparseable payload, and any other Exception gets a generic message. The body runs again each
 * time the Flow is collected, so collecting twice verifies twice.
 */
package com.syribex.flyakeed.login_prompt_use_cases

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core.somethingWentWrongMessage
import com.syribex.flyakeed.datasource.network.service.AkeedService
import com.syribex.flyakeed.login_prompt_domain.model.domain.login_verify_otp.LoginVerifyOtp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import retrofit2.HttpException

class VerifyOtpForLogin(private val service: AkeedService) {

    fun execute(
        countryCode: String,
        phoneNumber: String,
        otp: String
    ): Flow<Resource<LoginVerifyOtp>> = flow {
        try {
            emit(Resource.Loading())
            val response = service.verifyLoginOtp(
                countryCode = countryCode,
                phoneNumber = phoneNumber,
                otp = otp
            )
            // The mapping to the domain model happens inside the try, so a failure while mapping
            // also ends as an Error instead of escaping the Flow.
            emit(Resource.Success(response.toLoginVerifyOtp()))
        } catch (e: HttpException) {
            emit(Resource.Error(
                message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                errorBody = e,
                responseBody = e.response()?.errorBody()
            ))
        } catch (e: IOException) {
            emit(Resource.Error(
                message = "Could not reach the server. Please check your internet connection",
                errorBody = e
            ))
        }  catch (e: JsonSyntaxException) {
            emit(Resource.Error(message = somethingWentWrongMessage("(5100)"), errorBody = e))
        } catch (e: Exception) {
            emit(Resource.Error(somethingWentWrongMessage("(5066)"), errorBody = e))
        }
    }
}
