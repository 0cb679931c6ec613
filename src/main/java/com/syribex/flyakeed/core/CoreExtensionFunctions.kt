/*
 * Helpers for strings, numbers and dates: title-casing words, formatting prices to two decimals,
 * reordering a year-month-day string into a Calendar, and building error messages and space-joined
 * text. The @JvmName wrappers at the end let Java callers reach the title-case and price helpers
 * as plain functions.
 */
package com.syribex.flyakeed.core

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun String?.toTitleCase(): String {
    // Check if String is null
    if (this == null) return ""

    val arr = this.toCharArray()
    var capitalizeNext = true

    val phrase = StringBuilder()
    for (c in arr) {
        // A character is title-cased only at the start or right after whitespace, and every other
        // character is lower-cased, so "hELLO wORLD" becomes "Hello World".
        if (capitalizeNext && !Character.isWhitespace(c)) {
            // to title case
            phrase.append(Character.toTitleCase(c))
            capitalizeNext = false
            continue
        } else if (Character.isWhitespace(c)) {
            capitalizeNext = true
        }
        phrase.append(Character.toLowerCase(c))
    }

    return phrase.toString()
}

fun Double.toPriceFormat(): String {
    val formatter = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
    // This pattern gives two decimals and thousands grouping, so 1234.5 becomes "1,234.50".
    // Locale.ENGLISH keeps the comma and dot separators whatever the device locale is.
    formatter.applyPattern("###,###,##0.00")
    return formatter.format(this)
}

fun String.convertToCalendarDate(): Calendar {
    var calendar = Calendar.getInstance()
    // An empty string returns a Calendar set to the current time.
    if (this.isNotEmpty()) {
        calendar = Calendar.getInstance(Locale.ENGLISH)
        // The year is read from chars 0-3, the month from 5-6 and the day from 8 to the end. The
        // chars at 4 and 7 are skipped, and input shorter than 8 chars throws
        // StringIndexOutOfBoundsException.
        val year = this.substring(0, 4)
        val month = this.substring(5, 7)
        val day = this.substring(8)

        val formatter = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH)
        var date: Date? = null
        try {
            date = formatter.parse(day + month + year)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // If parsing fails, the Calendar keeps the current time and nothing is thrown.
        if (date != null) calendar.time = date
    }
    return calendar
}

fun somethingWentWrongMessage(errorCode: String): String = "Something went wrong. Error code: $errorCode"

fun StringBuilder.appendWithSpace(text: String): StringBuilder {
    // The space is added only when the builder already has content, so the result never starts
    // with a space.
    if (this.isNotEmpty()) append(" ")
    return this.append(text)
}

@JvmName("toTitleCaseOf")
fun toTitleCase(text: String?): String = text.toTitleCase()

@JvmName("toPriceFormatOf")
fun toPriceFormat(price: Double): String = price.toPriceFormat()
