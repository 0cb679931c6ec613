/*
 * Creates UpcomingBookingsRepository from an API client, the database and PreferenceProvider. Each
 * is pulled from its own provider, and construction is delegated to AppModule.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.data.preference.PreferenceProvider;
import com.syribex.flyakeed.data.repositories.UpcomingBookingsRepository;
import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUpcomingBookingsRepositoryFactory implements Factory<UpcomingBookingsRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  // Supplies the PreferenceProvider; among these factories, only this repository needs
  // preferences.
  private final Provider<PreferenceProvider> prefsProvider;

  public AppModule_ProvideUpcomingBookingsRepositoryFactory(Provider<FlyAkeedApi> apiProvider, Provider<AppDatabase> dbProvider, Provider<PreferenceProvider> prefsProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UpcomingBookingsRepository get() {
    // Fetches api, db and prefs in that order on each call; none are cached between calls.
    return provideUpcomingBookingsRepository(apiProvider.get(), dbProvider.get(), prefsProvider.get());
  }

  public static AppModule_ProvideUpcomingBookingsRepositoryFactory create(Provider<FlyAkeedApi> apiProvider, Provider<AppDatabase> dbProvider, Provider<PreferenceProvider> prefsProvider) {
    // Stores the three providers without calling them, so no dependency is created at this point.
    return new AppModule_ProvideUpcomingBookingsRepositoryFactory(apiProvider, dbProvider, prefsProvider);
  }

  public static UpcomingBookingsRepository provideUpcomingBookingsRepository(FlyAkeedApi api, AppDatabase db, PreferenceProvider prefs) {
    // Guards against AppModule returning null by throwing.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpcomingBookingsRepository(api, db, prefs));
  }
}
