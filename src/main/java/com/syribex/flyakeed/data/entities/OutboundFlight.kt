/*
 * Holds one flight leg of a booking, with raw string fields as they come from JSON (Gson maps the
 * "class" key to _class), and turns them into display and API strings. Date getters parse stored
 * dates with convertToCalendarDate or apiDateFormatter, then format them with SystemLib
 * formatters. They pick the English variant only when FlyAkeedApp reports isEnglish as true, and
 * the Arabic variant otherwise. Airport codes become addresses by checking the in-memory
 * SystemLib.hmCountries map first and falling back to a RealmLib route lookup.
 */
package com.syribex.flyakeed.data.entities

import android.content.Context
import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.convertToCalendarDate

import java.util.Calendar
import java.util.Date
import java.util.Locale

data class OutboundFlight(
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
    @SerializedName("class") var _class: String?,
    var fare_basis: String?,
    var layover: String?,
    var pref_id: String?,
    var arrival_date: String?,
    var flight_count: Int?,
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
    var departure_date: String?,
) {
    /**
     * Declared in the class body rather than the constructor, so these lists are left out of the
     * generated equals, hashCode, toString and copy; a copy starts with empty lists.
     */
    val baggages: MutableList<BookingDetailsResponse.Baggage> = mutableListOf()
    val fare_rules: MutableList<String> = mutableListOf()


    /**
     * A null arrival_date is passed on as an empty string, so the result for a missing date
     * depends on how dateConverterYearMonthDay handles "".
     */
    fun getArrDateApi(): String {
        return SystemLib.apiDateFormatter.format(
            SystemLib.dateConverterYearMonthDay(arrival_date ?: "").time)
    }

    // Returns the part after ':' when the reference contains one
    fun getAirlineBookingReference(): String {
        val airlineBookingReference = airline_br ?: ""

        val airlineBookingReferenceArray = airlineBookingReference.split(":")

        // For example, "AB:XY12" gives "XY12" and "A:B:C" gives "B", dropping later parts; a value
        // without a colon comes back whole, and null gives "".
        if(airlineBookingReferenceArray.size > 1){
            return airlineBookingReferenceArray[1]
        }

        return airlineBookingReference
    }

    fun getCabinString(): String {
        return cabin ?: ""
    }

    fun getArrDateMonthDayOnly(): String {

        // A null app instance counts as non-English. The English branch substitutes the current
        // date when the date is missing or unparseable; the Arabic branch passes null on to its
        // formatter instead.
        return if (FlyAkeedApp.getInstance()?.isEnglish == true)
            SystemLib.dateFormatter2.format(arrival_date?.convertToCalendarDate()?.time?:Date())
        else
            SystemLib.dateFormatter2Ar(arrival_date?.convertToCalendarDate()?.time)
    }

    fun getArrivalDateApiFormat(): String {
        // Falls back to the current date when arrival_date is missing or unparseable, so a
        // formatted date is always returned.
        return SystemLib.apiDateFormatter.format(  arrival_date?.convertToCalendarDate()?.time?:Date())
    }

    /**
     * Recomputed on every read, so it follows language changes, and the English path shows today's
     * date when date is missing.
     */
    val depDateWithoutYear: String
        get() = if (FlyAkeedApp.getInstance()?.isEnglish == true)
            SystemLib.dateFormatterWithoutYear_en.format(date?.convertToCalendarDate()?.time?:Date())
        else
            SystemLib.dateFormatterWithoutYearAr(date?.convertToCalendarDate()?.time)

    val arrDateWithoutYear: String
        get() = if (FlyAkeedApp.getInstance()?.isEnglish == true)
            SystemLib.dateFormatterWithoutYear_en.format(arrival_date?.convertToCalendarDate()?.time?:Date())
        else
            SystemLib.dateFormatterWithoutYearAr(arrival_date?.convertToCalendarDate()?.time)


    /**
     * Lowercasing with Locale.ENGLISH keeps the "false" check independent of the device locale.
     * "FALSE" becomes "", and an empty cabin is returned without calling getCabinType.
     */
    fun getCabin(mContext: Context): String {
        var cabinType = getCabinString().lowercase(Locale.ENGLISH)
        if (cabinType.isNotEmpty()) {
            if (cabinType == "false") {
                cabinType = ""
            } else {
                cabinType = SystemLib.getCabinType(cabinType, mContext)
            }
        }

        return cabinType
    }

    fun getArrivalDatePlusOneDayApiFormat(): String {
        val cal = Calendar.getInstance()
        cal.time = arrival_date?.convertToCalendarDate()?.time?:Date()
        // Calendar.add rolls over month and year boundaries, so the last day of a month becomes
        // the first of the next; with no arrival date the result is tomorrow.
        cal.add(Calendar.DATE, 1)
        return SystemLib.apiDateFormatter.format(cal.time)

    }


    fun getLayOverDuration(): String {
        return SystemLib.getDurations(layover)
    }

    /**
     * The JvmName stops this property's getter from clashing on the JVM with the getMarketCode()
     * function below.
     */
    @get:JvmName("marketCodeValue") val marketCode get() = getMarketCode()
    fun getMarketCode(): String {
        // Order of preference: the uppercased airline, then the first two characters of flight_no,
        // then of flight_number; for example, a null airline with flight_no "SV123" gives "SV".
        // The flight-number prefix is not uppercased.
        return (if (airline != null && !TextUtils.isEmpty(airline)) {
            airline?.uppercase(Locale.ENGLISH)
        } else if (flight_no != null && !TextUtils.isEmpty(flight_no)) {
            flight_no?.substring(0, 2)
        } else if (flight_number != null && !TextUtils.isEmpty(flight_number)) {
            flight_number?.substring(0, 2)
        } else "") ?: ""
    }

    fun getOperatingCode(): String {
        return operating_code?.uppercase(Locale.ENGLISH) ?: ""
    }


    fun getDepartureDate(): String {
        return if (FlyAkeedApp.getInstance()?.isEnglish == true)
            SystemLib.dateFormatter6_en.format(date?.convertToCalendarDate()?.time?:Date())
        else
            SystemLib.dateFormatter6Ar(   date?.convertToCalendarDate()?.time)
    }

    fun getDepartureDateForChangeRequest(): String{
        var depDate = ""
        // departure_date must already be in API format. A parse failure is caught and logged,
        // leaving "" as the result.
        if (!TextUtils.isEmpty(departure_date)) {
            try {
                val parsedDate = SystemLib.apiDateFormatter.parse(departure_date?:"")
                if (parsedDate != null) {
                    depDate = if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                        SystemLib.hotelDateformat.format(parsedDate)
                    } else {
                        SystemLib.hotelDateformatterAr(parsedDate)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return depDate
    }

    fun getArrivalDateForChangeRequest(): String{
        var arrdate = ""
        // Same steps as the departure version, applied to arrival_date.
        if (!TextUtils.isEmpty(arrival_date)) {
            try {
                val parsedDate = SystemLib.apiDateFormatter.parse(arrival_date?:"")
                if (parsedDate != null) {
                    arrdate = if (FlyAkeedApp.getInstance()?.isEnglish == true) {
                        SystemLib.hotelDateformat.format(parsedDate)
                    } else {
                        SystemLib.hotelDateformatterAr(parsedDate)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return arrdate
    }

    fun getArrivalDate(): String {
        return if (FlyAkeedApp.getInstance()?.isEnglish == true)
            SystemLib.dateFormatter6_en.format(arrival_date?.convertToCalendarDate()?.time?:Date())
        else
            SystemLib.dateFormatter6Ar(   arrival_date?.convertToCalendarDate()?.time)

    }

    fun getDepTime(): String {
        if (!TextUtils.isEmpty(departure_time)) {
            try {
                // Colons are removed before conversion, so "14:30" is passed as "1430". Any
                // exception from timeConverter is logged and "" is returned.
                return SystemLib.timeConverter(departure_time?.replace(":", "") ?: "")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        return ""
    }

    fun getArrTime(): String {
        if (!TextUtils.isEmpty(arrival_time)) {
            try {
                return SystemLib.timeConverter(arrival_time?.replace(":", "") ?: "")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        return ""
    }


    fun getDurationsFull(): String {
        return SystemLib.getDurations(duration)
    }


    fun getFullCountryNameTo(context: Context): String {
        // RealmLib is built from the application context and is created even when the map lookup
        // succeeds.
        val realmLib = RealmLib(context.applicationContext)
        var name:String? = ""
        // The map takes priority over Realm. If neither has the code, or the entry's full address
        // is null, the result is "".
        if (SystemLib.hmCountries.containsKey(arrival)) {
            name = SystemLib.hmCountries[arrival]?.getFullAddress()

            if (name == null)
                name = ""
        } else {
            name = realmLib.getRouteByCode(arrival)?.getFullAddress()

        }
        return name?:""
    }


    fun getAddressFrom(mContext: Context?): String {
        // Unlike getFullCountryNameTo, this returns the plain address rather than getFullAddress
        // and uses the given context directly. A null context, or a code missing from both
        // sources, gives "".
        if (mContext != null) {
            val realmlib = RealmLib(mContext)


            if (SystemLib.hmCountries.containsKey(departure)) {
                val countryRoute = SystemLib.hmCountries[departure]
                // A map hit uses !! on both the entry and its address, so a null address throws
                // rather than returning "".
                return countryRoute!!.address!!
            } else {
                val routeFrom = realmlib.getRouteByCode(departure)
                if (routeFrom != null) {
                    return routeFrom.address!!
                }
            }
        }

        return ""
    }


    fun getAddressTo(mContext: Context?): String {
        if (mContext != null) {
            val realmlib = RealmLib(mContext)

            // Same lookup as getAddressFrom, keyed on arrival instead of departure.
            if (SystemLib.hmCountries.containsKey(arrival)) {
                val countryRoute = SystemLib.hmCountries[arrival]
                return countryRoute!!.address!!
            } else {
                val routeFrom = realmlib.getRouteByCode(arrival)
                if (routeFrom != null) {
                    return routeFrom.address!!
                }
            }
        }
        return ""
    }


}
