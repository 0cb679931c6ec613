/*
 * Supplies one shared FlightBookingDetailsUseCases through its own factory. It builds it from the
 * main base URL, the app's OkHttpClient, the Application, the ApiLibrary.g() value and the current
 * environment, in the order the factory expects.
 */
package com.syribex.flyakeed.di

import android.app.Application
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.flight_booking_details_use_cases.FlightBookingDetailsUseCases
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
object FlightBookingDetailsUseCasesModule {
    @Provides
    @Singleton
    fun provideFlightBookingDetailsUseCases(
        okHttpClient: OkHttpClient,
        app: Application
    ): FlightBookingDetailsUseCases {
        return FlightBookingDetailsUseCases.Factory.build(
            ApiLibrary.baseUrl,
            okHttpClient,
            app,
            ApiLibrary.g(),
            ApiLibrary.flyAkeedEnvironment
        )
    }
}
