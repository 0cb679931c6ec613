/*
 * Creates VerificationCodeRepositoryImpl objects for Dagger from a provider of FlyAkeedApi. get()
 * fetches the API from the provider on each call, while newInstance builds the repository from an
 * API instance already in hand.
 */
package com.syribex.flyakeed.features.feature_login_otp.data.repository;

import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodeRepositoryImpl_Factory implements Factory<VerificationCodeRepositoryImpl> {
  private final Provider<FlyAkeedApi> apiProvider;

  public VerificationCodeRepositoryImpl_Factory(Provider<FlyAkeedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VerificationCodeRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static VerificationCodeRepositoryImpl_Factory create(Provider<FlyAkeedApi> apiProvider) {
    return new VerificationCodeRepositoryImpl_Factory(apiProvider);
  }

  public static VerificationCodeRepositoryImpl newInstance(FlyAkeedApi api) {
    return new VerificationCodeRepositoryImpl(api);
  }
}
