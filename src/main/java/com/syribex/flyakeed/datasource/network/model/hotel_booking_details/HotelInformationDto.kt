/*
 * Hotel details parsed by Gson, mapping two key styles side by side: HotelName, HotelUrl and
 * hotelAddress beside hotel_name, image_urls and address. Each key lands in its own property, so
 * code reading a name, address or image list must check both forms. Keys absent from the payload
 * stay null.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

import com.google.gson.annotations.SerializedName

data class HotelInformationDto(
    @SerializedName("HotelName")
    val hotelName: String?,
    @SerializedName("HotelUrl")
    val hotelUrl: List<LinkDto?>?,
    @SerializedName("hotelAddress")
    val hotelAddress: String?,
    @SerializedName("hotel_name")
    val name: String?,
    @SerializedName("image_urls")
    val imageUrls: List<LinkDto>?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lon")
    val lon: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("website")
    val website: String?,
    @SerializedName("telephone")
    val telephone: String?,
    @SerializedName("stars")
    val stars: Int?,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("image")
    val image: String?
) {
    /**
     * Wraps one URL under the key link; both hotelUrl and imageUrls hold lists of it.
     */
    data class LinkDto(
        @SerializedName("link")
        val link: String?
    )
}
