/*
 * Builds HotelBookingSummaryRepository for Dagger from a single HotelsApi provider, delegating
 * construction to the AppModule singleton.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.data.repositories.HotelBookingSummaryRepository;
import com.syribex.flyakeed.network.HotelsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHotelBookingSummaryRepositoryFactory implements Factory<HotelBookingSummaryRepository> {
  private final Provider<HotelsApi> hotelsApiProvider;

  public AppModule_ProvideHotelBookingSummaryRepositoryFactory(Provider<HotelsApi> hotelsApiProvider) {
    this.hotelsApiProvider = hotelsApiProvider;
  }

  @Override
  public HotelBookingSummaryRepository get() {
    // The HotelsApi is fetched from its provider on every get call and is never cached in this
    // factory.
    return provideHotelBookingSummaryRepository(hotelsApiProvider.get());
  }

  // Static entry equivalent to the constructor, used where a Factory instance is needed.
  public static AppModule_ProvideHotelBookingSummaryRepositoryFactory create(Provider<HotelsApi> hotelsApiProvider) {
    return new AppModule_ProvideHotelBookingSummaryRepositoryFactory(hotelsApiProvider);
  }

  public static HotelBookingSummaryRepository provideHotelBookingSummaryRepository(HotelsApi hotelsApi) {
    // Throws a NullPointerException if the module returns null instead of passing it on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHotelBookingSummaryRepository(hotelsApi));
  }
}
