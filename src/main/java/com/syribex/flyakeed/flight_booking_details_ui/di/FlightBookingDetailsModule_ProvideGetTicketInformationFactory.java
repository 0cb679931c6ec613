/*
 * Dagger factory that yields a GetTicketInformation by fetching FlightBookingDetailsUseCases from
 * its provider on each get and delegating to FlightBookingDetailsModule.INSTANCE. The static
 * provide method runs the same delegation for a caller that already holds the aggregate.
 */
package com.syribex.flyakeed.flight_booking_details_ui.di;

import com.syribex.flyakeed.flight_booking_details_use_cases.FlightBookingDetailsUseCases;
import com.syribex.flyakeed.flight_booking_details_use_cases.GetTicketInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlightBookingDetailsModule_ProvideGetTicketInformationFactory implements Factory<GetTicketInformation> {
  private final Provider<FlightBookingDetailsUseCases> useCasesProvider;

  public FlightBookingDetailsModule_ProvideGetTicketInformationFactory(
      Provider<FlightBookingDetailsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public GetTicketInformation get() {
    // Nothing is stored between calls; every call asks the provider for the aggregate and asks the
    // module for the use case again.
    return provideGetTicketInformation(useCasesProvider.get());
  }

  public static FlightBookingDetailsModule_ProvideGetTicketInformationFactory create(
      Provider<FlightBookingDetailsUseCases> useCasesProvider) {
    return new FlightBookingDetailsModule_ProvideGetTicketInformationFactory(useCasesProvider);
  }

  public static GetTicketInformation provideGetTicketInformation(FlightBookingDetailsUseCases useCases) {
    // Throws if the module method returns null, so a missing GetTicketInformation surfaces at
    // resolution instead of inside the view model.
    return Preconditions.checkNotNullFromProvides(FlightBookingDetailsModule.INSTANCE.provideGetTicketInformation(useCases));
  }
}
