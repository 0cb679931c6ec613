/*
 * Builds HotelBookingSummaryViewModel instances for dependency injection. The factory keeps a
 * provider for the booking-summary repository, and each get() draws one repository from it and
 * passes it to newInstance(), which runs the view model constructor. create() is a static
 * alternative to the public constructor, and newInstance() bypasses the provider when a repository
 * already exists.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary;

import com.syribex.flyakeed.data.repositories.HotelBookingSummaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelBookingSummaryViewModel_Factory implements Factory<HotelBookingSummaryViewModel> {
  private final Provider<HotelBookingSummaryRepository> repositoryProvider;

  public HotelBookingSummaryViewModel_Factory(
      Provider<HotelBookingSummaryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HotelBookingSummaryViewModel get() {
    // No caching here: each call constructs a new view model from whatever the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static HotelBookingSummaryViewModel_Factory create(
      Provider<HotelBookingSummaryRepository> repositoryProvider) {
    return new HotelBookingSummaryViewModel_Factory(repositoryProvider);
  }

  public static HotelBookingSummaryViewModel newInstance(
      HotelBookingSummaryRepository repository) {
    return new HotelBookingSummaryViewModel(repository);
  }
}
