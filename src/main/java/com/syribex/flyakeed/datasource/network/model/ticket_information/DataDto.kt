/*
 * Groups the three sections of a ticket-information payload. The passenger list may be null, and
 * so may each entry in it.
 */
package com.syribex.flyakeed.datasource.network.model.ticket_information

import com.google.gson.annotations.SerializedName

data class DataDto(

    @SerializedName("booking_details")
    val bookingDetails: BookingDetailsDto?,

    @SerializedName("itinerary")
    val itinerary: ItineraryDto?,

    @SerializedName("passenger")
    val passenger: List<PassengerDto?>?

)
