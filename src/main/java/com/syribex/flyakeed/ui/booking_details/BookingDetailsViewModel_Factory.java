/*
 * Builds BookingDetailsViewModel instances for Dagger. Each get() call pulls a
 * BookingDetailsRepository from its provider and constructs a new view model with it.
 */
package com.syribex.flyakeed.ui.booking_details;

import com.syribex.flyakeed.data.repositories.BookingDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingDetailsViewModel_Factory implements Factory<BookingDetailsViewModel> {
  /**
   * Only the provider is stored, so the repository is not resolved until get() runs.
   */
  private final Provider<BookingDetailsRepository> repositoryProvider;

  public BookingDetailsViewModel_Factory(Provider<BookingDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookingDetailsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BookingDetailsViewModel_Factory create(
      Provider<BookingDetailsRepository> repositoryProvider) {
    return new BookingDetailsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already has a repository can build the view model without a factory.
   */
  public static BookingDetailsViewModel newInstance(BookingDetailsRepository repository) {
    return new BookingDetailsViewModel(repository);
  }
}
