/*
 * A Dagger factory that wraps a ChangePaymentMethodRepository provider and yields
 * ChangePaymentMethodUseCases built by AppModule.INSTANCE. The repository is resolved only when
 * get runs. That keeps construction of the repository, and of anything it depends on, deferred
 * until the use cases are first needed.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.features.feature_change_payment_method.domain.repository.ChangePaymentMethodRepository;
import com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case.ChangePaymentMethodUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideChangePaymentMethodUseCasesFactory implements Factory<ChangePaymentMethodUseCases> {
  private final Provider<ChangePaymentMethodRepository> repositoryProvider;

  public AppModule_ProvideChangePaymentMethodUseCasesFactory(
      Provider<ChangePaymentMethodRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePaymentMethodUseCases get() {
    // Each call resolves the repository again and builds new use cases unless the module itself
    // reuses instances.
    return provideChangePaymentMethodUseCases(repositoryProvider.get());
  }

  public static AppModule_ProvideChangePaymentMethodUseCasesFactory create(
      Provider<ChangePaymentMethodRepository> repositoryProvider) {
    return new AppModule_ProvideChangePaymentMethodUseCasesFactory(repositoryProvider);
  }

  public static ChangePaymentMethodUseCases provideChangePaymentMethodUseCases(
      ChangePaymentMethodRepository repository) {
    // The module's result passes through a null check that throws rather than returning null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChangePaymentMethodUseCases(repository));
  }
}
