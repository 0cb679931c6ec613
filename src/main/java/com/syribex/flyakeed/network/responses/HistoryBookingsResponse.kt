/*
 * Wraps a list of HistoryBookings in data, empty by default.
 */
package com.syribex.flyakeed.network.responses

import com.syribex.flyakeed.data.entities.HistoryBookings

class HistoryBookingsResponse {
    var data: ArrayList<HistoryBookings> = arrayListOf()
}
