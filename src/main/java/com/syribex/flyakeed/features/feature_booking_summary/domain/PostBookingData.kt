/*
 * Carries a booking response, an error type and a string-to-string parameter map; each field is
 * null unless set.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain

import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.PostBookingErrorTypes
import java.util.HashMap

data class PostBookingData(
    val response: BookingResponse? = null,
    val postBookingErrorTypes: PostBookingErrorTypes? = null,
    val bookingParams: HashMap<String, String>? = null
)
