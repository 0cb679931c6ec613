/*
 * Holds one inbound flight segment as mostly nullable strings, with the JSON key "class" mapped to
 * _class by Gson. Its methods turn these raw fields into display text. Dates and times are parsed
 * and reformatted through SystemLib, and each call checks FlyAkeedApp's English flag to pick the
 * English or Arabic formatter. Arrival names are looked up in an in-memory country map first and
 * in Realm only when the map misses. Several getters return an empty string for empty or
 * unparsable input, while the date-only getters fall back to the current date.
 */
package com.syribex.flyakeed.data.entities

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.convertToCalendarDate
import java.util.Date
import java.util.Locale

data class InboundFlights(
    val _id: Long,
    var bookingId: String?,
    var date: String?,
    var departure: String?,
    var arrival: String?,
    var departure_time: String?,
    var arrival_time: String?,
    var airline: String?,
    var flight_no: String?,
    var terminal: String?,
    var terminal_to: String?,
    val stops: String?,
    var duration: String?,
    var cabin: String?,
    var status: String?,
    var price: String?,
    var currency: String?,
    var group: String?,
    @SerializedName("class")
    var _class: String?,
    var fare_basis: String?,

    var layover: String?,

    var pref_id: String?,
    var arrival_date: String?,
    var operating_code: String?,
    var airline_br: String?,
    var destination: String?,
    var origin: String?,
    var change_request_detail_id: String?,
    var change_request_id: String?,
    var date_created: String?,
    var date_updated: String?,

    var destination_city: String?,
    var origin_city: String?,
    var flight_number: String?,
    var departure_date: String?
) {
    /**
     * These two lists are declared in the class body, not the constructor, so they take no part in
     * equals, hashCode, copy or toString. Each starts as an empty list.
     */
    val baggages: List<BookingDetailsResponse.Baggage> = ArrayList()
    val fare_rules: List<String> = ArrayList()

    /**
     * Parses departure_date with the API formatter and reformats it with hotelDateformat in
     * English, or the Arabic formatter otherwise. Empty input, a null parse or any exception
     * yields an empty string; the exception is printed, not rethrown.
     */
    fun getDepartureDateChangeRequest(): String {
        var formattedDate = ""
        if (!TextUtils.isEmpty(departure_date)) {
            try {
                val parsedDate = SystemLib.apiDateFormatter.parse(departure_date ?: "")
                if (parsedDate != null) {
                    var localizedDate: String
                    localizedDate = if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                        SystemLib.hotelDateformat.format(parsedDate)

                    } else {
                        SystemLib.hotelDateformatterAr(parsedDate)

                    }
                    formattedDate = localizedDate
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return formattedDate

    }

    /**
     * Splits airline_br on colons and keeps the second piece. For example, "SV:ABC123" gives
     * "ABC123", a value with no colon comes back whole, and "a:b:c" gives only "b".
     */
    fun getAirlineBookingReference(): String {
        val bookingReference = airline_br ?: ""
        val arr = bookingReference.split(":")
        if (arr.size > 1)
            return arr[1]
        return bookingReference
    }

    /**
     * The getter gets a custom JVM name because a default getter for marketCode would have the
     * same JVM signature as the getMarketCode function below.
     */
    @get:JvmName("marketCodeValue") val marketCode get() = getMarketCode()
    fun getMarketCode(): String {
        // Tries the sources in order: airline in uppercase, then the first two characters of
        // flight_no, then of flight_number, and otherwise an empty string. For example, with
        // airline empty and flight_no "SV123", the result is "SV".
        return if (!TextUtils.isEmpty(airline)) airline!!.toUpperCase(Locale.ENGLISH) else if (!TextUtils.isEmpty(
                    flight_no
                )
            ) flight_no!!.substring(
                0,
                2
            ) else if (!TextUtils.isEmpty(flight_number))
                flight_number!!.substring(0, 2)
            else ""
    }


    /**
     * If date is null or convertToCalendarDate yields null, the current date is formatted in its
     * place.
     */
    fun getDepDateWithoutYear(): String {
        return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
            SystemLib.dateFormatterWithoutYear_en.format(date?.convertToCalendarDate()?.time ?: Date())
        } else {
            SystemLib.dateFormatterWithoutYearAr(date?.convertToCalendarDate()?.time ?: Date())
        }
    }
    fun getArrDateWithoutYear(): String {
        return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
            SystemLib.dateFormatterWithoutYear_en.format(arrival_date?.convertToCalendarDate()?.time ?: Date())
        } else {
            SystemLib.dateFormatterWithoutYearAr(arrival_date?.convertToCalendarDate()?.time ?: Date())
        }
    }
    /**
     * Reformats date into the API date format, using the current date when it is missing or cannot
     * be converted.
     */
    fun getDepartureDateApiFormat():String{
        return SystemLib.apiDateFormatter.format(date?.convertToCalendarDate()?.time ?: Date())
    }

    /**
     * Follows the same steps as getDepartureDateChangeRequest, but reads arrival_date.
     */
    fun getArrivalDateChangeRequest(): String {
        var formattedDate = ""
        if (!TextUtils.isEmpty(arrival_date)) {
            try {
                val parsedDate = SystemLib.apiDateFormatter.parse(arrival_date ?: "")
                if (parsedDate != null) {
                    var localizedDate: String
                    localizedDate = if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                        SystemLib.hotelDateformat.format(parsedDate)

                    } else {
                        SystemLib.hotelDateformatterAr(parsedDate)

                    }
                    formattedDate = localizedDate
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return formattedDate
    }

    fun getOperatingCode(): String {
        return operating_code?.toUpperCase(Locale.ENGLISH) ?: ""
    }

    fun getCabinString(): String {
        return cabin ?: ""
    }

    /**
     * The cabin text is lowercased first. An empty value or the literal "false" gives an empty
     * string, and anything else, such as "Economy" passed as "economy", is mapped by
     * SystemLib.getCabinType.
     */
    fun getCabin(mContext: Context): String {
        return getCabinString().toLowerCase(Locale.ENGLISH).let {
            when {
                it.isEmpty() -> ""
                it == "false" -> ""
                else -> SystemLib.getCabinType(it, mContext)
            }
        }
    }

    fun getLayOverDuration(): String {
        return SystemLib.getDurations(layover)
    }

    /**
     * Only the English branch falls back to the current date; the Arabic formatter receives the
     * converted date, which may be null.
     */
    fun getDepDate(): String {
        return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
            SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time ?: Date())
        } else {
            SystemLib.dateFormatter6Ar(date?.convertToCalendarDate()?.time)
        }
    }

    fun getArrDate(): String {
        return if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
            SystemLib.dateFormatter6_en.format(arrival_date?.convertToCalendarDate()?.time ?: Date())
        } else {
            SystemLib.dateFormatter6Ar(arrival_date?.convertToCalendarDate()?.time)
        }
    }

    /**
     * Colons are stripped before conversion, so "14:30" is passed as "1430". An empty time or an
     * exception yields an empty string.
     */
    fun getDepTime(): String {
        if (!TextUtils.isEmpty(departure_time)) {
            try {
                return SystemLib.timeConverter(departure_time?.replace(":", ""))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return ""
    }

    fun getArrTime(): String {
        if (!TextUtils.isEmpty(arrival_time)) {
            try {
                return SystemLib.timeConverter(arrival_time?.replace(":", ""))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return ""
    }

    fun getDurationsFull(): String {
        return SystemLib.getDurations(duration)
    }

    /**
     * The arrival code is checked in SystemLib.hmCountries first, and RealmLib is queried only on
     * a miss. A new RealmLib is built from the application context on every call.
     */
    fun getFullCountryNameTo(context: Context): String {
        val lib = RealmLib(context.applicationContext)
        return if (SystemLib.hmCountries.containsKey(arrival))
            SystemLib.hmCountries[arrival]?.getFullAddress() ?: ""
        else
            lib.getRouteByCode(arrival).getFullAddress()
    }
}
