/*
 * Streams a booking's details cache-first. It emits Loading with any cached copy, fetches from the
 * network, writes the result into the cache, and then emits Success with the row read back. The UI
 * therefore receives in Success what the database holds. Network, parse and other failures become
 * Resource.Error emissions instead of thrown exceptions, so the cached copy sent with Loading
 * stays the last data shown.
 */
package com.syribex.flyakeed.hotel_booking_details_use_cases

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.datasource.cache.AkeedDatabase
import com.syribex.flyakeed.datasource.network.service.HotelService
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.HotelBookingDetails

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class GetHotelBookingDetails(
    private val service: HotelService,
    private val cache: AkeedDatabase

) {

    fun execute(
        bookingId: String
    ): Flow<Resource<HotelBookingDetails>> = flow {
        // Get Cached data
        val hotelBookingDetailsCache = cache.getHotelBookingDetailsDao()
            .getHotelInformationDetails(bookingId = bookingId.toIntOrNull() ?: 1)

        // Loading carries null when nothing is cached yet, so collectors must handle an empty
        // first state.
        emit(
            Resource.Loading(
                data = hotelBookingDetailsCache?.toHotelBookingDetails()
            )
        )

        try {
            val hotelInformationResponse = service.getBookingDetails(bookingid = bookingId)

            // Insert fresh data to cache
            cache.getHotelBookingDetailsDao().insertHotelInformationDetails(
                hotelBookingDetailsEntity = hotelInformationResponse.toHotelBookingDetails(System.currentTimeMillis()).toHotelBookingDetailsEntity()
            )

            // Reading the row back instead of emitting the response directly keeps Success
            // identical to what the cache returns on later runs.
            val fetchedHotelBookingDetails = cache.getHotelBookingDetailsDao().getHotelInformationDetails(
                bookingId = bookingId.toIntOrNull() ?: 1
            )?.toHotelBookingDetails()!!

            emit(
                Resource.Success(
                    data = fetchedHotelBookingDetails
                )
            )
        } catch (e: HttpException) {
            // HTTP failures keep the status code and the raw error body and pass them on to
            // collectors.
            emit(
                Resource.Error(
                    message = "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    e = e,
                    errorBody = e.response()?.errorBody()
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    e = e
                )
            )
        } catch (e: JsonSyntaxException) {
            emit(
                Resource.Error(
                    message = "(5100)",
                    e = e
                )
            )
        } catch (e: Exception) {
            // The catch order matters: the specific types come first and this one comes last,
            // because Exception would also catch everything the earlier clauses handle.
            emit(
                Resource.Error(
                    message = "(5066)",
                    e = e
                )
            )
        }
    }
}
