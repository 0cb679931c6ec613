/*
 * A Dagger factory that yields a BookingSummaryRepository from an API client and an AppDatabase.
 * The providers captured by the constructor are read lazily, in get. The static provide method is
 * the single path into AppModule.INSTANCE, and it also serves callers that already hold both
 * dependencies.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository;
import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideBookingSummaryRepositoryFactory implements Factory<BookingSummaryRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideBookingSummaryRepositoryFactory(Provider<FlyAkeedApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public BookingSummaryRepository get() {
    // Calls the API provider first and then the database provider. Nothing is cached here, so
    // repeated calls return whatever the module builds each time.
    return provideBookingSummaryRepository(apiProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvideBookingSummaryRepositoryFactory create(
      Provider<FlyAkeedApi> apiProvider, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideBookingSummaryRepositoryFactory(apiProvider, dbProvider);
  }

  public static BookingSummaryRepository provideBookingSummaryRepository(FlyAkeedApi api,
      AppDatabase db) {
    // Fails fast with an exception if the module returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBookingSummaryRepository(api, db));
  }
}
