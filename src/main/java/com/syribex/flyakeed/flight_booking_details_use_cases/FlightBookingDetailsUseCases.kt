/*
 * Groups the flight booking detail use cases and builds them so they share one database and one
 * network service. The factory opens the database from the context, encryption key and
 * environment, and creates the service from the base URL and HTTP client. It then passes the
 * service to four use cases and the database to the two that read the cache.
 */
package com.syribex.flyakeed.flight_booking_details_use_cases

import android.content.Context
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.datasource.cache.AkeedDatabase
import com.syribex.flyakeed.datasource.network.service.AkeedService
import okhttp3.OkHttpClient

data class FlightBookingDetailsUseCases(
    val getFlightBookingDetails: GetFlightBookingDetails,
    val cancelPaidBooking: CancelPaidBooking,
    val getTicketInformation: GetTicketInformation,
    val cancelCorporateBookingRequest: CancelCorporateBookingRequest,
    val checkFlightBookingDetailsExistence: CheckFlightBookingDetailsExistence
) {
    companion object Factory {
        fun build(
            baseUrl: String,
            okHttpClient: OkHttpClient,
            context: Context,
            encrpytionKey: String,
            environment: Environments
        ): FlightBookingDetailsUseCases {
            val db = AkeedDatabase.build(context, encrpytionKey, environment)
            val service = AkeedService.build(baseUrl, okHttpClient)
            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            return FlightBookingDetailsUseCases(
                GetFlightBookingDetails(service, db),
                CancelPaidBooking(service),
                GetTicketInformation(service),
                CancelCorporateBookingRequest(service),
                CheckFlightBookingDetailsExistence(db)
            )
        }
    }
}
