/*
 * Declares a booking's type code and sort-date string; FLIGHT and HOTEL are the defined codes.
 */
package com.syribex.flyakeed.ui.upcomings

interface Booking {
    fun getType(): Int


    fun getDateForSorting(): String

    companion object {
        const val FLIGHT = 111
        const val HOTEL = 222
    }

}
