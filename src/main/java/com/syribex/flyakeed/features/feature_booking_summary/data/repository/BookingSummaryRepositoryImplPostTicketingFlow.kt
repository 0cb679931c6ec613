/*
 * Asks the server to issue tickets for a booking, identified by session id, booking id and payment
 * gateway. It streams the outcome as Resource states: Loading, then Success with the
 * BookingResponse, or an Error if the call throws. Errors map as in postBookingFlow.
 */
package com.syribex.flyakeed.features.feature_booking_summary.data.repository

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

fun BookingSummaryRepositoryImpl.postTicketingFlow(
    sessionId: String,
    bookingId: String,
    paymentGateway: String
    ): Flow<Resource<BookingResponse>> {
    return flow {
        try {
            emit(Resource.Loading())
            val response = api.postTicketing(
                sessionId,
                bookingId,
                paymentGateway
            )
            emit(Resource.Success(response))
        } catch (e: HttpException) {
            val errorMessage = "Error Code: ${e.code()} Message: ${e.localizedMessage}"
            // errorDetail is null when the exception carries no response, so consumers must not
            // assume a body is present.
            val errorDetail = e.response()?.errorBody()
            emit(Resource.Error(message = errorMessage, errorDetail = errorDetail, e= e))
        } catch (e: IOException) {
            val errorMessage =
                "Could not reach the server. Please check your internet connection"
            emit(
                Resource.Error(
                    errorMessage,
                    e = e
                )
            )

        }
        catch (e: JsonSyntaxException){
            // Malformed JSON lands here. JsonSyntaxException is unchecked and not an IOException,
            // so it must be caught before the general Exception branch.
            emit(Resource.Error("(5100)", e=e))
        } catch (e: Exception) {
            emit(Resource.Error("(5066)", e = e))
        }
    }
}
