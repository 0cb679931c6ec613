/*
 * Holds a booking's full details as a domain value and converts them into the persistence entity.
 * Every field passes across unchanged except the booking id, which is turned into an integer.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details

import com.syribex.flyakeed.flight_booking_details_domain.model.entity.FlightBookingDetailsEntity

/**
 * Every field except lastUpdated is nullable, so a partly filled booking can be held; lastUpdated
 * must always be supplied.
 */
data class FlightBookingDetails(
    val user: String?,
    val googleApiKey: String?,
    val bookingPreference: BookingPreference?,
    val bookingDetail: BookingDetail?,
    val passengersData: List<PassengersData>?,
    val itenerary: Itenerary?,
    val contactData: ContactData?,
    val bookingId: String?,
    val passengerSeats: List<Any>?,
    val bookingPolicies: List<BookingPolicy>?,
    val paymentBankDetails: PaymentBankDetails?,
    val corporateDetails: CorporateDetails?,
    val esalPayments: EsalPayments?,
    val paymentDeductionDetails: PaymentDeductionDetails?,
    val bookingCorpPolicy: List<BookingCorpPolicy>?,
    val hotels: Hotels?,
    val lastUpdated: Long
) {
    /**
     * The string booking id is parsed with toIntOrNull and falls back to 0. For example, "4821"
     * becomes 4821, while null, "AB12" or "3000000000" (beyond the Int range) all become 0, so
     * different unparsable ids end up sharing 0.
     */
    fun toFlightBookingDetailsEntity(): FlightBookingDetailsEntity {
        return FlightBookingDetailsEntity(
            user = user,
            googleApiKey = googleApiKey,
            bookingPreference = bookingPreference,
            bookingDetail = bookingDetail,
            passengersData = passengersData,
            itenerary = itenerary,
            contactData = contactData,
            bookingId = bookingId?.toIntOrNull() ?: 0,
            passengerSeats = passengerSeats,
            bookingPolicies = bookingPolicies,
            paymentBankDetails = paymentBankDetails,
            corporateDetails = corporateDetails,
            esalPayments = esalPayments,
            paymentDeductionDetails = paymentDeductionDetails,
            bookingCorpPolicy = bookingCorpPolicy,
            hotels = hotels,
            lastUpdated = lastUpdated
        )
    }
}
