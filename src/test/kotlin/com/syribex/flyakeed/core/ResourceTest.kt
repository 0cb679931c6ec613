/*
 * Plain JVM tests, with no Robolectric runner, of networkCallResource and Resource.Error. The flow
 * emits Loading and then either Success or Error. Error sorts its throwable into an ErrorType,
 * whether the constructor is called with named or with positional arguments.
 */
package com.syribex.flyakeed.core

import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ResourceTest {

    @Test
    fun networkCallResourceEmitsLoadingThenTheOutcome() = runBlocking {
        // toList collects the whole flow, so Loading is at index 0 and the outcome at index 1.
        val ok = networkCallResource { "body" }.toList()
        assertTrue(ok[0] is Resource.Loading)
        assertEquals("body", (ok[1] as Resource.Success).data)

        // An IOException becomes an Error with IOError and a fixed connection message.
        val offline = networkCallResource<String> { throw IOException("down") }.toList()
        val error = offline[1] as Resource.Error
        assertTrue(error.errorType is ErrorType.IOError)
        assertEquals("Could not reach the server. Please check your internet connection", error.message)
    }

    @Test
    fun errorSortsTheFailureAndTheServerBodyWhateverTheirNames() {
        val body = "{\"code\":\"1097\"}".toResponseBody()
        // An HTTP 400 response with a JSON body, wrapped in Retrofit's HttpException.
        val http = HttpException(Response.error<String>(400, body))

        // With named arguments, e is the throwable and error is the raw error body.
        val named = Resource.Error<String>("Error Code: 400", e = http, error = http.response()?.errorBody())
        assertSame(http, named.throwable)
        assertEquals("{\"code\":\"1097\"}", named.errorResponseBody?.string())
        // An HttpException maps to HttpError carrying the message given.
        assertEquals(ErrorType.HttpError("Error Code: 400"), named.errorType)

        // In the positional form the third argument is the throwable, here a JSON syntax failure.
        val positional = Resource.Error<String>("(5100)", null, JsonSyntaxException("bad"))
        assertTrue(positional.errorType is ErrorType.JSONSyntaxError)
        // An exception with no type of its own gives GenericUnknownError.
        assertTrue(Resource.Error<String>("(5066)", exception = IllegalStateException()).errorType is ErrorType.GenericUnknownError)
        // With no throwable at all, errorType is null.
        assertNull(Resource.Error("", "data").errorType)
    }
}
