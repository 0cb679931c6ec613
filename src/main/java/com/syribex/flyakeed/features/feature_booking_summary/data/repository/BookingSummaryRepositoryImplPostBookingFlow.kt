/*
 * Posts a booking through api.postBookingSuspend and reports progress as a Flow of Resource
 * states. It emits Loading first, then Success with the BookingResponse, or an Error if the call
 * throws. Each exception type maps to its own message, checked from most to least specific.
 */
package com.syribex.flyakeed.features.feature_booking_summary.data.repository

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

fun BookingSummaryRepositoryImpl.postBookingFlow(
    params: Map<String, String>,
    lang: String,
    ): Flow<Resource<BookingResponse>> {
    // Cold flow: the request runs only when collected, and runs again for every new collector.
    return flow {
        try {
            emit(Resource.Loading())
            val response = api.postBookingSuspend(
                params.toMutableMap(), lang
            )
            emit(Resource.Success(response))

        } catch (e: HttpException) {
            val errorMessage = "Error Code: ${e.code()} Message: ${e.localizedMessage}"
            // HTTP failures keep the status code and the raw error body, which is null when the
            // exception carries no response.
            val errorDetail = e.response()?.errorBody()
            emit(Resource.Error(message = errorMessage, errorDetail = errorDetail, e = e))
        } catch (e: IOException) {
            val errorMessage =
                "Could not reach the server. Please check your internet connection"
            emit(
                Resource.Error(
                    errorMessage,
                    e = e
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(Resource.Error("(5100)", e = e))
        } catch (e: Exception) {
            emit(Resource.Error("(5066)", e = e))
        }
    }
}
