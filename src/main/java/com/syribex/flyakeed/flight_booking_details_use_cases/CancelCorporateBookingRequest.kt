/*
 * Cancels a corporate booking request through AkeedService and reports the outcome as a cold Flow
 * of Resource states. Collecting the flow emits Loading and makes the call. It then emits
 * Success(Unit) because the response is not used, while any exception thrown becomes one Error
 * whose message depends on the exception type. Each new collection repeats the network call.
 */
package com.syribex.flyakeed.flight_booking_details_use_cases

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core.somethingWentWrongMessage
import com.syribex.flyakeed.datasource.network.service.AkeedService
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class CancelCorporateBookingRequest(
    private val service: AkeedService
) {

    fun execute(bookingId: String): Flow<Resource<Unit>> = flow {
        try {
            emit(Resource.Loading())

            service.cancelCorporateBookingRequest(bookingId)

            emit(Resource.Success(Unit))

        } catch (e: HttpException) {
            // HTTP failures carry the status code and the raw error body for callers to inspect.
            emit(
                Resource.Error(
                    "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    null,
                    e,
                    e.response()?.errorBody()
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error("Could not reach the server. Please check your internet connection", null, e)
            )
        } catch (e: JsonSyntaxException) {
            // This catch sits before the Exception catch, which would otherwise also take this
            // parse failure.
            emit(
                Resource.Error(somethingWentWrongMessage("(5100)"), null, e)
            )
        } catch (e: Exception) {
            emit(
                Resource.Error(somethingWentWrongMessage("(5066)"), null, e)
            )
        }
    }
}
