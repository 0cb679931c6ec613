/*
 * One hotel guest as parsed by Gson. Here passengerid, userid and room_no are Int, so a JSON value
 * that isn't a number fails parsing instead of being kept as text.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

data class GuestDto(
    @SerializedName("passengerid")
    val passengerid: Int?,
    @SerializedName("userid")
    val userid: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("family_name")
    val familyName: String?,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("room_no")
    val roomNo: Int?
)
