/*
 * Fetches the ticket information for one booking from the network service, maps it to the domain
 * model and reports progress as a flow of Resource states. Each collection emits Loading, then
 * either Success or one Error, with no caching involved.
 */
package com.syribex.flyakeed.flight_booking_details_use_cases

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core.somethingWentWrongMessage
import com.syribex.flyakeed.datasource.network.service.AkeedService
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information.TicketInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

class GetTicketInformation(
    private val service: AkeedService
) {
    /**
     * The flow is cold, so the request runs again on every collection.
     */
    fun execute(language: String, bookingId: String): Flow<Resource<TicketInformation>> = flow {
        try {

            // Loading carries no data because nothing is cached to show in the meantime.
            emit(Resource.Loading())

            val ticketInformation = service.getTicketInfo(language, bookingId).toTicketInformation()

            emit(Resource.Success(ticketInformation))

        }
        catch (httpException: HttpException) {
            // The raw error body is passed through, or null when there is no response, so callers
            // can read the server's own error payload.
            emit(Resource.Error(message = "Error Code: ${httpException.code()} Message: ${httpException.localizedMessage}", error = httpException, errorBody = httpException.response()?.errorBody()))
        } catch (ioException: IOException) {
            emit(Resource.Error(message = "Could not reach the server. Please check your internet connection", error = ioException))
        } catch (json: JsonSyntaxException) {
            // This catch sits before the generic one so malformed JSON reports (5100) rather than
            // (5066).
            emit(Resource.Error(message = somethingWentWrongMessage("(5100)"), error = json))
        } catch (e: Exception) {
            emit(Resource.Error(message = somethingWentWrongMessage("(5066)"), error = e))
        }
    }
}
