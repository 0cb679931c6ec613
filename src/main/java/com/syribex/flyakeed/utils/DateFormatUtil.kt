/*
 * Turns date-time strings into English day-and-month phrases with ordinal suffixes, and trims
 * times such as "09:00:00". Both date methods parse through convertToCalendarDate and then format
 * the result twice, once for the day number and once for the full month name. getDayOfMonthSuffix
 * supplies the ordinal suffix for both.
 */
package com.syribex.flyakeed.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {
    /*
Date Format
Source - YYYY-MM-DDTHH:MM:SS+00:00
Required - XX of MMMM
+ suffix (ST, ND, RD, TH)
* */
    fun dateFormat1(dateString: String?): String {
        // Null or empty input returns an empty string before any parsing happens.
        if (dateString.isNullOrEmpty())
            return ""
        else {
            val date = convertToCalendarDate(dateString).time
            val simpleDayFormat = SimpleDateFormat("d", Locale.ENGLISH)
            val simpleMonthFormat = SimpleDateFormat("MMMM", Locale.ENGLISH)
            val stringDay = simpleDayFormat.format(date)
            // The day is parsed back to an Int so the suffix is chosen by number: "3" becomes
            // "3rd", giving "3rd of March".
            val intDay = stringDay.toInt()
            val dayWithSuffix = "$intDay${getDayOfMonthSuffix(intDay)}"
            return "$dayWithSuffix of ${simpleMonthFormat.format(date)}"
        }
    }


    /*
   * Date Format
   * Source - YYYY-MM-DDTHH:MM:SS+00:00 & YYYY-MM-DDTHH:MM:SS+00:00
   * Response String - XX of MMMM to/of YY of MMMM
   * Example- 1st of January to 2nd of February OR 23rd to 26th of February
   * + suffix (ST, ND, RD, TH)
   * */
    fun dateFormatDuration(
        date1: String?,
        date2: String?
    ): String {
        // Only date1 is checked here, so an empty date1 returns "" even when date2 is given.
        if (date1.isNullOrEmpty())
            return ""
        else {
            val date = convertToCalendarDate(date1).time
            val simpleDayFormat = SimpleDateFormat("d", Locale.ENGLISH)
            val simpleMonthFormat = SimpleDateFormat("MMMM", Locale.ENGLISH)
            val stringDay = simpleDayFormat.format(date)
            val intDay = stringDay.toInt()
            val dayWithSuffix = intDay.toString() + getDayOfMonthSuffix(intDay)
            val stringMonth = simpleMonthFormat.format(date)
            // When there is no second date, the result is the same as dateFormat1.
            if (date2.isNullOrEmpty())
                return "$dayWithSuffix of $stringMonth"
            else {
                val date2Converted = convertToCalendarDate(date2).time
                val stringDay2 = simpleDayFormat.format(date2Converted)
                val intDay2 = stringDay2.toInt()
                val dayWithSuffix2 = intDay2.toString() + getDayOfMonthSuffix(intDay2)
                val stringMonth2 = simpleMonthFormat.format(date2Converted)
                // Only the month names are compared, so dates in the same named month of different
                // years also take the short "5th to 7th of January" form.
                return if (stringMonth == stringMonth2)
                    "$dayWithSuffix to $dayWithSuffix2 of $stringMonth"
                else
                    "$dayWithSuffix of $stringMonth to $dayWithSuffix2 of $stringMonth2"
            }
        }
    }

    //"12:00:00" to "12:00"
    //"09:00" to "9"
    //"09:00:00" to "9:00"
    fun formatTime(time: String): String {
        var timeFormatted = time
        // A single trailing ":00" is removed, so "12:30:00" becomes "12:30" while "12:30" is left
        // unchanged.
        if (timeFormatted.endsWith(":00"))
            timeFormatted =
                timeFormatted.dropLast(3) //"12:00:00" to "12:00" OR "09:00" to "09"
        // Only one leading zero is dropped, so "00:30" becomes "0:30".
        return if (timeFormatted.startsWith("0"))
            timeFormatted.drop(1) //"09:00 to 9:00"
        else
            timeFormatted
    }

    private fun getDayOfMonthSuffix(n: Int): String {
        // 11 to 13 are checked before the last digit, so 11 gives "11th" rather than "11st", while
        // 21 still gives "21st".
        return if (n in 11..13) {
            "th"
        } else when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
}
