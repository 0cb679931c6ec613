/*
 * Dagger factory whose methods are named provideGetHotelBookingDetails but which yields a
 * GetFlightBookingDetails. It obtains that value by passing FlightBookingDetailsUseCases to the
 * module method of the same name on FlightBookingDetailsModule.INSTANCE. get fetches the aggregate
 * from the stored provider on every call.
 */
package com.syribex.flyakeed.flight_booking_details_ui.di;

import com.syribex.flyakeed.flight_booking_details_use_cases.FlightBookingDetailsUseCases;
import com.syribex.flyakeed.flight_booking_details_use_cases.GetFlightBookingDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlightBookingDetailsModule_ProvideGetHotelBookingDetailsFactory implements Factory<GetFlightBookingDetails> {
  private final Provider<FlightBookingDetailsUseCases> useCasesProvider;

  public FlightBookingDetailsModule_ProvideGetHotelBookingDetailsFactory(
      Provider<FlightBookingDetailsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public GetFlightBookingDetails get() {
    // This is the binding that feeds the view model factory's first constructor argument whenever
    // this factory is the provider used there.
    return provideGetHotelBookingDetails(useCasesProvider.get());
  }

  public static FlightBookingDetailsModule_ProvideGetHotelBookingDetailsFactory create(
      Provider<FlightBookingDetailsUseCases> useCasesProvider) {
    return new FlightBookingDetailsModule_ProvideGetHotelBookingDetailsFactory(useCasesProvider);
  }

  public static GetFlightBookingDetails provideGetHotelBookingDetails(
      FlightBookingDetailsUseCases useCases) {
    // A null from the module method is turned into an exception, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(FlightBookingDetailsModule.INSTANCE.provideGetHotelBookingDetails(useCases));
  }
}
