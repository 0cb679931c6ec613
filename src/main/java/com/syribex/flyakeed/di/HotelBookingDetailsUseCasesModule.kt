/*
 * Supplies one shared HotelBookingDetailsUseCases, built like the flight one except that it points
 * at ApiLibrary.baseUrlHotels instead of the main base URL. It also takes the OkHttpClient,
 * Application, ApiLibrary.g() and environment.
 */
package com.syribex.flyakeed.di

import android.app.Application
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.hotel_booking_details_use_cases.HotelBookingDetailsUseCases
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
object HotelBookingDetailsUseCasesModule {
    @Provides
    @Singleton
    fun provideHotelBookingDetailsUseCases(
        okHttpClient: OkHttpClient,
        app: Application
    ): HotelBookingDetailsUseCases {
        return HotelBookingDetailsUseCases.Factory.build(
            ApiLibrary.baseUrlHotels,
            okHttpClient,
            app,
            ApiLibrary.g(),
            ApiLibrary.flyAkeedEnvironment
        )
    }
}
