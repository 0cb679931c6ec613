/*
 * Wraps the ticket-information response body, whose single data field Gson fills, and converts it
 * into the domain TicketInformation. The conversion reads booking details, outbound and inbound
 * itinerary segments and passengers out of DataDto and copies each value unchanged into its domain
 * counterpart. It uses safe calls at every level, so a missing level yields nulls instead of an
 * exception. No state is kept, and toTicketInformation can be called any number of times with the
 * same result.
 */
package com.syribex.flyakeed.datasource.network.model.ticket_information

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information.BookingDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information.Itinerary
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information.ItineraryInbound
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information.ItineraryOutbound
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information.Passenger
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.ticket_information.TicketInformation

data class TicketInformationDto(
    @SerializedName("data")
    val data: DataDto?
) {
    /**
     * Always returns a TicketInformation with a non-null BookingDetails and Itinerary, even when
     * data is null; in that case every booking field and both segment lists come out null. A
     * missing source list becomes null, not an empty list.
     */
    fun toTicketInformation(): TicketInformation {
        return TicketInformation(
            bookingDetails = BookingDetails(
                bookingid = this.data?.bookingDetails?.bookingid,
                from = this.data?.bookingDetails?.from,
                to = this.data?.bookingDetails?.to,
                airlineBr = this.data?.bookingDetails?.airlineBr,
                airline = this.data?.bookingDetails?.airline,
                date = this.data?.bookingDetails?.date,
                confirmedDate = this.data?.bookingDetails?.confirmedDate,
                agentId = this.data?.bookingDetails?.agentId,
                iataCode = this.data?.bookingDetails?.iataCode,
                officeId = this.data?.bookingDetails?.officeId,
                officeCity = this.data?.bookingDetails?.officeCity,
                oneOrRet = this.data?.bookingDetails?.oneOrRet,
                airlineName = this.data?.bookingDetails?.airlineName,
            ),
            itinerary = Itinerary(
                outbound = this.data?.itinerary?.outbound?.map {
                    // A source element may itself be null; it is not filtered out but becomes an
                    // ItineraryOutbound with all fields null, so length and order match the
                    // response, e.g. [segment, null] maps to two entries.
                    ItineraryOutbound(
                        airport = it?.airport,
                        airportName = it?.airportName,
                        terminal = it?.terminal,
                        flightNo = it?.flightNo,
                        classX = it?.classX,
                        date = it?.date,
                        departureTime = it?.departureTime,
                        fareBasis = it?.fareBasis,
                        baggages = it?.baggages,
                        baggageRule = it?.baggageRule,
                        fareRules = it?.fareRules,
                        st = it?.st,
                        type = it?.type,
                        arrivalTime = it?.arrivalTime
                    )
                },
                inbound = this.data?.itinerary?.inbound?.map {
                    // This is the same field-by-field copy as the outbound branch, but into the
                    // separate ItineraryInbound type, so a field added to one segment mapping is
                    // not carried over by the other.
                    ItineraryInbound(
                        airport = it?.airport,
                        airportName = it?.airportName,
                        terminal = it?.terminal,
                        flightNo = it?.flightNo,
                        classX = it?.classX,
                        date = it?.date,
                        departureTime = it?.departureTime,
                        fareBasis = it?.fareBasis,
                        baggages = it?.baggages,
                        baggageRule = it?.baggageRule,
                        fareRules = it?.fareRules,
                        st = it?.st,
                        type = it?.type,
                        arrivalTime = it?.arrivalTime
                    )
                }
            ),
            passenger = this.data?.passenger?.map {
                // Passengers map one-to-one from PassengerDto, and a null element gives a
                // Passenger whose fields are all null. A null or missing passenger list leaves
                // passenger null.
                Passenger(
                    type = it?.type,
                    title = it?.title,
                    firstName = it?.firstName,
                    familyName = it?.familyName,
                    pax = it?.pax,
                    idNumber = it?.idNumber,
                    passportNumber = it?.passportNumber,
                    tourCode = it?.tourCode,
                    travelDocument = it?.travelDocument,
                    travelDocumentFull = it?.travelDocumentFull,
                    travelDocumentType = it?.travelDocumentType
                )
            }
        )
    }
}
