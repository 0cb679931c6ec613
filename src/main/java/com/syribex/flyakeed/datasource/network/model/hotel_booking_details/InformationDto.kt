/*
 * Describes one hotel booking as Gson reads it from JSON. Each property is filled from the key in
 * its SerializedName annotation, and nested objects and arrays are read into the other DTO types
 * and lists of this package.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the response becomes null. Dates such as
 * checkin, checkout and dateBooked stay raw strings, and noOfNights is read as sent rather than
 * computed from them.
 */
data class InformationDto(
    @SerializedName("status")
    val status: String?,
    @SerializedName("booking_reference")
    val bookingReference: String?,
    @SerializedName("confirmation_number")
    val confirmationNumber: String?,
    @SerializedName("bookingid")
    val bookingid: String?,
    @SerializedName("checkin")
    val checkin: String?,
    @SerializedName("checkout")
    val checkout: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("noOfNights")
    val noOfNights: Int?,
    @SerializedName("dateBooked")
    val dateBooked: String?,
    @SerializedName("google_map_api_key")
    val googleMapApiKey: String?,
    @SerializedName("corp_details")
    val corpDetails: CorpDetailsDto?,
    @SerializedName("hotel_information")
    val hotelInformation: HotelInformationDto?,
    @SerializedName("payment_details")
    val paymentDetails: PaymentDetailsDto?,
    @SerializedName("room_details")
    val roomDetails: List<RoomDetailDto>?,
    @SerializedName("room_prices")
    val roomPrices: List<RoomPriceDto>?,
    @SerializedName("price_config")
    val priceConfig: PriceConfigDto?,
    @SerializedName("guest")
    val guest: List<GuestDto>?
)
