/*
 * Bundles the booking-details use cases and builds them through Factory.build from a base URL, an
 * HTTP client, a context, an encryption key and an environment. Because both use cases share one
 * database, details written by GetHotelBookingDetails are the ones
 * CheckHotelBookingDetailsExistence finds.
 */
package com.syribex.flyakeed.hotel_booking_details_use_cases

import android.content.Context

import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.datasource.cache.AkeedDatabase
import com.syribex.flyakeed.datasource.network.service.HotelService

import okhttp3.OkHttpClient

data class HotelBookingDetailsUseCases(
    val getHotelBookingDetail: GetHotelBookingDetails,
    val checkHotelBookingDetailExistence: CheckHotelBookingDetailsExistence
) {
    companion object Factory {
        fun build(
            baseUrl: String,
            okHttpClient: OkHttpClient,
            context: Context,
            encrpytionKey: String,
            environment: Environments,
        ): HotelBookingDetailsUseCases {

            // One database instance is shared by both use cases
            val database = AkeedDatabase.Factory.build(context, encrpytionKey, environment)
            // The HotelService is built here and goes only to GetHotelBookingDetails, so the
            // existence check never touches the network.
            return HotelBookingDetailsUseCases(
                getHotelBookingDetail = GetHotelBookingDetails(
                    service = HotelService.Factory.build(baseUrl = baseUrl, okHttpClient = okHttpClient),
                    cache = database
                ),
                checkHotelBookingDetailExistence = CheckHotelBookingDetailsExistence(
                    cache = database
                )
            )
        }
    }
}
