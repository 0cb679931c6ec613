/*
 * Holds one flight-booking record as it arrives in a JSON response, with each Kotlin property
 * bound to a snake_case key through Gson's SerializedName annotation. Gson fills the scalar
 * fields, such as ids, counts, prices, deadlines, flags and messages, straight from the payload.
 * It hands the nested objects and arrays to the AirlineDto, PurchaseCardDto,
 * MultiCityDestinationDto and ChangeRequestDetailsDto types. There is no logic here beyond what a
 * Kotlin data class generates: equals, hashCode, toString, copy and componentN over every
 * constructor property.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing or null in the JSON becomes null rather
 * than failing. Callers must handle null for every field, including counts such as adult and flags
 * such as is_refundable. Flags are not typed the same way: some are String and some are Int.
 * Gson's Int adapter also accepts a numeric string like "1", but a non-numeric string in an Int
 * field makes parsing throw. The two Any? fields get Gson's generic form: a map, a list, a String,
 * a Boolean or, for any JSON number, a Double such as 3.0.
 */
data class BookingDetailDto(
    @SerializedName("bookingid")
    val bookingid: String?,
    @SerializedName("one_or_ret")
    val oneOrRet: String?,
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?,
    @SerializedName("adult")
    val adult: String?,
    @SerializedName("children")
    val children: String?,
    @SerializedName("infant")
    val infant: String?,
    @SerializedName("error_no")
    val errorNo: String?,
    @SerializedName("phone1_country")
    val phone1Country: String?,
    @SerializedName("phone1_no")
    val phone1No: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("airline_br")
    val airlineBr: String?,
    @SerializedName("sadad_ref")
    val sadadRef: String?,
    @SerializedName("sadad_deadline")
    val sadadDeadline: String?,
    @SerializedName("rebook_counter")
    val rebookCounter: String?,
    @SerializedName("is_favorite")
    val isFavorite: String?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("preferred_airline")
    val preferredAirline: Any?,
    @SerializedName("preferred_currency")
    val preferredCurrency: String?,
    @SerializedName("airline")
    val airline: List<AirlineDto>?,
    @SerializedName("operating_code")
    val operatingCode: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("time_from")
    val timeFrom: String?,
    @SerializedName("time_to")
    val timeTo: String?,
    @SerializedName("max_price")
    val maxPrice: String?,
    @SerializedName("is_max_price")
    val isMaxPrice: String?,
    @SerializedName("cabin")
    val cabin: String?,
    @SerializedName("ret_date")
    val retDate: String?,
    @SerializedName("ret_time_to")
    val retTimeTo: String?,
    @SerializedName("ret_time_from")
    val retTimeFrom: String?,
    @SerializedName("is_time_to_next_day")
    val isTimeToNextDay: String?,
    @SerializedName("max_stop")
    val maxStop: String?,
    @SerializedName("max_duration")
    val maxDuration: List<String>?,
    @SerializedName("ret_is_time_to_next_day")
    val retIsTimeToNextDay: String?,
    @SerializedName("has_error")
    val hasError: String?,
    @SerializedName("has_credit")
    val hasCredit: String?,
    @SerializedName("is_purchase")
    val isPurchase: String?,
    @SerializedName("is_archive")
    val isArchive: String?,
    @SerializedName("membership_type")
    val membershipType: String?,
    @SerializedName("sms_notification")
    val smsNotification: String?,
    @SerializedName("purchase_card")
    val purchaseCard: PurchaseCardDto?,
    @SerializedName("error_msg")
    val errorMsg: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("payment_gateway")
    val paymentGateway: String?,
    @SerializedName("ticketing_deadline")
    val ticketingDeadline: String?,
    @SerializedName("voucher_code")
    val voucherCode: String?,
    @SerializedName("purpose_of_travel_id")
    val purposeOfTravelId: String?,
    @SerializedName("purpose_of_travel_name")
    val purposeOfTravelName: String?,
    @SerializedName("corporate_id")
    val corporateId: String?,
    @SerializedName("booking_fees")
    val bookingFees: String?,
    @SerializedName("is_refundable")
    val isRefundable: String?,
    @SerializedName("bank_id")
    val bankId: String?,
    @SerializedName("corp_employee_note")
    val corpEmployeeNote: String?,
    @SerializedName("supplier_id")
    val supplierId: String?,
    @SerializedName("supplier")
    val supplier: String?,
    @SerializedName("is_ticket_buying")
    val isTicketBuying: Int?,
    @SerializedName("is_boarding_pass")
    val isBoardingPass: Int?,
    @SerializedName("boarding_pass_url")
    val boardingPassUrl: String?,
    @SerializedName("boarding_pass_remaining_in_minutes")
    val boardingPassRemainingInMinutes: Int?,
    @SerializedName("is_editable")
    val isEditable: Int?,
    @SerializedName("edit_payment_methods")
    val editPaymentMethods: Any?,
    @SerializedName("multicity_extra_city")
    val multicityExtraCity: Int?,
    @SerializedName("multicity_destination")
    val multicityDestination: List<MultiCityDestinationDto>?,
    @SerializedName("is_expired")
    val isExpired: String?,
    @SerializedName("is_cancel_paid")
    val isCancelPaid: Int?,
    @SerializedName("is_hawk")
    val isHawk: String?,
    @SerializedName("is_booking")
    val isBooking: Int?,
    @SerializedName("ticketing_deadline_tz")
    val ticketingDeadlineTz: String?,
    @SerializedName("pending_payment_total")
    val pendingPaymentTotal: Double?,
    @SerializedName("enable_change_request")
    val enableChangeRequest: String?,
    @SerializedName("enable_cancel_paid")
    val enableCancelPaid: String?,
    @SerializedName("enable_change_request_business_payment")
    val enableChangeRequestBusinessPayment: String?,
    @SerializedName("change_request_auto_reject")
    val changeRequestAutoReject: String?,
    @SerializedName("change_request_policy_violation_en")
    val changeRequestPolicyViolationEn: String?,
    @SerializedName("change_request_policy_violation_ar")
    val changeRequestPolicyViolationAr: String?,
    @SerializedName("booked_using_multipricer")
    val bookedUsingMultipricer: Int?,
    @SerializedName("business_change_sum")
    val businessChangeSum: String?,
    @SerializedName("personal_change_sum")
    val personalChangeSum: String?,
    @SerializedName("has_change_request")
    val hasChangeRequest: Int?,
    @SerializedName("change_request_details")
    val changeRequestDetails: ChangeRequestDetailsDto?
)
