/*
 * Terms and conditions reply: an error flag and a list of Data entries, each with content text in
 * English and Arabic for the plain, business and muqeem variants, plus an Id wrapper.
 */
package com.syribex.flyakeed.ApiModels

import com.google.gson.annotations.SerializedName

class TermsAndConditionResponse {
    val data : List<Data> = ArrayList()
    var error: Boolean = false
        private set

    inner class Data {
        var _id: Id? = null
        private set
        var content: String? = null
        private set
        var content_ar: String? = null
        private set
        var content_business:String? = null
        private set
        var content_business_ar:String? = null
        private set
        var content_muqeem: String? = null
        private set
        var content_muqeem_ar: String? = null
        private set
    }

    inner class Id {
        /**
         * The $ is escaped so the key is the literal "$oid", not a Kotlin string template.
         */
        @SerializedName("\$oid")
        var oid: String? = null
            private set
    }
}
