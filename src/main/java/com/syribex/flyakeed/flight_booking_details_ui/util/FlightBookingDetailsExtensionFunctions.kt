/*
 * Turns raw booking-detail models (booking, corporate approval, change request, bank payment,
 * itinerary legs, passengers, policy) into the booleans, labels, colors and formatted strings the
 * booking details screen shows. Status predicates compare raw server strings and string flags such
 * as "1"/"1.0". The label and color helpers chain those predicates, so their order of checks
 * decides the result. Date helpers choose between a caller-supplied English SimpleDateFormat and
 * an Arabic formatting lambda by calling isEnglish, which reads the language stored in
 * LocaleManager. Payment helpers reduce a comma-separated, split-payment gateway list to its
 * non-wallet part before comparing.
 */
package com.syribex.flyakeed.flight_booking_details_ui.util

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.core.convertToCalendarDate
import com.syribex.flyakeed.core.toPriceFormat
import com.syribex.flyakeed.core.toTitleCase
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingCorpPolicy
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingDetail
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.ChangeRequestDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.CorporateDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.EsalPayments
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.IteneraryInbound
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.IteneraryOutbound
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PassengersData
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PaymentBankDetails
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PurchaseCard
import com.syribex.flyakeed.flight_booking_details_ui.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * True only when the stored language is exactly "en" or "en_us"; any other value, null included,
 * gives false, and the date helpers below then use the Arabic formatter.
 */
fun isEnglish(context: Context): Boolean {
    var isEn = false
    val currentLang = LocaleManager.getLanguage(context)
    if (currentLang == "en"
        || currentLang == "en_us") {
        isEn = true
    }
    return isEn
}

fun BookingDetail.isPaid(): Boolean {
    return status == "paid"
}

/**
 * A pending booking that carries the error flag is excluded here, so it reaches isError instead.
 */
fun BookingDetail.isPending(): Boolean {
    return status == "pending" && !hasError()
}

fun BookingDetail.isDeclined(): Boolean {
    return status == "declined"
}

fun BookingDetail.isProcessing(): Boolean {
    return status == "processing"
}

fun BookingDetail.isVoided(): Boolean {
    return status == "voided"
}

/**
 * The flag is a string, and both the integer spelling "1" and the decimal spelling "1.0" count as
 * set.
 */
fun BookingDetail.hasError(): Boolean {
    return this.hasError == "1" || this.hasError == "1.0"
}

/**
 * A for_refund booking whose error is PAY07 is left out, so the for-refund label and color are
 * skipped for it.
 */
fun BookingDetail.isForRefund(): Boolean {
    return status == "for_refund" && !isPaymentError()
}
/**
 * A booked booking without the error flag counts as expired, as does an explicit expired status.
 * isWaiting also matches booked without the flag, which is why getFrontEndStatus guards expired
 * with !isWaiting.
 */
fun BookingDetail.isExpired(): Boolean {
    return (status == "booked" && !hasError()) || status == "expired"
}

/**
 * && binds tighter than ||, so this evaluates as errorNo == PAY07 OR (errorMsg == PAY07 AND
 * hasError()). A PAY07 errorNo is enough by itself, while a PAY07 errorMsg also needs the flag.
 * Both sides are upper-cased first, so "pay07" matches too.
 */
fun BookingDetail.isPaymentError():Boolean{
    return errorNo?.toUpperCase(Locale.ENGLISH) == "PAY07"
            || errorMsg?.toUpperCase(Locale.ENGLISH) == "PAY07"
            && hasError()
}

fun BookingDetail.isRefunded(): Boolean {
    return status == "refunded"
}

fun BookingDetail.isHold(): Boolean {
    return status == "hold"
}

/**
 * Besides the "cancel" status, a booking with the error flag and exactly the message "booking
 * request declined" also counts as cancelled.
 */
fun BookingDetail.isCancelled(): Boolean {
    return status == "cancel"
            || (hasError() && errorMsg == "booking request declined")
}

/**
 * The booked case compares the raw flag with "1" rather than calling hasError(). A booked booking
 * whose flag is "1.0" is therefore both waiting and in error, and getFrontEndStatus resolves it to
 * error because that check runs later.
 */
fun BookingDetail.isWaiting():Boolean{
    return status == "waiting"
            || status == "hold"
            || status == "processing"
            || status == "ticketed"
            || (status == "booked" && hasError != "1")
}

/**
 * TextUtils.equals tolerates a null status. Draft and error statuses count regardless of the flag;
 * booked and pending count only when the flag is set.
 */
fun BookingDetail.isError():Boolean{
    return ((hasError() && status == "booked")
            || (hasError() && TextUtils.equals("pending", status))
            || status == "draft"
            || status == "error")
}

/**
 * Because of the precedence in isPaymentError, a booked booking whose errorNo is PAY07 is a draft
 * even without the error flag.
 */
fun BookingDetail.isDraft():Boolean{
    return status == "booked" && isPaymentError()
}

/**
 * hasChangeRequest is stringified, so it may hold any type. Null becomes "", which fails the
 * equality checks.
 */
fun BookingDetail.hasChangeRequestPending():Boolean{
    val hasPendingChangeRequest = hasChangeRequest?.toString() ?: ""
    return !TextUtils.isEmpty(hasPendingChangeRequest) && (hasPendingChangeRequest == "1" || hasPendingChangeRequest == "1.0")
}

fun BookingDetail.isCancelPaidBooking():Boolean{
    val isCancelPaid = isCancelPaid?.toString() ?: ""
    return (isCancelPaid == "1" || isCancelPaid == "1.0")
}

fun BookingDetail.isEnableCancelPaidRequest():Boolean{
    val enableCancelPaid = enableCancelPaid ?: ""
    return !TextUtils.isEmpty(enableCancelPaid) && (enableCancelPaid == "1" || enableCancelPaid == "1.0")
}

/**
 * Only a currency code equal to SAR, ignoring case, is replaced by the localized string. Any other
 * code is returned as received, and null stays null.
 */
fun BookingDetail.getCurrency(context: Context): String?{
    if (currency?.toUpperCase(Locale.ENGLISH) == "SAR") {
        return context.getString(R.string.sar)
    }
    return currency
}


fun BookingDetail.isRefundable():Boolean{
    val refundable = isRefundable ?: ""
    return !TextUtils.isEmpty(refundable) && (refundable == "1" || refundable == "1.0")
}

fun BookingDetail.isEnableChangeRequest():Boolean{
    val changeRequestEnabled = enableChangeRequest ?: ""
    return !TextUtils.isEmpty(changeRequestEnabled) && (changeRequestEnabled == "1" || changeRequestEnabled == "1.0")
}

/**
 * Returns 0.0 when total is null or cannot be parsed as a number.
 */
fun BookingDetail.getTotalAmount():Double{
    return total?.toDoubleOrNull() ?: 0.0
}

/**
 * True when the gateway text has more than one comma-separated part: "wallet,cc" splits into 2
 * parts. Null becomes "", which splits into one part and gives false.
 */
fun BookingDetail.isSplitPayment():Boolean{
    return (paymentGateway?.toLowerCase(Locale.ENGLISH) ?: "").split(",").size > 1
}

/**
 * For a split payment, the last part that is not "wallet" wins: "wallet,cc" gives "cc" and
 * "cc,esal" gives "esal". If every part is "wallet", the whole lower-cased list is returned
 * unchanged. Parts are not trimmed, so "wallet, cc" yields " cc".
 */
fun BookingDetail.getPaymentGateway():String{
    var payGateWay = paymentGateway?.toLowerCase(Locale.ENGLISH) ?: ""
    if(isSplitPayment()){
        val paymentGateWaySplit = payGateWay.split(",")
        if(paymentGateWaySplit.size > 1){
            paymentGateWaySplit.forEach {
                if(it.toLowerCase(Locale.ENGLISH) != "wallet"){
                    payGateWay = it
                }
            }
        }
    }

    return payGateWay
}

/**
 * The comparison ignores case, so "RETURN" also counts as a round trip.
 */
fun BookingDetail.isRoundTrip():Boolean{
    return !TextUtils.isEmpty(oneOrRet) && oneOrRet.equals("return", true)
}

/**
 * The gateway predicates compare the reduced gateway. A "wallet,cc" booking is therefore a card
 * payment, and isWallet holds only when the whole gateway text is "wallet".
 */
fun BookingDetail.isCardPayment():Boolean{
    return getPaymentGateway() == "cc"
}

fun BookingDetail.isEsal():Boolean{
    return getPaymentGateway() == "esal"
}

fun BookingDetail.isWallet():Boolean{
    return getPaymentGateway() == "wallet"
}

fun BookingDetail.isBankTransfer():Boolean{
    return getPaymentGateway() == "bank"
}

fun BookingDetail.isCorporate(): Boolean {
    return (getPaymentGateway() == "corporate")
}

fun BookingDetail.isApplePay():Boolean{
    return getPaymentGateway() == "apple"
}

/**
 * A null pending total gives the literal "0.00" without calling toPriceFormat.
 */
fun BookingDetail.getPendingPaymentTotal():String{
    return pendingPaymentTotal?.let { toPriceFormat(it) } ?: "0.00"
}

fun BookingDetail.isBookedFromNewMasterpricer():Boolean{
    val isBooked = bookedUsingMultipricer?.toString() ?: ""
    return !TextUtils.isEmpty(isBooked) && (isBooked.equals("1", true) || isBooked.equals("1.0", true))
}

fun BookingDetail.isBoardingPassAvailable():Boolean{
    return isBoardingPass == 1
}

/**
 * Maps both null and empty to "", so callers receive non-null text even though the return type is
 * nullable.
 */
fun BookingDetail.getBoardingPassUrl():String?{
    return if(!TextUtils.isEmpty(boardingPassUrl)) boardingPassUrl else ""
}

/**
 * When date is null or cannot be converted, Date() is formatted instead, so a missing departure
 * date shows as the current day.
 */
fun BookingDetail.getDepDate(context: Context, dateFormatter6_en: SimpleDateFormat, dateFormatter6Ar: (Date) -> String): String{
    return if(isEnglish(context))
        dateFormatter6_en.format(date?.convertToCalendarDate()?.time ?: Date())
    else
        dateFormatter6Ar(date?.convertToCalendarDate()?.time ?: Date())
}

fun BookingDetail.getDepDateMonthDayOnly(context: Context, dateFormatter2: SimpleDateFormat, dateFormatter2Ar: (Date) -> String):String{
    return if(isEnglish(context))
        dateFormatter2.format(date?.convertToCalendarDate()?.time ?: Date())
    else
        dateFormatter2Ar(date?.convertToCalendarDate()?.time ?: Date())
}

/**
 * Uses retDate. Unlike the departure helpers, a missing return date gives null rather than the
 * current day.
 */
fun BookingDetail.getArrDate(context: Context, dateFormatter6_en: SimpleDateFormat, dateFormatter6Ar: (Date) -> String):String?{
    if(retDate != null){
        return if(isEnglish(context))
            dateFormatter6_en.format(retDate!!.convertToCalendarDate().time)
        else
            dateFormatter6Ar(retDate!!.convertToCalendarDate().time)
    }
    return null
}

fun BookingDetail.getArrDateMonthDayOnly(context: Context, dateFormatter2: SimpleDateFormat, dateFormatter2Ar: (Date) -> String):String?{
    if(retDate != null){
        return if(isEnglish(context))
            dateFormatter2.format(retDate!!.convertToCalendarDate().time)
        else
            dateFormatter2Ar(retDate!!.convertToCalendarDate().time)
    }

    return null
}

/**
 * Null or empty references become the placeholder "--". The reference helpers below test for this
 * exact placeholder.
 */
fun BookingDetail.getAirlineBR():String?{
    return if (!airlineBr.isNullOrEmpty()) {
        airlineBr
    }else "--"
}

/**
 * Takes the first "|"-separated entry, then the text after its first ":". For example,
 * "SV:ABC123|XY:DEF456" gives "ABC123". An entry with no colon is returned whole, and the
 * placeholder "--" is passed through.
 */
fun BookingDetail.getAirlineBookingReferences():String?{
    var airlineBR = getAirlineBR()
    if(!TextUtils.equals(airlineBR, "--")){
        val airlineBookingsReferences = airlineBR!!.split("|")
        if(airlineBookingsReferences.isNotEmpty()){
            airlineBR = airlineBookingsReferences[0]
            val airlineBookingReferenceSplit = airlineBR.split(":")
            if(airlineBookingReferenceSplit.size > 1)
                airlineBR = airlineBookingReferenceSplit[1]
        }
    }
    return airlineBR
}

/**
 * The placeholder gives "". Otherwise the text before the first ":" of the first entry is used, so
 * "SV:ABC123|XY:DEF456" gives "SV". A non-empty airline list then overrides either result with its
 * first iata, which may be null.
 */
fun BookingDetail.getFirstMarketCodeBr():String?{
    var marketCodeBR: String? = null
    val airlineBR = getAirlineBR()
    if(TextUtils.equals(airlineBR, "--")){
        marketCodeBR = ""
    }
    if(!TextUtils.equals(airlineBR, "--")){
        val marketCodeBrList = airlineBR!!.split("|")
        if(marketCodeBrList.isNotEmpty()){
            marketCodeBR = marketCodeBrList[0].split(":")[0]
        }
    }

    //check from airline
    if(airline != null && airline!!.isNotEmpty()){
        marketCodeBR = airline!![0].iata
    }

    return marketCodeBR
}

/**
 * "SV:A|XY:B" splits into two entries and gives true. The placeholder "--" always gives false.
 */
fun BookingDetail.hasTwoOrMoreBookingReferences():Boolean{
    var hasMultipleBR = false
    if(!TextUtils.equals(getAirlineBR(), "--")){
        val airlineBookingsReferences = getAirlineBR()!!.split("|")
        if(airlineBookingsReferences.size > 1)
            hasMultipleBR = true
    }

    return hasMultipleBR
}

/**
 * An empty or null name keeps the localized business-trip default. Otherwise the text after the
 * first colon is used: "12:Conference" gives "Conference". Failing that, the text after "|" with
 * leading spaces skipped is used: "12| Meeting" gives "Meeting". A non-empty name matching neither
 * pattern returns "", not the default.
 */
fun BookingDetail.getPurposeOfTravelName(mContext: Context):String{
    var purposeOfTravelName = mContext.getString(R.string.business_trip)
    if(!TextUtils.isEmpty(this.purposeOfTravelName)){
        var purposeRegex = Regex(":(.+)")
        var matchResult = purposeRegex.find(this.purposeOfTravelName!!)
        if (matchResult == null) {
            purposeRegex = Regex("\\|\\s*(.+)")
            matchResult = purposeRegex.find(this.purposeOfTravelName!!)
        }
        purposeOfTravelName = matchResult?.groupValues?.get(1) ?: ""
    }

    return purposeOfTravelName
}

/**
 * Every check runs with no early return, so a later match overwrites an earlier one; declined has
 * the highest precedence and paid the lowest. For booked with flag "1" and errorNo PAY07: isDraft
 * sets draft, isExpired fails because of the flag, and isError finally sets error. An unmatched
 * status is shown raw, and a null status as "".
 */
fun BookingDetail.getFrontEndStatus(context: Context):String{
    var currentStatus = status ?: ""
    if(isPaid()){
        currentStatus = context.getString(R.string.booked)
    }

    if(isWaiting()){
        currentStatus = context.getString(R.string.waiting)
    }

    if(isDraft()){
        currentStatus = context.getString(R.string.draft)
    }

    if(isVoided()){
        currentStatus = context.getString(R.string.voided)
    }

    // A booked booking without the error flag matches both isExpired and isWaiting; this guard
    // keeps it labelled waiting.
    if(isExpired() && !isWaiting()){
        currentStatus = context.getString(R.string.expired)
    }

    if(isRefunded()) {
        currentStatus = context.getString(R.string.refunded)
    }

    if(isCancelled()) {
        currentStatus = context.getString(R.string.cancelled)
    }

    if(isError()){
        currentStatus = context.getString(R.string.error)
    }

    if(isForRefund()){
        currentStatus = context.getString(R.string.for_refund)
    }

    if(isPending()){
        currentStatus = context.getString(R.string.payment_pending)
    }

    if(isProcessing()){
        currentStatus = context.getString(R.string.processing)
    }

    if(isDeclined()){
        currentStatus = context.getString(R.string.declined)
    }

    return currentStatus
}

/**
 * The first matching branch wins, and the order differs from the label precedence in
 * getFrontEndStatus. For booked with flag "1" and errorNo PAY07, the draft check comes first and
 * gives gray, while the label reads error. A status matching no branch returns 0 rather than a
 * resource color.
 */
fun BookingDetail.getFrontEndTextColorStatus(context: Context):Int{
    val textColor = 0
    if(isPaid()){
        return ContextCompat.getColor(context, R.color.colorAccentDark)
    }else if(isWaiting() || isPending() || isProcessing() || isForRefund()){
        return ContextCompat.getColor(context, R.color.colorTertiaryDark)
    }else if(isDraft() || isExpired() || isRefunded()){
        return ContextCompat.getColor(context, R.color.flyakeed_gray)
    }else if(isError() || isDeclined() || isCancelled() || isVoided()){
        return ContextCompat.getColor(context, R.color.dark_red)
    }
    return textColor
}

/**
 * takeLast returns the whole number when it has fewer than four characters. A null or empty number
 * leaves only the localized prefix followed by a space.
 */
fun PurchaseCard.getCardFourEndingNumber(context: Context): String {
    var number = ""
    if (!ccNumber.isNullOrEmpty()) {
        number = ccNumber!!.takeLast(4)
    }
    return context.getString(R.string.ending_in) + " " + number
}

fun EsalPayments.getBillerName(): String? {
    return if (esalBillerName.orEmpty().isNotEmpty()) toTitleCase(esalBillerName.orEmpty()) else ""
}

/**
 * The Arabic name is used only when it is non-null; an empty nameAr is still returned as it is.
 */
fun PaymentBankDetails.getBankName(context: Context):String{
    return if(isEnglish(context)) name.orEmpty() else nameAr ?: name.orEmpty()
}

/**
 * The status is lower-cased, then title-cased. When the result is "1", it is replaced by the
 * localized payment-pending text.
 */
fun PaymentBankDetails.getStatusLabel(context: Context):String?{
    var statusLabel = toTitleCase(getBankInfoStatus())
    if(statusLabel == "1") {
        statusLabel = context.getString(R.string.payment_pending)
    }

    return statusLabel
}

fun PaymentBankDetails.getBankInfoStatus():String{
    return status?.toLowerCase(Locale.ENGLISH) ?: ""
}

/**
 * The corporate predicates compare exactly and are case-sensitive, unlike the ChangeRequestDetails
 * ones, which ignore case.
 */
fun CorporateDetails.isApproved():Boolean{
    return status == "approved"
}


fun CorporateDetails.isProcessing():Boolean{
    return status == "processing"
}

fun CorporateDetails.isPending():Boolean{
    return status == "pending"
}

fun CorporateDetails.isDeclined():Boolean{
    return status == "declined"
}

fun CorporateDetails.isWaiting():Boolean{
    return status == "waiting"
}

fun CorporateDetails.getTotalAmount():Double{
    return amount?.toDoubleOrNull() ?: 0.0
}

/**
 * Pending and waiting share one localized label, and declined is shown as rejected. These statuses
 * exclude each other, so check order does not matter; any other status is shown raw.
 */
fun CorporateDetails.getFrontendStatus(context: Context):String{
    var statusText = status ?: ""
    if(isPending() || isWaiting()){
        statusText = context.getString(R.string.pending)
    }

    if(isProcessing()){
        statusText = context.getString(R.string.processing)
    }

    if(isApproved()){
        statusText = context.getString(R.string.approved)
    }

    if(isDeclined()){
        statusText = context.getString(R.string.rejected)
    }

    return statusText
}

/**
 * Colors are resolved through the application context. Any status other than the four known ones
 * gets gray.
 */
fun CorporateDetails.getFrontEndTextColorStatus(context: Context):Int{
    val appContext = context.applicationContext
    return if(isApproved()){
        ContextCompat.getColor(appContext, R.color.colorAccentDark)
    }else if(isPending() || isWaiting() || isProcessing()){
        ContextCompat.getColor(appContext, R.color.colorTertiaryDark)
    }else if(isDeclined()){
        ContextCompat.getColor(appContext, R.color.dark_red)
    }else{
        ContextCompat.getColor(appContext, R.color.flyakeed_gray)
    }
}

/**
 * Reads departureDate, not the date field used by getDepDate, and expects it in the API format.
 * Text that fails to parse is logged and yields "", as does an empty value.
 */
fun IteneraryInbound.getDepartureDateChangeRequest(context: Context, apiDateFormatter: SimpleDateFormat, hotelDateformat: SimpleDateFormat, hotelDateformatterAr: (Date) -> String):String{
    var newDepartureDate = ""

    if(!TextUtils.isEmpty(this.departureDate)){
        try {
            apiDateFormatter.parse(this.departureDate ?: "")?.let {
                newDepartureDate = if (isEnglish(context)) {
                    hotelDateformat.format(it)
                } else {
                    hotelDateformatterAr(it)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    return newDepartureDate
}



/**
 * Returns the text after the first ":", so "SV:ABC" gives "ABC" and "a:b:c" gives "b". Without a
 * colon the whole value is returned, and null gives "".
 */
fun IteneraryInbound.getAirlineBookingReference():String{
    val airlineBr = this.airlineBr ?: ""
    val airlineBrSplit = airlineBr.split(":")
    if(airlineBrSplit.size > 1){
        return airlineBrSplit[1]
    }

    return airlineBr
}

/**
 * Prefers the upper-cased airline. Otherwise it uses the first two characters of the flight
 * number, so "SV1020" gives "SV". A flight number shorter than two characters makes substring
 * throw.
 */
fun IteneraryInbound.getMarketCode():String{
    return when {
        !TextUtils.isEmpty(this.airline) -> {
            this.airline!!.toUpperCase(Locale.ENGLISH)
        }
        !TextUtils.isEmpty(this.flightNo) -> {
            this.flightNo!!.substring(0, 2)
        }
        else -> ""
    }
}

/**
 * A missing or unconvertible date falls back to the current day, as it does in the other inbound
 * date helpers.
 */
fun IteneraryInbound.getDepDateWithoutYear(context: Context, dateFormatterWithoutYear_en: SimpleDateFormat, dateFormatterWithoutYearAr: (Date) -> String):String{
    return if(isEnglish(context))
        dateFormatterWithoutYear_en.format(this.date?.convertToCalendarDate()?.time ?: Date())
    else
        dateFormatterWithoutYearAr(this.date?.convertToCalendarDate()?.time ?: Date())
}

fun IteneraryInbound.getArrDateWithoutYear(context: Context, dateFormatterWithoutYear_en:SimpleDateFormat, dateFormatterWithoutYearAr: (Date) -> String):String{
    return if(isEnglish(context))
        dateFormatterWithoutYear_en.format(this.arrivalDate?.convertToCalendarDate()?.time ?: Date())
    else
        dateFormatterWithoutYearAr(this.arrivalDate?.convertToCalendarDate()?.time ?: Date())
}

/**
 * Formats in the caller's API pattern; a missing date formats the current day.
 */
fun IteneraryInbound.getDepartureDateApiFormat(apiDateFormatter: SimpleDateFormat):String{
    return apiDateFormatter.format(this.date?.convertToCalendarDate()?.time ?: Date())
}

fun IteneraryInbound.getArrivalDateChangeRequest(context: Context, apiDateFormatter: SimpleDateFormat, hotelDateformat: SimpleDateFormat, hotelDateformatterAr: (Date) -> String):String{
    var newArrivalDate = ""

    if(!TextUtils.isEmpty(this.arrivalDate)){
        try {
            apiDateFormatter.parse(this.arrivalDate ?: "")?.let {
                newArrivalDate = if (isEnglish(context)) {
                    hotelDateformat.format(it)
                } else {
                    hotelDateformatterAr(it)
                }
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    return newArrivalDate
}


fun IteneraryInbound.getOperatingCode():String{
    return operatingCode?.toUpperCase(Locale.ENGLISH) ?: ""
}

/**
 * cabin is stringified, so a non-string value is returned as its text form and null as "".
 */
fun IteneraryInbound.getCabinString():String{
    return cabin?.toString() ?: ""
}

/**
 * The lower-cased cabin text is passed to the caller's mapper. Empty text, or text reading
 * "false", gives "" without calling the mapper.
 */
fun IteneraryInbound.getCabin(context: Context, getCabinType: (cabin: String, context: Context) -> String):String{
    var cabinType = getCabinString().toLowerCase(Locale.ENGLISH)
    cabinType = if(cabinType.isNotEmpty()){
        when (cabinType) {
            "false" -> ""
            else -> getCabinType(cabinType, context)
        }
    }else ""

    return cabinType
}

/**
 * The raw layover value is handed to the caller's formatter, which also decides how null is shown.
 */
fun IteneraryInbound.getLayOverDuration(getDurations: (seconds: String?) -> String):String{
    return getDurations(layover)
}

fun IteneraryInbound.getDepDate(context: Context, dateFormatter6_en: SimpleDateFormat, dateFormatter6Ar: (Date) -> String):String{
    return if(isEnglish(context))
        dateFormatter6_en.format(this.date?.convertToCalendarDate()?.time ?: Date())
    else
        dateFormatter6Ar(this.date?.convertToCalendarDate()?.time ?: Date())
}

fun IteneraryInbound.getArrDate(context: Context, dateFormatter6_en: SimpleDateFormat, dateFormatter6Ar: (Date) -> String):String{
    return if(isEnglish(context))
        dateFormatter6_en.format(this.arrivalDate?.convertToCalendarDate()?.time ?: Date())
    else
        dateFormatter6Ar(this.arrivalDate?.convertToCalendarDate()?.time ?: Date())
}

/**
 * Colons are removed before conversion, so "14:35" reaches the converter as "1435". An exception
 * from the converter is logged and gives "", as does an empty time.
 */
fun IteneraryInbound.getDepTime(timeConverter: (String?) -> String):String{
    if (!TextUtils.isEmpty(this.departureTime)) {
        try {
            return timeConverter(this.departureTime?.replace(":", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return ""
}

fun IteneraryInbound.getArrTime(timeConverter: (String?) -> String):String{
    if (!TextUtils.isEmpty(this.arrivalTime)) {
        try {
            return timeConverter(this.arrivalTime?.replace(":", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return ""
}

fun IteneraryInbound.getDurationsFull(getDurations: (seconds: String?) -> String):String{
    return getDurations(duration)
}



/**
 * A null arrival date passes "" to the converter, and whatever Calendar it returns is formatted.
 */
fun IteneraryOutbound.getArrDateApi(apiDateFormatter: SimpleDateFormat, dateConverterYearMonthDay: (String) -> Calendar):String{
    return apiDateFormatter.format(dateConverterYearMonthDay(arrivalDate ?: "").time)
}

fun IteneraryOutbound.getAirlineBookingReference():String{
    val airlineBrSplit = airlineBr.orEmpty().split(":")
    if(airlineBrSplit.size > 1){
        return airlineBrSplit[1]
    }

    return airlineBr.orEmpty()
}

fun IteneraryOutbound.getCabinString():String{
    return cabin?.toString() ?: ""
}

/**
 * Unlike the outbound departure helpers, the outbound arrival helpers return null when arrivalDate
 * is missing.
 */
fun IteneraryOutbound.getArrDateMonthDayOnly(context: Context, dateFormatter2: SimpleDateFormat, dateFormatter2Ar: (Date) -> String):String?{
    return if(arrivalDate != null) {
        if(isEnglish(context))
            dateFormatter2.format(arrivalDate!!.convertToCalendarDate().time)
        else
            dateFormatter2Ar(arrivalDate!!.convertToCalendarDate().time)
    } else{
        null
    }
}

fun IteneraryOutbound.getArrivalDateApiFormat(apiDateFormatter: SimpleDateFormat): String? {
    return if (arrivalDate != null) {
        apiDateFormatter.format(arrivalDate!!.convertToCalendarDate().time)
    }else null
}

fun IteneraryOutbound.getDepDateWithoutYear(context: Context, dateFormatterWithoutYear_en: SimpleDateFormat, dateFormatterWithoutYearAr: (Date) -> String):String{
    return if(isEnglish(context))
        dateFormatterWithoutYear_en.format(this.date?.convertToCalendarDate()?.time ?: Date())
    else
        dateFormatterWithoutYearAr(this.date?.convertToCalendarDate()?.time ?: Date())
}

fun IteneraryOutbound.getArrDateWithoutYear(context: Context, dateFormatterWithoutYear_en: SimpleDateFormat, dateFormatterWithoutYearAr: (Date) -> String):String?{
    if(arrivalDate != null){
        return if(isEnglish(context))
            dateFormatterWithoutYear_en.format(arrivalDate!!.convertToCalendarDate().time)
        else
            dateFormatterWithoutYearAr(arrivalDate!!.convertToCalendarDate().time)
    }

    return null
}

fun IteneraryOutbound.getCabin(context: Context, getCabinType: (cabin: String, context: Context) -> String):String{
    var cabinType = getCabinString().toLowerCase(Locale.ENGLISH)
    cabinType = if(cabinType.isNotEmpty()){
        when (cabinType) {
            "false" -> ""
            else -> getCabinType(cabinType, context)
        }
    }else ""

    return cabinType
}

/**
 * Calendar.add carries across month and year ends, so an arrival on the last day of a month yields
 * the first day of the next. A missing arrival date yields the day after today.
 */
fun IteneraryOutbound.getArrivalDatePlusOneDayApiFormat(apiDateFormatter: SimpleDateFormat):String{
    val calendar = Calendar.getInstance()
    calendar.time = if (arrivalDate != null) arrivalDate!!.convertToCalendarDate().time else Date()
    calendar.add(Calendar.DATE, 1)
    return apiDateFormatter.format(calendar.time)
}

fun IteneraryOutbound.getLayOverDuration(getDurations: (seconds: String?) -> String):String{
    return getDurations(layover)
}

/**
 * Same as the inbound version, with one more fallback: the first two characters of flightNumber. A
 * value shorter than two characters makes substring throw.
 */
fun IteneraryOutbound.getMarketCode():String{
    if(!TextUtils.isEmpty(this.airline))
        return this.airline?.toUpperCase(Locale.ENGLISH) ?: ""
    else if (!TextUtils.isEmpty(this.flightNo))
        return this.flightNo!!.substring(0, 2)
    else if (!TextUtils.isEmpty(this.flightNumber))
        return this.flightNumber!!.substring(0, 2)

    return ""
}

fun IteneraryOutbound.getOperatingCode():String{
    return operatingCode?.toUpperCase(Locale.ENGLISH) ?: ""
}

fun IteneraryOutbound.getDepartureDate(context: Context, dateFormatter6_en: SimpleDateFormat, dateFormatter6Ar: (Date) -> String):String{
    return if(isEnglish(context))
        dateFormatter6_en.format(this.date?.convertToCalendarDate()?.time ?: Date())
    else
        dateFormatter6Ar(this.date?.convertToCalendarDate()?.time ?: Date())
}

/**
 * Parses departureDate in the API format, then reformats it for display. A parse failure is logged
 * and yields "".
 */
fun IteneraryOutbound.getDepartureDateForChangeRequest(context: Context, apiDateFormatter: SimpleDateFormat, hotelDateformat: SimpleDateFormat, hotelDateformatterAr: (Date) -> String):String{
    var newDepartureDate = ""

    if(!TextUtils.isEmpty(this.departureDate)){
        try {
            apiDateFormatter.parse(this.departureDate ?: "")?.let {
                newDepartureDate = if (isEnglish(context)) {
                    hotelDateformat.format(it)
                } else {
                    hotelDateformatterAr(it)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    return newDepartureDate
}

fun IteneraryOutbound.getArrivalDateForChangeRequest(context: Context, apiDateFormatter: SimpleDateFormat, hotelDateformat: SimpleDateFormat, hotelDateformatterAr: (Date) -> String):String{
    var newArrivalDate = ""

    if(!TextUtils.isEmpty(this.arrivalDate)){
        try {
            apiDateFormatter.parse(this.arrivalDate ?: "")?.let {
                newArrivalDate = if (isEnglish(context)) {
                    hotelDateformat.format(it)
                } else {
                    hotelDateformatterAr(it)
                }
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    return newArrivalDate
}

fun IteneraryOutbound.getArrivalDate(context: Context, dateFormatter6_en: SimpleDateFormat, dateFormatter6Ar: (Date) -> String):String?{
    if(arrivalDate != null){
        return if(isEnglish(context))
            dateFormatter6_en.format(arrivalDate!!.convertToCalendarDate().time)
        else
            dateFormatter6Ar(arrivalDate!!.convertToCalendarDate().time)
    }
    return null
}

/**
 * The !! cannot fail here, because TextUtils.isEmpty is true for null and the branch is skipped.
 */
fun IteneraryOutbound.getDepTime(timeConverter: (String?) -> String):String{
    if (!TextUtils.isEmpty(this.departureTime)) {
        try {
            return timeConverter(this.departureTime!!.replace(":", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return ""
}

fun IteneraryOutbound.getArrTime(timeConverter: (String?) -> String):String{
    if (!TextUtils.isEmpty(this.arrivalTime)) {
        try {
            return timeConverter(this.arrivalTime!!.replace(":", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return ""
}

fun IteneraryOutbound.getDurationsFull(getDurations: (seconds: String?) -> String):String{
    return getDurations(duration)
}


/**
 * The Arabic reason is used when it is non-null; otherwise the English reason is used, or "" if
 * that is also null.
 */
fun BookingCorpPolicy.getReasonMessage(context: Context):String{
    return if (isEnglish(context)) reason.orEmpty() else reasonAr ?: reason.orEmpty()
}

/**
 * Only "1" counts here; the "1.0" spelling accepted by the BookingDetail flags is not recognised.
 */
fun BookingCorpPolicy.isAutoReject():Boolean{
    return isAutoReject == "1"
}








/**
 * A missing part becomes "", so a passenger with only a first name gets that name followed by a
 * space.
 */
fun PassengersData.getCompleteName():String{
    val firstName = firstName?.let { toTitleCase(it) } ?: ""
    val familyName = familyName?.let { toTitleCase(it) } ?: ""
    return "$firstName $familyName"
}

/**
 * Upper-cases and joins the first letters of both names. A null part appears as the text "null"
 * through the string template, and an empty part makes substring throw.
 */
fun PassengersData.getInitials():String{
    val firstName = firstName?.substring(0, 1)?.toUpperCase(Locale.ENGLISH)
    val familyName = familyName?.substring(0,1)?.toUpperCase(Locale.ENGLISH)
    return "$firstName$familyName"
}


fun ChangeRequestDetails.isAdditionalFee():Boolean{
    return this.isAdditionalFee == 1
}

/**
 * A null fee gives 0.0; the formatted variant below passes this value to toPriceFormat.
 */
fun ChangeRequestDetails.getAdditionalFee():Double{
    return this.additionalFee?.toDouble() ?: 0.0
}

fun ChangeRequestDetails.getFormattedAdditionalFee():String?{
    return toPriceFormat(getAdditionalFee())
}

fun ChangeRequestDetails.hasPayment():Boolean{
    return this.hasPayment == 1
}

fun ChangeRequestDetails.getFormattedTotalChangeFee():String?{
    return toPriceFormat(getTotalFee())
}

fun ChangeRequestDetails.getTotalFee():Double{
    return this.totalFee?.toDouble() ?: 0.0
}

fun ChangeRequestDetails.isInformedByCsr():Boolean{
    return this.isInform == "1"
}

/**
 * Null becomes "", so every status predicate below is false for it.
 */
fun ChangeRequestDetails.getPaymentStatus():String{
    return paymentStatus ?: ""
}

/**
 * These change-request predicates ignore case, so "APPROVED" matches.
 */
fun ChangeRequestDetails.isApproved():Boolean{
    return getPaymentStatus().equals("approved", true)
}

fun ChangeRequestDetails.isProcessing():Boolean{
    return getPaymentStatus().equals("processing", true)
}

fun ChangeRequestDetails.isPending():Boolean{
    return getPaymentStatus().equals("pending", true)
}

fun ChangeRequestDetails.isDeclined():Boolean{
    return getPaymentStatus().equals("declined", true)
}

fun ChangeRequestDetails.isWaiting():Boolean{
    return getPaymentStatus().equals("waiting", true)
}

/**
 * Same mapping as the corporate label: pending and waiting share one text, and declined shows as
 * rejected. An unknown status is shown raw, and null as "".
 */
fun ChangeRequestDetails.getFrontendStatus(context: Context):String{
    var statusText = getPaymentStatus()
    if(isPending() || isWaiting()){
        statusText = context.getString(R.string.pending)
    }

    if(isProcessing()){
        statusText = context.getString(R.string.processing)
    }

    if(isApproved()){
        statusText = context.getString(R.string.approved)
    }

    if(isDeclined()){
        statusText = context.getString(R.string.rejected)
    }

    return statusText
}

/**
 * The first matching branch wins; any unknown status, null included, falls back to gray.
 */
fun ChangeRequestDetails.getFrontEndTextColorStatus(context: Context):Int{
    return if(isApproved()){
        ContextCompat.getColor(context, R.color.colorAccentDark)
    }else if(isPending() || isWaiting() || isProcessing()){
        ContextCompat.getColor(context, R.color.colorTertiaryDark)
    }else if(isDeclined()){
        ContextCompat.getColor(context, R.color.dark_red)
    }else{
        ContextCompat.getColor(context, R.color.flyakeed_gray)
    }
}

/**
 * A null method gives size 0 and so false. "wallet,cc" has 2 parts and gives true.
 */
fun ChangeRequestDetails.isSplitPayment():Boolean{
    return (paymentMethod?.toLowerCase(Locale.ENGLISH)?.split(",")?.size ?: 0) > 1
}

/**
 * Same reduction as the BookingDetail version: the last non-wallet part of a split list wins, and
 * parts are not trimmed.
 */
fun ChangeRequestDetails.getPaymentGateway():String{
    var payGateWay = paymentMethod?.toLowerCase(Locale.ENGLISH) ?: ""
    if(isSplitPayment()){
        val paymentGateWaySplit = payGateWay.split(",")
        if(paymentGateWaySplit.size > 1){
            paymentGateWaySplit.forEach {
                if(it.toLowerCase(Locale.ENGLISH) != "wallet"){
                    payGateWay = it
                }
            }
        }
    }

    return payGateWay
}

fun ChangeRequestDetails.isCardPayment():Boolean{
    return getPaymentGateway() == "cc"
}

fun ChangeRequestDetails.isEsal():Boolean{
    return getPaymentGateway() == "esal"
}

fun ChangeRequestDetails.isWallet():Boolean{
    return getPaymentGateway() == "wallet"
}

fun ChangeRequestDetails.isApplePay():Boolean{
    return getPaymentGateway() == "apple"
}
