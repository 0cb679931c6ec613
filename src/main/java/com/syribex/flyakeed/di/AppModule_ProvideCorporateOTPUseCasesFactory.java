/*
 * A Dagger factory that builds CorporateOTPUseCases from a CorporateOTPRepository through
 * AppModule.INSTANCE. Its single repository provider is resolved inside get rather than at
 * construction. create and the static provide method give callers the factory or a direct module
 * call.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.features.feature_corporate_otp.domain.repository.CorporateOTPRepository;
import com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case.CorporateOTPUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCorporateOTPUseCasesFactory implements Factory<CorporateOTPUseCases> {
  private final Provider<CorporateOTPRepository> repositoryProvider;

  public AppModule_ProvideCorporateOTPUseCasesFactory(
      Provider<CorporateOTPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CorporateOTPUseCases get() {
    // The repository provider is queried on every invocation, and the module is asked for use
    // cases each time.
    return provideCorporateOTPUseCases(repositoryProvider.get());
  }

  public static AppModule_ProvideCorporateOTPUseCasesFactory create(
      Provider<CorporateOTPRepository> repositoryProvider) {
    return new AppModule_ProvideCorporateOTPUseCasesFactory(repositoryProvider);
  }

  public static CorporateOTPUseCases provideCorporateOTPUseCases(
      CorporateOTPRepository repository) {
    // A null from the module is turned into an exception at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCorporateOTPUseCases(repository));
  }
}
