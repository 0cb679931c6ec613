/*
 * Groups the app's fixed choice sets as enums nested in one holder class; only TRIP_TYPE stores a
 * value per constant.
 */
package com.syribex.flyakeed.core

/**
 * Nothing is declared on Enums itself, so it acts purely as a namespace, as in Enums.CABINS.
 */
class Enums {
    enum class FLIGHT_TYPE { ONE_WAY, ROUND_TRIP, MULTI_CITY }

    enum class CABINS { ECONOMY, BUSINESS, FIRST_CLASS, PREMIUM_ECONOMY, STANDARD_ECONOMY }

    enum class CreditCardBrand { VISA, MASTERCARD, MADA, AMEX }

    enum class TRIP_STATUS { FROM, TO }

    enum class ORIGIN_TYPE { DEPARTURE, RETURN }

    enum class HOTEL_ORIGIN_TYPE { CHECK_IN, CHECK_OUT }

    enum class PushNotifications { FA_FLIGHTS_AVAILABLE }

    enum class IDENTIFICATION { PASSPORT, IQAMA, NATIONAL_ID }

    /** The trip-type codes saved with a flight search. */
    enum class TRIP_TYPE(val value: String) { ROUND_TRIP("R"), ONE_WAY("O") }
}
