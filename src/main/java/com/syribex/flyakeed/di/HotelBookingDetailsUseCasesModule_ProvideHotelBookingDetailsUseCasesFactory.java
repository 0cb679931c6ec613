/*
 * Supplies HotelBookingDetailsUseCases to the Dagger graph. Each get() takes one OkHttpClient and
 * one Application from its two providers and hands them to the static provide method, which calls
 * the module's INSTANCE. create() builds a factory from the same two providers, and the static
 * method can also be called on its own with ready values. A null from the module throws rather
 * than being returned.
 */
package com.syribex.flyakeed.di;

import android.app.Application;

import com.syribex.flyakeed.hotel_booking_details_use_cases.HotelBookingDetailsUseCases;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotelBookingDetailsUseCasesModule_ProvideHotelBookingDetailsUseCasesFactory implements Factory<HotelBookingDetailsUseCases> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Application> appProvider;

  public HotelBookingDetailsUseCasesModule_ProvideHotelBookingDetailsUseCasesFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Application> appProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public HotelBookingDetailsUseCases get() {
    // Nothing is kept here, so every call asks both providers and the module again.
    return provideHotelBookingDetailsUseCases(okHttpClientProvider.get(), appProvider.get());
  }

  public static HotelBookingDetailsUseCasesModule_ProvideHotelBookingDetailsUseCasesFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Application> appProvider) {
    return new HotelBookingDetailsUseCasesModule_ProvideHotelBookingDetailsUseCasesFactory(okHttpClientProvider, appProvider);
  }

  public static HotelBookingDetailsUseCases provideHotelBookingDetailsUseCases(OkHttpClient okHttpClient, Application app) {
    return Preconditions.checkNotNullFromProvides(HotelBookingDetailsUseCasesModule.INSTANCE.provideHotelBookingDetailsUseCases(okHttpClient, app));
  }
}
