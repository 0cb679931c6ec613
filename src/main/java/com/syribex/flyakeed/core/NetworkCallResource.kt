/*
 * Runs a suspending API call inside a Flow that emits Loading first and then either Success with
 * the result or one Error. Exceptions are mapped by type: an HTTP error keeps its status code and
 * error body, an I/O failure gets a connectivity message, and JSON syntax or other exceptions
 * carry a code from Constants.
 */
package com.syribex.flyakeed.core

import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

inline fun <RequestType> networkCallResource(
    crossinline apiCall: suspend () -> RequestType
): Flow<Resource<RequestType>> = flow {
    emit(Resource.Loading())

    val result = try {

        apiCall()
    }
    catch (cause: HttpException) {
        emit(
            Resource.Error(
                message = "Error Code: ${cause.code()}" + " Message: ${cause.localizedMessage}",
                errorBody = cause.response()?.errorBody(),
                cause = cause
            )
        )
        // return@flow ends the flow here, so Success is never emitted after an Error.
        return@flow
    }
    catch (cause: IOException) {
        emit(
            Resource.Error(
                message = "Could not reach the server. Please check your internet connection",
                cause = cause
            )
        )
        return@flow
    }
    catch (cause: JsonSyntaxException) {
        emit(Resource.Error(message = Constants.GENERIC_JSON_SYNTAX_ERROR_CODE, cause = cause))
        return@flow
    }
    catch (cause: Exception) {
        emit(Resource.Error(message = Constants.GENERIC_UNKNOWN_ERROR_CODE, cause = cause))
        return@flow
    }

    emit(Resource.Success(result))
}
