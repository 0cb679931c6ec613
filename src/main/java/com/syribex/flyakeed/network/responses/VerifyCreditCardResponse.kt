/*
 * Parses the reply of a credit-card verification call and exposes the payment status through
 * derived yes/no checks.
 */
package com.syribex.flyakeed.network.responses

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.util.Locale

class VerifyCreditCardResponse {
    var error = false
    var code: String? = null
    var error_message: String? = null
    var data: Data? = null

    class Data {
        /**
         * Gson writes the raw field, and the getter lowercases it on each read, so "SUCCESS" still
         * makes isSuccess true.
         */
        var status: String? = null
            get() = if (field != null) field!!.toLowerCase(Locale.ENGLISH) else null
        val isWaiting: Boolean
            get() = status != null && status == "waiting"
        val isSuccess: Boolean
            get() = status != null && status == "success"
        val isPaymentError: Boolean
            get() = status != null && status == "payment error"

        /**
         * Reads return an empty string when the id is null or empty.
         */
        var payment_id: String? = null
            get() = if (!TextUtils.isEmpty(field)) field else ""
            private set
        var credit_cardid: String? = null
        @SerializedName("3ds_url")
        var _3ds_url: String? = null
        var is_3d = 0
    }
}
