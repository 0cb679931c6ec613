/*
 * Builds UpcomingBookingsViewModel instances from three providers: the bookings repository, the
 * hotel booking details use cases and the flight booking details use cases. create() and the
 * constructor only store the providers. get() resolves all three and hands them to newInstance,
 * which calls the view model constructor in the same argument order.
 */
package com.syribex.flyakeed.ui.upcomings;

import com.syribex.flyakeed.data.repositories.UpcomingBookingsRepository;
import com.syribex.flyakeed.flight_booking_details_use_cases.FlightBookingDetailsUseCases;
import com.syribex.flyakeed.hotel_booking_details_use_cases.HotelBookingDetailsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpcomingBookingsViewModel_Factory implements Factory<UpcomingBookingsViewModel> {
  // Only get() reads these fields, and it resolves each provider again on every call.
  private final Provider<UpcomingBookingsRepository> repositoryProvider;

  private final Provider<HotelBookingDetailsUseCases> hotelBookingDetailsUseCaseProvider;

  private final Provider<FlightBookingDetailsUseCases> flightBookingDetailsUseCasesProvider;

  public UpcomingBookingsViewModel_Factory(
      Provider<UpcomingBookingsRepository> repositoryProvider,
      Provider<HotelBookingDetailsUseCases> hotelBookingDetailsUseCaseProvider,
      Provider<FlightBookingDetailsUseCases> flightBookingDetailsUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hotelBookingDetailsUseCaseProvider = hotelBookingDetailsUseCaseProvider;
    this.flightBookingDetailsUseCasesProvider = flightBookingDetailsUseCasesProvider;
  }

  @Override
  public UpcomingBookingsViewModel get() {
    // Arguments go in the order newInstance expects: repository, then hotel use cases, then flight
    // use cases. The three types differ, so a swapped pair fails to compile.
    return newInstance(repositoryProvider.get(), hotelBookingDetailsUseCaseProvider.get(), flightBookingDetailsUseCasesProvider.get());
  }

  public static UpcomingBookingsViewModel_Factory create(
      Provider<UpcomingBookingsRepository> repositoryProvider,
      Provider<HotelBookingDetailsUseCases> hotelBookingDetailsUseCaseProvider,
      Provider<FlightBookingDetailsUseCases> flightBookingDetailsUseCasesProvider) {
    return new UpcomingBookingsViewModel_Factory(repositoryProvider, hotelBookingDetailsUseCaseProvider, flightBookingDetailsUseCasesProvider);
  }

  // Static, so a caller that already holds all three objects can build a view model without
  // providers.
  public static UpcomingBookingsViewModel newInstance(UpcomingBookingsRepository repository,
      HotelBookingDetailsUseCases hotelBookingDetailsUseCase,
      FlightBookingDetailsUseCases flightBookingDetailsUseCases) {
    return new UpcomingBookingsViewModel(repository, hotelBookingDetailsUseCase, flightBookingDetailsUseCases);
  }
}
