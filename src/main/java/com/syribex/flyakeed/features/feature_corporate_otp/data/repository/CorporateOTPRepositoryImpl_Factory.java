/*
 * Builds CorporateOTPRepositoryImpl instances for Dagger from two network clients, FlyAkeedApi and
 * HotelsApi. The constructor captures both providers, and each get() reads them and passes their
 * values to newInstance() in that order, returning a new repository every time. The static
 * create() is the way to obtain the factory itself.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.data.repository;

import com.syribex.flyakeed.network.FlyAkeedApi;
import com.syribex.flyakeed.network.HotelsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorporateOTPRepositoryImpl_Factory implements Factory<CorporateOTPRepositoryImpl> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<HotelsApi> hotelsApiProvider;

  public CorporateOTPRepositoryImpl_Factory(Provider<FlyAkeedApi> apiProvider,
      Provider<HotelsApi> hotelsApiProvider) {
    this.apiProvider = apiProvider;
    this.hotelsApiProvider = hotelsApiProvider;
  }

  @Override
  public CorporateOTPRepositoryImpl get() {
    return newInstance(apiProvider.get(), hotelsApiProvider.get());
  }

  public static CorporateOTPRepositoryImpl_Factory create(Provider<FlyAkeedApi> apiProvider,
      Provider<HotelsApi> hotelsApiProvider) {
    return new CorporateOTPRepositoryImpl_Factory(apiProvider, hotelsApiProvider);
  }

  public static CorporateOTPRepositoryImpl newInstance(FlyAkeedApi api, HotelsApi hotelsApi) {
    return new CorporateOTPRepositoryImpl(api, hotelsApi);
  }
}
