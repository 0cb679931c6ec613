/*
 * Represents one flight leg as deserialized by Gson. Raw date and time strings are stored in
 * private fields and reach callers only through getters that format them for the current app
 * language. Airport names are resolved by code, first from the in-memory SystemLib.hmCountries map
 * and then from the Realm store, and any missing context or route yields "".
 */
package com.syribex.flyakeed.ApiModels

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

class Segment {
    var ptc: String? = null
    /**
     * SerializedName binds the JSON key "depDate" to this private raw field, freeing the public
     * depDate name for the formatted value; the other three raw fields work the same way.
     */
    @SerializedName("depDate")
    private var depDateRaw: String? = null
    @SerializedName("depTime")
    private var depTimeRaw: String? = null
    val from: String? = null
    @SerializedName("arrDate")
    private var arrDateRaw: String? = null
    @SerializedName("arrTime")
    private var arrTimeRaw: String? = null
    val to: String? = null
    val operatingCode: String? = null
    val marketCode: String? = null
    val isCodeShare: String? = null
    var farebasis: String? = null
    val duration: String? = null
    val flightNumber: String? = null
    var cabin: String? = null

    /**
     * A null cabin becomes "", which lets getCabin lower-case it without a null check.
     */
    val cabinString: String
        get() = (cabin ?: "").toString()

    var quantity: Int = 0
    val effectivePeriod: String? = null
    val inFlightSrv: Any? = null
    val equipment: String? = null
    val fromTerminal: String? = null
    val toTerminal: String? = null
    var electronicTicketing: String? = null
    var baggage: Int = 0
    var baggageUnit: String? = null
    val stops: String? = null
    val layOver: Any? = null
    var segmentNumber: Int = 0
    val flight_count: Int? = null
    var dayOfOperation: Int = 0

    /**
     * Concatenates the marketing code and the number, for example "XX" and "123" give "XX123".
     */
    val completeFlightNumber: String
        get() = marketCode + flightNumber

    /**
     * The JvmName renames are needed because each property's default JVM getter, such as
     * getDepDate, would clash with the explicit function of the same name declared below.
     */
    @get:JvmName("depDateValue") val depDate: String? get() = getDepDate()
    @get:JvmName("depTimeValue") val depTime: String? get() = getDepTime()
    @get:JvmName("arrDateValue") val arrDate: String? get() = getArrDate()
    @get:JvmName("arrTimeValue") val arrTime: String? get() = getArrTime()

    /**
     * Converts depDateRaw and formats it without a year. The converter must return non-null for
     * this raw value, or the assertion throws.
     */
    fun getDepDate(): String? {
        return if (FlyAkeedApp.getInstance()!!.isEnglish)
            SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverter(depDateRaw)!!.time)
        else
            SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverter(depDateRaw)!!.time)
    }

    /**
     * Same conversion as getDepDate, but the output keeps the year.
     */
    fun  getDepDateWithYear(): String?{
        return if (FlyAkeedApp.getInstance()!!.isEnglish)
            SystemLib.dateFormatter_en.format(SystemLib.dateConverter(depDateRaw)!!.time)
        else
            SystemLib.dateFormatterAr(SystemLib.dateConverter(depDateRaw)!!.time)
    }

    fun getDepTime(): String? {
        return SystemLib.timeConverter(depTimeRaw)
    }

    fun getArrDate(): String? {
        return if (FlyAkeedApp.getInstance()!!.isEnglish)
            SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverter(arrDateRaw)!!.time)
        else
            SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverter(arrDateRaw)!!.time)
    }

    fun getArrTime(): String? {
        return SystemLib.timeConverter(arrTimeRaw)
    }

    /**
     * Both duration properties go through the same SystemLib.getDurations formatting.
     */
    val durationsFull: String
        get() = SystemLib.getDurations(duration)

    /**
     * layOver is declared Any?, so this cast only succeeds when the JSON value is a string or
     * null.
     */
    val layOverDuration: String
        get() = SystemLib.getDurations(layOver as String?)

    /**
     * An empty cabin stays empty and the literal "false" is cleared to "". Any other value, such
     * as "Y", which becomes "y", is mapped by SystemLib.getCabinType using the context.
     */
    fun getCabin(mContext: Context): String? {
        var cabin = cabinString.toLowerCase(Locale.ENGLISH)
        if (cabin.isNotEmpty()) {
            if (cabin == "false")
                cabin = ""
            else
                cabin = SystemLib.getCabinType(cabin, mContext)
        }
        return cabin
    }

    /**
     * A null context returns "" at once. A RealmLib is built even when the cached map already
     * holds the code, and the Realm lookup runs only on a cache miss.
     */
    fun getFullCountryNameFrom(mContext: Context?): String? {

        if (mContext != null) {
            val mRealmLib = RealmLib(mContext)
            if (SystemLib.hmCountries.containsKey(from)) {
                val route = SystemLib.hmCountries[from]
                return route!!.fullAddress
            } else {

                val route = mRealmLib.getRouteByCode(from)
                if (route != null) {
                    return route.fullAddress
                }
            }
        }

        return ""
    }

    /**
     * Same lookup order as getFullCountryNameFrom, keyed by the arrival code instead.
     */
    fun getFullCountryNameTo(mContext: Context?): String? {

        if (mContext != null) {
            val mRealmLib = RealmLib(mContext)
            if (SystemLib.hmCountries.containsKey(to)) {
                val route = SystemLib.hmCountries[to]
                return route!!.fullAddress
            } else {

                val route = mRealmLib.getRouteByCode(to)
                if (route != null) {
                    return route.fullAddress
                }
            }
        }

        return ""
    }

    /**
     * Same map-then-Realm lookup as above, but returns the route's short address instead of
     * fullAddress.
     */
    fun getAddressFrom(mContext: Context?): String? {

        if (mContext != null) {
            val mRealmLib = RealmLib(mContext)
            if (SystemLib.hmCountries.containsKey(from)) {
                val route = SystemLib.hmCountries[from]
                return route!!.address
            } else {

                val route = mRealmLib.getRouteByCode(from)
                if (route != null) {
                    return route.address
                }
            }
        }

        return ""
    }

    /**
     * Arrival counterpart of getAddressFrom, falling back to "" when no route matches.
     */
    fun getAddressTo(mContext: Context?): String? {

        if (mContext != null) {
            val mRealmLib = RealmLib(mContext)
            if (SystemLib.hmCountries.containsKey(to)) {
                val route = SystemLib.hmCountries[to]
                return route!!.address
            } else {

                val route = mRealmLib.getRouteByCode(to)
                if (route != null) {
                    return route.address
                }
            }
        }

        return ""
    }


}
