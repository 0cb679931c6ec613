/*
 * Holds a flight booking's details as a data class and converts them into the domain
 * FlightBookingDetails model. Most parts are nullable nested domain objects or lists. The booking
 * id is an Int and lastUpdated is a Long. toFlightBookingDetails copies every property across, and
 * only the booking id changes type.
 */
package com.syribex.flyakeed.flight_booking_details_domain.model.entity

import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingCorpPolicy
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingDetail
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingPolicy
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingPreference
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.ContactData
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.CorporateDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.EsalPayments
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.FlightBookingDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Hotels
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Itenerary
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PassengersData
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PaymentBankDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PaymentDeductionDetails

/**
 * Every property except bookingId and lastUpdated may be null. passengerSeats is typed only as
 * List<Any>, so nothing here constrains what a seat entry holds. As a data class, its equals,
 * hashCode and copy cover all seventeen constructor properties, including lastUpdated.
 */
data class FlightBookingDetailsEntity(
    val user: String?,
    val googleApiKey: String?,
    val bookingPreference: BookingPreference?,
    val bookingDetail: BookingDetail?,
    val passengersData: List<PassengersData>?,
    val itenerary: Itenerary?,
    val contactData: ContactData?,
    val bookingId: Int,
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
     * Builds the domain object field by field. Nullable values pass through unchanged, so a null
     * here stays null there. Only bookingId is converted, to its decimal string form: 1042 becomes
     * "1042" and -7 becomes "-7".
     */
    fun toFlightBookingDetails(): FlightBookingDetails {
        // Named arguments tie each value to its matching parameter, so reordering
        // FlightBookingDetails' constructor does not silently swap fields.
        return FlightBookingDetails(
            user = user,
            googleApiKey = googleApiKey,
            bookingPreference = bookingPreference,
            bookingDetail = bookingDetail,
            passengersData = passengersData,
            itenerary = itenerary,
            contactData = contactData,
            bookingId = bookingId.toString(),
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
