/*
 * Builds GetUserProfileDialogViewModel instances for dependency injection. The factory holds a
 * provider of verification-code use cases, and each get() takes one value from it and passes it to
 * newInstance(), which calls the view model constructor. create() and the public constructor both
 * just wrap the provider, and newInstance() accepts use cases directly.
 */
package com.syribex.flyakeed.ui.login_prompt;

import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.VerificationCodeUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserProfileDialogViewModel_Factory implements Factory<GetUserProfileDialogViewModel> {
  private final Provider<VerificationCodeUseCases> useCasesProvider;

  public GetUserProfileDialogViewModel_Factory(
      Provider<VerificationCodeUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public GetUserProfileDialogViewModel get() {
    // A new view model per call; whether the use cases object is reused is decided by the
    // provider.
    return newInstance(useCasesProvider.get());
  }

  public static GetUserProfileDialogViewModel_Factory create(
      Provider<VerificationCodeUseCases> useCasesProvider) {
    return new GetUserProfileDialogViewModel_Factory(useCasesProvider);
  }

  public static GetUserProfileDialogViewModel newInstance(VerificationCodeUseCases useCases) {
    return new GetUserProfileDialogViewModel(useCases);
  }
}
