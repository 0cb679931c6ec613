/*
 * A Dagger factory that yields a CorporateOTPRepository built by AppModule from two clients,
 * FlyAkeedApi and HotelsApi. The two providers are captured at construction and resolved together
 * in get, which forwards both to the static provide method and on to AppModule.INSTANCE.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.features.feature_corporate_otp.domain.repository.CorporateOTPRepository;
import com.syribex.flyakeed.network.FlyAkeedApi;
import com.syribex.flyakeed.network.HotelsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCorporateOTPRepositoryFactory implements Factory<CorporateOTPRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<HotelsApi> hotelsApiProvider;

  public AppModule_ProvideCorporateOTPRepositoryFactory(Provider<FlyAkeedApi> apiProvider,
      Provider<HotelsApi> hotelsApiProvider) {
    this.apiProvider = apiProvider;
    this.hotelsApiProvider = hotelsApiProvider;
  }

  @Override
  public CorporateOTPRepository get() {
    // Resolves the flight API provider before the hotels API provider on each call. Any shared
    // instances come from those providers, not from this factory.
    return provideCorporateOTPRepository(apiProvider.get(), hotelsApiProvider.get());
  }

  public static AppModule_ProvideCorporateOTPRepositoryFactory create(
      Provider<FlyAkeedApi> apiProvider, Provider<HotelsApi> hotelsApiProvider) {
    return new AppModule_ProvideCorporateOTPRepositoryFactory(apiProvider, hotelsApiProvider);
  }

  public static CorporateOTPRepository provideCorporateOTPRepository(FlyAkeedApi api,
      HotelsApi hotelsApi) {
    // Throws if the module returns null, so the repository handed out is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCorporateOTPRepository(api, hotelsApi));
  }
}
