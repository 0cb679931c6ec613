/*
 * Dagger factory that yields a CancelPaidBooking by fetching FlightBookingDetailsUseCases from its
 * provider on each get and passing it through FlightBookingDetailsModule.INSTANCE. The static
 * provide method can also be called directly with an aggregate the caller already has.
 */
package com.syribex.flyakeed.flight_booking_details_ui.di;

import com.syribex.flyakeed.flight_booking_details_use_cases.CancelPaidBooking;
import com.syribex.flyakeed.flight_booking_details_use_cases.FlightBookingDetailsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlightBookingDetailsModule_ProvideCancelPaidBookingFactory implements Factory<CancelPaidBooking> {
  private final Provider<FlightBookingDetailsUseCases> useCasesProvider;

  public FlightBookingDetailsModule_ProvideCancelPaidBookingFactory(
      Provider<FlightBookingDetailsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public CancelPaidBooking get() {
    // No caching happens here: each call looks up the aggregate again and asks the module for a
    // fresh CancelPaidBooking.
    return provideCancelPaidBooking(useCasesProvider.get());
  }

  public static FlightBookingDetailsModule_ProvideCancelPaidBookingFactory create(
      Provider<FlightBookingDetailsUseCases> useCasesProvider) {
    return new FlightBookingDetailsModule_ProvideCancelPaidBookingFactory(useCasesProvider);
  }

  public static CancelPaidBooking provideCancelPaidBooking(FlightBookingDetailsUseCases useCases) {
    // Throws instead of returning when the module method yields null.
    return Preconditions.checkNotNullFromProvides(FlightBookingDetailsModule.INSTANCE.provideCancelPaidBooking(useCases));
  }
}
