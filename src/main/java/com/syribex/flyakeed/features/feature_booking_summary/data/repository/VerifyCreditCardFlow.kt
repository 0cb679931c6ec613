/*
 * Runs one card-verification call through the repository's api and reports it to a caller-supplied
 * FlowCollector as Resource values: Loading first, then a Success or an Error.
 */
package com.syribex.flyakeed.features.feature_booking_summary.data.repository

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.network.responses.VerifyCreditCardResponse
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import retrofit2.HttpException

class VerifyCreditCardFlow(
    private val repository: BookingSummaryRepositoryImpl,
    private val cardId: String,
    private val cvc: String
) {

    /**
     * The general Exception branch comes last so that the HTTP, network and JSON branches handle
     * their own failures first; each failure emits one Error.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<VerifyCreditCardResponse>>) {
        try {
            collector.emit(Resource.Loading())
            val resp = repository.api.verifyCreditCardSuspend(cardId, cvc)
            collector.emit(Resource.Success(resp))
        } catch (e: HttpException) {
            val errMessage =
                "Error Code: ${e.code()} Message: ${e.localizedMessage}"
            // The error body is passed on so callers can read the server's payload; it is null
            // when the exception carries no response.
            collector.emit(Resource.Error(errMessage, throwable = e, errorBody = e.response()?.errorBody()))

        } catch (e: IOException) {
            collector.emit(Resource.Error("Could not reach the server. Please check your internet connection", throwable = e))
        } catch (e: JsonSyntaxException) {
            collector.emit(Resource.Error("(5100)", throwable = e))
        } catch (e: Exception) {
            collector.emit(Resource.Error("(5066)", throwable = e))
        }
    }

}
