/*
 * Models the reply to an edit-booking request. Its Data lists the payment methods offered as int
 * flags, along with the user's wallet and the booking id.
 */
package com.syribex.flyakeed.ApiModels

class EditBookingResponse {
    var data: Data? = null
    var error: Boolean = false
    var status: Int = 0
    var message: String = ""

    inner class Data {
        /**
         * Null when the reply carries no payment_methods object.
         */
        var payment_methods: PaymentMethods? = null
        // Gson may leave the field null despite the declared type
        var bookingid: String = ""
            get() = field ?: ""
    }

    inner class PaymentMethods {
        var wallet: Int = 0
        var cc: Int = 0
        var sadad: Int = 0
        var bank: Int = 0
        var corp: Int = 0
        var user_wallet: UserWallet? = null
    }
}
