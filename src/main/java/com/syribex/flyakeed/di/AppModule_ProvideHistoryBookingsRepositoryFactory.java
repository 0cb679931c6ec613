/*
 * Supplies HistoryBookingsRepository to Dagger. It pulls an API client and a database from its two
 * providers and passes them to AppModule's provider method.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.data.repositories.HistoryBookingsRepository;
import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHistoryBookingsRepositoryFactory implements Factory<HistoryBookingsRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideHistoryBookingsRepositoryFactory(Provider<FlyAkeedApi> apiProvider, Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public HistoryBookingsRepository get() {
    // Providers are resolved here, not in the constructor, so dependencies are fetched only when a
    // repository is requested. The api is fetched before the db.
    return provideHistoryBookingsRepository(apiProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvideHistoryBookingsRepositoryFactory create(Provider<FlyAkeedApi> apiProvider, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideHistoryBookingsRepositoryFactory(apiProvider, dbProvider);
  }

  public static HistoryBookingsRepository provideHistoryBookingsRepository(FlyAkeedApi api, AppDatabase db) {
    // checkNotNullFromProvides throws if AppModule returns null, so a consumer never receives a
    // null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHistoryBookingsRepository(api, db));
  }
}
