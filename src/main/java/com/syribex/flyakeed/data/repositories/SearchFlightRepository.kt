/*
 * Wraps one profile request in a cold Flow that emits Loading first, then one Success or Error;
 * each collection repeats the request.
 */
package com.syribex.flyakeed.data.repositories

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.network.FlyAkeedApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SearchFlightRepository @Inject constructor(private val api: FlyAkeedApi) {


    fun getUserProfile(tokenAuth:String, lang:String?): Flow<Resource<UserProfile>> = flow {

        try {
            emit(Resource.Loading())
            // Suspends until the API returns a parsed profile; any failure skips the Success
            // emission.
            val response: UserProfile = api.getUserProfileSuspended(tokenAuth, lang)
            emit(Resource.Success(data = response))
        } catch(e: HttpException) {

            // For a 404 the message starts "Error Code: 404 Message:"; the raw error body is kept
            // so callers can parse it.
            val errorMessage = "Error Code: ${e.code()} Message: ${e.localizedMessage}"
            emit(Resource.Error(
                message = errorMessage,
                throwable = e,
                errorBody = e.response()?.errorBody()
            ))

        } catch(e: IOException) {

            emit(Resource.Error("Could not reach the server. Please check your internet connection"
                , throwable = e))

        } catch (e: JsonSyntaxException) {

            // Malformed JSON gets a fixed code string rather than the exception text.
            emit(Resource.Error("(5100)", throwable = e))

        } catch (e: Exception) {
            // Rethrown so that cancelling the collector stops the flow instead of being reported
            // as an Error.
            if (e is CancellationException) throw e

            emit(Resource.Error("(5066)", throwable = e))
        }



    }
}
