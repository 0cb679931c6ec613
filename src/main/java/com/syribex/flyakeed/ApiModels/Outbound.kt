/*
 * Models one outbound flight option read from JSON, and turns its raw string fields into display
 * values. Price, stop count and waiting count arrive as strings and are parsed each time they are
 * read, with 0 used when a value is missing or not a number. Dates, times, durations and cabin
 * names are formatted by SystemLib, and the app language from FlyAkeedApp picks the English or
 * Arabic layout. Selection, policy, approval and promo fields are mutable state kept for callers.
 */
package com.syribex.flyakeed.ApiModels

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat
import java.util.Date

/**
 * The constructor argument only seeds isShowHide.
 */
class Outbound(isShowHideButton : Boolean) {
    var flightType : String? = ""
    var flightID : String? = ""
    private val depDate : String = ""
    val depTime : String = ""
    private val arrDate : String = ""
    private val arrTime : String = ""

    var from : String? = ""
    var fromTerminal : String? = ""
    var to : String? = ""
    var toTerminal : String? = ""
    var marketCode : String? = ""
    var operatingCode : String? = ""
    var flightNumber : String? = ""
    var equipment : String? = ""
    var cabin : String? = ""
    val price : String = ""
    val currency : String = ""
    val segments : ArrayList<Segment> = ArrayList()
    var duration : String? = ""
    @SerializedName("stops")
    private val stopsText : String = ""
    /**
     * Reparses stopsText on every read; the JvmName keeps this getter from clashing with the JVM
     * signature of getStops().
     */
    @get:JvmName("stopsValue") val stops: Int get() = getStops()
    var isAvailable : Int? = 0
    var isCodeShare : String = ""

    var prev_selected : String = ""
    var inBounds : ArrayList<InBound>? = ArrayList()
    var airlinePriority : String? = ""


    var fromName: String? = null
    var toName: String? = null
    var fromAddress: String? = null
    var toAddress: String? = null
    var fromCountry: String? = null
    var fromState: String? = null
    var toCountry: String? = null
    var toState: String? = null
    var longText: ArrayList<String>? = null
    var electronicTicketing: String? = null

    var isSelected: Boolean = false // Flag to track selection
    var isCheapest: Boolean = false
    var isOutOfPolicy: Boolean = false
    var reason : ArrayList<FlightList2.Reason> = ArrayList()
    var policiesResult : ArrayList<FlightList2.PoliciesResult> = ArrayList()
    var forApproval: Boolean = false
    var approver : String = ""
    var dayOfOperation: String? = null
    var productDetailQualifier: String? = null

    var computedPrice: Double = 0.0
    var oldPrice: Double = 0.0
    var totalFlightPrice: Double = 0.0
    var totalTax: Double = 0.0
    var userPromoCodes: Any? = null


    private var has_promo: Int = 0
        /**
         * Only the exact string "1" counts as previously selected; an empty or any other value
         * gives false.
         */
        fun isPreviouslySelected(): Boolean {
            return prev_selected == "1"
        }

    fun hasPromo(): Boolean {
        return has_promo == 1
    }

    var flights_promotion_info: List<FlightList2.FlightsPromotionInfo> = ArrayList()
    var promotion_info: List<FlightList2.FlightsPromotionInfo> = ArrayList()


    var outBoundID: String? = ""
    var inBoundID: String? = ""
    var recommendation : FlightList2.Recommendation? = null

    var waiting_count: String? = "0"
    var is_duplicate: String? = "0"

    var isShowHide : Boolean = isShowHideButton

    // Falls back to 0 when the count is missing or not a number
    fun getWaitingCount(): Int {
        return waiting_count?.toIntOrNull() ?: 0
    }

    fun isDuplicateFlight(): Boolean {
        return is_duplicate == "1"
    }

    fun getCurrency(mContext: Context): String {
        // The match ignores case, so "SAR" or "sar" becomes the localized resource string; any
        // other code is returned unchanged.
        return if (currency.equals("sar", true)) mContext.getString(R.string.sar) else currency
    }

    fun getStops(): Int {
        return stopsText.toIntOrNull() ?: 0
    }

    /**
     * Renamed for the JVM because getPrice_2() already takes the getter's name.
     */
    @get:JvmName("price_2Value") val price_2 get() = getPrice_2()
    /**
     * For example "1250.5" gives 1250.5, while "" or "N/A" gives 0.0.
     */
    fun getPrice_2(): Double {
        return price.toDoubleOrNull() ?: 0.0
    }

    val fullPrice: String
        get() {
            var price = ""
            try {
                // This uses the raw currency code rather than the localized one from getCurrency;
                // if formatting throws, the result is an empty string.
                price = "$currency " + toPriceFormat(getPrice_2())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return price
        }

    val isAvailable_2: Boolean
        get() = isAvailable == 1

    val routes: String
        get() = "$from - $to"

    val completeFlightNumber: String
        get() = "${marketCode!!.trim { it <= ' ' }}${flightNumber!!.trim { it <= ' ' }}"

    val formattedPrice: String
        get() = toPriceFormat(getPrice_2())

    val departureDate: Date
        get() = SystemLib.dateConverter(depDate).time

    val depDateFormatted: String
        get() = if (FlyAkeedApp.getInstance()!!.isEnglish) SystemLib.dateFormatter2.format(SystemLib.dateConverter(depDate).time) else SystemLib.dateFormatter2Ar(SystemLib.dateConverter(depDate).time)

    val depTimeFormatted: String
        get() = SystemLib.timeConverter(depTime)

    val arrDateFormatted: String
        get() = if (FlyAkeedApp.getInstance()!!.isEnglish) SystemLib.dateFormatter2.format(SystemLib.dateConverter(arrDate).time) else SystemLib.dateFormatter2Ar(SystemLib.dateConverter(arrDate).time)

    val arrTimeFormatted: String
        get() = SystemLib.timeConverter(arrTime)

    val durationsFull: String
        get() = SystemLib.getDurations(duration)

    // Duration, stop count with the stopover airports, and the cabin type when known
    fun getCompleteDurations(mContext: Context?): String {
        // With 2 stops and segment destinations RUH and DXB, this builds "<duration> - 2 stops
        // (RUH, DXB)" and then appends " - <cabin>" when a cabin is set.
        var b = SystemLib.getDurations(duration)
        val stops = getStops()

        if (stops > 0) {
            var stopname = "stops"
            // One stop gives the singular "stop". These labels are fixed English text, unlike the
            // resource strings in getDurations.
            if (stops <= 1) {
                stopname = "stop"
            }
            b = "$b - $stops $stopname"
            b += " ("
            for (i in 0 until stops) {
                val arrayListSegments = segments
                // If segments is empty, nothing is added and the text ends with "()". If it is
                // non-empty, it needs at least as many entries as stops, because segments[i] is
                // read for each stop.
                if (arrayListSegments != null && arrayListSegments.isNotEmpty()) {
                    b += if ((stops - 1) != i) {
                        "${segments[i]?.to}, "
                    } else {
                        "${segments[i]?.to}"
                    }
                }
            }
            b += ")"
        }
        return if (!TextUtils.isEmpty(cabin)) "$b - ${getCabinType(mContext)}" else b
    }

    fun getDurations(mContext: Context): String? {
        val durations = SystemLib.getDurations(duration)
        val stops = getStops()
        // With zero stops, the result shows the nonstop string with no count and no parentheses.
        var stopname = mContext.getString(R.string.nonstop)
        if (stops > 0) {
            stopname = mContext.getString(if (stops > 1) R.string._stops else R.string._stop)
            stopname = "($stops $stopname)"
        }

        // Arabic puts the stop label before the duration, and every other language puts it after.
        return if (FlyAkeedApp.getInstance()!!.getDefaultLang() == "ar") {
            "$stopname $durations"
        } else {
            "$durations $stopname"
        }
    }

    fun getCabinType(mContext: Context?): String {
        // A null or blank cabin gives an empty string; otherwise the trimmed code is mapped by
        // SystemLib.
        return if (!cabin.isNullOrBlank()) {
            SystemLib.getCabinType(cabin?.trim(), mContext)
        } else {
            ""
        }
    }

    /**
     * Gives the same text as formattedPrice, since both format getPrice_2().
     */
    val formattedPriceRounded: String
        get() = toPriceFormat(getPrice_2())

    /**
     * Formats the stored computedPrice, not the parsed price string.
     */
    val formattedComputedPrice: String
        get() = toPriceFormat(computedPrice)

    val formattedOldPrice: String
        get() = toPriceFormat(oldPrice)
}
