/*
 * Defines a Realm-persisted transaction record whose fields are all nullable Strings. Each getter
 * substitutes an empty string for null, so reads through these properties never return null. The
 * init block also seeds every field with an empty string. toString shows only the date, route and
 * invoice fields.
 */
package com.syribex.flyakeed.RealmModels

import io.realm.RealmObject
import io.realm.annotations.Ignore

open class TransactionData : RealmObject() {

        // Getters fall back to an empty string when the stored value is null
        var wallet_point:String? = null
                get() = field ?: ""
        var amount:String? = null
                get() = field ?: ""
        var payment_id:String? = null
                get() = field ?: ""
        var currency:String? = null
                get() = field ?: ""
        var gateway:String? = null
                get() = field ?: ""
        var status:String? = null
                get() = field ?: ""
        var subsription_status:String? = null
                get() = field ?: ""
        var num_of_flight:String? = null
                get() = field ?: ""
        var subscription_name:String? = null
                get() = field ?: ""
        var bookingid:String? = null
                get() = field ?: ""
        var from:String? = null
                get() = field ?: ""
        var to:String? = null
                get() = field ?: ""
        var one_or_ret:String? = null
                get() = field ?: ""
        var invoice_no:String? = null
                get() = field ?: ""
        var invoice_type:String? = null
                get() = field ?: ""
        var type:String? = null
                get() = field ?: ""
        var userid:String? = null
                get() = field ?: ""
        var date_created:String? = null
                get() = field ?: ""

        /**
         * Seeds every field through its setter so that a newly constructed record stores empty
         * text rather than null. The getters' fallback still covers any null written later through
         * the setters.
         */
        init {
                payment_id = ""
                userid = ""
                date_created = ""
                amount = ""
                type = ""
                currency = ""
                gateway = ""
                status = ""
                subsription_status = ""
                num_of_flight = ""
                wallet_point = ""
                subscription_name = ""
                bookingid = ""
                from = ""
                to = ""
                one_or_ret = ""
                invoice_no = ""
                invoice_type = ""
        }


        /**
         * The templates read the properties through their getters, so any null field prints as
         * empty rather than as the text null.
         */
        override fun toString(): String {
                return  "date: $date_created, from: $from, to: $to, invoice_no: $invoice_no, invoice_type: $invoice_type"
        }

        companion object {
                /**
                 * Holds the class name as a string, which matches this model's Realm table, for
                 * lookups by name.
                 */
                @Ignore
                val TRANSACTIONS_TABLE = "TransactionData"
        }
}
