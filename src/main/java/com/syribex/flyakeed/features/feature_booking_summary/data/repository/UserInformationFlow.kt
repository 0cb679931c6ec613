/*
 * Wraps one suspended profile request in a Loading-then-result sequence that is pushed into a
 * FlowCollector supplied by the caller. The request goes through the injected repository's api,
 * using the token and language fixed at construction. Each kind of failure maps to its own Error
 * message, so the caller only has to react to Resource states.
 */
package com.syribex.flyakeed.features.feature_booking_summary.data.repository

import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Resource
import kotlinx.coroutines.flow.FlowCollector
import com.google.gson.JsonSyntaxException

class UserInformationFlow( private val repository: BookingSummaryRepositoryImpl,
                           private val tokenAuth: String,
                           private val lang :String) {

    suspend fun collect(collector: FlowCollector<Resource<UserProfile>>) {
       try {
           // Loading goes out before the request so observers can show progress; one Success or
           // one Error follows.
           collector.emit( Resource.Loading() )
           val userInfoResponse = repository.api.getUserProfileSuspended(tokenAuth = tokenAuth, lang = lang)
           collector.emit( Resource.Success(userInfoResponse))
       }

       catch(e : retrofit2.HttpException){
           // A non-2xx reply puts the status code and exception text in the message and passes on
           // the raw error body, which is null if there is no response.
           collector.emit(
               Resource.Error(
                   message = "Error Code: ${e.code()}" +
                           " Message: ${e.localizedMessage}",
                   throwable = e,
                   errorBody = e.response()?.errorBody()
               )
           )
       }
       catch (e:java.io.IOException){
           // Network failures such as a lost connection get a fixed message that can be shown to
           // the user.
           collector.emit(
               Resource.Error(
                   message = "Could not reach the server. Please check your internet connection",
                   throwable = e
               )
           )
       }
       catch (e: JsonSyntaxException){

           // Malformed JSON gets its own fixed code string. This catch must come before the
           // generic catch.
           collector.emit(
               Resource.Error(
                   message = "(5100)",
                   throwable = e
               )
           )
       }
       catch (e:Exception){
           // Any other exception ends up here. This catch has to stay last, or the narrower
           // catches above would never run.
           collector.emit(
               Resource.Error(
                   message = "(5066)",
                   throwable = e
               )
           )
       }
    }
}
