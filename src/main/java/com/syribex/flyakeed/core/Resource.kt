package com.syribex.flyakeed.core

import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException

/**
 * A call's state as the repositories emit it: Loading, then Success or Error.
 */
sealed class Resource<out T>(open val data: T? = null, val message: String? = null) {

    class Success<T>(override val data: T) : Resource<T>(data)

    class Loading<T>(data: T? = null) : Resource<T>(data)

    /**
     * Positionally (message, data, throwable, error body). The repositories name the failure and the
     * server's error body in several ways; each name below lands in throwable or errorResponseBody,
     * sorted by its type.
     */
    class Error<T>(
        message: String? = null,
        data: T? = null,
        throwable: Throwable? = null,
        errorBody: Any? = null,
        exception: Throwable? = null,
        e: Throwable? = null,
        err: Throwable? = null,
        cause: Throwable? = null,
        error: Any? = null,
        errorResponseBody: ResponseBody? = null,
        errorResponse: ResponseBody? = null,
        responseBody: ResponseBody? = null,
        errorDetail: ResponseBody? = null,
    ) : Resource<T>(data, message) {
        val throwable: Throwable? = throwable ?: exception ?: e ?: err ?: cause
            ?: error as? Throwable ?: errorBody as? Throwable
        val errorResponseBody: ResponseBody? = errorBody as? ResponseBody ?: errorResponseBody
            ?: errorResponse ?: responseBody ?: errorDetail ?: error as? ResponseBody

        /** What kind of failure this is, from the throwable; null when none was given. */
        val errorType: ErrorType? = when (val t = this.throwable) {
            null -> null
            is HttpException -> ErrorType.HttpError(message.orEmpty())
            is JsonSyntaxException -> ErrorType.JSONSyntaxError(t)
            is IOException -> ErrorType.IOError(t)
            else -> ErrorType.GenericUnknownError(t)
        }
    }
}
