/*
 * Holds the reply to a payment change as mutable, nullable properties that Gson maps from JSON, as
 * the SerializedName annotation shows. The nested Data carries the amount, booking, bank, Esal and
 * 3-D Secure details. BookingInfo carries the route, dates and status. Callers get typed values
 * through the two helpers on Data, which turn the string amount and the string flag into a number
 * and a boolean.
 */
package com.syribex.flyakeed.ApiModels

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.data.entities.BankTransferDetails
import com.syribex.flyakeed.data.entities.EsalPaymentDetails

class ChangePaymentResponse {
    var error: Boolean? = false
    var data: Data? = null
    var message: String? = null

    inner class Data {
        var total: String? = null
        var booking_info: BookingInfo? = null
        var bank_info: BankTransferDetails? = null

        /**
         * The JSON key starts with a digit, which a Kotlin identifier cannot, so this annotation
         * binds the key to the underscored property.
         */
        @SerializedName("3ds_url")
        var _3ds_url: String? = null
        var is_3d: String? = null
        var booking_fees: String? = null
        var splitDetails: Any? = null

        var esal_payments: EsalPaymentDetails? = null
        var bookingid: String? = null
        var payment_gateway: String? = null
        var payment_id: String? = null
        var session_id: String? = null
        var status: String? = null
        var ticketing_deadline: String? = null

        /**
         * A missing or non-numeric total gives 0.0 instead of throwing. For example, "150.5" gives
         * 150.5 and "abc" gives 0.0.
         */
        val totalPrice: Double
            get() = total?.toDoubleOrNull() ?: 0.0

        /**
         * Only the exact string "1" counts, so null, "0" and "true" all give false.
         */
        fun is3dSecure(): Boolean {
            return is_3d == "1"
        }
    }

    inner class BookingInfo {
        var airline: String? = null
        var bookingid: String? = null
        var date: String? = null
        var fromAddress: String? = null
        var from: String? = null
        var fromName: String? = null
        var toAddress: String? = null
        var to: String? = null
        var toName: String? = null
        var flightType: String? = null
        var fromCountry: String? = null
        var fromState: String? = null
        var toCountry: String? = null
        var toState: String? = null
        var one_or_ret: String? = null
        var payment_gateway: String? = null
        var ret_date: String? = null
        var status: String? = null
        var ticketing_deadline: String? = null
    }
}
