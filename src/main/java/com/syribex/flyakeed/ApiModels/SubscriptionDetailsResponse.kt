/*
 * Holds a subscription-details reply: an error flag and a list of Data records with plan, period,
 * flight-count, payment and split fields, all kept as raw strings. Only paymentAmount converts
 * anything, and it parses amount into a Double on each read.
 */
package com.syribex.flyakeed.ApiModels

import com.syribex.flyakeed.data.entities.BankTransferDetails
import com.syribex.flyakeed.data.entities.EsalPaymentDetails

class SubscriptionDetailsResponse {
    var error: Boolean = false

    /**
     * Starts as an empty list, so an unfilled reply gives no records rather than null.
     */
    var data: List<Data> = ArrayList()

    inner class Data {
        var bank_info: BankTransferDetails? = null

        var esal_payments: EsalPaymentDetails? = null

        var user_subscriptionid: String = ""

        var subscription_typeid: String = ""

        var start_date: String = ""

        var end_date: String = ""

        var until_date: String = ""

        var used_flight: String = ""

        var remaining_flight: String = ""

        var wallet_point: String = ""

        var group: String = ""

        var type: String = ""

        var date_created: String = ""

        var num_of_flight: String = ""

        var name: String = ""

        var name_ar: String = ""

        var description: String = ""

        var description_ar: String = ""

        var payment_id: String = ""

        var gateway: String = ""

        var payment_status: String = ""

        var payment_type: String = ""

        var identity: String = ""

        var token: String = ""

        var amount: String = ""

        var from: String = ""

        var to: String = ""

        // Card and split details reuse the PointsHistoryResponse types and start as default
        // objects, unlike bank_info and esal_payments, which start as null.
        var cc_details = PointsHistoryResponse.CcDetails()

        var split_info = PointsHistoryResponse.SplitInfo()

        var status: String = ""

        val paymentAmount: Double
            get() = if (amount.isNotEmpty()) amount.toDouble() else 0.0
    }
}
