/*
 * Builds HistoryBookingsViewModel instances for dependency injection from a single repository
 * provider. Each get() pulls a repository and hands it to newInstance(), which calls the view
 * model constructor. create() wraps a provider the same way the public constructor does, and
 * newInstance() can be used directly when a repository is already at hand.
 */
package com.syribex.flyakeed.ui.history_booking;

import com.syribex.flyakeed.data.repositories.HistoryBookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryBookingsViewModel_Factory implements Factory<HistoryBookingsViewModel> {
  private final Provider<HistoryBookingsRepository> repositoryProvider;

  public HistoryBookingsViewModel_Factory(Provider<HistoryBookingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryBookingsViewModel get() {
    // Every call yields a fresh view model; repository sharing is up to the provider.
    return newInstance(repositoryProvider.get());
  }

  public static HistoryBookingsViewModel_Factory create(
      Provider<HistoryBookingsRepository> repositoryProvider) {
    return new HistoryBookingsViewModel_Factory(repositoryProvider);
  }

  public static HistoryBookingsViewModel newInstance(HistoryBookingsRepository repository) {
    return new HistoryBookingsViewModel(repository);
  }
}
