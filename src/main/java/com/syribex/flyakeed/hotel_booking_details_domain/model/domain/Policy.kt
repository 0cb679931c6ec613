/*
 * Holds one policy's optional charge amount, currency, start and end date strings and description;
 * any field may be null.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.model.domain

data class Policy(
    val chargeValue: Double?,
    val chargeCurrency: String?,
    val startDate: String?,
    val endDate: String?,
    val description: String?
)
