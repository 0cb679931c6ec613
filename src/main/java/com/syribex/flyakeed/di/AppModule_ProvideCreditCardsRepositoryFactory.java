/*
 * A Dagger factory that supplies a CreditCardsRepository built by AppModule from an API client and
 * an AppDatabase. Both providers are stored untouched by the constructor and resolved only when
 * get runs. The static provide method performs the actual module call.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.data.repositories.CreditCardsRepository;
import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCreditCardsRepositoryFactory implements Factory<CreditCardsRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideCreditCardsRepositoryFactory(Provider<FlyAkeedApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public CreditCardsRepository get() {
    // Resolves the API and then the database on every call. Caching, if any, lies with the
    // providers.
    return provideCreditCardsRepository(apiProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvideCreditCardsRepositoryFactory create(
      Provider<FlyAkeedApi> apiProvider, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideCreditCardsRepositoryFactory(apiProvider, dbProvider);
  }

  public static CreditCardsRepository provideCreditCardsRepository(FlyAkeedApi api,
      AppDatabase db) {
    // checkNotNullFromProvides guarantees a non-null repository by throwing when the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCreditCardsRepository(api, db));
  }
}
