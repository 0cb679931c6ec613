/*
 * Checks the hotel and flight booking-details services built by their own factories with
 * ApiLibrary's base URLs. Each test starts a MockWebServer on that URL's host and port so the
 * factory's real URL reaches it. The server queues one JSON reply, the test makes one call, and
 * the reply is mapped to a domain model with a caller-given timestamp. The checks cover the
 * request line and body, the mapped fields, and the formatting of a change request's additional
 * fee.
 */
package com.syribex.flyakeed.datasource.network

import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.datasource.network.service.AkeedService
import com.syribex.flyakeed.datasource.network.service.HotelService
import com.syribex.flyakeed.flight_booking_details_ui.util.getFormattedAdditionalFee
import com.syribex.flyakeed.flight_booking_details_ui.util.isAdditionalFee
import java.net.InetAddress
import java.net.URI
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The booking-details services as their factories build them, against a server on the port that
 * ApiLibrary names, and the replies mapped to the domain models.
 */
@RunWith(RobolectricTestRunner::class)
class BookingDetailsServicesTest {

    /**
     * Binds the mock server where baseUrl points, so the URL must name its port: URI.port is -1
     * when it does not. One reply is queued, and the server is shut down in finally even when an
     * assertion in block fails.
     */
    private fun serve(baseUrl: String, body: String, block: (MockWebServer) -> Unit) {
        val server = MockWebServer()
        val base = URI(baseUrl)
        server.start(InetAddress.getByName(base.host), base.port)
        server.enqueue(MockResponse().setBody(body))
        try { block(server) } finally { server.shutdown() }
    }

    @Test
    fun hotelBookingDetailsArePostedAndMapped() = serve(
        ApiLibrary.baseUrlHotels,
        """{"data":{"information":{"bookingid":"77","hotel_information":{"HotelName":"Palm","stars":4},
           "guest":[{"first_name":"Sara","family_name":"Ali","type":"adult","room_no":1}]},
           "cancellation_policy":{"freeCancellation":{"isFree":true},
           "policies":[null,{"chargeValue":50.0,"chargeCurrency":"SAR"}]}}}"""
    ) { server ->
        val service = HotelService.build(ApiLibrary.baseUrlHotels, OkHttpClient())
        // The argument 1234 becomes lastUpdated on the mapped model, as the last assertion checks.
        val details = runBlocking { service.getBookingDetails("77") }.toHotelBookingDetails(1234L)

        val request = server.takeRequest()
        assertEquals("POST /get/booking/details", "${request.method} ${request.path}")
        // The hotel call sends the booking id as a form-encoded field, not in the path.
        assertEquals("bookingid=77", request.body.readUtf8())
        assertEquals("77", details.information?.bookingid)
        assertEquals("Palm", details.information?.hotelInformation?.hotelName)
        assertEquals("Sara", details.information?.guest?.single()?.firstName)
        // The guest's type "adult" maps to isAdult being true.
        assertTrue(details.information?.guest?.single()?.isAdult == true)
        assertEquals(true, details.cancellationPolicy?.freeCancellation?.isFree)
        // A null policy entry keeps its place and the ones after it are still read.
        assertNull(details.cancellationPolicy?.policies?.get(0)?.chargeValue)
        assertEquals(50.0, details.cancellationPolicy?.policies?.get(1)?.chargeValue)
        assertEquals(1234L, details.lastUpdated)
    }

    @Test
    fun flightBookingDetailsAreFetchedAndMapped() = serve(
        ApiLibrary.baseUrl,
        """{"data":{"bookingid":"55","passengersData":[{"first_name":"Omar","travel_document":"P1"}],
           "bookingPreference":{"outbound":[{"from":"RUH","to":"JED","max_duration":["2",null]}]}}}"""
    ) { server ->
        val service = AkeedService.build(ApiLibrary.baseUrl, OkHttpClient())
        // The second argument travels as the hotel_version query parameter, as the request line
        // below shows.
        val details = runBlocking { service.getBookingDetails("55", "2") }.toFlightBookingDetails(99L)

        // The booking id goes in the path, and the call is a GET with no body.
        assertEquals("GET /booking/55?hotel_version=2", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals("55", details.bookingId)
        assertEquals("Omar", details.passengersData?.single()?.firstName)
        assertEquals("P1", details.passengersData?.single()?.travelDocument)
        assertEquals("RUH", details.bookingPreference?.outbound?.single()?.from)
        assertEquals(99L, details.lastUpdated)
    }

    @Test
    fun aChangeRequestsAdditionalFeeIsTheAmountCharged() = serve(
        ApiLibrary.baseUrl,
        """{"data":{"bookingid":"56","bookingDetail":{"change_request_details":{"change_request_id":"CR510","is_additional_fee":1,"additional_fee":250}}}}"""
    ) { _ ->
        val service = AkeedService.build(ApiLibrary.baseUrl, OkHttpClient())
        val change = runBlocking { service.getBookingDetails("56", "2") }.toFlightBookingDetails(99L).bookingDetail?.changeRequestDetails!!
        // is_additional_fee of 1 reads as true, and the integer 250 is formatted with two decimals
        // as "250.00".
        assertEquals(true to "250.00", change.isAdditionalFee() to change.getFormattedAdditionalFee())
    }
}
