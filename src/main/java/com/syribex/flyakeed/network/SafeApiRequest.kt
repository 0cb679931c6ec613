/*
 * Unwraps a Retrofit response, returning its body on success and otherwise throwing
 * ApiRequestException built from the server message and HTTP code.
 */
package com.syribex.flyakeed.network

import com.syribex.flyakeed.utils.ApiRequestException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class SafeApiRequest {
    suspend fun <T : Any> callApiRequest(call: suspend () -> Response<T>): T {

        val response = call.invoke()
        if (response.isSuccessful) {
            // A successful response with no body, such as 204, ends in a NullPointerException
            // here.
            return response.body()!!
        } else {

            val errorBody = response.errorBody()?.string()

            val message = StringBuilder()

            errorBody?.let {
                try {
                    // Body {"message":"Seat taken"} with 409 gives "Seat taken\nError Code: 409";
                    // non-JSON bodies keep only the newline.
                    message.append(JSONObject(it).getString("message"))
                } catch (e: JSONException) {
                }
                message.append("\n")
            }

            message.append("Error Code: ${response.code()}")
            throw ApiRequestException(message.toString(), "Error Code: ${response.code()}")

        }

    }
}
