/*
 * Models one inbound flight option read by Gson from a flight search response, together with the
 * helpers that turn it into display text. Raw JSON values such as int flags, the stops text and
 * date strings are kept as fields, and getters derive values from them: availability, promotion,
 * stop count, formatted dates, times, prices and duration summaries. Date and duration text
 * depends on the app's current language, read through FlyAkeedApp.getInstance(), so that instance
 * must exist before these getters are used. The nested InboundOutboundDetails holds the outbound
 * booking price, which arrives as text.
 */
package com.syribex.flyakeed.ApiModels

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.toPriceFormat

class InBound {


    @SerializedName("reason")
    var reason: ArrayList<FlightList2.Reason> = ArrayList()

    @SerializedName("policiesResult")
    var policiesResult: ArrayList<FlightList2.PoliciesResult> = ArrayList()

    @SerializedName("generated_string")
    var approver: String = ""

    fun hasPromo(): Boolean {
        // The JSON flag is an int, and only exactly 1 counts as true.
        return has_promo == 1
    }
    @SerializedName("flights_promotion_info")
    var flights_promotion_info: List<FlightList2.FlightsPromotionInfo> = mutableListOf()
    @SerializedName("promotion_info")
    var promotion_info: List<FlightList2.FlightsPromotionInfo> = mutableListOf()
    @SerializedName("outbound_flights")
    var outBound: InboundOutboundDetails? = null
    @SerializedName("tripAdvisorAPI")
    var longText: ArrayList<String>? = null
    var waiting_count: String? = null

    // The stop count is the first character of the stops text
    fun getStops(): Int {
        return try {
            stopsText.substring(0, 1).toInt()
        } catch (ex: Exception) {
            0
        }
    }


    var isSelected: Boolean = false

    fun isAvailable(): Boolean {
        return availableFlag == 1
    }

    /**
     * JvmName gives this property's getter a JVM name different from the isAvailable() function,
     * so the two signatures do not clash.
     */
    @get:JvmName("isAvailableValue") val isAvailable: Boolean get() = isAvailable()

    /**
     * Stores the raw flag, so callers must pass 1 to make isAvailable() return true.
     */
    fun setIsAvailable(nBoolean: Int){
        availableFlag = nBoolean
    }

    @SerializedName("inbound_flight_id")
    var flightID: String? = null
    @SerializedName("dep_date")
    var depDate: String? = null
    @SerializedName("dep_time")
    var depTime: String? = null
    @SerializedName("arr_date")
    var arrDate: String? = null
    @SerializedName("arr_time")
    var arrTime: String? = null
    @SerializedName("dep_from")
    var from: String? = null
    @SerializedName("arr_to")
    var to: String? = null
    @SerializedName("marketing_flight")
    var marketCode: String? = null
    @SerializedName("operating_carrier_code")
    var operatingCode: String? = null
    @SerializedName("available")
    private var availableFlag = 0
    @SerializedName("dep_terminal")
    var fromTerminal: String? = null
    @SerializedName("arr_terminal")
    var toTerminal: String? = null
    @SerializedName("old_price")
    var oldPrice: Double = 0.0
    @SerializedName("computedPrice")
    var computedPrice: Double = 0.0
    val formattedPrice: String
        get() = computedPrice.toPriceFormat()
    @SerializedName("duration")
    var duration: String? = null

    fun getRoutes() = "$from - $to"

    val completeFlightNumber
        get() = "${marketCode!!.trim { it <= ' ' }}${flightNumber!!.trim { it <= ' ' }}"


    @SerializedName("flight_number")
    var flightNumber: String? = null

    @SerializedName("segments")
    val segments: ArrayList<Segment> = arrayListOf()

    val depDateFormatted: String
        get() {
            // English uses dateFormatter2, and other languages use dateFormatter2Ar. Both first
            // parse depDate through dateConverter.
            return if (FlyAkeedApp.getInstance()!!.isEnglish())
                SystemLib.dateFormatter2.format(SystemLib.dateConverter(depDate).time)
            else
                SystemLib.dateFormatter2Ar(SystemLib.dateConverter(depDate).time)
        }
    val depTimeFormatted: String
        get() {
            return SystemLib.timeConverter(depTime)
        }
    val arrDateFormatted: String
        get() {

            return if (FlyAkeedApp.getInstance()!!.isEnglish())
                SystemLib.dateFormatter2.format(SystemLib.dateConverter(arrDate).time)
            else
                SystemLib.dateFormatter2Ar(SystemLib.dateConverter(arrDate).time)
        }

    val arrTimeFormatted: String
        get() {
            return SystemLib.timeConverter(arrTime)
        }
    val durationsFull: String
        get() {
            var result: String? = null
            SystemLib.getDurations(duration)?.let {
                result = it
            }
            // Throws if getDurations returns null for this duration.
            return result!!
        }

    fun getCompleteDurations(mContext: Context?): String {
        var result = SystemLib.getDurations(duration)
        val stops = getStops()

        if (stops > 0) {
            result += " - $stops ${if (stops > 1) "stops" else "stop"}"
            var stopsAt = " ("
            // The destinations of the first stops segments are the stopover points. For example, 2
            // stops with segments ending at RUH and DXB add " (RUH, DXB)". The segments list needs
            // at least stops entries.
            for (i in 0 until stops) {
                stopsAt += (if (stops - 1 != i) segments[i].to + ", " else segments[i].to)
            }
            stopsAt += ")"
            result += stopsAt

        }

        // A blank but non-null cabin still adds " - " with an empty cabin type.
        if (cabin != null) {
            result += " - ${getCabinType(mContext)}"
        }

        return result
    }

    fun getDurations(mContext: Context): String {
        var result = SystemLib.getDurations(duration)
        val stops = getStops()
        var nstop = mContext.getString(R.string.nonstop)

        if (stops > 0) {
            nstop = if (stops > 1) mContext.getString(R.string._stops) else mContext.getString(R.string._stop)
            // Stops become "(count label)" in parentheses, but the nonstop string is used bare.
            nstop = "($stops $nstop)"
        }


        // For Arabic the stop text comes before the duration, and for other languages it comes
        // after.
        result = if (FlyAkeedApp.getInstance()!!.getDefaultLang() == "ar")
            "$nstop $result"
        else
            "$result $nstop"


        return result
    }

    fun getCabinType(mContext: Context?): String {
        return if (cabin.isNullOrBlank())
            ""
        else
            SystemLib.getCabinType(cabin?.trim(), mContext)
    }

    @SerializedName("equipment")
    var equipment: String? = null

    @SerializedName("productDetailQualifier")
    var productDetailQualifier: String? = null

    @SerializedName("stops")
    private val stopsText: String = ""
    @get:JvmName("stopsValue") val stops: Int get() = getStops()

    @SerializedName("dayOfOperation")
    var dayOfOperation: Int = 0

    @SerializedName("CabinClass")
    var cabin: String? = null

    @SerializedName("CabinClassEquivalent")
    var cabin_equivalent: String? = null

    var airlinePriority: String? = null

    @SerializedName("ElectronicTicketing")
    var electronicTicketing: String? = null

    @SerializedName("isCheapest")
    var isCheapest: Boolean = false

    // The same inbound_flight_id as flightID: Gson takes one field a name.
    var inBoundID: String?
        get() = flightID
        set(value) { flightID = value }

    @SerializedName("refundable")
    private var isRefundable: Boolean = false

    @SerializedName("highlightFailedPolicy")
    var isOutOfPolicy: Boolean = false

    private var isCodeShare = 0

    /**
     * Gson skips transient fields, so this flag is only local state and never comes from or goes
     * to JSON.
     */
    @Transient
    var isShowHide: Boolean = false

    @SerializedName("has_promo")
    private var has_promo = 0

    @SerializedName("requires_approval")
    var forApproval: Boolean = false

    @SerializedName("is_duplicate")
    var is_duplicate: String? = "0"

    val isDuplicateFlight: Boolean
        get() = (is_duplicate ?: "0") == "1" || (is_duplicate ?: "0") == "1.0"

    /**
     * Declared inner, so each instance is bound to an enclosing InBound.
     */
    inner class InboundOutboundDetails {

        @SerializedName("AirBkgOptionJsonObj")
        var flightID: String? = ""
        @SerializedName("OriginalPrice")
        var price: String? = ""
        @SerializedName("Currency")
        var currency: String? = ""

        @SerializedName("recommendation")
        var recommendation: FlightList2.Recommendation? = null

        @get:JvmName("price_2Value") val price_2 get() = getPrice_2()
        fun getPrice_2(): Double {
            // Null or non-numeric price text gives 0.0.
            return price?.toDoubleOrNull() ?: 0.0
        }

        fun getFullPrice(): String {
            // For example, currency "SAR" with price "1500" gives "SAR " followed by the formatted
            // 1500. A formatting exception is printed and gives "".
            return try {
                "$currency ${getPrice_2().toPriceFormat()}"
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
        }

        fun getFormattedPrice(): String {
            return getPrice_2().toPriceFormat()
        }

    }
}
