/*
 * Holds one booking passenger as nullable string fields and derives display text from the first
 * and family names.
 */
package com.syribex.flyakeed.data.entities

import com.syribex.flyakeed.utils.toTitleCase
import java.util.Locale

data class PassengersOfBookingDetails (
    val _id: Long,
    var bookingId : String?,
    var age: String?,
    var alfursan_no: String?,
    var bpassid: String?,
    var dob: String?,
    var family_name: String?,
    var first_name: String?,
    var nationality: String?,
    var need_assistant: String?,
    var passengerid: String?,
    var pax: String?,
    var title: String?,
    var tour_code: String?,
    var travel_document: String?,
    var travel_document_full: String?,
    var travel_document_type: String?,
    var type: String?
) {
    val completeName: String
        get() {
            // A null name part becomes empty but the space between stays, so a record with only a
            // family name yields a leading space.
            return "${first_name?.toTitleCase() ?: ""} ${family_name?.toTitleCase() ?: ""}"
        }

    val initials: String
        get() {
            // The English locale keeps uppercasing independent of the device locale; e.g. "ali"
            // and "omar" give "AO", and a null or empty family name gives just "A".
            return "${first_name?.take(1)?.uppercase(Locale.ENGLISH) ?: ""}${family_name?.take(1)?.uppercase(Locale.ENGLISH) ?: ""}"
        }
}
