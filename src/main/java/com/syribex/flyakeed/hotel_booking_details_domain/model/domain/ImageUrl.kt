/*
 * Wraps one image link, which may be null.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class ImageUrl(
    val link: String?
)
