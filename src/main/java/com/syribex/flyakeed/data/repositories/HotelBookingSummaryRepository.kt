/*
 * Wraps two hotels API calls, a cancellation-policy lookup and a corporate booking, as cold flows
 * of Resource states. Each flow emits Loading first, then either Success with the API result or
 * one Error built from whichever exception the call threw. Nothing runs until a collector
 * subscribes, and every new collection repeats the network request. Both methods share identical
 * exception mapping, so a change to one should be mirrored in the other.
 */
package com.syribex.flyakeed.data.repositories

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.HotelsApiModels.BookingHotelResponse
import com.syribex.flyakeed.HotelsApiModels.CancellationPolicy
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.network.HotelsApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Keeps no state beyond the injected API client; each method call builds a fresh, independent
 * flow.
 */
class HotelBookingSummaryRepository @Inject constructor(private val api: HotelsApi) {


    /**
     * Arguments reach the API in their declared order, with nulls forwarded unchanged.
     */
    fun getCancellationPolicy(
        code: String?,
        city_name: String?,
        country_name: String?,
        corp_id: String?,
        purpose_of_travel_id: String?,
        request_date: String?,
        checkin: String?,
        checkout: String?,
        room_price: String?,
        guestId: List<String?>?
    ): Flow<Resource<CancellationPolicy>> = flow {

        try {
            // Emitted inside the try, so a collector sees Loading before any Success or Error.
            emit(Resource.Loading())

            val policyResponse =
                api.getCancellationPolicy(
                    code, city_name, country_name, corp_id, purpose_of_travel_id, request_date,
                    checkin, checkout, room_price, guestId
                )
            emit(Resource.Success(policyResponse))

        } catch (httpException: HttpException) {
            // The status code and raw error body are kept so callers can read a server error
            // payload; the body is null when no response is attached.
            emit(
                Resource.Error(
                    "Error Code: ${httpException.code()} Message: ${httpException.localizedMessage}",
                    exception = httpException,
                    errorResponseBody = httpException.response()?.errorBody()
                )
            )

        } catch (ioException: IOException) {
            // Network failures such as timeouts or no connection become a user-facing message.
            emit(
                Resource.Error(
                    "Could not reach the server. Please check your internet connection",
                    exception = ioException
                )
            )
        } catch (jsonSyntaxException: JsonSyntaxException) {
            // A malformed response body lands here; this branch must precede the generic Exception
            // branch, which would otherwise catch it.
            emit(Resource.Error("(5100)", exception = jsonSyntaxException))

        } catch (exception: Exception) {
            // Any other failure ends the flow with an Error instead of throwing to the collector.
            emit(Resource.Error("(5066)", exception = exception))
        }
    }


    /**
     * Follows the same Loading, then Success or Error sequence; only mobile_number is
     * non-nullable.
     */
    fun bookHotelCorporate(
        booking_interface: String?,
        first_name: String?,
        last_name: String?,
        code: String?,
        guestid: List<String>?,
        payment_method: String?,
        supplierid: String?,
        cityName: String?,
        cityId: String?,
        countryName: String?,
        employee_note: String?,
        corp_id: String?,
        purpose_of_travel_id: String?,
        purpose_of_travel_name: String?,
        mobile_number: String
    ): Flow<Resource<BookingHotelResponse>> = flow {

        try {
            emit(Resource.Loading())

            val bookingResponse =
                api.bookHotelCorporate(
                    booking_interface, first_name, last_name, code, guestid, payment_method,
                    supplierid, cityName, cityId, countryName, employee_note, corp_id, purpose_of_travel_id, purpose_of_travel_name, mobile_number
                )
            emit(Resource.Success(bookingResponse))

        } catch (httpException: HttpException) {
            emit(
                Resource.Error(
                    "Error Code: ${httpException.code()} Message: ${httpException.localizedMessage}",
                    exception = httpException,
                    errorResponseBody = httpException.response()?.errorBody()
                )
            )

        } catch (ioException: IOException) {
            emit(
                Resource.Error(
                    "Could not reach the server. Please check your internet connection",
                    exception = ioException
                )
            )
        } catch (jsonSyntaxException: JsonSyntaxException) {
            emit(Resource.Error("(5100)", exception = jsonSyntaxException))

        } catch (exception: Exception) {
            emit(Resource.Error("(5066)", exception = exception))
        }
    }


}
