/*
 * Holds one guest's booking data and derives the age category and initials from nullable fields,
 * comparing the type text without regard to case.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

import com.syribex.flyakeed.core.toTitleCase
import java.util.Locale

data class Guest(
    val passengerid: Int?,
    val userid: Int?,
    val type: String?,
    val title: String?,
    val firstName: String?,
    val familyName: String?,
    val nationality: String?,
    val roomNo: Int?
) {
    private val isInfant: Boolean
        get() = type?.lowercase(Locale.ENGLISH) == "infant"

    val isAdult: Boolean
        get() = type?.lowercase(Locale.ENGLISH) == "adult"

    /**
     * Infants count as children too, and a null type gives false.
     */
    val isChild: Boolean
        get() = type?.lowercase(Locale.ENGLISH)?.let { it == "child" || isInfant } ?: false

    val initials: String
        get() {
            // Uses the first letter of each non-empty name, so "anna smith" gives "AS" and a
            // missing family name gives just "A".
            val fName = firstName?.takeUnless { it.isEmpty() }?.substring(0, 1)?.uppercase(Locale.ENGLISH).orEmpty()
            val lName = familyName?.takeUnless { it.isEmpty() }?.substring(0, 1)?.uppercase(Locale.ENGLISH).orEmpty()
            return fName + lName
        }

    val completeName: String
        get() = "${firstName?.toTitleCase()} ${familyName.toTitleCase()}"
}
