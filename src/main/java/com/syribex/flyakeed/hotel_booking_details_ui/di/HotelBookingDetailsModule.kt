/*
 * Dagger module that takes the GetHotelBookingDetails use case out of an injected
 * HotelBookingDetailsUseCases bundle, so consumers can inject that one use case directly.
 */
package com.syribex.flyakeed.hotel_booking_details_ui.di

import com.syribex.flyakeed.hotel_booking_details_use_cases.GetHotelBookingDetails
import com.syribex.flyakeed.hotel_booking_details_use_cases.HotelBookingDetailsUseCases

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object HotelBookingDetailsModule {

    @Singleton
    @Provides
    fun provideGetHotelBookingDetails(
        useCases: HotelBookingDetailsUseCases,
    ): GetHotelBookingDetails {
        return useCases.getHotelBookingDetail
    }
}
