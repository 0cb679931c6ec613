/*
 * Supplies VerifyOtpForLogin to Dagger in the same way. Each get() call fetches
 * LoginPromptUseCases from the Provider and hands it to
 * LoginPromptModule.INSTANCE.provideVerifyOtpForLogin. The static create() wraps a provider in a
 * new factory. The static provide method serves callers that already hold the use cases.
 */
package com.syribex.flyakeed.login_prompt_ui.di;

import com.syribex.flyakeed.login_prompt_use_cases.LoginPromptUseCases;
import com.syribex.flyakeed.login_prompt_use_cases.VerifyOtpForLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPromptModule_ProvideVerifyOtpForLoginFactory implements Factory<VerifyOtpForLogin> {
  private final Provider<LoginPromptUseCases> useCasesProvider;

  public LoginPromptModule_ProvideVerifyOtpForLoginFactory(
      Provider<LoginPromptUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public VerifyOtpForLogin get() {
    return provideVerifyOtpForLogin(useCasesProvider.get());
  }

  public static LoginPromptModule_ProvideVerifyOtpForLoginFactory create(
      Provider<LoginPromptUseCases> useCasesProvider) {
    return new LoginPromptModule_ProvideVerifyOtpForLoginFactory(useCasesProvider);
  }

  public static VerifyOtpForLogin provideVerifyOtpForLogin(LoginPromptUseCases useCases) {
    // checkNotNullFromProvides throws if the module returns null, so a missing verifier fails here
    // and not later at the point of use.
    return Preconditions.checkNotNullFromProvides(LoginPromptModule.INSTANCE.provideVerifyOtpForLogin(useCases));
  }
}
