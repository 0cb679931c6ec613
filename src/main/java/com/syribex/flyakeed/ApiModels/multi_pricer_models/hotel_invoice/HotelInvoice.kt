/*
 * Holds one hotel invoice as immutable data, combining stay details, room lists, a PaymentDetails
 * block and a QrCode into a single value.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.hotel_invoice

import com.syribex.flyakeed.ApiModels.multi_pricer_models.QrCode

/**
 * Every property is nullable, so callers must handle absent values; nights is a String while
 * guests is an Int.
 */
data class HotelInvoice(
    val type: String?,
    val invoiceNo: String?,
    val hotelName: String?,
    val customer: String?,
    val invoiceDate: String?,
    val timezone: String?,
    val rooms: List<Room>?,
    val roomsPrice: List<RoomsPrice>?,
    val nights: String?,
    val checkin: String?,
    val checkout: String?,
    val guests: Int?,
    val bookingId: String?,
    val bookingReference: String?,
    val confirmationNumber: String?,
    val paymentDetails: PaymentDetails?,
    val qrCode: QrCode?
)
