/*
 * Wraps the change-flight request in a flow: it emits Loading, sends only the parameters that have
 * values through the repository's api, and then emits either Success with the response or an Error
 * chosen by the type of exception caught.
 */
package com.syribex.flyakeed.features.feature_booking_summary.data.repository

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.ChangeRequestResponse
import com.syribex.flyakeed.core.Resource
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal suspend fun FlowCollector<Resource<ChangeRequestResponse>>.requestChangeFlightResource(
    impl: BookingSummaryRepositoryImpl,
    params: Map<String, String?>,
) {
    try {
        emit(Resource.Loading())
        // Entries whose value is null are dropped before the call, so {from=X, note=null} is sent
        // as {from=X}.
        val response = impl.api.requestChangeFlight(params.mapNotNull { (k, v) -> v?.let { k to it } }.toMap(mutableMapOf()))
        emit(Resource.Success(response))
    } catch (e: HttpException) {
        emit(Resource.Error(
            message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
            throwable = e,
            errorBody = e.response()?.errorBody(),
        ))
    } catch (e: IOException) {
        emit(Resource.Error(
            message = "Could not reach the server. Please check your internet connection",
            throwable = e
        ))
    } catch (e: JsonSyntaxException) {
        emit(Resource.Error(message = "(5100)", throwable = e))
    } catch (e: Exception) {
        // The more specific handlers come first, so only exceptions not matched above reach this
        // generic message.
        emit(Resource.Error(message = "(5066)", throwable = e))
    }
}
