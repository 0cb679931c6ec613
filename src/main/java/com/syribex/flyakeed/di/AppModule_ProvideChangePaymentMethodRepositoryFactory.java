/*
 * A Dagger factory that supplies a ChangePaymentMethodRepository built by AppModule from the API
 * client alone. It holds one provider, resolves it lazily in get, and routes the call through the
 * static provide method.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.features.feature_change_payment_method.domain.repository.ChangePaymentMethodRepository;
import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideChangePaymentMethodRepositoryFactory implements Factory<ChangePaymentMethodRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  public AppModule_ProvideChangePaymentMethodRepositoryFactory(Provider<FlyAkeedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChangePaymentMethodRepository get() {
    // The API provider is resolved on every call, so this factory does no scoping of its own.
    return provideChangePaymentMethodRepository(apiProvider.get());
  }

  public static AppModule_ProvideChangePaymentMethodRepositoryFactory create(
      Provider<FlyAkeedApi> apiProvider) {
    return new AppModule_ProvideChangePaymentMethodRepositoryFactory(apiProvider);
  }

  public static ChangePaymentMethodRepository provideChangePaymentMethodRepository(FlyAkeedApi api) {
    // Rejects a null return from AppModule by throwing, so consumers always get a repository
    // instance.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChangePaymentMethodRepository(api));
  }
}
