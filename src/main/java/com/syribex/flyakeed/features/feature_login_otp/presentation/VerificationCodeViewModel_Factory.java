/*
 * Builds VerificationCodeViewModel instances for the dependency graph. get pulls a
 * VerificationCodeUseCases from the stored provider and hands it to newInstance. create wraps a
 * provider in a factory, and newInstance can also be called directly with a use-case object
 * already in hand.
 */
package com.syribex.flyakeed.features.feature_login_otp.presentation;

import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.VerificationCodeUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodeViewModel_Factory implements Factory<VerificationCodeViewModel> {
  private final Provider<VerificationCodeUseCases> useCasesProvider;

  public VerificationCodeViewModel_Factory(Provider<VerificationCodeUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public VerificationCodeViewModel get() {
    // The provider is asked again on every get, so whether view models share one use-case object
    // depends on how that provider is bound.
    return newInstance(useCasesProvider.get());
  }

  public static VerificationCodeViewModel_Factory create(
      Provider<VerificationCodeUseCases> useCasesProvider) {
    return new VerificationCodeViewModel_Factory(useCasesProvider);
  }

  public static VerificationCodeViewModel newInstance(VerificationCodeUseCases useCases) {
    return new VerificationCodeViewModel(useCases);
  }
}
