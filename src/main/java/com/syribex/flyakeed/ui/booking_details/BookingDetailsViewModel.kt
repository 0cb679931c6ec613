/*
 * Thin ViewModel that forwards booking-detail queries and actions to the injected repository. Each
 * method is a single repository call with the same arguments in the same order, and its result is
 * returned unchanged. The class keeps no state of its own and needs no call order. Every method is
 * suspend, so callers must run them from a coroutine. Nullable results carry whatever null the
 * repository returns, and list results are passed on exactly as the repository builds them.
 */
package com.syribex.flyakeed.ui.booking_details

import androidx.lifecycle.ViewModel
import com.syribex.flyakeed.data.entities.AirlinesFromBookingDetails
import com.syribex.flyakeed.data.entities.BankTransferDetails
import com.syribex.flyakeed.data.entities.BookingDetails
import com.syribex.flyakeed.data.entities.CorporateBookingDetails
import com.syribex.flyakeed.data.entities.CorporatePolicyBookingDetails
import com.syribex.flyakeed.data.entities.CreditCardInBookingDetails
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.data.entities.HistoryBookings
import com.syribex.flyakeed.data.entities.InboundFlights
import com.syribex.flyakeed.data.entities.OutboundFlight
import com.syribex.flyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.data.repositories.BookingDetailsRepository
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import com.syribex.flyakeed.network.responses.TicketDetailsResponse
import javax.inject.Inject

/**
 * The repository comes in through constructor injection and is the only thing this class holds.
 */
class BookingDetailsViewModel @Inject constructor(
    private val repository: BookingDetailsRepository
) : ViewModel() {

    /**
     * Returns the network response type, unlike getBookingDetailsById, which returns the stored
     * BookingDetails entity; hotelVersion is passed through untouched.
     */
    suspend fun getBookingDetails(
        bookingId: String,
        hotelVersion: String
    ): BookingDetailsResponse? = repository.getBookingDetails(bookingId, hotelVersion)

    suspend fun getBookingDetailsById(bookingId: String): BookingDetails? =
        repository.getBookingDetailsById(bookingId)

    suspend fun getUpcomingBooking(bookingId: String): UpcomingBookings? = repository.getUpcomingBooking(bookingId)
    suspend fun getHistoryBooking(bookingId: String): HistoryBookings? = repository.getHistoryBooking(bookingId)

    /**
     * Keyed by credit card id rather than booking id, unlike the other lookups here.
     */
    suspend fun getCreditCardSelected(creditCardId: String): CreditCardInBookingDetails? = repository.getCreditCardSelected(creditCardId)

    suspend fun getEsalDetailsFromBooking(bookingId: String): EsalPaymentDetails? =
        repository.getEsalDetailsFromBooking(bookingId)

    suspend fun getBankTransferDetailsByBookingId(bookingId: String): BankTransferDetails? =
        repository.getBankTransferDetailsByBookingId(bookingId)

    suspend fun getCorporateDetailsByBookingId(bookingId: String): CorporateBookingDetails? =
        repository.getCorporateDetailsByBookingId(bookingId)

    /**
     * The list getters return non-null lists, so an empty list, not null, is what a caller sees
     * when the repository has nothing.
     */
    suspend fun getCorporatePoliciesByBookingId(bookingId: String): List<CorporatePolicyBookingDetails> =
        repository.getCorporatePoliciesByBookingId(bookingId)

    suspend fun getOutboundsByBookingId(bookingId: String): List<OutboundFlight> =
        repository.getOutboundsByBookingId(bookingId)

    suspend fun getInboundsByBookingId(bookingId: String): List<InboundFlights> =
        repository.getInboundsByBookingId(bookingId)

    suspend fun getPassengersByBookingId(bookingId: String): List<PassengersOfBookingDetails> =
        repository.getPassengersByBookingId(bookingId)

    suspend fun getAirlinesByBookingId(bookingId: String): List<AirlinesFromBookingDetails> =
        repository.getAirlinesByBookingId(bookingId)

    /**
     * Non-null String, so the caller gets no null to test for a missing link.
     */
    suspend fun getShareableLink(bookingId: String): String = repository.getShareableLink(bookingId)

    /**
     * Returns only a Boolean, whereas cancelPaidBookingRequest below returns a nullable full
     * response.
     */
    suspend fun cancelBooking(bookingId: String): Boolean = repository.cancelBooking(bookingId)
    suspend fun cancelPaidBookingRequest(bookingId: String): BookingDetailsResponse? =
        repository.cancelPaidBookingRequest(bookingId)

    /**
     * The language comes before the booking id, matching the repository's parameter order.
     */
    suspend fun getTicketInformation(
        lang: String,
        bookingId: String
    ): TicketDetailsResponse? = repository.getTicketInformation(lang, bookingId)
}
