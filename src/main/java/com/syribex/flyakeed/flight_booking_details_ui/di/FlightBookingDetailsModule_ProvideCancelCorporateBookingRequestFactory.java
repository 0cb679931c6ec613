/*
 * Dagger factory that yields a CancelCorporateBookingRequest taken from the
 * FlightBookingDetailsUseCases aggregate. get asks the stored provider for the aggregate on every
 * call and hands it to the static provide method. That method delegates to
 * FlightBookingDetailsModule.INSTANCE and rejects a null result.
 */
package com.syribex.flyakeed.flight_booking_details_ui.di;

import com.syribex.flyakeed.flight_booking_details_use_cases.CancelCorporateBookingRequest;
import com.syribex.flyakeed.flight_booking_details_use_cases.FlightBookingDetailsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlightBookingDetailsModule_ProvideCancelCorporateBookingRequestFactory implements Factory<CancelCorporateBookingRequest> {
  private final Provider<FlightBookingDetailsUseCases> useCasesProvider;

  public FlightBookingDetailsModule_ProvideCancelCorporateBookingRequestFactory(
      Provider<FlightBookingDetailsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public CancelCorporateBookingRequest get() {
    // The use-case aggregate is fetched anew on each call, so whether it is reused depends on how
    // useCasesProvider is scoped.
    return provideCancelCorporateBookingRequest(useCasesProvider.get());
  }

  public static FlightBookingDetailsModule_ProvideCancelCorporateBookingRequestFactory create(
      Provider<FlightBookingDetailsUseCases> useCasesProvider) {
    return new FlightBookingDetailsModule_ProvideCancelCorporateBookingRequestFactory(useCasesProvider);
  }

  public static CancelCorporateBookingRequest provideCancelCorporateBookingRequest(
      FlightBookingDetailsUseCases useCases) {
    // A null from the module method becomes an exception here, rather than reaching the view
    // model's constructor.
    return Preconditions.checkNotNullFromProvides(FlightBookingDetailsModule.INSTANCE.provideCancelCorporateBookingRequest(useCases));
  }
}
