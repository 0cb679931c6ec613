/*
 * Builds a HotelBookingDetailsViewModel for Dagger. Each call to get draws a
 * GetHotelBookingDetails use case from the provider and hands it to newInstance, which calls the
 * constructor.
 */
package com.syribex.flyakeed.hotel_booking_details_ui;

import com.syribex.flyakeed.hotel_booking_details_use_cases.GetHotelBookingDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotelBookingDetailsViewModel_Factory implements Factory<HotelBookingDetailsViewModel> {
  // Read on every get call, so whether view models share one use case depends on how the provider
  // is scoped.
  private final Provider<GetHotelBookingDetails> getBookingDetailsUseCaseProvider;

  public HotelBookingDetailsViewModel_Factory(
      Provider<GetHotelBookingDetails> getBookingDetailsUseCaseProvider) {
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
  }

  @Override
  public HotelBookingDetailsViewModel get() {
    // Creates a new view model on each call; nothing is cached here.
    return newInstance(getBookingDetailsUseCaseProvider.get());
  }

  public static HotelBookingDetailsViewModel_Factory create(
      Provider<GetHotelBookingDetails> getBookingDetailsUseCaseProvider) {
    return new HotelBookingDetailsViewModel_Factory(getBookingDetailsUseCaseProvider);
  }

  // Static, so code that already holds a use case can build the view model without a provider.
  public static HotelBookingDetailsViewModel newInstance(
      GetHotelBookingDetails getBookingDetailsUseCase) {
    return new HotelBookingDetailsViewModel(getBookingDetailsUseCase);
  }
}
