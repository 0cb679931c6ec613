/*
 * Builds BookingSummaryRepositoryImpl instances for Dagger from two providers, the FlyAkeedApi
 * client and the AppDatabase. Each get() call reads one value from each provider at that moment
 * and passes them to newInstance(), so every call constructs a new repository object.
 */
package com.syribex.flyakeed.features.feature_booking_summary.data.repository;

import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingSummaryRepositoryImpl_Factory implements Factory<BookingSummaryRepositoryImpl> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public BookingSummaryRepositoryImpl_Factory(Provider<FlyAkeedApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public BookingSummaryRepositoryImpl get() {
    // The providers are read here rather than in the constructor, so the dependencies are resolved
    // only when a repository is requested, api first and then db.
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  public static BookingSummaryRepositoryImpl_Factory create(Provider<FlyAkeedApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    return new BookingSummaryRepositoryImpl_Factory(apiProvider, dbProvider);
  }

  public static BookingSummaryRepositoryImpl newInstance(FlyAkeedApi api, AppDatabase db) {
    return new BookingSummaryRepositoryImpl(api, db);
  }
}
