package com.syribex.flyakeed.flight_booking_details_use_cases

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core.somethingWentWrongMessage
import com.syribex.flyakeed.datasource.cache.AkeedDatabase
import com.syribex.flyakeed.datasource.network.service.AkeedService
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.FlightBookingDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

class GetFlightBookingDetails(
    private val service: AkeedService,
    private val cache: AkeedDatabase
) {
    fun execute(
        bookingId: String,
        hotelVersion: String
    ): Flow<Resource<FlightBookingDetails>> = flow {
        // A bookingId that is not an integer skips the cache read. This read sits outside the
        // try, so a cache failure reaches the collector rather than becoming a Resource.Error.
        val cachedFlightBookingDetails = bookingId.toIntOrNull()?.let { cache.flightBookingDetailsDao.getFlightBookingDetails(it) }
        emit(Resource.Loading(data = cachedFlightBookingDetails?.toFlightBookingDetails()))

        try {
            val newFlightBookingDetails = service.getBookingDetails(bookingId, hotelVersion).toFlightBookingDetails(System.currentTimeMillis()).toFlightBookingDetailsEntity()
            cache.flightBookingDetailsDao.insertFlightBookingDetails(newFlightBookingDetails)

            // Success carries the row read back from the cache (or the network result when the
            // bookingId is not an integer). If that read returns null, the !! throws and the
            // generic catch emits the (5066) error.
            val bookingKey = bookingId.toIntOrNull()
            val flightBookingDetails = if (bookingKey != null) cache.flightBookingDetailsDao.getFlightBookingDetails(bookingKey)?.toFlightBookingDetails() else newFlightBookingDetails.toFlightBookingDetails()
            emit(Resource.Success(flightBookingDetails!!))

        } catch (httpException: HttpException) {
            emit(Resource.Error(message = "Error Code: ${httpException.code()} Message: ${httpException.localizedMessage}", error = httpException, errorBody = httpException.response()?.errorBody()))
        } catch (ioException: IOException) {
            emit(Resource.Error(message = "Could not reach the server. Please check your internet connection", error = ioException))
        } catch (json: JsonSyntaxException) {
            emit(Resource.Error(message = somethingWentWrongMessage("(5100)"), error = json))
        } catch (e: Exception) {
            emit(Resource.Error(message = somethingWentWrongMessage("(5066)"), error = e))
        }
    }
}
