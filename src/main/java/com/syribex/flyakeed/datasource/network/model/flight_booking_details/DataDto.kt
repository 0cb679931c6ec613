/*
 * Gathers the whole booking-details response into one Gson-decoded object that nests the other
 * booking DTOs, such as contact data and corporate details.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key in its SerializedName, and a missing key leaves that
 * property null. Because the key alone drives decoding, bookingId can be renamed freely while its
 * key stays "bookingid". The passengerSeats elements have no declared type, so they arrive as
 * generic Gson values such as maps, strings or doubles.
 */
data class DataDto(
    @SerializedName("user")
    val user: String?,
    @SerializedName("googleApiKey")
    val googleApiKey: String?,
    @SerializedName("bookingPreference")
    val bookingPreference: BookingPreferenceDto?,
    @SerializedName("bookingDetail")
    val bookingDetail: BookingDetailDto?,
    @SerializedName("passengersData")
    val passengersData: List<PassengersDataDto>?,
    @SerializedName("itenerary")
    val itenerary: IteneraryDto?,
    @SerializedName("contactData")
    val contactData: ContactDataDto?,
    @SerializedName("bookingid")
    val bookingId: String?,
    @SerializedName("passengerSeats")
    val passengerSeats: List<Any?>?,
    @SerializedName("booking_policies")
    val bookingPolicies: List<BookingPolicyDto>?,
    @SerializedName("payment_bank_details")
    val paymentBankDetails: PaymentBankDetailsDto?,
    @SerializedName("corporate_details")
    val corporateDetails: CorporateDetailsDto?,
    @SerializedName("esal_payments")
    val esalPayments: EsalPaymentsDto?,
    @SerializedName("payment_deduction_details")
    val paymentDeductionDetails: PaymentDeductionDetailsDto?,
    @SerializedName("booking_corp_policy")
    val bookingCorpPolicy: List<BookingCorpPolicyDto?>?,
    @SerializedName("hotels")
    val hotels: HotelsDto?
)
