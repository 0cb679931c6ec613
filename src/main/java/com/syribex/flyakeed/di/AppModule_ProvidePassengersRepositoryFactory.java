/*
 * Assembles PassengersRepository from three dependencies: the main API, the hotels API and the
 * database. Each is drawn from its own provider when get runs and handed to AppModule.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.data.repositories.PassengersRepository;
import com.syribex.flyakeed.network.FlyAkeedApi;
import com.syribex.flyakeed.network.HotelsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePassengersRepositoryFactory implements Factory<PassengersRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<HotelsApi> hotelsApiProvider;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvidePassengersRepositoryFactory(Provider<FlyAkeedApi> apiProvider, Provider<HotelsApi> hotelsApiProvider, Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.hotelsApiProvider = hotelsApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public PassengersRepository get() {
    // Java evaluates arguments left to right, so api, hotelsApi and db are fetched in that order
    // on each call. The order must match the module method's parameters.
    return providePassengersRepository(apiProvider.get(), hotelsApiProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvidePassengersRepositoryFactory create(Provider<FlyAkeedApi> apiProvider, Provider<HotelsApi> hotelsApiProvider, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvidePassengersRepositoryFactory(apiProvider, hotelsApiProvider, dbProvider);
  }

  public static PassengersRepository providePassengersRepository(FlyAkeedApi api, HotelsApi hotelsApi, AppDatabase db) {
    // A null result from AppModule is turned into an exception here rather than reaching injected
    // code.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePassengersRepository(api, hotelsApi, db));
  }
}
