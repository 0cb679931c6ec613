/*
 * Describes a flight search response. A top-level envelope carries the code, error flag and
 * session, and its Data section holds fare summaries, rendered outbound options and unavailable
 * flights. Supporting types cover fares, recommendations, promotions and policy results. Numbers
 * and flags arrive as strings and are turned into Doubles or Booleans by getters, which mostly
 * fall back to 0.0 or false when the text is missing. Inner classes need an enclosing FlightList2
 * instance, while the plain nested ones can be created on their own.
 */
package com.syribex.flyakeed.ApiModels

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.Classes.FlyAkeedApp

class FlightList2 {
    val code: String? = ""
    val data: Data? = null
    val error = false
    val error_message: String? = ""
    val sessionID: String? = ""

    inner class Data {
        val allAvailableInbounds = java.util.ArrayList<InBound>()
        val airlines: Any? = null
        val cabins = ArrayList<String>()
        private val cheapest_price: String? = ""
        val flight_type: String? = ""
        val flights: Flights? = null
        val unavailable_flights: UnavailableFlights? = null
        /**
         * Null or blank text gives 0.0, as does text that is not a number, such as "abc". Text
         * such as "150.5" gives 150.5.
         */
        val cheapestPrice: Double

            get() {
                return if (cheapest_price.isNullOrBlank()) 0.0 else cheapest_price?.toDoubleOrNull() ?: 0.0
            }

        /**
         * Matches "local" or "domestic" without regard to case, so "DOMESTIC" counts. A null or
         * empty type gives false.
         */
        fun isDomesticFlight(): Boolean {
            return if (!TextUtils.isEmpty(flight_type)) {
                flight_type.equals("local",true) || flight_type.equals("domestic",true)
            } else false
        }
    }
    inner class Flights {
        var cheapest_price: String? = ""
        val checkPrev: String? = ""
        val error = false
        val inBoundIndexKeys = java.util.ArrayList<InBoundIndexKey>()
        val is_cached: String? = ""
        val memoryUsed: String? = ""
        val prevSelectedAvailable: String? = ""
        val prevSelectedChange: String? = ""
        val prevSelectedChangeReason: String? = ""
        val render = java.util.ArrayList<Outbound>()
        val stats: Stats? = null

        val cheapestPrice: Double
            get() {
                return if (TextUtils.isEmpty(cheapest_price))
                    0.0
                else cheapest_price?.toDoubleOrNull() ?: 0.0
            }

        /**
         * Both flag checks accept only the exact string "1". Any other value, including "true" or
         * null, reads as false.
         */
        fun isOutboundSelectedAvailable():Boolean {
            return prevSelectedAvailable == "1"
        }
        fun isOutboundDetailsSelectedChanged():Boolean {
            return prevSelectedChange == "1"
        }
    }
    /**
     * This is not an inner class, so it can be built without a FlightList2 instance, unlike Data
     * or Flights.
     */
    class UnavailableFlights {
        var outBound = ArrayList<Outbound>()
        var inBound = ArrayList<InBound>()
    }
    inner class Stats {
        val parsedRecom: String? = ""
        val perSupplierStats: PerSupplierStats? = null
    }
    inner class PerSupplierStats {
        /**
         * Gson fills each property from the JSON key in its annotation rather than from the
         * property name.
         */
        @SerializedName("AMADEUS-RUHS228X3")
        val amadeus: String? = ""
        @SerializedName("NDC-SV")
        val ndcSv: String? = ""
        @SerializedName("DIRECTAPI-XY")
        val directApiXy: String? = ""
    }
    inner class CheapestFlight {
        val cabin_equivalent: String? = ""
        val inBound: InBound? = null
        val outBound: Outbound? = null
        val airlinePriority: String? = ""
        val has_promo: String? = ""
        val promotion_info = ArrayList<FlightsPromotionInfo>()
    }
    class FlightsPromotionInfo {
        var user_promotion_id: String? = null
        var promotion_name: String? = null
        var computed_discount: String? = null

        /**
         * JvmName gives the property getter its own JVM name, so it does not clash with the
         * explicit getComputedDiscount() method.
         */
        @get:JvmName("computedDiscountValue") val computedDiscount get() = getComputedDiscount()
        fun getComputedDiscount():Double {
            if (!this.computed_discount.isNullOrEmpty()){
                return computed_discount.toString().toDouble()
            }
            return 0.0
        }
    }
    inner class InBoundIndexKey {
        val inBoundID: String? = ""
        val indexes: Indexes? = null
        inner class Indexes {
            val renderIndex: Int? = 0
            /**
             * Takes renderIndex's value when the object is constructed and is not linked to it
             * afterwards.
             */
            val inBoundKey: Int? = renderIndex
        }
    }
    class BoundFare {
        var rbd = ArrayList<String>()
        var seats = ArrayList<String>()
        var fareBasis = ArrayList<String>()
        var fareCabin = ArrayList<String>()
        var fareCabinMarket = ArrayList<String>()
        var fareType = ArrayList<Any>()
        var isAirlineFareFamily = false
    }
    class Recommendation {
        var supplier: String? = null
        var recommendationID: String? = ""
        private val currency: String? = ""
        var price: String? = ""
        var taxPrice: String? = ""
        var pricingMessage: String? = ""
        var pricingMessageAr: String? = ""
        var isRefundable = ""
        var isRefundableCodeSet: String? = ""
        var isMultiTicket: Any? = ""
        var freeBaggageAllowance = ArrayList<Any>()
        var additionalData = ArrayList<AdditionalData>()
        var inBoundFare: BoundFare? = null
        var outBoundFare: BoundFare? = null
        var validatingCarrier: Any? = null

        /**
         * Follows the same 0.0 fallback as cheapestPrice for empty or non-numeric price text.
         */
        val priceAmount: Double
            get() {
                return if (TextUtils.isEmpty(price)) 0.0 else
                    price?.toDoubleOrNull() ?: 0.0
            }

        /**
         * The match is case-sensitive, so "1" and "true" mean refundable while "TRUE", "yes" or
         * blank text mean not refundable.
         */
        fun isRefundableFare():Boolean {
            return if (!isRefundable.isBlank()) {
                isRefundable == "1" || isRefundable == "true"
            } else {
                false
            }
        }
    }
    class AdditionalData {
        var boundIndex: String? = null
        var directXySignature: String? = null
    }
    class PoliciesResult {
        var isAutoApprove = false
        var policy: String = ""
        var reason: String = ""
        var reasonAr: String = ""
        var hasPassed = false
        var isAutoReject = false
    }
    class Reason {
        var isAutoApprove = false
        var policy: String = ""
        private val reason: String? = ""
        var reasonAr: String = ""
        var hasPassed = false
        var isAutoReject = false

        /**
         * JvmName avoids a clash with the explicit getReasonMessage() method.
         */
        @get:JvmName("reasonMessageValue") val reasonMessage get() = getReasonMessage()
        // Arabic text is used when the app is not in English and one is given
        fun getReasonMessage(): String? {
            // The non-null assertion throws when getInstance() returns null. In non-English mode
            // with an empty reasonAr, the possibly null reason is returned.
            return if (!FlyAkeedApp.getInstance()!!.isEnglish())
                if (TextUtils.isEmpty(reasonAr)) reason
                else reasonAr
            else reason

        }
    }
}
