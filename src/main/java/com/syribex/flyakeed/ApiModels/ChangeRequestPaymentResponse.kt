/*
 * Models the reply for a change-request payment. Its Data derives rounded totals, the wallet
 * share, a success flag and a 3-D Secure flag from string and int fields. Unlike the other payment
 * reply, data starts as an empty Data rather than null.
 */
package com.syribex.flyakeed.ApiModels

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.data.entities.EsalPaymentDetails

class ChangeRequestPaymentResponse {
    var error: Boolean = false
    var data: Data = Data()

    inner class Data {
        var total: String? = null
        var isSplit: Int = 0

        var payment_gateway: String? = null
        var esal_payments: EsalPaymentDetails? = null

        var paid_wallet: String? = null

        var payment_id: String? = null
        var is_3ds: Int = 0
        var status: String? = null

        @SerializedName("3ds_url")
        var _3ds_url: String = ""

        // The match ignores case, so "SUCCESS" passes, while a null or empty status fails.
        val isSuccess: Boolean
            get() = !status.isNullOrEmpty() && (status.equals("success", ignoreCase = true))

        // Math.rint rounds halves to even, so "100.5" gives 100.0 and "101.5" gives 102.0. A
        // non-numeric total throws NumberFormatException.
        val total_2: Double
            get() = if (!TextUtils.isEmpty(total)) Math.rint(total!!.toDouble()) else 0.0

        // Stays 0.0 unless both total and paid_wallet are non-empty. For example, "99.6" with
        // "20.2" gives 100 + 20 = 120, but total alone gives 0.0.
        val grandTotal: Double
            get() = if (!TextUtils.isEmpty(total) && !TextUtils.isEmpty(paid_wallet)) total_2 + paidWallet else 0.0


        val paidWallet: Double
            get() = if (!TextUtils.isEmpty(paid_wallet)) Math.rint(paid_wallet!!.toDouble()) else 0.0


        fun is3dSecure(): Boolean {
            return is_3ds == 1
        }
    }
}
