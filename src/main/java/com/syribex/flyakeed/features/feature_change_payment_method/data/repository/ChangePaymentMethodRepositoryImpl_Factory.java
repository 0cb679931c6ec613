/*
 * Supplies ChangePaymentMethodRepositoryImpl objects to Dagger, and their only dependency is the
 * FlyAkeedApi client. The constructor keeps the provider, and every get() reads it and builds a
 * new repository through newInstance(). The static create() and newInstance() are shortcuts for
 * wiring the factory or calling the constructor directly.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.data.repository;

import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePaymentMethodRepositoryImpl_Factory implements Factory<ChangePaymentMethodRepositoryImpl> {
  private final Provider<FlyAkeedApi> apiProvider;

  public ChangePaymentMethodRepositoryImpl_Factory(Provider<FlyAkeedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChangePaymentMethodRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ChangePaymentMethodRepositoryImpl_Factory create(Provider<FlyAkeedApi> apiProvider) {
    return new ChangePaymentMethodRepositoryImpl_Factory(apiProvider);
  }

  public static ChangePaymentMethodRepositoryImpl newInstance(FlyAkeedApi api) {
    return new ChangePaymentMethodRepositoryImpl(api);
  }
}
