/*
 * Holds one hotel booking's details, with every field nullable, and turns the raw status string
 * into boolean checks. A null or unrecognised status makes every check false.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class Information(
    val status: String?,//booked,pending,pending_cancellation,cancelled,failed
    val bookingReference: String?,
    val confirmationNumber: String?,
    val bookingid: String?,
    val checkin: String?,
    val checkout: String?,
    val name: String?,
    val noOfNights: Int?,
    val dateBooked: String?,
    val googleMapApiKey: String?,
    val corpDetails: CorpDetails?,
    val hotelInformation: HotelInformation?,
    val paymentDetails: PaymentDetails?,
    val roomDetails: List<RoomDetail>?,
    val roomPrices : List<RoomPrice>?,
    val priceConfig: PriceConfig?,
    val guest: List<Guest>?
){
    /**
     * Each status check is an exact, case-sensitive comparison, so "Booked" gives false, and at
     * most one of these flags is true at a time.
     */
    val isPendingCancellation: Boolean
        get() = status == "pending_cancellation"

    val isPending: Boolean
        get() = status == "pending"

    val isFailed: Boolean
        get() = status == "failed"

    /**
     * Only the "booked" status counts as paid.
     */
    val isPaid: Boolean
        get() = status == "booked"

    val isCancelled: Boolean
        get() = status == "cancelled"
}
