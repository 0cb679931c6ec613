/*
 * A Dagger factory that supplies a BookingDetailsRepository built by AppModule from an API client
 * and an AppDatabase. The constructor and create only capture the two providers. Each get call
 * resolves both providers and passes the results to AppModule.INSTANCE.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.data.repositories.BookingDetailsRepository;
import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideBookingDetailsRepositoryFactory implements Factory<BookingDetailsRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideBookingDetailsRepositoryFactory(Provider<FlyAkeedApi> apiProvider,
      Provider<AppDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public BookingDetailsRepository get() {
    // Both providers are resolved on every call, so any sharing of instances depends on the
    // providers passed in.
    return provideBookingDetailsRepository(apiProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvideBookingDetailsRepositoryFactory create(
      Provider<FlyAkeedApi> apiProvider, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideBookingDetailsRepositoryFactory(apiProvider, dbProvider);
  }

  public static BookingDetailsRepository provideBookingDetailsRepository(FlyAkeedApi api,
      AppDatabase db) {
    // checkNotNullFromProvides throws if the module returns null, so a null repository never
    // reaches its consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBookingDetailsRepository(api, db));
  }
}
