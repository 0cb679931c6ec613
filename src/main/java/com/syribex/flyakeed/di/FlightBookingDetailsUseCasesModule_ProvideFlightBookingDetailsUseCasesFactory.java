/*
 * Builds FlightBookingDetailsUseCases from an OkHttpClient and the Application, both pulled from
 * providers. They are handed to FlightBookingDetailsUseCasesModule rather than AppModule.
 */
package com.syribex.flyakeed.di;

import android.app.Application;

import com.syribex.flyakeed.flight_booking_details_use_cases.FlightBookingDetailsUseCases;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlightBookingDetailsUseCasesModule_ProvideFlightBookingDetailsUseCasesFactory implements Factory<FlightBookingDetailsUseCases> {
  // The HTTP client arrives through a Provider, so the use cases get whichever OkHttpClient the
  // graph supplies at get time.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Application> appProvider;

  public FlightBookingDetailsUseCasesModule_ProvideFlightBookingDetailsUseCasesFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Application> appProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public FlightBookingDetailsUseCases get() {
    // Fetches the client first, then the Application, on every call; nothing is cached in the
    // factory.
    return provideFlightBookingDetailsUseCases(okHttpClientProvider.get(), appProvider.get());
  }

  public static FlightBookingDetailsUseCasesModule_ProvideFlightBookingDetailsUseCasesFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Application> appProvider) {
    return new FlightBookingDetailsUseCasesModule_ProvideFlightBookingDetailsUseCasesFactory(okHttpClientProvider, appProvider);
  }

  public static FlightBookingDetailsUseCases provideFlightBookingDetailsUseCases(OkHttpClient okHttpClient, Application app) {
    // A null from the module becomes an exception here, so callers of this static method always
    // receive a non-null value.
    return Preconditions.checkNotNullFromProvides(FlightBookingDetailsUseCasesModule.INSTANCE.provideFlightBookingDetailsUseCases(okHttpClient, app));
  }
}
