/*
 * Holds the referral API result: an error flag and message, and a Data block with invite counters,
 * a share link and the list of invites. Each Invites entry keeps its raw name, phone and date
 * fields private and exposes display strings built from them.
 */
package com.syribex.flyakeed.ApiModels

import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.utils.SystemLib
import java.text.ParseException
import java.util.Date

class ReferralCodeResponse {
    var error: Boolean = false
    var code: String? = ""
    var data: Data? = null
    var error_message: String? = ""

    inner class Data {
        var list: List<Invites> = ArrayList()
        var points_earned: Int = 0
        var registered: Int = 0
        var pending: Int = 0
        var success: Int = 0
        /**
         * The custom getter turns a stored null into "", so readers never receive null here.
         */
        var share_url: String? = ""
            get() = field ?: ""

    }

    inner class Invites {
        var status: String? = ""
        private val last_name: String? = ""
        private val first_name: String? = ""
        var email: String? = ""
        private val phone_country: String? = ""
        var registered_user_id: String? = ""
        var referrer: String? = ""
        private val phone_number: String? = ""
        var ref_id: String? = ""
        private val date_registered: String? = ""

        /**
         * Title-cases first and last name separately and joins them with one space.
         */
        val fullName: String
            get() = SystemLib.toTitleCase(first_name) + " " + SystemLib.toTitleCase(last_name)

        val fullContact: String
            get() = phone_country +" "+phone_number

        /**
         * Parses the raw registration date and formats it for the current app language.
         */
        val dateRegistered: String
            get() {
                // Starts as the current time, so a string that fails to parse is shown as today's
                // date instead of failing.
                var registered: Date? = Date()
                try {
                    // date_registered must be non-null; only ParseException is caught. The trim
                    // removes spaces and control characters from both ends before parsing.
                    registered = SystemLib.apiDateTimeFormatter.parse(date_registered!!.trim { it <= ' ' })
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                // English uses the shared formatter object, while Arabic goes through a separate
                // formatting function.
                return if (FlyAkeedApp.getInstance()!!.isEnglish)
                    SystemLib.dateFormatter_en!!.format(registered)
                else
                    SystemLib.dateFormatterAr(registered)
            }

    }
}
