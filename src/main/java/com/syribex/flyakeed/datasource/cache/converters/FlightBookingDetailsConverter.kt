/*
 * Turns booking-detail domain objects, and lists of them, into JSON text and back, so each piece
 * of a booking can be held as a single string. Every value type has a matching pair: a from-method
 * that parses a string and a to-method that serialises an object, both going through the injected
 * JsonParser. Each call passes a Type built from a Gson TypeToken, so the parser knows the exact
 * target type, including the element type of lists. The methods share no state besides the parser,
 * so they can be called in any order.
 */
package com.syribex.flyakeed.datasource.cache.converters

import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.core.parser.JsonParser
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingCorpPolicy
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingDetail
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingPolicy
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingPreference
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.ContactData
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.CorporateDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.EsalPayments
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Hotels
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Itenerary
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PassengersData
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PaymentBankDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PaymentDeductionDetails

/**
 * The parser is the only dependency, and each from/to pair names the same Type, so a string made
 * by a to-method is read back as the same declared type by its from-method.
 */
class FlightBookingDetailsConverter(
    private val jsonParser: JsonParser
) {

    /**
     * A null string short-circuits through the safe call and returns null without touching the
     * parser; any non-null string, even an empty one, is handed to the parser as it stands.
     */
    fun fromBookingPreference(json: String?): BookingPreference? {
        return json?.let {
            // The anonymous TypeToken subclass records the full type at runtime; with a generic
            // type such as a list, this keeps the type argument that erasure would otherwise drop.
            this.jsonParser.fromJson(it, object : TypeToken<BookingPreference>() {}.type)
        }
    }

    /**
     * A null object gives null rather than any JSON text, so an absent value stays absent after a
     * round trip through fromBookingPreference.
     */
    fun toBookingPreference(bookingPreference: BookingPreference?): String? {
        return bookingPreference?.let {
            this.jsonParser.toJson(bookingPreference, object : TypeToken<BookingPreference>() {}.type)
        }
    }

    fun fromBookingDetail(json: String?): BookingDetail? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<BookingDetail>() {}.type)
        }
    }

    fun toBookingDetail(bookingDetail: BookingDetail?): String? {
        return bookingDetail?.let {
            this.jsonParser.toJson(bookingDetail, object : TypeToken<BookingDetail>() {}.type)
        }
    }

    /**
     * The Type names PassengersData as the element type, so the parser is told what to build for
     * each element, which a raw List class could not express.
     */
    fun fromPassengersDataList(json: String?): List<PassengersData>? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<List<PassengersData>>() {}.type)
        }
    }

    /**
     * Serialises with the same list Type that fromPassengersDataList reads, keeping the two
     * directions symmetric.
     */
    fun toPassengersDataList(passengersData: List<PassengersData>?): String? {
        return passengersData?.let {
            this.jsonParser.toJson(passengersData, object : TypeToken<List<PassengersData>>() {}.type)
        }
    }

    fun fromItenerary(json: String?): Itenerary? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<Itenerary>() {}.type)
        }
    }

    fun toItenerary(itenerary: Itenerary?): String? {
        return itenerary?.let {
            this.jsonParser.toJson(itenerary, object : TypeToken<Itenerary>() {}.type)
        }
    }

    fun fromContactData(json: String?): ContactData? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<ContactData>() {}.type)
        }
    }

    fun toContactData(contactData: ContactData?): String? {
        return contactData?.let {
            this.jsonParser.toJson(contactData, object : TypeToken<ContactData>() {}.type)
        }
    }

    /**
     * The element type here is Any, so no element class is given and what each parsed element
     * becomes is up to the parser.
     */
    fun fromPassengerSeatsList(json: String?): List<Any>? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<List<Any>>() {}.type)
        }
    }

    /**
     * Accepts elements of any class; whatever the parser writes for them is what
     * fromPassengerSeatsList later has to read back.
     */
    fun toPassengerSeatsList(passengerSeats: List<Any>?): String? {
        return passengerSeats?.let {
            this.jsonParser.toJson(passengerSeats, object : TypeToken<List<Any>>() {}.type)
        }
    }

    /**
     * Same list pattern as the passengers pair, with BookingPolicy as the element type.
     */
    fun fromBookingPolicyList(json: String?): List<BookingPolicy>? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<List<BookingPolicy>>() {}.type)
        }
    }

    fun toBookingPolicyList(bookingPolicies: List<BookingPolicy>?): String? {
        return bookingPolicies?.let {
            this.jsonParser.toJson(bookingPolicies, object : TypeToken<List<BookingPolicy>>() {}.type)
        }
    }

    /**
     * Single-object pair; like the others, a null string returns null without calling the parser.
     */
    fun fromPaymentBankDetails(json: String?): PaymentBankDetails? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<PaymentBankDetails>() {}.type)
        }
    }

    fun toPaymentBankDetails(paymentBankDetails: PaymentBankDetails?): String? {
        return paymentBankDetails?.let {
            this.jsonParser.toJson(paymentBankDetails, object : TypeToken<PaymentBankDetails>() {}.type)
        }
    }

    fun fromCorporateDetails(json: String?): CorporateDetails? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<CorporateDetails>() {}.type)
        }
    }

    fun toCorporateDetails(corporateDetails: CorporateDetails?): String? {
        return corporateDetails?.let {
            this.jsonParser.toJson(corporateDetails, object : TypeToken<CorporateDetails>() {}.type)
        }
    }

    /**
     * Parses with the EsalPayments type exactly as toEsalPayments writes it.
     */
    fun fromEsalPayments(json: String?): EsalPayments? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<EsalPayments>() {}.type)
        }
    }

    fun toEsalPayments(esalPayments: EsalPayments?): String? {
        return esalPayments?.let {
            this.jsonParser.toJson(esalPayments, object : TypeToken<EsalPayments>() {}.type)
        }
    }

    fun fromPaymentDeductionDetails(json: String?): PaymentDeductionDetails? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<PaymentDeductionDetails>() {}.type)
        }
    }

    fun toPaymentDeductionDetails(paymentDeductionDetails: PaymentDeductionDetails?): String? {
        return paymentDeductionDetails?.let {
            this.jsonParser.toJson(paymentDeductionDetails, object : TypeToken<PaymentDeductionDetails>() {}.type)
        }
    }

    /**
     * List pattern again, with BookingCorpPolicy as the element type carried by the TypeToken.
     */
    fun fromBookingCorpPolicyList(json: String?): List<BookingCorpPolicy>? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<List<BookingCorpPolicy>>() {}.type)
        }
    }

    fun toBookingCorpPolicyList(bookingCorpPolicy: List<BookingCorpPolicy>?): String? {
        return bookingCorpPolicy?.let {
            this.jsonParser.toJson(bookingCorpPolicy, object : TypeToken<List<BookingCorpPolicy>>() {}.type)
        }
    }

    fun fromHotels(json: String?): Hotels? {
        return json?.let {
            this.jsonParser.fromJson(it, object : TypeToken<Hotels>() {}.type)
        }
    }

    fun toHotels(hotels: Hotels?): String? {
        return hotels?.let {
            // Passes the original argument rather than the let receiver; inside the block both
            // refer to the same non-null value.
            this.jsonParser.toJson(hotels, object : TypeToken<Hotels>() {}.type)
        }
    }

}
