/*
 * Bank list response whose entries return non-null text from their getters and pick a display name
 * by app language.
 */
package com.syribex.flyakeed.ApiModels

import android.text.TextUtils
import com.syribex.flyakeed.Classes.FlyAkeedApp

class Banks {

    var error: Boolean = false
    var data: ArrayList<Data> = ArrayList()

    inner class Data {
        // Each getter turns a null backing field into an empty string, so reads never return null
        // despite the String? type.
        var bank_id: String? = ""
            get() = field ?: ""
        // Both names are private and reachable from outside only through bankName.
        private val name: String? = ""
            get() = field ?: ""
        private val name_ar: String? = ""
            get() = field ?: ""
        var logo: String? = ""
            get() = field ?: ""
        var holder_name: String? = ""
            get() = field ?: ""
        var holder_name_ar: String? = ""
            get() = field ?: ""
        var account_number: String? = ""
            get() = field ?: ""
        var iban: String? = ""
            get() = field ?: ""
        var status: String? = ""
            get() = field ?: ""
        var date_created: String? = ""
            get() = field ?: ""
        var date_updated: String? = ""
            get() = field ?: ""
        var isSelected: Boolean = false
        // Arabic name when the app is not in English and one is available
        var bankName: String? = ""
            get() {
                // The getter ignores its own backing field and recomputes the name on every read.
                val name = this.name
                // Throws if the app instance is null. In non-English mode an empty name_ar falls
                // back to name.
                return if (!FlyAkeedApp.getInstance()!!.isEnglish() && !TextUtils.isEmpty(name_ar)) name_ar else name
            }
    }
}
