/*
 * Turns the booking details reply into the domain FlightBookingDetails in one pass.
 * toFlightBookingDetails reads each part of data and hands it to a private mapper. Each mapper
 * copies fields one for one under the same names and calls the mappers of its nested holders. Any
 * absent holder or list becomes null through ?. calls rather than an empty object. So a null data
 * yields a result whose only set value is lastUpdated. A few lists drop null items on the way:
 * passengerSeats, bookingCorpPolicy, and the baggages and fareRules of each outbound segment.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Airline
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Baggage
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingCorpPolicy
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingDetail
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingPolicy
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingPreference
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.ChangeRequestDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.ContactData
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.CorporateDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.EsalPayments
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.FlightBookingDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.HotelSearchInfo
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Hotels
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Inbound
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Itenerary
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.IteneraryInbound
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.IteneraryOutbound
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.LanguageCountry
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.MultiCityDestination
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Outbound
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PassengersData
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PaymentBankDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PaymentDeductionDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PurchaseCard
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.SplitPaymentDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.TokenData

/**
 * Reply of booking/{id} and booking/cancel_paid. Every value is handed to the domain model as
 * received; absent holders and lists stay null.
 */
data class FlightBookingDetailsDto(
    @SerializedName("data")
    val data: DataDto?
) {
    /**
     * The timestamp comes from the caller and is stored as lastUpdated, so nothing here reads the
     * clock. user, googleApiKey and bookingId pass through unchanged. passengerSeats loses null
     * entries, and bookingCorpPolicy skips null items with mapNotNull. passengersData and
     * bookingPolicies are mapped item by item with no null check.
     */
    fun toFlightBookingDetails(currentTimeMillis: Long) = FlightBookingDetails(
        user = data?.user,
        googleApiKey = data?.googleApiKey,
        bookingPreference = data?.bookingPreference?.toBookingPreference(),
        bookingDetail = data?.bookingDetail?.toBookingDetail(),
        passengersData = data?.passengersData?.map { it.toPassengersData() },
        itenerary = data?.itenerary?.toItenerary(),
        contactData = data?.contactData?.toContactData(),
        bookingId = data?.bookingId,
        passengerSeats = data?.passengerSeats?.filterNotNull(),
        bookingPolicies = data?.bookingPolicies?.map { it.toBookingPolicy() },
        paymentBankDetails = data?.paymentBankDetails?.toPaymentBankDetails(),
        corporateDetails = data?.corporateDetails?.toCorporateDetails(),
        esalPayments = data?.esalPayments?.toEsalPayments(),
        paymentDeductionDetails = data?.paymentDeductionDetails?.toPaymentDeductionDetails(),
        bookingCorpPolicy = data?.bookingCorpPolicy?.mapNotNull { it?.toBookingCorpPolicy() },
        hotels = data?.hotels?.toHotels(),
        lastUpdated = currentTimeMillis
    )
}

/**
 * Private like every mapper below, so it is usable only in this file. Copies the four airline
 * fields for each item of BookingDetail's airline list.
 */
private fun AirlineDto.toAirline() = Airline(
    airlineId = airlineId,
    iata = iata,
    name = name,
    nameAr = nameAr
)

/**
 * Shared by both itinerary directions, each calling it once per baggage entry.
 */
private fun BaggageDto.toBaggage() = Baggage(
    type = type,
    baggage = baggage,
    baggageUnit = baggageUnit,
    baggageRule = baggageRule
)

/**
 * Reached only for non-null policy items. Each field, including both reason texts and the auto
 * approve and reject flags, is copied unchanged.
 */
private fun BookingCorpPolicyDto.toBookingCorpPolicy() = BookingCorpPolicy(
    bcpId = bcpId,
    bookingid = bookingid,
    policy = policy,
    hasPassed = hasPassed,
    reason = reason,
    reasonAr = reasonAr,
    isAutoApproved = isAutoApproved,
    isAutoReject = isAutoReject,
    status = status,
    createdAt = createdAt,
    updatedAt = updatedAt,
    type = type
)

/**
 * airline, purchaseCard, multicityDestination and changeRequestDetails go through their own
 * mappers and stay null when absent. Every other field is copied as received, so flags, amounts
 * and deadlines keep the form they had in the reply and nothing is parsed or checked here.
 */
private fun BookingDetailDto.toBookingDetail() = BookingDetail(
    bookingid = bookingid,
    oneOrRet = oneOrRet,
    from = from,
    to = to,
    adult = adult,
    children = children,
    infant = infant,
    errorNo = errorNo,
    phone1Country = phone1Country,
    phone1No = phone1No,
    email = email,
    status = status,
    airlineBr = airlineBr,
    sadadRef = sadadRef,
    sadadDeadline = sadadDeadline,
    rebookCounter = rebookCounter,
    isFavorite = isFavorite,
    total = total,
    currency = currency,
    preferredAirline = preferredAirline,
    preferredCurrency = preferredCurrency,
    airline = airline?.map { it.toAirline() },
    operatingCode = operatingCode,
    date = date,
    timeFrom = timeFrom,
    timeTo = timeTo,
    maxPrice = maxPrice,
    isMaxPrice = isMaxPrice,
    cabin = cabin,
    retDate = retDate,
    retTimeTo = retTimeTo,
    retTimeFrom = retTimeFrom,
    isTimeToNextDay = isTimeToNextDay,
    maxStop = maxStop,
    maxDuration = maxDuration,
    retIsTimeToNextDay = retIsTimeToNextDay,
    hasError = hasError,
    hasCredit = hasCredit,
    isPurchase = isPurchase,
    isArchive = isArchive,
    membershipType = membershipType,
    smsNotification = smsNotification,
    purchaseCard = purchaseCard?.toPurchaseCard(),
    errorMsg = errorMsg,
    version = version,
    paymentGateway = paymentGateway,
    ticketingDeadline = ticketingDeadline,
    voucherCode = voucherCode,
    purposeOfTravelId = purposeOfTravelId,
    purposeOfTravelName = purposeOfTravelName,
    corporateId = corporateId,
    bookingFees = bookingFees,
    isRefundable = isRefundable,
    bankId = bankId,
    corpEmployeeNote = corpEmployeeNote,
    supplierId = supplierId,
    supplier = supplier,
    isTicketBuying = isTicketBuying,
    isBoardingPass = isBoardingPass,
    boardingPassUrl = boardingPassUrl,
    boardingPassRemainingInMinutes = boardingPassRemainingInMinutes,
    isEditable = isEditable,
    editPaymentMethods = editPaymentMethods,
    multicityExtraCity = multicityExtraCity,
    multicityDestination = multicityDestination?.map { it.toMultiCityDestination() },
    isExpired = isExpired,
    isCancelPaid = isCancelPaid,
    isHawk = isHawk,
    isBooking = isBooking,
    ticketingDeadlineTz = ticketingDeadlineTz,
    pendingPaymentTotal = pendingPaymentTotal,
    enableChangeRequest = enableChangeRequest,
    enableCancelPaid = enableCancelPaid,
    enableChangeRequestBusinessPayment = enableChangeRequestBusinessPayment,
    changeRequestAutoReject = changeRequestAutoReject,
    changeRequestPolicyViolationEn = changeRequestPolicyViolationEn,
    changeRequestPolicyViolationAr = changeRequestPolicyViolationAr,
    bookedUsingMultipricer = bookedUsingMultipricer,
    businessChangeSum = businessChangeSum,
    personalChangeSum = personalChangeSum,
    hasChangeRequest = hasChangeRequest,
    changeRequestDetails = changeRequestDetails?.toChangeRequestDetails()
)

/**
 * Copies fare rule, pricing rule and status for one policy entry.
 */
private fun BookingPolicyDto.toBookingPolicy() = BookingPolicy(
    fareRule = fareRule,
    pricingRule = pricingRule,
    status = status
)

/**
 * Outbound and inbound preferences use separate mappers with the same field set. An absent side
 * stays null.
 */
private fun BookingPreferenceDto.toBookingPreference() = BookingPreference(
    outbound = outbound?.map { it.toOutbound() },
    inbound = inbound?.map { it.toInbound() }
)

/**
 * Only tokenData is converted further. Prices, fees, statuses and dates pass through as received,
 * so nothing here adds the fee parts up or compares them with totalFee.
 */
private fun ChangeRequestDetailsDto.toChangeRequestDetails() = ChangeRequestDetails(
    changeRequestId = changeRequestId,
    bookingid = bookingid,
    userAdminId = userAdminId,
    expiryDate = expiryDate,
    flightPrice = flightPrice,
    ticketPriceDiff = ticketPriceDiff,
    serviceFee = serviceFee,
    businessServiceFee = businessServiceFee,
    airlineFee = airlineFee,
    businessTotalChangeFee = businessTotalChangeFee,
    personalTotalChangeFee = personalTotalChangeFee,
    cancellationPolicy = cancellationPolicy,
    askUser = askUser,
    status = status,
    paymentId = paymentId,
    paymentMethod = paymentMethod,
    paymentGatewayMethod = paymentGatewayMethod,
    paymentStatus = paymentStatus,
    validTime = validTime,
    validType = validType,
    dateCreated = dateCreated,
    dateUpdated = dateUpdated,
    isAltered = isAltered,
    isInform = isInform,
    isReceived = isReceived,
    tokenData = tokenData?.toTokenData(),
    reason = reason,
    rejectionReason = rejectionReason,
    requestedByType = requestedByType,
    requestedById = requestedById,
    hasPayment = hasPayment,
    isAdditionalFee = isAdditionalFee,
    additionalFee = additionalFee,
    totalFee = totalFee
)

/**
 * The reply also carries phone1Country, phone1No and email inside the booking detail. The two
 * copies are mapped independently, and neither fills the other.
 */
private fun ContactDataDto.toContactData() = ContactData(
    phone1Country = phone1Country,
    phone1No = phone1No,
    email = email
)

/**
 * Copies the corporate approval record, including amount and approval or decline dates, field by
 * field.
 */
private fun CorporateDetailsDto.toCorporateDetails() = CorporateDetails(
    status = status,
    amount = amount,
    dateApproved = dateApproved,
    dateDeclined = dateDeclined,
    comments = comments,
    commercialName = commercialName,
    logo = logo,
    companyId = companyId
)

/**
 * Copies the Esal bill record unchanged, including bill expiration, status and status message.
 */
private fun EsalPaymentsDto.toEsalPayments() = EsalPayments(
    bookingSadadId = bookingSadadId,
    bookingid = bookingid,
    userid = userid,
    paymentId = paymentId,
    billId = billId,
    billExpiration = billExpiration,
    total = total,
    status = status,
    createdAt = createdAt,
    updatedAt = updatedAt,
    statusMessage = statusMessage,
    type = type,
    esalBillerName = esalBillerName
)

/**
 * en and ar are each converted with toLanguageCountry, and cityId is copied.
 */
private fun HotelSearchInfoDto.toHotelSearchInfo() = HotelSearchInfo(
    cityId = cityId,
    en = en?.toLanguageCountry(),
    ar = ar?.toLanguageCountry()
)

/**
 * Only the search-info list is carried over. A missing list leaves hotelSearchInfo null rather
 * than empty.
 */
private fun HotelsDto.toHotels() = Hotels(
    hotelSearchInfo = hotelSearchInfo?.map { it.toHotelSearchInfo() }
)

/**
 * Same field set as toOutbound, applied to the inbound preference.
 */
private fun InboundDto.toInbound() = Inbound(
    isPurchase = isPurchase,
    maxDuration = maxDuration,
    maxStop = maxStop,
    cabin = cabin,
    maxPrice = maxPrice,
    preferredAirline = preferredAirline,
    from = from,
    to = to,
    date = date,
    timeFrom = timeFrom,
    timeTo = timeTo,
    depTime = depTime,
    arrTime = arrTime,
    isTimeToNextDay = isTimeToNextDay
)

/**
 * Outbound items go through the mapper defined on ItineraryOutboundDto, and inbound ones through
 * toIteneraryInbound. An absent direction stays null.
 */
private fun IteneraryDto.toItenerary() = Itenerary(
    outbound = outbound?.map { it.toIteneraryOutbound() },
    inbound = inbound?.map { it.toIteneraryInbound() }
)

/**
 * Unlike the outbound mapper, this one maps baggages without dropping null entries and passes
 * fareRules through as it is. It has no flightCount.
 */
private fun IteneraryInboundDto.toIteneraryInbound() = IteneraryInbound(
    date = date,
    departure = departure,
    arrival = arrival,
    departureTime = departureTime,
    arrivalTime = arrivalTime,
    airline = airline,
    flightNo = flightNo,
    terminal = terminal,
    terminalTo = terminalTo,
    stops = stops,
    duration = duration,
    baggages = baggages?.map { it.toBaggage() },
    cabin = cabin,
    status = status,
    price = price,
    currency = currency,
    group = group,
    classX = classX,
    fareBasis = fareBasis,
    fareRules = fareRules,
    layover = layover,
    prefId = prefId,
    operatingCode = operatingCode,
    arrivalDate = arrivalDate,
    airlineBr = airlineBr,
    destination = destination,
    origin = origin,
    changeRequestDetailId = changeRequestDetailId,
    changeRequestId = changeRequestId,
    dateCreated = dateCreated,
    dateUpdated = dateUpdated,
    destinationCity = destinationCity,
    originCity = originCity,
    flightNumber = flightNumber,
    departureDate = departureDate
)

/**
 * Drops null baggage entries with mapNotNull and null fare rules with filterNotNull, and carries
 * flightCount, which the inbound mapper lacks.
 */
private fun ItineraryOutboundDto.toIteneraryOutbound() = IteneraryOutbound(
    date = date,
    departure = departure,
    arrival = arrival,
    departureTime = departureTime,
    arrivalTime = arrivalTime,
    airline = airline,
    flightNo = flightNo,
    terminal = terminal,
    terminalTo = terminalTo,
    stops = stops,
    duration = duration,
    baggages = baggages?.mapNotNull { it?.toBaggage() },
    cabin = cabin,
    status = status,
    price = price,
    currency = currency,
    group = group,
    classX = classX,
    fareBasis = fareBasis,
    fareRules = fareRules?.filterNotNull(),
    layover = layover,
    prefId = prefId,
    operatingCode = operatingCode,
    arrivalDate = arrivalDate,
    flightCount = flightCount,
    airlineBr = airlineBr,
    destination = destination,
    origin = origin,
    changeRequestDetailId = changeRequestDetailId,
    changeRequestId = changeRequestId,
    dateCreated = dateCreated,
    dateUpdated = dateUpdated,
    destinationCity = destinationCity,
    originCity = originCity,
    flightNumber = flightNumber,
    departureDate = departureDate
)

/**
 * Copies name and country for one language.
 */
private fun LanguageCountryDto.toLanguageCountry() = LanguageCountry(
    name = name,
    country = country
)

/**
 * One multi-city leg: from, to and date.
 */
private fun MultiCityDestinationDto.toMultiCityDestination() = MultiCityDestination(
    from = from,
    to = to,
    date = date
)

/**
 * Copies the outbound preference limits field by field.
 */
private fun OutboundDto.toOutbound() = Outbound(
    isPurchase = isPurchase,
    maxDuration = maxDuration,
    maxStop = maxStop,
    cabin = cabin,
    maxPrice = maxPrice,
    preferredAirline = preferredAirline,
    from = from,
    to = to,
    date = date,
    timeFrom = timeFrom,
    timeTo = timeTo,
    depTime = depTime,
    arrTime = arrTime,
    isTimeToNextDay = isTimeToNextDay
)

/**
 * Copies one booked passenger, passing names, dob, age and the travel document fields through
 * unchanged.
 */
private fun PassengersDataDto.toPassengersData() = PassengersData(
    title = title,
    firstName = firstName,
    familyName = familyName,
    nationality = nationality,
    alfursanNo = alfursanNo,
    type = type,
    needAssistant = needAssistant,
    bpassid = bpassid,
    passengerid = passengerid,
    pax = pax,
    tourCode = tourCode,
    dob = dob,
    age = age,
    travelDocument = travelDocument,
    travelDocumentFull = travelDocumentFull,
    travelDocumentType = travelDocumentType
)

/**
 * Copies the bank, holder and account fields, in both name languages, as received.
 */
private fun PaymentBankDetailsDto.toPaymentBankDetails() = PaymentBankDetails(
    bankId = bankId,
    name = name,
    nameAr = nameAr,
    logo = logo,
    holderName = holderName,
    holderNameAr = holderNameAr,
    accountNumber = accountNumber,
    iban = iban,
    status = status,
    dateCreated = dateCreated,
    dateUpdated = dateUpdated
)

/**
 * Each of the six gateway holders goes through the same toSplitPaymentDetails, and an absent one
 * stays null. isSplitPayment is copied, not derived from how many holders are present.
 */
private fun PaymentDeductionDetailsDto.toPaymentDeductionDetails() = PaymentDeductionDetails(
    isSplitPayment = isSplitPayment,
    cc = cc?.toSplitPaymentDetails(),
    wallet = wallet?.toSplitPaymentDetails(),
    bank = bank?.toSplitPaymentDetails(),
    corporate = corporate?.toSplitPaymentDetails(),
    sadad = sadad?.toSplitPaymentDetails(),
    esal = esal?.toSplitPaymentDetails()
)

/**
 * Copies every card field as received.
 */
private fun PurchaseCardDto.toPurchaseCard() = PurchaseCard(
    creditCardId = creditCardId,
    ccCvc = ccCvc,
    ccNumber = ccNumber,
    ccName = ccName,
    ccExpiration = ccExpiration,
    ccBrand = ccBrand,
    verified = verified,
    isPrimary = isPrimary,
    mustVerify = mustVerify
)

/**
 * Shared by all six gateway holders of PaymentDeductionDetails.
 */
private fun SplitPaymentDetailsDto.toSplitPaymentDetails() = SplitPaymentDetails(
    paymentId = paymentId,
    userid = userid,
    status = status,
    amount = amount,
    gateway = gateway,
    identity = identity,
    promoDiscount = promoDiscount
)

/**
 * Copies the token record nested in change request details.
 */
private fun TokenDataDto.toTokenData() = TokenData(
    messageId = messageId,
    token = token,
    events = events
)
