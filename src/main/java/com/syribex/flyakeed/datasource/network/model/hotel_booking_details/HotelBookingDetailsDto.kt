/*
 * Converts a hotel booking details response, deserialized by Gson, into the domain
 * HotelBookingDetails model. The JSON key "data" fills the single nullable data field.
 * toHotelBookingDetails reads every nested value through safe calls and copies it into the
 * matching domain type. Values are not validated, reformatted or recalculated on the way, so the
 * domain object carries exactly what the response held. The caller supplies the timestamp that
 * becomes lastUpdated.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.CancellationPolicy
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.CardDetails
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.CorpDetails
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.FreeCancellation
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Guest
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.HotelBookingDetails
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.HotelInformation
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.HotelPayable
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.ImageUrl
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Information
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.PaymentDetails
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Policy
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.PriceConfig
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.RoomDetail
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.RoomPrice
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.UnmetPolicy

/**
 * Gson fills data from the "data" key and leaves it null when the key is missing or null. Every
 * read below is therefore a safe call chain starting at data?, and no path can throw on a missing
 * object. Any new field added to the mapping should follow the same pattern so that a partial
 * response still converts.
 */
data class HotelBookingDetailsDto(
    @SerializedName("data")
    val data: DataDto?,
) {
    /**
     * Produces a complete HotelBookingDetails even when data is null. Nested holders such as
     * CorpDetails, HotelInformation, PaymentDetails, CardDetails, PriceConfig, FreeCancellation
     * and HotelPayable are always built, with null fields, so callers never meet a null holder.
     * Lists behave differently: an absent list stays null and an empty list stays empty. lastUpdated
     * is taken as a parameter rather than read here, so the same DTO and time always give the same
     * result.
     */
    fun toHotelBookingDetails(currentTimeMillis: Long) = HotelBookingDetails(
        information = Information(
            status = data?.information?.status,
            bookingReference = data?.information?.bookingReference,
            confirmationNumber = data?.information?.confirmationNumber,
            bookingid = data?.information?.bookingid,
            checkin = data?.information?.checkin,
            checkout = data?.information?.checkout,
            name = data?.information?.name,
            noOfNights = data?.information?.noOfNights,
            dateBooked = data?.information?.dateBooked,
            googleMapApiKey = data?.information?.googleMapApiKey,
            corpDetails = CorpDetails(
                status = data?.information?.corpDetails?.status,
                commercialName = data?.information?.corpDetails?.commercialName,
                logo = data?.information?.corpDetails?.logo,
                approvalStatus = data?.information?.corpDetails?.approvalStatus,
                employeeNote = data?.information?.corpDetails?.employeeNote,
                rejectionNote = data?.information?.corpDetails?.rejectionNote,
                approverName = data?.information?.corpDetails?.approverName,
                approvalDate = data?.information?.corpDetails?.approvalDate,
                unmetPolicies = data?.information?.corpDetails?.unmetPolicies?.map {
                    // Each unmet policy becomes one UnmetPolicy, with its fields copied as they
                    // are. The map keeps the input order and count, so duplicate entries stay
                    // duplicated. No filtering or merging happens by _id.
                    UnmetPolicy(
                        _id = it._id,
                        policy = it.policy,
                        reason = it.reason
                    )
                },
                purposeOfTravelId = data?.information?.corpDetails?.purposeOfTravelId,
                purposeOfTravelName = data?.information?.corpDetails?.purposeOfTravelName,
                paymentGateway = data?.information?.corpDetails?.paymentGateway,
                paymentGatewayMethod = data?.information?.corpDetails?.paymentGatewayMethod
            ),
            hotelInformation = HotelInformation(
                hotelName = data?.information?.hotelInformation?.hotelName,
                hotelUrl = data?.information?.hotelInformation?.hotelUrl?.map {
                    // Elements of hotelUrl are read with a safe call, so a null element is not
                    // dropped. It turns into a HotelUrl whose link is null. For example,
                    // [{"link":"a"}, null] yields two entries, the second with a null link. The
                    // list size always matches the input.
                    com.syribex.flyakeed.hotel_booking_details_domain.model.domain.HotelUrl(link = it?.link)
                },
                hotelAddress = data?.information?.hotelInformation?.hotelAddress,
                name = data?.information?.hotelInformation?.name,
                imageUrls = data?.information?.hotelInformation?.imageUrls?.map {
                    // Each image entry becomes an ImageUrl carrying the same link, in the same
                    // order. Unlike hotelUrl, elements are read directly rather than through a
                    // safe call.
                    ImageUrl(link = it.link)
                },
                address = data?.information?.hotelInformation?.address,
                lat = data?.information?.hotelInformation?.lat,
                lon = data?.information?.hotelInformation?.lon,
                description = data?.information?.hotelInformation?.description,
                website = data?.information?.hotelInformation?.website,
                telephone = data?.information?.hotelInformation?.telephone,
                stars = data?.information?.hotelInformation?.stars,
                rating = data?.information?.hotelInformation?.rating,
                email = data?.information?.hotelInformation?.email,
                image = data?.information?.hotelInformation?.image
            ),
            paymentDetails = PaymentDetails(
                amount = data?.information?.paymentDetails?.amount,
                gateway = data?.information?.paymentDetails?.gateway,
                paymentMethod = data?.information?.paymentDetails?.paymentMethod,
                paymentGateway = data?.information?.paymentDetails?.paymentGateway,
                paymentGatewayMethod = data?.information?.paymentDetails?.paymentGatewayMethod,
                currency = data?.information?.paymentDetails?.currency,
                status = data?.information?.paymentDetails?.status,
                cardDetails = CardDetails(
                    creditCardid = data?.information?.paymentDetails?.cardDetails?.creditCardid,
                    ccBrand = data?.information?.paymentDetails?.cardDetails?.ccBrand,
                    ccNumber = data?.information?.paymentDetails?.cardDetails?.ccNumber
                )
            ),
            roomDetails = data?.information?.roomDetails?.map {
                // The mapping is one RoomDetail per entry, not one per room. An entry with
                // numOfRooms 2 produces a single RoomDetail with numOfRooms 2. Adult and child
                // counts are copied per entry, not summed across entries.
                RoomDetail(
                    numOfRooms = it.numOfRooms,
                    roomType = it.roomType,
                    roomCategory = it.roomCategory,
                    roomImage = it.roomImage,
                    mealBasis = it.mealBasis,
                    numOfAdults = it.numOfAdults,
                    numOfChild = it.numOfChild
                )
            },
            roomPrices = data?.information?.roomPrices?.map {
                // Each price line is copied field by field. total is taken from the response, not
                // computed from price and vatAmount, so the domain value equals whatever the
                // server sent. Nothing here links roomNum to the RoomDetail entries above.
                RoomPrice(
                    roomNum = it.roomNum,
                    price = it.price,
                    vatAmount = it.vatAmount,
                    total = it.total
                )
            },
            priceConfig = PriceConfig(
                amount = data?.information?.priceConfig?.amount,
                serviceFeeAmount = data?.information?.priceConfig?.serviceFeeAmount,
                vatAmount = data?.information?.priceConfig?.vatAmount,
                subTotal = data?.information?.priceConfig?.subTotal,
                totalAmount = data?.information?.priceConfig?.totalAmount
            ),
            guest = data?.information?.guest?.map {
                // Guests are copied in response order, one Guest per entry, with roomNo left as
                // sent. Nothing groups guests by room or checks them against the room counts in
                // roomDetails.
                Guest(
                    passengerid = it.passengerid,
                    userid = it.userid,
                    type = it.type,
                    title = it.title,
                    firstName = it.firstName,
                    familyName = it.familyName,
                    nationality = it.nationality,
                    roomNo = it.roomNo
                )
            },
        ),
        cancellationPolicy = CancellationPolicy(
            freeCancellation = FreeCancellation(
                isFree = data?.cancellationPolicy?.freeCancellation?.isFree,
                date = data?.cancellationPolicy?.freeCancellation?.date
            ),
            policies = data?.cancellationPolicy?.policies?.map {
                // Policy elements are read with safe calls, so a null entry becomes a Policy whose
                // five fields are all null instead of being removed. For example, a policies array
                // of [null] gives a one-element list containing an all-null Policy. Entries keep
                // their order, and date ranges are not sorted or checked for overlap.
                Policy(
                    chargeValue = it?.chargeValue,
                    chargeCurrency = it?.chargeCurrency,
                    startDate = it?.startDate,
                    endDate = it?.endDate,
                    description = it?.description
                )
            },
            importantNote = data?.cancellationPolicy?.importantNote,
            rateComments = data?.cancellationPolicy?.rateComments,
            hotelPayable = HotelPayable(
                amount = data?.cancellationPolicy?.hotelPayable?.amount,
                currency = data?.cancellationPolicy?.hotelPayable?.currency,
                hasHotelPayable = data?.cancellationPolicy?.hotelPayable?.hasHotelPayable,
            )
        ),
        lastUpdated = currentTimeMillis,
    )
}
