/*
 * Holds wallet transaction data: an error flag, a list of entries and an optional payment method.
 * Each entry keeps raw string fields and offers helpers that classify it by wallet_transaction
 * (falling back to payment_type for some kinds when wallet_transaction is empty), by type for add
 * or subtract, and by gateway for the payment channel. Display helpers turn status and flight type
 * codes into localized text through a Context, format the amount, and pick the Arabic bank name
 * when the app is not in English. Getters on several fields turn null into "0" or "" so callers
 * read non-null text.
 */
package com.syribex.flyakeed.ApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib

class WalletTransactions {
    var error : Boolean = false

    /**
     * Starts as an empty list, and its type is non-null, so a response with no entries set still
     * iterates without a null check.
     */
    var data : ArrayList<Data> = ArrayList()

    var payment_method : SubscriptionListResponse.PaymentMethods? = null

    /**
     * Declared inner, so each Data is tied to an enclosing WalletTransactions instance.
     */
    inner class Data
    {
        // Null reads as "0", but an empty string stays empty, which is why getFormattedAmount
        // still checks for emptiness before parsing.
        var amount : String? = ""
        get() {
            return if (field != null) {
                field
            } else {
                "0"
            }
        }
        var wallet_status : String? = null
        var wallet_transaction : String? = ""
        var remarks : String? = null
        var airline_br : String? = null

        var date_created : String? = null
        var date_created_tz : String? = null
        var payment_id : String? = null
        var payment_type : String? = null
        var campaignid : String? = null
        var userid : String? = null
        var to : String? = null
        var from : String? = null
        var booking_flight_type: String? = null
        get() {
            return field
        }
        var is_free: String? = null
        // Null reads as "", so callers can test with isEmpty without a null check.
        var expiration_date: String? = ""
            get() {
                if (field != null) {
                    return field
                } else {
                    return ""
                }
            }
        var flight_type: String? = ""
            get() {
                if (field != null) {
                    return field
                } else {
                    return ""
                }

            }
        var bookingid: String? = null
        var gateway: String? = null
        var gateway_status: String? = null
        var currency: String? = null
        var type: String? = null
        // adult, children and infant read null as "0", so the null checks in getPassengerCount
        // pass for null fields; an empty string is not coerced and still yields a count of 0.
        var adult: String? = ""
            get() {
                return if (field != null) {
                    field
                } else {
                    "0"
                }
            }
        var children: String? = ""
            get() {
                return if (field != null) {
                    field
                } else {
                    "0"
                }
            }
        var infant: String? = ""
            get() {
                return if (field != null) {
                    field
                } else {
                    "0"
                }
            }
        var campaign_name: String? = ""
            get() {
                if (field != null) {
                    return field
                } else {
                    return ""
                }
            }
        var payment_status: String? = ""
        var bank_name: String? = null
        var bank_name_ar: String? = null
        var cc_details: PointsHistoryResponse.CcDetails? = null
        var bank_transfer_id: String? = null

        // Returns "" for both null and empty wallet_transaction.
        fun getWalletTransaction(): String {
            return if (!TextUtils.isEmpty(wallet_transaction)) wallet_transaction!! else ""
        }

        fun getFormattedAmount(): String {
            return SystemLib.priceFormatWithDecimals.format(if (!TextUtils.isEmpty(amount)) amount!!.toDouble() else 0.0)
        }

        // In English, bank_name is returned even if it is null; otherwise bank_name_ar is used
        // only when it is non-empty, falling back to bank_name.
        fun getBankName(): String? {
            val bankName = bank_name

            //use the arabic name when not in english and it is available
            return if (FlyAkeedApp.getInstance()!!.isEnglish())
                bankName
            else if (!TextUtils.isEmpty(bank_name_ar))
                bank_name_ar
            else
                bankName
        }

        //prefers the timestamp generated from the timezone date when available
        fun getDateCreatedStamp(): String? {
            // Returns null when date_created is null and date_created_tz is empty.
            var mDate = date_created
            if (!TextUtils.isEmpty(date_created_tz))
                mDate = SystemLib.generateTimeStamp(date_created_tz)
            return mDate
        }

        fun isWalletPurchaseTransaction(): Boolean {
            // A non-empty wallet_transaction decides alone: with wallet_transaction "ticket" and
            // payment_type "wallet_add" the result is false, because payment_type is consulted
            // only when wallet_transaction is empty.
            return if (!TextUtils.isEmpty(wallet_transaction)) {
                wallet_transaction.equals("purchase", true)
            } else if (!TextUtils.isEmpty(payment_type)) { //for different structure receive
                payment_type.equals("wallet_add", true)
            } else {
                false
            }
        }

        fun isTicketTransaction(): Boolean {
            return if (!TextUtils.isEmpty(wallet_transaction)) {
                wallet_transaction.equals("ticket", true)
            } else if (!TextUtils.isEmpty(payment_type)) { //for different structure receive
                payment_type.equals("ticket", true)
            } else {
                false
            }
        }

        // wallet_transaction accepts both "hotel_reservation" and "reservation", while the
        // payment_type fallback accepts only "reservation".
        fun isHotelReservationTransaction(): Boolean {
            return if (!TextUtils.isEmpty(wallet_transaction)) {
                wallet_transaction.equals("hotel_reservation", true) || wallet_transaction.equals("reservation", true)
            } else if (!TextUtils.isEmpty(payment_type)) { //for different structure receive
                payment_type.equals("reservation", true)
            } else {
                false
            }
        }

        // This check and the ones below it read only wallet_transaction, with no payment_type
        // fallback, so they return false when wallet_transaction is empty. All comparisons ignore
        // case.
        fun isPromoTransaction(): Boolean {
            return if (!TextUtils.isEmpty(wallet_transaction))
                wallet_transaction.equals("promo", true)
            else false
        }

        fun isDeductTransaction(): Boolean {
            return if (!TextUtils.isEmpty(wallet_transaction))
                wallet_transaction.equals("deduct", true)
            else false
        }

        fun isMembershipTransaction(): Boolean {
            return if (!TextUtils.isEmpty(wallet_transaction))
                wallet_transaction.equals("membership", true)
            else false
        }

        fun isTicketCancellationTransaction(): Boolean {
            return if (!TextUtils.isEmpty(wallet_transaction))
                wallet_transaction.equals("ticket_cancellation", true)
            else false
        }

        fun isAkeedMilesTransaction(): Boolean {
            return if (!TextUtils.isEmpty(wallet_transaction))
                wallet_transaction.equals("akeed_miles", true)
            else false
        }

        // isDeductWallet and isAddWallet both return false when type is empty or holds any value
        // other than "sub" or "add".
        fun isDeductWallet(): Boolean {
            return if (!TextUtils.isEmpty(type))
                type.equals("sub", true)
            else false
        }

        fun isAddWallet(): Boolean {
            return if (!TextUtils.isEmpty(type))
                type.equals("add", true)
            else false
        }

        // Matching is exact and case-sensitive: "cancelled" and "cancel" share one string, an
        // unlisted code such as "Active" is returned unchanged, and null stays null.
        fun getWalletTransactionStatus(mContext: Context): String? {
            var statusText: String? = wallet_status
            if (statusText != null)
                when (statusText) {
                    "waiting" -> {
                        statusText = mContext.getString(R.string.pending)
                    }
                    "processing" -> {
                        statusText = mContext.getString(R.string.processing)
                    }
                    "active" -> {
                        statusText = mContext.getString(R.string.success)
                    }
                    "cancelled" -> {
                        statusText = mContext.getString(R.string.cancelled)
                    }
                    "declined" -> {
                        statusText = mContext.getString(R.string.declined)
                    }
                    "cancel" -> {
                        statusText = mContext.getString(R.string.cancelled)
                    }
                }

            return statusText
        }

        // The flight_type getter turns null into "", so null and empty both give "". "all" also
        // gives "", and any other non-empty code, for example "intl", maps to the international
        // text.
        fun getWalletFlightType(mContext: Context): String {
            val flightType = flight_type
            var value = ""
            if (!TextUtils.isEmpty(flightType))
                value = when (flightType) {
                    "local" -> mContext.getString(R.string.domestic_flights_only)
                    "all" -> ""
                    else -> mContext.getString(R.string.international_flights_only)
                }
            return value
        }

        // Uses the same mapping as getWalletFlightType, but booking_flight_type has no
        // null-coercing getter, so null is handled here by returning "". An empty value is
        // returned as it is.
        fun getBookingFlightType(mContext: Context): String? {
            val flightType = booking_flight_type
            return when {
                flightType != null -> {
                    when {
                        flightType.length > 0 -> when (flightType) {
                            "local" -> mContext.getString(R.string.domestic_flights_only)
                            "all" -> ""
                            else -> mContext.getString(R.string.international_flights_only)
                        }
                        else -> flightType
                    }
                }
                else -> ""
            }
        }

        // Sums the three counts only when all are non-empty: "2", "1", "0" gives 3, while "2", "",
        // "0" gives 0. parseInt throws NumberFormatException for a non-integer value such as
        // "1.0".
        fun getPassengerCount(): Int {
            return when {
                adult != null && children != null && infant != null -> {
                    when {
                        adult!!.isNotEmpty() && children!!.isNotEmpty() && infant!!
                            .isNotEmpty() -> Integer.parseInt(adult!!) + Integer.parseInt(children!!) + Integer
                            .parseInt(infant!!)
                        else -> 0
                    }
                }
                else -> 0
            }
        }

        // Normalizes null or empty to "", so the payment helpers below can call equals without
        // null checks; each of them compares ignoring case.
        private fun getPaymentGateway(): String {
            return if (!TextUtils.isEmpty(this.gateway))
                gateway!!
            else
                ""
        }

        fun isCreditCardPayment(): Boolean {
            return (getPaymentGateway().equals("cc", true) || getPaymentGateway().equals("fort", true))
        }

        fun isBankTransferPayment(): Boolean {
            // A non-empty bank_name makes this true whatever the gateway, so with gateway "cc" and
            // a bank_name set, both this and isCreditCardPayment return true.
            return getPaymentGateway().equals("bank", true) || !TextUtils.isEmpty(bank_name)
        }

        fun isFlyAkeedTransaction(): Boolean {
            return getPaymentGateway().equals("flyakeed", true)
        }

        fun isEsalPayment(): Boolean {
            return (getPaymentGateway().equals("esal", true) || getPaymentGateway().equals("sadad", true))
        }

        fun isApplePayPayment():Boolean{
            return getPaymentGateway().equals("apple",true)
        }
    }

}
