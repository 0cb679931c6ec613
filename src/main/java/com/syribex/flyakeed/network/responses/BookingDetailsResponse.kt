/*
 * Holds the JSON reply for one flight booking: an envelope with error and message fields, and a
 * Data payload, plus inner classes for the booking record, its change request, flight segments,
 * baggage, payment split, preferences and policies. Most fields arrive as nullable strings, and
 * the getters turn them into display values. Flag strings become booleans only for "1" or "1.0". A
 * status string goes through a fixed chain of checks to pick a localized label and a color. Dates
 * and times are formatted in English or Arabic according to FlyAkeedApp.instance. Payment type
 * comes from a comma-separated gateway list in which "wallet" parts are passed over.
 */
package com.syribex.flyakeed.network.responses

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.data.entities.AirlinesFromBookingDetails
import com.syribex.flyakeed.data.entities.BankTransferDetails
import com.syribex.flyakeed.data.entities.BookingDetails
import com.syribex.flyakeed.data.entities.CorporateBookingDetails
import com.syribex.flyakeed.data.entities.CorporatePolicyBookingDetails
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.data.entities.InboundFlights
import com.syribex.flyakeed.data.entities.OutboundFlight
import com.syribex.flyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.flyakeed.data.entities.PaymentDetailsChangeRequest
import com.syribex.flyakeed.utils.convertToCalendarDate
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.SystemLib
import java.util.Calendar
import java.util.Locale

/**
 * Envelope of the reply: error and code give the outcome of the call, error_message and message
 * carry text, and data holds the payload. Every field starts as false or null, so a key missing
 * from the JSON leaves it at that value.
 */
class BookingDetailsResponse {
    var error: Boolean = false
    var code: String? = null
    var error_message: String? = null
    var message: String? = null
    var data: Data? = null

    /**
     * Flat booking record. Its flag fields are strings, and each flag helper below returns true
     * only for "1" or "1.0". Null, empty, "0" or any other text reads as false.
     */
    inner class BookingDetail {
        var sadad_ref: String? = null
        var sadad_deadline: String? = null
        var date: String? = null
        private var airline_br: String? = null
        var ret_date: String? = null
        var from: String? = null
        var to: String? = null
        var rebook_counter: String? = null
        var adult: String? = null
        var ticketing_deadline: String? = null
        var ticketing_deadline_tz: String? = null
        var version: String? = null
        var is_refundable: String? = null
        var children: String? = null
        var infant: String? = null
        /**
         * The raw amount text is private and is read only through getTotal, so callers always get
         * a number.
         */
        private var total: String? = null
        var one_or_ret: String? = null
        /**
         * Nullable even though it starts empty, because the payload may set it to null.
         * getFirstMarketCodeBr reads it with ?. for that reason.
         */
        var airline: ArrayList<AirlinesFromBookingDetails>? = ArrayList()
        var cabin: String? = null
        var currency: String? = null
        var max_price: String? = null
        var max_stop: String? = null
        var has_error: String? = null
        var status: String? = null
        var is_ticket_buying: String? = null
        var is_booking: String? = null
        var is_hawk: String? = null
        var bank_id: String? = null
        /**
         * Starts as an empty string rather than null. isPaymentError compares it, together with
         * error_msg, against "PAY07", and isCancelled compares error_msg against a fixed decline
         * message.
         */
        var error_no: String? = ""
        var error_msg: String? = ""
        var is_cancel_paid: String? = null
        var is_editable: Int = 0
        var enable_change_request: String? = null
        var enable_cancel_paid: String? = null
        var is_expired: String? = null
        var is_archive: String? = null
        var bookingid: String? = null
        var has_credit: String? = null
        var preferred_airline: Any? = null
        var purchase_card: Any? = null
        /**
         * Already numeric, unlike total. getPendingPaymentTotal formats it with toPriceFormat.
         */
        var pending_payment_total: Double = 0.0
        var purpose_of_travel_id: String? = null
        var has_change_request: String? = null
        var purpose_of_travel_name: String? = null
        var is_favorite: String? = null
        var is_purchase: String? = null
        var payment_gateway: String? = null
        /**
         * Integer flag: isBoardingPassAvailable treats only exactly 1 as true.
         */
        var is_boarding_pass: Int = 0
        var boarding_pass_url: String? = null
        var boarding_pass_remaining_in_minutes: String? = null
        var corp_employee_note: String? = null
        var booked_using_multipricer: String? = null
        var operating_code: String? = null
        var change_request_details: ChangeRequestDetails? = null
        var sms_notification: String? = null

        fun getTotal(): Double {
            return total?.toDoubleOrNull() ?: 0.0
        }

        fun setTotal(strTotal: String?) {
            total = strTotal
        }

        /**
         * Unlike the other flag helpers, this comparison ignores case. It still accepts only "1"
         * or "1.0", the same numeric text other flags arrive as.
         */
        fun isBookedFromNewMasterpricer(): Boolean =
                !TextUtils.isEmpty(booked_using_multipricer)
                        && (booked_using_multipricer.equals("1", true)
                        || booked_using_multipricer.equals("1.0", true))

        /**
         * Turns date into a Calendar and formats it with dateFormatter2 in English or
         * dateFormatter2Ar otherwise. When FlyAkeedApp.instance is null, the "== true" check fails
         * and the Arabic formatter is used.
         */
        val depDateMonthDayOnly: String
            get() = if (FlyAkeedApp.instance?.isEnglish == true)
                SystemLib.dateFormatter2.format(
                        date?.convertToCalendarDate()?.time)
            else
                SystemLib.dateFormatter2Ar(date?.convertToCalendarDate()?.time)


        /**
         * True only when one_or_ret is "return" in any case. Null, empty or any other value such
         * as "oneway" gives false.
         */
        val isRoundTrip: Boolean
            get() = if (!TextUtils.isEmpty(one_or_ret))
                one_or_ret.equals("return", ignoreCase = true)
            else
                false

        /***
         * return true if the booking had change request pending
         */
        fun hasChangeRequestPending(): Boolean =
                !TextUtils.isEmpty(has_change_request) &&
                        (has_change_request == "1" || has_change_request == "1.0")

        /***
         * return true if a change request can be made for the booking
         */
        fun isEnableChangeRequest(): Boolean =
                !TextUtils.isEmpty(enable_change_request) &&
                        (enable_change_request == "1" || enable_change_request == "1.0")

        /***
         * return true if you can request for cancel paid book
         */
        fun isEnableCancelPaidRequest(): Boolean =
                !TextUtils.isEmpty(enable_cancel_paid) &&
                        (enable_cancel_paid == "1" || enable_cancel_paid == "1.0")

        /***
         * return true if the booking is refundable
         */
        fun isRefundable(): Boolean =
                !TextUtils.isEmpty(is_refundable) &&
                        (is_refundable == "1" || is_refundable == "1.0")


        /***
         * return the purposeOfTravel for the booking
         */
        fun getPurposeOfTravelName(mContext: Context): String {
            // The localized business-trip label is the fallback whenever purpose_of_travel_name is
            // empty or has no colon.
            var purposeName: String = mContext.getString(R.string.business_trip)
            if (!TextUtils.isEmpty(purpose_of_travel_name)) {
                // The name is read as id:label. For example "12:Conference" splits into ["12",
                // "Conference"] and yields "Conference". With "a:b:c" only the second piece, "b",
                // is returned.
                val arr = purpose_of_travel_name!!.split(":").toTypedArray()
                if (arr.size > 1) {
                    purposeName = arr[1]
                }
            }
            return purposeName
        }

        fun isBoardingPassAvailable(): Boolean {
            return is_boarding_pass == 1
        }

        /**
         * Never returns null: a missing or empty URL gives "".
         */
        fun getBoardingPassUrl(): String {
            return if (!TextUtils.isEmpty(boarding_pass_url)) boarding_pass_url!! else ""
        }

        /***
         * Returns the airline booking reference of the booking, or "--" if there is none
         */
        fun getAirlineBR(): String? =
                if (!TextUtils.isEmpty(airline_br)) airline_br else "--"

        /**
         * Takes the first "|"-entry of the airline reference and the text before its first colon.
         * For example "SV:ABC123|XY:DEF456" gives "SV". When there is no reference ("--"), the
         * result is "".
         */
        fun getFirstMarketCodeBr(): String? {
            val airlineBR = getAirlineBR()
            var firstMarketCodeBR: String? = if (!TextUtils.equals(airlineBR, "--")) {
                val airlineBR_split = airlineBR?.split("|")?.toTypedArray()
                airlineBR_split?.first()?.split(":")?.toTypedArray()?.first()
            } else ""

            // A non-empty airline list takes precedence. The first airline's iata replaces the
            // code parsed from airline_br, even when a code was parsed, and the result is null if
            // that iata is null.
            if (airline?.isNotEmpty() == true) {
                firstMarketCodeBR = airline?.first()?.iata
            }
            return firstMarketCodeBR
        }

        /**
         * Same formatting choice as depDateMonthDayOnly, applied to ret_date.
         */
        fun getArrDateMonthDayOnly(): String {
            return if (FlyAkeedApp.instance?.isEnglish == true)
                SystemLib.dateFormatter2.format(
                        ret_date?.convertToCalendarDate()?.time)
            else
                SystemLib.dateFormatter2Ar(ret_date?.convertToCalendarDate()?.time)
        }

        /**
         * Returns the reference part of the first "|"-entry. For example "SV:ABC123|XY:DEF456"
         * gives "ABC123", an entry without a colon such as "ABC123" is returned whole, and no
         * reference returns "--".
         */
        fun getAirlineBookingReferences(): String? {
            var airlineBR: String? = getAirlineBR()

            if (!TextUtils.equals(airlineBR, "--")) {
                val airlineBR_splits = airlineBR!!.split("|").toTypedArray()
                // split always yields at least one element, so together these two branches cover
                // every non-"--" value. Both keep only the first entry and then take the piece
                // after its first colon.
                if (airlineBR_splits.size > 1) {
                    airlineBR = airlineBR_splits[0]
                    val airlineBR_split2 = airlineBR.split(":").toTypedArray()
                    if (airlineBR_split2.size > 1) {
                        airlineBR = airlineBR_split2[1]
                    }
                } else if (airlineBR_splits.size == 1) {
                    airlineBR = airlineBR_splits[0]
                    val airlineBR_split2 = airlineBR.split(":").toTypedArray()
                    if (airlineBR_split2.size > 1) {
                        airlineBR = airlineBR_split2[1]
                    }
                }
            }
            return airlineBR
        }

        /**
         * Counts "|"-separated entries: "SV:A|XY:B" gives true, "SV:A" gives false, and a missing
         * reference ("--") gives false.
         */
        fun hasTwoOrMoreBookingReferences(): Boolean {
            var haveMoreBookingRef = false
            if (!TextUtils.equals(getAirlineBR(), "--")) {
                val airlineBR = getAirlineBR()
                haveMoreBookingRef = airlineBR!!.split("|").toTypedArray().size > 1
            }
            return haveMoreBookingRef
        }

        fun getPendingPaymentTotal(): String {
            return pending_payment_total.toPriceFormat()
        }

        /**
         * Null becomes "", which splits into one empty element, so the result is false.
         * "wallet,cc" splits into two parts and gives true, while "cc" gives false.
         */
        fun isSplitPayment(): Boolean =
            (payment_gateway?.lowercase(Locale.ENGLISH)
                ?: "")
                .split(",")
                .toTypedArray().size > 1

        /**
         * Resolves the one gateway that the isX helpers below compare against. A single-method
         * value is returned lowercased as it is.
         */
        private fun getPaymentGateway(): String {
            var gateway = payment_gateway?.lowercase(Locale.ENGLISH) ?: ""
            if (isSplitPayment()) {
                val paymentsGateways = gateway
                    .split(",")
                    .toTypedArray()
                // In a split list the loop keeps the last part that is not "wallet": "wallet,cc"
                // gives "cc", "cc,wallet" gives "cc", and "cc,esal" gives "esal". The parts are
                // already lowercase because gateway was lowercased first.
                if (paymentsGateways.size > 1) for (gate in paymentsGateways) {
                    val payGate = gate.lowercase(Locale.ENGLISH)
                    if (!TextUtils.equals(payGate, "wallet"))
                        gateway = gate
                }
            }
            return gateway
        }

        /**
         * Each of these helpers compares against the single resolved gateway. So a split
         * "wallet,cc" booking reports isCardPayment true and isWallet false.
         */
        fun isCardPayment(): Boolean =
            getPaymentGateway() == "cc"
        fun isEsal(): Boolean =
            getPaymentGateway() == "esal"
        fun isWallet(): Boolean =
            getPaymentGateway() == "wallet"

        fun isBankTransfer(): Boolean =
            getPaymentGateway() == "bank"

        fun isCorporate(): Boolean =
            getPaymentGateway() == "corporate"

        fun isApplePay(): Boolean =
            getPaymentGateway() == "apple"

        /**
         * Unlike the helpers above, these two skip the empty check: null simply fails both
         * equality tests.
         */
        fun hasError(): Boolean = has_error == "1" || has_error == "1.0"

        fun isCancelPaidBooking(): Boolean = is_cancel_paid == "1" || is_cancel_paid == "1.0"

        /**
         * "SAR" in any case is replaced by the localized R.string.sar text. Any other code is
         * returned unchanged, and null stays null.
         */
        fun getCurrency(context: Context): String?{
            val mContext = context.applicationContext
            return if(currency?.uppercase(Locale.ENGLISH) == "SAR") mContext
                .getString(R.string.sar) else currency
        }

        /**
         * Full date formatting for date (dateFormatter6_en or dateFormatter6Ar), chosen the same
         * way as depDateMonthDayOnly. arrDate does the same for ret_date.
         */
        val depDate: String
            get() = if (FlyAkeedApp.instance?.isEnglish == true)
                SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time)
            else
                SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)

        val arrDate: String
            get() = if (FlyAkeedApp.instance?.isEnglish == true)
                SystemLib.dateFormatter6_en.format(ret_date?.convertToCalendarDate()?.time)
            else
                SystemLib.dateFormatter6Ar(ret_date?.convertToCalendarDate()?.time)

        /**
         * Each status getter compares status with one exact lowercase string, and several also
         * depend on hasError(). One booking can therefore match more than one: "booked" with no
         * error is both isWaiting and isExpired.
         */
        val isPaid: Boolean
            get() = status == "paid"

        val isPending: Boolean
            get() = status == "pending" && !hasError()

        private val isDeclined: Boolean
            get() = status == "declined"

        val isProcessing: Boolean
            get() = status == "processing"

        val isVoided: Boolean
            get() = status == "voided"

        /**
         * isForRefund is excluded when isPaymentError holds, even though status says "for_refund".
         */
        private val isForRefund: Boolean
            get() = status == "for_refund" && !isPaymentError

        /**
         * Reads as (status "booked" with no error) or status "expired", because && binds tighter
         * than ||.
         */
        private val isExpired: Boolean
            get() = status == "booked" && !hasError() || status== "expired"

        /**
         * Because && binds tighter than ||, this is true whenever error_no is "PAY07", whatever
         * has_error says. When only error_msg is "PAY07", hasError() must also be true.
         */
        val isPaymentError: Boolean
            get() = error_no?.uppercase(Locale.ENGLISH) == "PAY07" || error_msg?.uppercase(Locale.ENGLISH) == "PAY07" && hasError()

        private val isRefunded: Boolean
            get() = status == "refunded"

        val isHold: Boolean
            get() = status == "hold"

        /**
         * True for status "cancel", or for any status when hasError() holds and error_msg is
         * exactly "booking request declined" (case-sensitive).
         */
        val isCancelled: Boolean
            get() = status == "cancel" || hasError() && error_msg == "booking request declined"

        /**
         * Only "booked" depends on the error flag. The other listed statuses count as waiting even
         * when has_error is set.
         */
        val isWaiting: Boolean
            get() = status == "waiting" || status == "hold" || status == "processing" ||
                    status == "ticketed" || status == "booked" && !hasError()

        /**
         * True for "draft" or "error" statuses, and for "booked" or "pending" only when hasError()
         * is true.
         */
        val isError: Boolean
            get() = hasError() && status == "booked"
                    || hasError() && TextUtils.equals("pending", status)
                    || status == "draft" || status == "error"

        /**
         * "booked" with a PAY07 payment error. Because isError is checked later in
         * getFrontEndStatus, a draft that also has has_error set ends up labeled as an error.
         */
        private val isDraft: Boolean
            get() = status == "booked" && isPaymentError

        /**
         * The checks run in a fixed order and each match overwrites the label, so the last
         * matching check decides. A status that matches nothing is shown as its raw text, and null
         * becomes "".
         */
        fun getFrontEndStatus(context: Context): String{
            val mContext = context.applicationContext
            var status = status?:""
            if (isPaid) status = mContext.getString(R.string.booked)
            if (isWaiting) status = mContext.getString(R.string.waiting)
            if (isDraft) status = mContext.getString(R.string.draft)
            if (isVoided) status = mContext.getString(R.string.voided)
            // "booked" with no error matches both isWaiting and isExpired. This guard keeps such
            // bookings labeled as waiting rather than expired.
            if (isExpired && !isWaiting) status = mContext.getString(R.string.expired)
            if (isRefunded) status = mContext.getString(R.string.refunded)
            if (isCancelled) status = mContext.getString(R.string.cancelled)
            // Example: status "pending" with has_error "1" fails isPending, which needs no error,
            // so this line gives the error label. Status "booked" with has_error "1" and error_no
            // "PAY07" is first set to draft, then overwritten here with error.
            if (isError) status = mContext.getString(R.string.error)
            if (isForRefund) status = mContext.getString(R.string.for_refund)
            if (isPending) status = mContext.getString(R.string.payment_pending)
            if (isProcessing) status = mContext.getString(R.string.processing)
            if(isDeclined) status = mContext.getString(R.string.declined)
            return status
        }

        /**
         * Unlike getFrontEndStatus, the first matching branch wins here. For example, "booked"
         * with no error hits the waiting branch and gets colorTertiaryDark before isExpired is
         * checked. When nothing matches the result is 0, the raw fully transparent color int, not
         * a resource.
         */
        fun getFrontEndTextColorStatus(context: Context): Int{
            val mContext = context.applicationContext
            return when {
                isPaid -> ContextCompat.getColor(mContext, R.color.colorAccentDark)
                isWaiting || isPending || isProcessing || isForRefund -> ContextCompat
                        .getColor(mContext, R.color.colorTertiaryDark)
                isDraft || isExpired || isRefunded -> ContextCompat.getColor(mContext, R.color.flyakeed_gray)
                // The infix "or" evaluates both sides and does not short-circuit, but the result
                // equals ||.
                isError or isDeclined || isCancelled || isVoided -> ContextCompat.getColor(mContext, R.color.dark_red)
                else -> 0
            }
        }

    }

    /**
     * Change-request record. Its status helpers read payment_status, not the status field, and its
     * gateway rules mirror those of BookingDetail but use payment_method.
     */
    inner class ChangeRequestDetails{
        var change_request_id: String? = null
        var status: String? = null
        var valid_time: String? = null
        var valid_type: String? = null
        var has_payment: String? = null
        var is_inform: String? = null
        var is_received: String? = null
        var payment_id: String? = null
        var date_created: String? = null
        var date_updated: String? = null
        var user_admin_id: String? = null
        var expiry_date: String? = null
        var payment_method: String? = null
        var payment_status: String? = null
        var is_altered: String? = null
        var ticket_price_diff: String? = null
        var additional_fee: String? = null
        var is_additional_fee: String? = null
        var service_fee: String? = null
        var total_fee: String? = null
        var airline_fee: String? = null
        var ask_user: String? = null
        var payment_details: PaymentDetailsChangeRequest? = null
        var esal_details: EsalPaymentDetails? = null
        var token_data: TokenData? = null
        var bookingid: String? = null

        val isAdditionalFee: Boolean
            get() = !TextUtils.isEmpty(is_additional_fee)
                    && (is_additional_fee == "1" || is_additional_fee == "1.0")

        val additionalFee: Double
            get() = if (!TextUtils.isEmpty(additional_fee)) additional_fee!!.toDouble() else 0.0

        val formattedAdditionalFee: String
            get() = additionalFee.toPriceFormat()

        fun hasPayment(): Boolean =
                !TextUtils.isEmpty(has_payment)
                        && (has_payment == "1" || has_payment == "1.0")

        val formattedTotalChangeFee: String?
            get() = totalFee.toPriceFormat()

        /**
         * Same parsing rule as additionalFee. formattedTotalChangeFee formats this value.
         */
        val totalFee: Double
            get() = if (!TextUtils.isEmpty(total_fee)) total_fee!!.toDouble() else 0.0

        val isInformedByCsr: Boolean
        get() = !TextUtils.isEmpty(is_inform) && is_inform!!.toDouble() > 0

        /**
         * Never null: the status checks below compare against this value, ignoring case.
         */
        val paymentStatus: String
        get() = if(!TextUtils.isEmpty(payment_status)) payment_status!! else ""

        val isApproved: Boolean
        get() = paymentStatus.equals("approved", true)
        val isProcessing: Boolean
            get() = paymentStatus.equals("processing", true)
        val isPending: Boolean
            get() = paymentStatus.equals("pending", true)
        val isDeclined: Boolean
            get() = paymentStatus.equals("declined", true)
        val isWaiting : Boolean
            get() = paymentStatus.equals("waiting", true)

        /**
         * Same rule as BookingDetail.isSplitPayment, applied to payment_method.
         */
        val isSplitPayment: Boolean
            get() = (if (TextUtils.isEmpty(payment_method)) "" else payment_method!!.lowercase(Locale.ENGLISH))
                .split(",").toTypedArray().size > 1

        /**
         * Keeps the last non-"wallet" part of a split method list, so "wallet,apple" resolves to
         * "apple". A single method is returned lowercased as it is.
         */
        private val paymentGateway: String
            get() {
                var gateway = if (TextUtils.isEmpty(payment_method)) "" else payment_method!!.lowercase(Locale.ENGLISH)
                if (isSplitPayment) {
                    val gates = gateway.split(",").toTypedArray()
                    if (gates.size > 1) {
                        for (paymentGate in gates) {
                            val gate = paymentGate.lowercase(Locale.ENGLISH)
                            if (!TextUtils.equals(gate, "wallet")) {
                                gateway = paymentGate
                            }
                        }
                    }
                }
                return gateway
            }

        val isCardPayment: Boolean
            get() = paymentGateway == "cc"

        val isEsal: Boolean
            get() = paymentGateway == "esal"

        val isWallet: Boolean
            get() = paymentGateway == "wallet"

        val isApplePay: Boolean
            get() = paymentGateway == "apple"

        /**
         * Pending and waiting share one label, and declined is shown with the "rejected" text. Any
         * other value keeps the raw payment_status, or "" when it is missing.
         */
        fun getFrontendStatus(mContext: Context): String {
            var frontendStatus = paymentStatus
            if (isPending || isWaiting) frontendStatus = mContext.getString(R.string.pending)
            if (isProcessing) frontendStatus = mContext.getString(R.string.processing)
            if (isApproved) frontendStatus = mContext.getString(R.string.approved)
            if (isDeclined) frontendStatus = mContext.getString(R.string.rejected)
            return frontendStatus
        }

        /**
         * The first match wins: approved gets the accent color, the three in-progress states get
         * the tertiary color, declined gets dark red, and everything else, including an empty
         * status, gets gray.
         */
        fun getFrontEndTextColorStatus(mContext: Context?): Int{
            val statusColor: Int
            statusColor = if(isApproved)
                ContextCompat.getColor(mContext!!, R.color.colorAccentDark)
            else if (isPending || isWaiting || isProcessing) ContextCompat.getColor(mContext!!, R.color.colorTertiaryDark)
            else if(isDeclined) ContextCompat.getColor(mContext!!, R.color.dark_red)
            else ContextCompat.getColor(mContext!!, R.color.flyakeed_gray)
            return statusColor
        }

    }

    inner class ContactData{
        var phone1_country: String? = null
        var phone1_no: String? = null
        var email: String? = null
    }

    /**
     * One nullable entry per payment method. isSplitPayment is true only when is_split_payment is
     * exactly 1.
     */
    inner class PaymentDeductionDetails{
        var bank: SplitPaymentDetails? = null
        var cc: SplitPaymentDetails? = null
        var corporate: SplitPaymentDetails? = null
        var esal: SplitPaymentDetails? = null
        private var is_split_payment: Int = 0
        var sadad: SplitPaymentDetails? = null
        var wallet: SplitPaymentDetails? = null

        val isSplitPayment: Boolean
            get() = is_split_payment == 1
    }

    /**
     * amount has a private setter, so only code inside the class, or reflection-based
     * deserialization, assigns it.
     */
    inner class SplitPaymentDetails{
        var status: String? = null
        var amount: String? = null
            private set
        var userid: String? = null
        var promo_discount: String? = null
        var identity: String? = null
        var payment_id: String? = null
        var gateway: String? = null

        /**
         * Null or non-numeric amount text gives "" instead of a formatted price.
         */
        val amountFormatted: String
            get() = amount?.toDoubleOrNull()?.toPriceFormat()?:""
    }

    /**
     * One outbound flight segment. Times, references, cabin, dates and place names are all derived
     * from its string fields.
     */
    inner class OutBound {

        var change_request_id: String? = null
        var date: String? = null
        var operating_code: String? = null
        var terminal_to: String? = null
        var group: String? = null
        var flight_no: String? = null
        var fare_basis: String? = null
        var destination_city: String? = null
        var airline_br: String? = null
        var origin: String? = null
        var destination: String? = null
        var terminal: String? = null
        var pref_id: String? = null
        var status: String? = null
        var date_created: String? = null
        var arrival: String? = null
        var arrival_date: String? = null
        var arrival_time: String? = null
        var departure_date: String? = null
        var departure_time: String? = null
        var duration: String? = null
        /**
         * "class" is a Kotlin keyword, so the JSON key is mapped onto _class.
         */
        @SerializedName("class")
        var _class: String? = null
        var airline: String? = null
        var change_request_detail_id: String? = null
        var flight_number: String? = null
        var origin_city: String? = null
        var layover: String? = null
        var departure: String? = null
        var date_updated: String? = null
        private var stops: String? = null
        var cabin: Any? = null
        var price: String? = null
        var currency: String? = null
        var baggages: List<Baggage> = ArrayList()
        var fare_rules: List<String> = ArrayList()

        /**
         * Joins the two codes with " - ". A null side is interpolated as the text "null".
         */
        val routes: String
            get() = "$departure - $arrival"

        /**
         * Colons are stripped before conversion, so "14:30" is passed as "1430". Any exception
         * from timeConverter leaves the result "".
         */
        val depTime: String
            get() {
                var depTime = ""
                if (!TextUtils.isEmpty(departure_time))
                    try {
                        depTime = SystemLib.timeConverter(departure_time!!.replace(":", ""))
                    } catch (ignore: Exception) {
                    }
                return depTime
            }

        val arrTime: String
            get() {
                var arrTime = ""
                if (!TextUtils.isEmpty(arrival_time))
                    try {
                        arrTime = SystemLib.timeConverter(arrival_time!!.replace(":", ""))
                    } catch (ignore: Exception) {
                    }
                return arrTime
            }

        /**
         * "--" stands in for a missing reference, the same convention BookingDetail.getAirlineBR
         * uses.
         */
        val airlineBR: String?
            get() = if (!TextUtils.isEmpty(airline_br)) airline_br else "--"

        /**
         * "SV:ABC123" yields "ABC123". A value without a colon, including "--", is returned whole.
         */
        val airlineBookingReference: String
            get() {
                val airlineBR = airlineBR
                val arr = airlineBR!!.split(":").toTypedArray()
                return if (arr.size > 1) arr[1] else airlineBR
            }
        val operatingCode: String
            get() = if (!TextUtils.isEmpty(operating_code)) operating_code!!.uppercase(Locale.ENGLISH) else ""
        /**
         * Fallback order: airline uppercased, then the first two characters of flight_no, then the
         * first two of flight_number, else "". The flight-number fallbacks need at least two
         * characters, because substring(0, 2) throws on shorter text.
         */
        val marketCode: String?
            get() {
                var code: String? = ""
                if (!TextUtils.isEmpty(airline)) code = airline!!.uppercase(Locale.ENGLISH) else if (!TextUtils.isEmpty(flight_no)) code = flight_no!!.substring(0, 2) else if(TextUtils.isEmpty(flight_number)) code= ""
                else code = flight_number!!.substring(0, 2)
                return code
            }

        /**
         * Both duration texts are passed to SystemLib.getDurations unchanged, including null.
         */
        fun getLayOverDuration(): String? = SystemLib.getDurations(layover)


        fun getDurationsFull(): String? = SystemLib.getDurations(duration)


        /**
         * Formats the segment's date with dateFormatter6 in English or Arabic. The WithoutYear
         * variants below follow the same language choice with their own formatters.
         */
        fun getDepDate(): String? = if (FlyAkeedApp.instance!!.isEnglish)
            SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time)
        else SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)


        fun getDepDateWithoutYear(): String? = if (FlyAkeedApp.instance?.isEnglish == true)
            SystemLib.dateFormatterWithoutYear_en.format(date?.convertToCalendarDate()?.time)
        else SystemLib.dateFormatterWithoutYearAr(date?.convertToCalendarDate()?.time)

        fun getArrDate(): String? = if (FlyAkeedApp.instance!!.isEnglish)
            SystemLib.dateFormatter6_en.format(arrival_date?.convertToCalendarDate()?.time)
        else SystemLib.dateFormatter6Ar(arrival_date?.convertToCalendarDate()?.time)

        fun getArrDateWithoutYear(): String? = if (FlyAkeedApp.instance?.isEnglish == true)
            SystemLib.dateFormatterWithoutYear_en.format(arrival_date?.convertToCalendarDate()?.time)
        else SystemLib.dateFormatterWithoutYearAr(arrival_date?.convertToCalendarDate()?.time)

        fun getArrDateMonthDayOnly(): String? = if (FlyAkeedApp.instance?.isEnglish == true)
            SystemLib.dateFormatter2.format(
                arrival_date?.convertToCalendarDate()?.time)
        else
            SystemLib.dateFormatter2Ar(arrival_date?.convertToCalendarDate()?.time)

        /**
         * cabin is typed Any, so a JSON string, number or boolean is all rendered through
         * toString(). Null gives "".
         */
        fun getCabinString(): String = cabin?.toString()?:""

        fun getCabin(mContext: Context): String? {
            val text = getCabinString()
            var start = 0
            var end = text.length - 1
            var startedTrim = false

            // Advances start past leading characters with code 32 or below (space and control
            // characters), then walks end back over trailing ones, matching String.trim(). "
            // Business\n" becomes "Business", and all-whitespace text ends with start past end,
            // giving "".
            while (start <= end) {
                val `val` = text[if (!startedTrim) start else end].code <= 32

                if (startedTrim) {
                    if (`val`) {
                        end--
                    } else {
                        break
                    }
                } else {
                    if (`val`) {
                        start++
                    } else {
                        startedTrim = true
                    }
                }
            }
            var cabinType = text.subSequence(start, end + 1).toString().lowercase(Locale.getDefault())
            if (cabinType.isNotEmpty()) {
                // A JSON boolean false in cabin prints as "false" and is shown as economy. Other
                // text is looked up through SystemLib.getCabinType, and empty text skips the
                // lookup.
                cabinType = if (cabinType == "false") mContext.getString(R.string.economy)
                else SystemLib.getCabinType(cabinType, mContext)
            }
            return SystemLib.toTitleCase(cabinType)
        }

        /**
         * Returns only the first character of stops, e.g. "1 stop" gives "1". stops must be
         * non-null and non-empty.
         */
        fun getStops(): String? {
            return stops!!.substring(0, 1)
        }


        /**
         * Parses departure_date with apiDateFormatter and reformats it with the hotel date
         * formatter for the current language. Any exception is printed and leaves "".
         * arrivalDateChangeRequest applies the same steps to arrival_date.
         */
        val departureDateChangeRequest: String
        get() {
            var departureDateChangeRequest = ""
            if(!TextUtils.isEmpty(departure_date)) {
                try {
                    val dateOneWay = SystemLib.apiDateFormatter.parse(departure_date)
                    departureDateChangeRequest = if (FlyAkeedApp.instance!!.isEnglish) {
                        SystemLib.hotelDateformat.format(dateOneWay)
                    } else {
                        SystemLib.hotelDateformatterAr(dateOneWay)
                    }
                }catch (err: Exception){
                    err.printStackTrace()
                }
            }
            return departureDateChangeRequest
        }
        val arrivalDateChangeRequest: String
        get() {
            var departureDateChangeRequest = ""
            if(!TextUtils.isEmpty(arrival_date)) {
                try {
                    val dateOneWay = SystemLib.apiDateFormatter.parse(arrival_date)
                    departureDateChangeRequest = if (FlyAkeedApp.instance!!.isEnglish) {
                        SystemLib.hotelDateformat.format(dateOneWay)
                    } else {
                        SystemLib.hotelDateformatterAr(dateOneWay)
                    }
                }catch (err: Exception){
                    err.printStackTrace()
                }
            }
            return departureDateChangeRequest
        }

        /**
         * Calendar.add rolls over month and year boundaries, so the last day of a month becomes
         * the first of the next before being formatted back into API form.
         */
        val arrivalDatePlusOneDayApiFormat: String
            get() {
                val c = Calendar.getInstance()
                c.time = arrival_date?.convertToCalendarDate()?.time
                c.add(Calendar.DATE, 1)  // number of days to add
                return SystemLib.apiDateFormatter.format(c.time)
            }


        fun getArrivalDateApiFormat(): String?
        = SystemLib.apiDateFormatter.format(arrival_date?.convertToCalendarDate()?.time)

        /**
         * The cached SystemLib.hmCountries map is tried first, giving "address, country" in
         * English or the _ar fields otherwise. Only on a miss is a new RealmLib created to look up
         * the route by code.
         */
        fun getFullCountryNameFrom(mContext: Context?): String {
            val realmLib = RealmLib(mContext!!)
            return if (SystemLib.hmCountries.containsKey(departure)) {
                val countryRoute = SystemLib.hmCountries[departure]
                if (FlyAkeedApp.instance!!.isEnglish)
                    "${countryRoute!!.address}, ${countryRoute.country}"
                else
                    "${countryRoute!!.address_ar}, ${countryRoute.country_ar}"
            } else {
                val countryRouteFrom = realmLib.getRouteByCode(departure)
                countryRouteFrom.fullAddress
            }
        }

        fun getFullCountryNameTo(mContext: Context?): String {
            val realmLib = RealmLib(mContext!!)
            return if (SystemLib.hmCountries.containsKey(arrival)) {
                val countryRoute = SystemLib.hmCountries[arrival]
                if (FlyAkeedApp.instance!!.isEnglish)
                    "${countryRoute!!.address}, ${countryRoute.country}"
                else
                    "${countryRoute!!.address_ar}, ${countryRoute.country_ar}"
            } else {
                val countryRouteTo = realmLib.getRouteByCode(arrival)
                countryRouteTo.fullAddress
            }
        }

    }

    /**
     * One inbound segment with the same fields as OutBound. Differences: marketCode falls back to
     * null, getCabin always runs the cabin lookup, the date getters use ?. on the app instance,
     * and getFullCountryNameFrom tolerates a missing Realm route.
     */
    inner class InBound{
        var change_request_id: String? = null
        var date: String? = null
        var operating_code: String? = null
        var terminal_to: String? = null
        var group: String? = null
        var flight_no: String? = null
        var fare_basis: String? = null
        var destination_city: String? = null
        var airline_br: String? = null
        var origin: String? = null
        var destination: String? = null
        var terminal: String? = null
        var pref_id: String? = null
        var status: String? = null
        var date_created: String? = null
        var arrival: String? = null
        var arrival_date: String? = null
        var arrival_time: String? = null
        var departure_date: String? = null
        var departure_time: String? = null
        var duration: String? = null
        @SerializedName("class")
        var _class: String? = null
        var airline: String? = null
        var change_request_detail_id: String? = null
        var flight_number: String? = null
        var origin_city: String? = null
        var layover: String? = null
        var departure: String? = null
        var date_updated: String? = null
        private var stops: String? = null
        var cabin: Any? = null
        var price: String? = null
        var currency: String? = null
        var baggages: List<Baggage> = ArrayList()
        var fare_rules: List<String> = ArrayList()

        val depTime: String
            get() {
                var depTime = ""
                if (!TextUtils.isEmpty(departure_time))
                    try {
                        depTime = SystemLib.timeConverter(departure_time!!.replace(":", ""))
                    } catch (ignore: Exception) {
                    }
                return depTime
            }

        val arrTime: String
            get() {
                var arrTime = ""
                if (!TextUtils.isEmpty(arrival_time))
                    try {
                        arrTime = SystemLib.timeConverter(arrival_time!!.replace(":", ""))
                    } catch (ignore: Exception) {
                    }
                return arrTime
            }

        val airlineBR: String?
            get() = if (!TextUtils.isEmpty(airline_br)) airline_br else "--"

        val airlineBookingReference: String
            get() {
                val airlineBR = airlineBR
                val arr = airlineBR!!.split(":").toTypedArray()
                return if (arr.size > 1) arr[1] else airlineBR
            }
        val operatingCode: String
            get() = if (!TextUtils.isEmpty(operating_code)) operating_code!!.uppercase(Locale.ENGLISH) else ""
        /**
         * Same fallback order as OutBound.marketCode, but returns null when airline, flight_no and
         * flight_number are all empty.
         */
        val marketCode: String?
            get() = if (!TextUtils.isEmpty(airline)) airline?.uppercase(Locale.ENGLISH) else if (!TextUtils.isEmpty(flight_no)) flight_no?.substring(0, 2) else if (!TextUtils.isEmpty(flight_number)) flight_number?.substring(0, 2) else null

        fun getLayOverDuration(): String? = SystemLib.getDurations(layover)


        fun getDurationsFull(): String? = SystemLib.getDurations(duration)


        fun getDepDate(): String? = if (FlyAkeedApp.instance?.isEnglish == true)
            SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time)
        else SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)


        fun getDepDateWithoutYear(): String? = if (FlyAkeedApp.instance?.isEnglish == true)
            SystemLib.dateFormatterWithoutYear_en.format(date?.convertToCalendarDate()?.time)
        else SystemLib.dateFormatterWithoutYearAr(date?.convertToCalendarDate()?.time)

        fun getArrDate(): String? = if (FlyAkeedApp.instance?.isEnglish == true)
            SystemLib.dateFormatter6_en.format(arrival_date?.convertToCalendarDate()?.time)
        else SystemLib.dateFormatter6Ar(arrival_date?.convertToCalendarDate()?.time)

        fun getArrDateWithoutYear(): String? = if (FlyAkeedApp.instance?.isEnglish == true)
            SystemLib.dateFormatterWithoutYear_en.format(arrival_date?.convertToCalendarDate()?.time)
        else SystemLib.dateFormatterWithoutYearAr(arrival_date?.convertToCalendarDate()?.time)

        fun getCabin(mContext: Context): String? {
            // cabin.toString() turns a null cabin into the text "null". There is no empty check
            // here, so the trimmed text always goes to the "false" test or getCabinType.
            val text = cabin.toString()
            var start = 0
            var end = text.length - 1
            var startedTrim = false

            while (start <= end) {
                val `val` = text[if (!startedTrim) start else end].code <= 32

                if (startedTrim) {
                    if (`val`) {
                        end--
                    } else {
                        break
                    }
                } else {
                    if (`val`) {
                        start++
                    } else {
                        startedTrim = true
                    }
                }
            }
            var cabinType = text.subSequence(start, end + 1).toString().lowercase(Locale.getDefault())
            cabinType = if (cabinType == "false") mContext.getString(R.string.economy)
            else SystemLib.getCabinType(cabinType, mContext)
            return SystemLib.toTitleCase(cabinType)
        }

        fun getStops(): String? {
            return stops!!.substring(0, 1)
        }


        val departureDateChangeRequest: String
            get() {
                var departureDateChangeRequest = ""
                if(!TextUtils.isEmpty(departure_date)) {
                    try {
                        val dateOneWay = SystemLib.apiDateFormatter.parse(departure_date)
                        departureDateChangeRequest = if (FlyAkeedApp.instance!!.isEnglish) {
                            SystemLib.hotelDateformat.format(dateOneWay)
                        } else {
                            SystemLib.hotelDateformatterAr(dateOneWay)
                        }
                    }catch (err: Exception){
                        err.printStackTrace()
                    }
                }
                return departureDateChangeRequest
            }
        val arrivalDateChangeRequest: String
            get() {
                var departureDateChangeRequest = ""
                if(!TextUtils.isEmpty(arrival_date)) {
                    try {
                        val dateOneWay = SystemLib.apiDateFormatter.parse(arrival_date)
                        departureDateChangeRequest = if (FlyAkeedApp.instance!!.isEnglish) {
                            SystemLib.hotelDateformat.format(dateOneWay)
                        } else {
                            SystemLib.hotelDateformatterAr(dateOneWay)
                        }
                    }catch (err: Exception){
                        err.printStackTrace()
                    }
                }
                return departureDateChangeRequest
            }


        /**
         * Formats the segment's date field, not departure_date, in API form.
         */
        fun getDepartureDateApiFormat(): String?
                = SystemLib.apiDateFormatter.format(date?.convertToCalendarDate()?.time)

        fun getFullCountryNameFrom(mContext: Context?): String {
            val realmLib = RealmLib(mContext!!)
            return if (SystemLib.hmCountries.containsKey(departure)) {
                val countryRoute = SystemLib.hmCountries[departure]
                if (FlyAkeedApp.instance!!.isEnglish)
                    "${countryRoute!!.address}, ${countryRoute.country}"
                else
                    "${countryRoute!!.address_ar}, ${countryRoute.country_ar}"
            } else {
                val countryRouteFrom = realmLib.getRouteByCode(departure)
                // When the code is neither cached nor found in Realm, this direction returns "".
                if (countryRouteFrom != null) countryRouteFrom.fullAddress else ""
            }
        }

        fun getFullCountryNameTo(mContext: Context?): String {
            val realmLib = RealmLib(mContext!!)
            return if (SystemLib.hmCountries.containsKey(arrival)) {
                val countryRoute = SystemLib.hmCountries[arrival]
                if (FlyAkeedApp.instance!!.isEnglish)
                    "${countryRoute!!.address}, ${countryRoute.country}"
                else
                    "${countryRoute!!.address_ar}, ${countryRoute.country_ar}"
            } else {
                val countryRouteTo = realmLib.getRouteByCode(arrival)
                countryRouteTo.fullAddress
            }
        }
    }


    /**
     * Baggage allowance for a segment. baggage holds the amount in the unit named by baggage_unit.
     */
    inner class Baggage{
        var type: String? = null
        var baggage_rule: String? = null
        var baggage_unit: String? = null //(number of pieces, kilos)
        var baggage: Int = 0

        fun getBaggageType(): String{
            return SystemLib.toTitleCase(type)
        }
        /**
         * "kilos" (any case) becomes "Kg(s)" and "number of pieces" becomes "PC". Any other unit
         * is returned as it came, and null or empty passes through.
         */
        fun getShortBaggageUnit(): String?{
            var baggageUnit : String? = baggage_unit
            if (!TextUtils.isEmpty(baggageUnit)) {
                var baggageUnitFormatted = baggage_unit!!.lowercase(Locale.ENGLISH)
                if (baggageUnitFormatted == "kilos") {
                    baggageUnit = "Kg(s)"
                } else {
                    baggageUnitFormatted = baggage_unit!!.lowercase(Locale.ENGLISH)
                    if (baggageUnitFormatted == "number of pieces") {
                        baggageUnit = "PC"
                    }
                }
            }
            return baggageUnit
        }
    }

    /**
     * Outbound and inbound legs, held as data-entity lists rather than the OutBound and InBound
     * classes of this file.
     */
    inner class Itinerary{
        var outbound: ArrayList<OutboundFlight> = ArrayList<OutboundFlight>()
        var inbound: ArrayList<InboundFlights> = ArrayList<InboundFlights>()
    }

    inner class BookingPreference {
        var outbound: List<BookingPreferenceOutbound>? = null
        var inbound: List<BookingPreferenceInbound>? = null
    }

    /**
     * Search preferences for one leg. max_duration and preferred_airline are typed Any so that
     * whatever JSON type arrives can be stored. BookingPreferenceInbound has the same shape.
     */
    inner class BookingPreferenceOutbound {
        var date: String? = null
        var from: String? = null
        var to: String? = null
        var time_from: String? = null
        var time_to: String? = null
        var max_duration: Any? = null
        var max_stop: String? = null
        var max_price: String? = null
        var cabin: String? = null
        var is_purchase: String? = null
        var preferred_airline: Any? = null
        var is_time_to_next_day: String? = null
    }

    inner class BookingPreferenceInbound{
        var date: String? = null
        var from: String? = null
        var to: String? = null
        var time_from: String? = null
        var time_to: String? = null
        var max_duration: Any? = null
        var max_stop: String? = null
        var max_price: String? = null
        var cabin: String? = null
        var is_purchase: String? = null
        var preferred_airline: Any? = null
        var is_time_to_next_day: String? = null
    }

    /**
     * isSeats flags whether seat data exists. The details list is stored without element types, as
     * the getter's comment explains.
     */
    inner class SeatsRec{
        var isSeats = false
        private var seatDetails: List<*>? = null


        /**
         * Element types are never verified, so callers must check each element's
         * type themselves.
         */
        fun getSeatDetails(): List<Any?>? {
            return seatDetails
        }

        fun setSeatDetails(seatDetails: List<*>?) {
            this.seatDetails = seatDetails
        }

    }

    inner class BookingPolicy {
        var pricing_rule: String? = null
        var fare_rule: String? = null
        var status: String? = null
    }


    /**
     * Payload of the reply. bookingDetail uses the BookingDetails data entity rather than this
     * file's BookingDetail class.
     */
    inner class Data {
        var bookingDetail: BookingDetails? = null
        var payment_bank_details: BankTransferDetails? = null
        var passengersData: ArrayList<PassengersOfBookingDetails>? = null
        var bookingPreference: BookingPreference? = null
        var booking_policies: List<BookingPolicy> = ArrayList<BookingPolicy>()
        /**
         * is_3d is an integer flag that goes with _3ds_url.
         */
        var is_3d: Int = 0

        /**
         * A Kotlin identifier cannot start with a digit, so the JSON key "3ds_url" is mapped onto
         * _3ds_url.
         */
        @SerializedName("3ds_url")
        var _3ds_url: String? = null
        var user: String? = null
        var status: String? = null
        var bookingid: String? = null
        var hotels: Hotels? = null
        var itenerary: Itinerary? = null
        /**
         * Typed Any, so the seat payload is kept in whatever shape the JSON parser produced.
         */
        var passengerSeats : Any? = null

        var contactData: ContactData? = null
        var payment_deduction_details: PaymentDeductionDetails? = null
        var esal_payments : EsalPaymentDetails? = null
        var booking_corp_policy : ArrayList<CorporatePolicyBookingDetails> = ArrayList()
        var corporate_details : CorporateBookingDetails? = null
    }

    /**
     * Hotel search entries attached to the booking, reusing HotelsCityResponse.Data.
     */
    inner class Hotels{
        var hotel_search_info: ArrayList<HotelsCityResponse.Data> = ArrayList<HotelsCityResponse.Data>()
    }

    /**
     * Token, message id and events text carried inside a change request.
     */
    inner class TokenData {
        var token: String? = null
        var message_id: String? = null
        var events: String? = null
    }
}
