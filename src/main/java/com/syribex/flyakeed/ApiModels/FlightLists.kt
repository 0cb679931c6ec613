/*
 * Holds a flight search response as nested data holders: a FlightLists envelope carries an error
 * flag, message, code and session id around a Data payload, whose Flights block holds outbound,
 * inbound, unavailable-inbound and render lists. Most fields are nullable or start as empty lists,
 * and derived getters turn raw strings into doubles, localized dates and times, flags and full
 * place names. Language-dependent getters read the app-wide English setting from FlyAkeedApp, and
 * place names come from the SystemLib cache or a RealmLib query. Every nested class is inner, so
 * each instance belongs to an enclosing FlightLists instance.
 */
package com.syribex.flyakeed.ApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

class FlightLists {
    var error: Boolean = false
    var error_message: String? = null
    var code: String? = null
    val sessionID: String? = null
    var data: Data? = null

    inner class Data {
        val flight_type: String? = null
        private var purpose_travel_status: String? = null
        var flights: Flights? = null
        private val cabins: ArrayList<String>? = ArrayList()
        var airlines: Any? = null
        var unavailable_flights: Any? = null

        /**
         * Returns the stored list, or a fresh empty list when cabins is null; that fresh list is
         * not kept, so items added to it do not reach cabins.
         */
        fun getCabins(): ArrayList<String> {
            return cabins ?: ArrayList()
        }

        /**
         * True only when purpose_travel_status, lowercased with the English locale, equals
         * "waiting": "WAITING" gives true, while null, "" or "approved" give false. Lowercasing
         * with a fixed locale gives the same result whatever the device language is.
         */
        val isPurposeOfTravelWaiting: Boolean
            get() = if (!TextUtils.isEmpty(this.purpose_travel_status)) {
                TextUtils.equals(this.purpose_travel_status?.toLowerCase(Locale.ENGLISH), "waiting")
            } else false

        /**
         * "LOCAL" or "local" gives true; null, empty or any other type such as "international"
         * gives false.
         */
        fun isDomesticFlight(): Boolean {
            if (!TextUtils.isEmpty(flight_type)) {
                val type = flight_type?.toLowerCase(Locale.ENGLISH)
                return type == "local"
            }
            return false
        }
    }

    inner class Flights {
        var cheapest_price: String? = null
        var error: Boolean = false
        var checkPrev: Int? = null
        private var prevSelectedChange: Int? = null
        var prevSelectedChangeReason: String? = null
        private var prevSelectedAvailable: Int? = null
        var outBound: ArrayList<Outbound>? = ArrayList()
        var inBound: ArrayList<InBound>? = ArrayList()
        var unavailableInbounds = ArrayList<InBound>()
        var render: ArrayList<Render>? = ArrayList()
        var renderOutbounds: ArrayList<Outbound>? = ArrayList()

        var isDynamicSearch: Boolean = false

        /**
         * Only the exact value 1 counts as true; null, 0 or any other number reads as false.
         */
        val isOutboundSelectedAvailable: Boolean
            get() = prevSelectedAvailable == 1

        /**
         * Same rule as the availability flag: only 1 means the previous selection changed.
         */
        val isOutboundDetailsSelectedChanged: Boolean
            get() = prevSelectedChange == 1

        /**
         * Parses cheapest_price: "120.50" gives 120.5, while null, "" or "1,200" fall through to
         * 0.0. A missing price and a real zero price therefore return the same value.
         */
        val cheapestPrice: Double
            get() {
                cheapest_price?.let {
                    val number = it.toDoubleOrNull()
                    if (number != null) {
                        return number
                    }
                }
                return 0.0
            }
    }

    /**
     * Has the same outbound and inbound list shape as Flights, without the render or price fields.
     */
    inner class UnavailableFlights {
        var outBound: ArrayList<Outbound>? = ArrayList()
        var inBound: ArrayList<InBound>? = ArrayList()
    }

    inner class Reason {
        var isAutoReject: Boolean = false
        var isAutoApprove: Boolean = false
        var hasPassed: Boolean = false
        var reasonAr: String = ""
        var policy: String = ""
        private val reason: String = ""
        /**
         * Uses reasonAr only when the app is not in English and reasonAr is non-empty; otherwise
         * it returns reason. The !! throws if FlyAkeedApp has no instance.
         */
        val reasonMessage: String
            get() = if (!FlyAkeedApp.getInstance()!!.isEnglish && !TextUtils.isEmpty(reasonAr)) reasonAr else reason
    }

    /**
     * Carries the same policy fields as Reason, but reason is public here and no getter chooses a
     * language.
     */
    inner class PoliciesResult {
        var reasonAr: String = ""
        var policy: String = ""
        var reason: String = ""
        var isAutoReject: Boolean = false
        var isAutoApprove: Boolean = false
        var hasPassed: Boolean = false
    }

    inner class Segment {
        var productDetailQualifier: String? = null
        var quantity: Int = 0
        var flightNumber: String? = null
        var cabin: String? = null
        var fromTerminal: String? = null
        var duration: String? = null
        var operatingCode: String? = null
        var from: String? = null
        var toTerminal: String? = null
        var marketCode: String? = null
        var equipment: String? = null
        var farebasis: String? = null
        var ptc: String? = null
        var isCodeShare: String? = null
        var inFlightSrv: Any? = null
        var electronicTicketing: String? = null
        var layOver: Any? = null
        var dayOfOperation: Int = 0
        var segmentNumber: Int = 0
        var effectivePeriod: String? = null
        var to: String? = null
        var baggage: Int = 0
        var baggageUnit: String? = null

        /**
         * Looks the departure code up first in the in-memory SystemLib.hmCountries map, then
         * through a RealmLib query. A null context or a miss in both returns "". The RealmLib
         * object is built even when the map already has the code.
         */
        fun getFullCountryNameFrom(mContext: Context?): String {
            if (mContext != null) {
                val realmLib = RealmLib(mContext)
                if (SystemLib.hmCountries.containsKey(from)) {
                    val route = SystemLib.hmCountries[from]
                    return route!!.getFullAddress()
                } else {
                    val route = realmLib.getRouteByCode(this.from)
                    if (route != null) {
                        return route.getFullAddress()
                    }
                }
            }
            return ""
        }

        /**
         * Mirrors the departure lookup, using the arrival code in to.
         */
        fun getFullCountryNameTo(mContext: Context?): String {
            if (mContext != null) {
                val realmLib = RealmLib(mContext)
                if (SystemLib.hmCountries.containsKey(to)) {
                    val route = SystemLib.hmCountries[to]
                    return route!!.getFullAddress()
                } else {
                    val route = realmLib.getRouteByCode(this.to)
                    if (route != null) {
                        return route.getFullAddress()
                    }
                }
            }
            return ""
        }
        //Departure Date
        val depDate: String? = null
            get() = if (FlyAkeedApp.getInstance()!!.isEnglish) SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverter(field).time) else SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverter(field).time)

        //Departure Time
        val depTime: String? = null
            get() = SystemLib.timeConverter(field)

        //Arrival Date
        val arrDate: String? = null
            get() = if (FlyAkeedApp.getInstance()!!.isEnglish) SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverter(field).time) else SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverter(field).time)

        //Arrival Time
        val arrTime: String? = null
            get() = SystemLib.timeConverter(field)


        /**
         * Joins the two codes with no separator, so "SV" and "1020" give "SV1020".
         */
        val completeFlightNumber: String?
            get() = marketCode + flightNumber

        /**
         * layOver is stored as Any, so the cast throws ClassCastException unless the value is a
         * String or null.
         */
        val layOverDuration: String
            get() = SystemLib.getDurations(layOver as String?)

        /**
         * Passes the raw duration string to SystemLib.getDurations for display.
         */
        val durationsFull: String
            get() = SystemLib.getDurations(duration)
    }

    inner class Recommendation {
        var supplier: String? = null
        var isRefundable: Boolean = false
        var price: String? = null
        private var currency: String? = null
        var taxPrice: String? = null
        var pricingMessage: String? = null
        var pricingMessageAr: String? = null
        var recommendationID: String? = null
        var inBoundFare: InBoundFare? = null
        var outBoundFare: OutBoundFare? = null


        //Price
        val formattedPrice: String
            get() = currency + " " + priceValue.toPriceFormat()

        //Tax
        val formattedTax: String
            get() = currency + " " + tax.toPriceFormat()

        val priceValue: Double
            get() = price!!.toDouble()

        val tax: Double
            get() = taxPrice!!.toDouble()

        /**
         * Compares in uppercase with the English locale, so "sar" or "SAR" return the localized
         * R.string.sar text. Any other code, or null, is returned unchanged.
         */
        fun getCurrency(mContext: Context): String? {
            return if (currency != null && currency!!.toUpperCase(Locale.ENGLISH) == "SAR")
                mContext.getString(R.string.sar)
            else
                currency
        }
    }

    /**
     * Each getter returns its stored list, or a new empty list when that list is null, so callers
     * can iterate without null checks.
     */
    inner class InBoundFare {
        var fareType: Any? = null
        private var fareCabin: java.util.ArrayList<String>? = null
        private var seats: java.util.ArrayList<String>? = null
        private var fareBasis: java.util.ArrayList<String>? = null
        private var rbd: java.util.ArrayList<String>? = null

        fun getFareCabins(): java.util.ArrayList<String> {
            return fareCabin ?: java.util.ArrayList()
        }

        fun getSeats(): java.util.ArrayList<String> {
            return seats ?: java.util.ArrayList()
        }

        fun getFareBasis(): java.util.ArrayList<String> {
            return fareBasis ?: java.util.ArrayList()
        }

        fun getRbds(): java.util.ArrayList<String> {
            return rbd ?: java.util.ArrayList()
        }
    }

    /**
     * Has the same structure and null-to-empty getters as InBoundFare, for the outbound leg.
     */
    inner class OutBoundFare {
        var fareType: Any? = null
        private var fareCabin: java.util.ArrayList<String>? = null
        private var seats: java.util.ArrayList<String>? = null
        private var fareBasis: java.util.ArrayList<String>? = null
        private var rbd: java.util.ArrayList<String>? = null

        fun getFareCabins(): java.util.ArrayList<String> {
            return fareCabin ?: java.util.ArrayList()
        }

        fun getSeats(): java.util.ArrayList<String> {
            return seats ?: java.util.ArrayList()
        }

        fun getFareBasis(): java.util.ArrayList<String> {
            return fareBasis ?: java.util.ArrayList()
        }

        fun getRbds(): java.util.ArrayList<String> {
            return rbd ?: java.util.ArrayList()
        }
    }

    /**
     * Pairs one outBoundID with a list of inBoundID strings, along with price, departure time,
     * group number and an integer availability flag.
     */
    inner class Render {
        var outBoundID: String? = null
        var price: String? = null
        private var currency: String? = null
        var isAvailable: Int = 0
        var depTime: String? = null
        var inBoundID = ArrayList<String>()
        var group: Int = 0
    }

    inner class FlightsPromotionInfo {
        var promotion_name: String? = null
        var computed_discount: String? = null
        var user_promotion_id: String? = null

        /**
         * The explicit JVM name keeps this property's getter from clashing with
         * getComputedDiscount(), which has the same JVM signature. Both parse computed_discount
         * and throw when it is null or not numeric.
         */
        @get:JvmName("computedDiscountValue") val computedDiscount get() = getComputedDiscount()
        fun getComputedDiscount(): Double {
            return computed_discount!!.toDouble()
        }
    }
}
