/*
 * Holds the parsed JSON reply for a flight pricing check, nested as inner classes under
 * RecommendationResponse. The reply carries fare rules, seat maps, fares, promotions, payment
 * options and passengers. Gson fills the fields from the JSON, and @SerializedName maps keys that
 * are not valid Kotlin names. Fields marked @Transient are JVM transient, so Gson's default
 * exclusion skips them and they keep their initial empty or null value after parsing. Several
 * classes turn a raw currency code into a display label the same way: the preference default is
 * used when the code is null, and "SAR" maps to a string resource.
 */
package com.syribex.flyakeed.ApiModels

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.removeWhitespaces
import com.syribex.flyakeed.utils.toPriceFormat
import java.util.Locale

/**
 * Root of the reply. The error and error_message fields describe a failed call, and data holds the
 * payload.
 */
class RecommendationResponse {
    var error : Boolean = false
    var error_message : String? = null
    var code : String? = null
    var data : Data? = null

    /**
     * Groups a reference map with change and refund rule sets.
     */
    inner class MiniRulePricing {
        var reference : Reference? = null
        var changesRules : ChangesRules? = null
        var refundRules : RefundRules? = null
    }

    inner class Reference {
        /**
         * Transient, so Gson skips it and it stays an empty map after parsing.
         */
        @Transient
        var hmReferences : HashMap<String, String> = HashMap()
    }

    inner class ChangesRules {
        /**
         * All three maps are transient and stay null after parsing. Each is keyed by a String, and
         * the monetary group nests a second String-keyed map.
         */
        @Transient
        var _changesMnrMonInfoGrp : HashMap<String, HashMap<String, ChangesMnrMonInfoGrpDetails>>? = null
        @Transient
        var _changesMnrDateInfo : HashMap<String, ArrayList<ChangesMnrDateInfoDetails>>? = null
        @Transient
        var _changesMnrRestriAppInfoGrp : HashMap<String, ArrayList<ChangesMnrRestriAppInfoGrpDetails>>? = null
    }

    inner class RefundRules {
        /**
         * Mirrors ChangesRules for refunds. These maps are transient too, so they stay null after
         * Gson parsing.
         */
        @Transient
        var _refundMnrMonInfoGrp : HashMap<String, HashMap<String, RefundMnrMonInfoGrpDetails>>? = null
        @Transient
        var _refundMnrDateInfo : HashMap<String, ArrayList<RefundMnrDateInfoDetails>>? = null
        @Transient
        var _refundMnrRestriAppInfoGrp : HashMap<String, ArrayList<RefundMnrRestriAppInfoGrpDetails>>? = null
    }

    inner class ChangesMnrDateInfoDetails {
        var qualifier : String? = null
        var date : String? = null
        var time : String? = null
        var label : String? = null
    }

    inner class ChangesMnrMonInfoGrpDetails {
        var typeQualifier : String? = null
        var amount : String? = null
        private var currency : String? = null
        var label : String? = null

        /**
         * Starts from the translated code of the preference default currency; the !! throws if no
         * default is stored. A non-null own currency replaces it. For example, "sar" or "SAR"
         * gives the R.string.sar text, "USD" gives "USD", and null keeps the default.
         */
        fun getCurrency(context: Context): String? {
            var curr: String? =
                PreferencesUtil.getInstance(context)
                    .defaultCurrency!!.getCodeTranslated(context)
            currency?.let {
                if (currency?.toUpperCase(Locale.ENGLISH) == "SAR") {
                    curr = context.getString(R.string.sar)
                } else {
                    curr = currency
                }
            }
            return curr

        }
    }

    inner class ChangesMnrRestriAppInfoGrpDetails {
        var action : String? = null
        var indicator : String? = null
        var label : String? = null
    }

    inner class RefundMnrDateInfoDetails {
        var qualifier : String? = null
        var date : String? = null
        var time : String? = null
        var label : String? = null
    }

    inner class RefundMnrMonInfoGrpDetails {
        var typeQualifier : String? = null
        var amount : String? = null
        private var currency : String? = null
        var label : String? = null

        /**
         * Same currency resolution as the change-rule details: a null code falls back to the
         * preference default, and "SAR" in any case maps to R.string.sar.
         */
        fun getCurrency(context: Context): String? {
            var curr: String? =
                PreferencesUtil.getInstance(context)
                    .defaultCurrency!!.getCodeTranslated(context)
            currency?.let {
                if (currency?.toUpperCase(Locale.ENGLISH) == "SAR") {
                    curr = context.getString(R.string.sar)
                } else {
                    curr = currency
                }
            }
            return curr

        }
    }

    inner class RefundMnrRestriAppInfoGrpDetails {
        var action : String? = null
        var indicator : String? = null
        var label : String? = null
    }

    /**
     * Main payload. Flags stored as numbers or strings are exposed through the Boolean accessors
     * below.
     */
    inner class Data {
        var error = false
        var airSeatError = false
        /**
         * Read only through isPriceChanged, where 1 counts as changed and 0 or any other value
         * does not.
         */
        private var is_price_change = 0
        var price_change: String? = null
        var change_request_info: ChangeRequestInfo? = null
        private var purpose_travel_status: String? = null
        private var purpose_travel_status_msg: String? = null
        var seats_availability = 0
        var validDiscountCodes: Any? = null
        var airFlightInfo: AirFlightInfo? = null
        var flightInfo: FlightInfo? = null
        var flightInfoPricing: FlightInfoPricing? = null
        var payment_methods: PaymentMethods? = null

        var promo: Promo? = null
        var passengers: List<Passenger>? = null

        var fareCheckRules  : ArrayList<FareCheckRule> = ArrayList()
        var airRetrieveSeatMap: List<AirRetrieveSeatMap> = ArrayList()
        /**
         * Transient, so it is not read from JSON and starts as an empty map keyed by Int.
         */
        @Transient
        var hmAirRetrieveSeatMap: HashMap<Int, AirRetrieveSeatMap> = HashMap()

        fun isPriceChanged() : Boolean {
            return is_price_change == 1
        }

        /**
         * True only when the status is non-empty and lowercases to "waiting". For example,
         * "WAITING" gives true, while null or "" gives false.
         */
        val isPurposeOfTravelWaiting : Boolean
            get() = if (!TextUtils.isEmpty(purpose_travel_status)) TextUtils.equals(
                purpose_travel_status?.toLowerCase(Locale.ENGLISH),
                "waiting"
            ) else false
    }

    inner class ChangeRequestInfo {
        private var price_diff: String? = null
        fun getPriceDifference() : Double {
            var d = 0.0
            if (!TextUtils.isEmpty(price_diff)){
                d = price_diff!!.toDouble()
            }
            return d
        }
    }

    inner class Passenger {
        var first_name: String? = null
        var family_name: String? = null
        var nationality: String? = null
        var travel_document: String? = null
        var travel_document_type: String? = null
        var travel_document_full: String? = null
        var title: String? = null
        var type: String? = null
    }

    inner class FareCheckRule {
        var fareRule: String? = null
        var flightList : List<String>? = null

        var fees : Fees? = null

    }

    inner class Fees{
        var CANCELLATIONS : Any? = null
        var NOSHOW : Any? = null

        @SerializedName("CANCELLATIONS/NOSHOW")
        var CANCELLATIONS_OR_NOSHOW : Any? = null

        @SerializedName("REISSUE/REVALIDATION")
        var REISSUE_OR_REVALIDATION : Any? = null
    }

    inner class AirRetrieveSeatMap {
         /**
          * Each Compartment here is one cabin section of the seat map for this segment.
          * columnDetails carries the error state for that map.
          */
         var _columnDetails : ArrayList<Compartment> = ArrayList()
        var columnDetails: ColumnDetails? = null
        var flightInfo: FlightInfo? = null
        var segment = 0
    }

    inner class ColumnDetails {
        var error = false
        var ErrorDetails: ErrorDetails? = null
    }

    inner class ErrorDetails {
        var ErrorCode: Boolean = false
        var ErrorMsg: Any? = null
    }

    /**
     * _seats is a list of rows, and each row is a list of seats. hmSeats is not transient, so Gson
     * fills it only if the JSON has that key.
     */
    inner class Compartment {
        var _seats : ArrayList<ArrayList<SeatRow>> = ArrayList()
        var rowRange : List<Int> = ArrayList()
        var hmSeats : HashMap<Int, HashMap<String, SeatRow>> = HashMap()
        var cabin: String? = null
        var overWingRange: Any? = null
        var columns: List<Column>? = null
        var defaultSeatOccupation: String? = null
    }

    inner class Column {
        var columnCode: String? = null
        var columDescCode: String? = null
        var columDesc: String? = null
    }

    inner class SeatRow {
        var pricing: Pricing? = null
        var isFreeSeat = false
        var seatOccupCode : List<String> = ArrayList()
        var seatCharCode : List<String> = ArrayList()
        var seatColumn: String? = null
        var isSeatActive = false
        var isSeatChargeable = false
        var seatDesc: String? = null
        var seatNumber: String? = null
        var isSeatOccupied = false
        var isSeatSelected = false
        var seatRow: String? = null
        /**
         * Both maps are transient and start empty after parsing.
         */
        @Transient
        var hmSeatOccupCode : HashMap<String, String> = HashMap()
        @Transient
        var hmSeatCharCode : HashMap<String, String> = HashMap()
    }

    /**
     * Carries three forms of the seat price: a single detail, a list of details, and an untyped
     * value.
     */
    inner class Pricing{
        var monetaryDetails1 : MonetaryDetail? = null
        var monetaryDetails2 : List<MonetaryDetail>? = null
        var monetaryDetails: Any? = null
    }

    inner class MonetaryDetail{
        var typeQualifier : String? = null
        var amount : String? = null
        private var currency : String? = null

        /**
         * A Kotlin getter for totalAmount would also compile to getTotalAmount() and clash with
         * the function below. The JvmName renames the getter to avoid that.
         */
        @get:JvmName("totalAmountValue") val totalAmount get() = getTotalAmount()
        fun getTotalAmount() : Double{
            return amount!!.toDouble()
        }


        /**
         * Same currency resolution as above: null falls back to the preference default, and "SAR"
         * maps to R.string.sar.
         */
        fun getCurrency(context: Context): String? {
            var curr: String? =
                PreferencesUtil.getInstance(context)
                    .defaultCurrency!!.getCodeTranslated(context)
            currency?.let {
                if (currency?.toUpperCase(Locale.ENGLISH) == "SAR") {
                    curr = context.getString(R.string.sar)
                } else {
                    curr = currency
                }
            }
            return curr

        }

        /**
         * Joins the formatted amount and the currency label with one space. For example, amount
         * "25" with currency "SAR" gives the price-formatted 25, a space, then the R.string.sar
         * text.
         */
        fun getCompleteSeatAmount(context: Context) : String {
            return "${getTotalAmount().toPriceFormat()} ${getCurrency(context)}"
        }
    }

    inner class AirFlightInfo {
        var inBound: List<InBound>? = null
        var outBound: List<Outbound>? = null
    }

    inner class FlightInfo {
        var outBound: Outbound? = null
        var inBound: InBound? = null
        var marketCode: String? = null
        var flightNumber: String? = null
        var to: String? = null
        var from: String? = null
        var equipment: String? = null

        /**
         * Plain concatenation, so "SV" and "123" give "SV123". A null part appears as the text
         * "null".
         */
        fun getCompleteFlightNumber() : String {
            return "${marketCode}${flightNumber}"
        }
    }

    inner class FlightInfoPricing {
        var perPaxTypeFare: List<PerPaxTypeFare> = ArrayList()
        var fareDetails: FareDetails? = null
    }


    inner class FareSum{
        var price = 0
        var currency: String? = null

        /**
         * Same currency resolution as the other helpers. The price field itself is an Int.
         */
        fun getCurrency(context: Context): String? {
            var curr: String? =
                PreferencesUtil.getInstance(context)
                    .defaultCurrency!!.getCodeTranslated(context)
            currency?.let {
                if (currency?.toUpperCase(Locale.ENGLISH) == "SAR") {
                    curr = context.getString(R.string.sar)
                } else {
                    curr = currency
                }
            }
            return curr

        }
    }

    inner class ADT {
        var segments : List<Segment>? = null
        var fareDetails : FareDetails? = null
    }

    inner class FareDetails {
        var fareQualifier: String? = null
        var typeQualifier: String? = null
        var markupDiffInTotal: Double? = null
        var fareSum: Double? = null
        var taxes  : Double? = null
        var currency: String? = null
        var amount: String? = null
        var serviceFee: Double? = null
        var vatFee: Double? = null
        var supplierVatFee: Double? = null
        var baseFare: Double? = null
        var equivalentFare: String? = null
        var fareCurrency: String? = null
        var qualifierMsg: String? = null
        var markupId  : String? = null
        var isAssumedFoundFirstRec : Boolean? = false

        /**
         * Null taxes count as 0.0; getServiceFee_2 applies the same rule to serviceFee.
         */
        fun getTotalTax() : Double {
            return if(taxes != null) taxes!! else 0.0
        }

        fun getServiceFee_2() : Double {
            return if(serviceFee != null) serviceFee!! else 0.0
        }

        /**
         * Unlike the tax and fee getters, this has no fallback and throws when baseFare is null.
         */
        fun getTotalBaseFare() : Double {
            return baseFare!!
        }

        /**
         * Reads fareCurrency, not the currency field. A null fareCurrency keeps the preference
         * default, and "SAR" maps to R.string.sar.
         */
        fun getCurrency(context: Context): String? {
            var curr: String? =
                PreferencesUtil.getInstance(context)
                    .defaultCurrency!!.getCodeTranslated(context)
            fareCurrency?.let {
                if (fareCurrency?.toUpperCase(Locale.ENGLISH) == "SAR") {
                    curr = context.getString(R.string.sar)
                } else {
                    curr = fareCurrency
                }
            }
            return curr

        }

        /**
         * A null fareSum gives the literal "0.00" and skips toPriceFormat. getFormattedServiceFee
         * follows the same rule.
         */
        fun getFormattedTotalPrice() : String {
            return fareSum?.toPriceFormat() ?: "0.00"
        }

        fun getFormattedTotalTax() : String? {
            return getTotalTax().toPriceFormat()
        }

        fun getFormattedBaseFare() : String? {
            return getTotalBaseFare().toPriceFormat()
        }

        fun getFormattedServiceFee() : String {
            return serviceFee?.toPriceFormat() ?: "0.00"
        }
    }

    inner class PerPaxTypeFare {
        var key: String? = null
        var ptc: String? = null
        var paxCount: String? = null
        var fareDetails: List<FareDetails>? = null
        var segments: List<Segment>? = null
    }

    inner class Segment {
        var baggageCode: String? = null
        var segmentNumber: String? = null
        var cabin: String? = null
        var farebasis: String? = null
        var baggage: String? = null
        var marketCode: String? = null
        var to: String? = null
        var baggageUnit: String? = null
        var quantity: String? = null
        var from: String? = null
        var ptc: String? = null
        var baggageRule: String? = null
        var flightNumber: String? = null

        /**
         * Renamed getter avoids a JVM signature clash with getCompleteFlightNumber(), as
         * routesValue does for getRoutes().
         */
        @get:JvmName("completeFlightNumberValue") val completeFlightNumber get() = getCompleteFlightNumber()
        /**
         * Concatenates market code and flight number, then passes the result through
         * removeWhitespaces.
         */
        fun getCompleteFlightNumber() : String? {
            return removeWhitespaces("${marketCode}${flightNumber}")
        }

        @get:JvmName("routesValue") val routes get() = getRoutes()
        /**
         * Joins the endpoints with " - ", so "RUH" and "JED" give "RUH - JED".
         */
        fun getRoutes() : String {
            return "${from} - ${to}"
        }
    }

    /**
     * Each payment option is an Int flag read by an isShow method. Only the value 1 shows the
     * option.
     */
    inner class PaymentMethods {
        private var cc = 0
        private var sadad = 0
        private var bank = 0
        private var corp = 0
        private var wallet = 0
        private var user_wallet: UserWallet? = null
        var corp_list: List<UserProfile.CorpAccount> = ArrayList()
        private var flight_price = 0.0


        fun isShowWallet() : Boolean {
            return wallet == 1
        }

        fun isShowCreditCard() : Boolean {
            return cc == 1
        }

        fun isShowSadad() : Boolean {
            return sadad == 1
        }

        fun isShowBankTransfer() : Boolean {
            return bank == 1
        }

        fun isShowCorporate() : Boolean {
            return corp == 1
        }

        /**
         * A null user_wallet gives a new empty UserWallet. Its null total then yields 0.0 points,
         * and isTopUp is false.
         */
        fun getWallets(): UserWallet {
            return user_wallet?: UserWallet()
        }

    }

    inner class UserWallet {
        var free: String? = null
        var paid: String? = null
        private var total: String? = null
        private var currency: String? = null
        private var is_topup: Int? = null
        @get:JvmName("walletPointsValue") val walletPoints get() = getWalletPoints()
        fun getWalletPoints() : Double {
            return if (!TextUtils.isEmpty(total)) total!!.toDouble() else 0.0
        }

        /**
         * Only an explicit 1 counts as top-up. Null or 0 gives false.
         */
        val isTopUp: Boolean
            get() = is_topup != null && is_topup == 1

        fun getWalletTotal(): String? {
            return getWalletPoints().toPriceFormat()
        }
    }

    inner class Promo {
        var error_msg: String? = null
        var net_price: String? = null
            /**
             * Private setters stop Kotlin callers from assigning the value, while Gson still
             * writes the backing field through reflection.
             */
            private set
        var gross_price = 0.0
        var service_fee: String? = null
        var service_fee_amount: String? = null
        var tax = 0.0
            private set
        var vat: String? = null
        var tax_with_vat: String? = null
        var discount = 0.0
        private var has_available_promo: String? = null
        var has_promo = 0
        var promo_id = 0
        var msg: String? = null
        var discount_type : Any? = null
        var fixed_discount_type : Any? = null
        var min_purchase = 0
        var discount_percentage = 0.0
        var max_discount = 0.0
        var currency: String? = null
        var baseFare = 0.0
            private set
        var fixed_type : String? = null
        var available_promo : AvailablePromo? = null
        var service_amount_type: String? = null

        /**
         * Unlike the other currency helpers, this uses ?. on the default currency. When no default
         * is stored and currency is null, it returns null instead of throwing.
         */
        fun getCurrency(context: Context): String? {
            var curr: String? =
                PreferencesUtil.getInstance(context).defaultCurrency?.getCodeTranslated(context)
            currency?.let {
                if (currency?.toUpperCase(Locale.ENGLISH) == "SAR") {
                    curr = context.getString(R.string.sar)
                } else {
                    curr = currency
                }
            }
            return curr

        }

        fun hasPromo() : Boolean {
            return has_promo == 1
        }

        fun getTaxWithVat() : Double {
            return tax_with_vat?.toDoubleOrNull() ?: 0.0
        }

        fun getNetPrice() : Double {
            return net_price?.toDoubleOrNull() ?: 0.0
        }

        var per_passenger : List<PerPassenger>? = null

        /**
         * Only the exact string "1" counts. Values such as "true" or "01" give false.
         */
        fun hasAvailablePromo() : Boolean {
            return if (!TextUtils.isEmpty(has_available_promo)) TextUtils.equals(has_available_promo,"1") else false
        }

        fun getServiceFee() : Double {
            return if (!TextUtils.isEmpty(service_fee)) service_fee!!.toDouble() else 0.0
        }

        fun getFormattedNetPrice() : String? {
            return getNetPrice().toPriceFormat()
        }

        fun getFormattedTax() : String? {
            return tax.toPriceFormat()
        }

        fun getFormattedBaseFare() : String? {
            return baseFare.toPriceFormat()
        }

        fun getFormattedServiceFee() : String? {
            return getServiceFee().toPriceFormat()
        }

        fun getFormattedTaxWithVat() : String? {
            return getTaxWithVat().toPriceFormat()
        }
    }

    inner class PerPassenger {
        var type: String? = null
        var currency: String? = null
        var base_fare: String? = null
        var tax = 0.0
    }

    inner class AvailablePromo {
        var SADAD : List<PaymentTypePromo> = ArrayList()
        var WALLET : List<PaymentTypePromo> = ArrayList()
        var MADA : List<PaymentTypePromo> = ArrayList()
        var VISA : List<PaymentTypePromo> = ArrayList()
        var MASTERCARD : List<PaymentTypePromo> = ArrayList()
        var AMEX : List<PaymentTypePromo> = ArrayList()
        var BANK : List<PaymentTypePromo> = ArrayList()
    }

    inner class PaymentTypePromo {
        var discount_amount: Any? = null
        var discount_percentage:  String? = null
        var error:Boolean = false
        var min_purchase:  String? = null
        var user_promotion_id:  String? = null
        var discount_type:  String? = null
        var max_discount:  String? = null
        var reward_id: Any? = null
        var fixed_type: Any? = null
        var discountAmount = 0.0
        var currency:  String? = null

        /**
         * Builds a negative discount label, falling back to "- 0" plus the default currency code
         * when no branch matches. The !! on discount_type throws when it is null.
         */
        fun getDiscountAmountOrPercentage(context: Context) : String {
            val def_curr = PreferencesUtil.getInstance(context).defaultCurrency!!
            var amount = "- 0 ${def_curr.getCodeTranslated(context)}"
            // Percentage applies only when the type uppercases to "PERCENTAGE" and a percentage is
            // present. For example, "percentage" with "10" gives "- 10 %". An empty percentage
            // falls through to the amount branch.
            if (TextUtils.equals(discount_type!!.toUpperCase(Locale.ENGLISH),"PERCENTAGE") && !TextUtils.isEmpty(discount_percentage)) {
                amount = "- $discount_percentage %"
            } else {
                // A zero or negative amount leaves the "- 0" fallback in place.
                if (discountAmount > 0){
                    amount = "- ${discountAmount.toPriceFormat()}"
                    if (!TextUtils.isEmpty(currency)) {
                        // Once the promo has a currency, the label shows the preference user
                        // currency rather than the promo's own currency. For example, 50.0 with
                        // user currency "usd" gives the formatted 50 followed by "usd".
                        var userCurr = PreferencesUtil.getInstance(context).userCurrency
                        amount = "- ${discountAmount.toPriceFormat()} $userCurr"
                        if (TextUtils.equals(userCurr?.toUpperCase(Locale.ENGLISH), "SAR")) {
                            userCurr = context.getString(R.string.sar)
                            amount = "- ${discountAmount.toPriceFormat()} $userCurr"
                        }
                    }
                }
            }
            return amount
        }
    }

    inner class AssignedTo {
        var ids : ArrayList<String> = ArrayList()
        var category : String? = null
    }
}
