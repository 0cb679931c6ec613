/*
 * Cancels a paid booking through AkeedService and returns the updated booking as a cold Flow of
 * Resource states. Collecting the flow emits Loading, then maps the service response with
 * toFlightBookingDetails and emits it as Success. Failures become a single Error chosen by
 * exception type, just as in the corporate cancellation. Nothing runs until the flow is collected,
 * and each collection calls the service again.
 */
package com.syribex.flyakeed.flight_booking_details_use_cases

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core.somethingWentWrongMessage
import com.syribex.flyakeed.datasource.network.service.AkeedService
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.FlightBookingDetails
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class CancelPaidBooking(
    private val service: AkeedService
) {

    fun execute(bookingId: String): Flow<Resource<FlightBookingDetails>> = flow {
        try {
            emit(Resource.Loading())

            val response = service.cancelPaidBooking(bookingId)

            // The mapper receives the wall-clock time in epoch milliseconds, taken at the moment
            // of mapping.
            emit(
                Resource.Success(
                    response.toFlightBookingDetails(System.currentTimeMillis())
                )
            )

        } catch (e: HttpException) {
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
            emit(
                Resource.Error(somethingWentWrongMessage("(5100)"), null, e)
            )
        } catch (e: Exception) {
            // Any other failure, including one thrown while mapping the response, ends here with
            // the (5066) message.
            emit(
                Resource.Error(somethingWentWrongMessage("(5066)"), null, e)
            )
        }
    }
}
