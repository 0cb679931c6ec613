/*
 * Holds one room's price, VAT and total parsed from JSON, tied to the room by room_num; absent
 * keys give null.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

data class RoomPriceDto(
    @SerializedName("room_num") val roomNum: Int?,
    @SerializedName("price") val price: Double?,
    @SerializedName("vat_amount") val vatAmount: Double?,
    @SerializedName("total") val total: Double?
)
