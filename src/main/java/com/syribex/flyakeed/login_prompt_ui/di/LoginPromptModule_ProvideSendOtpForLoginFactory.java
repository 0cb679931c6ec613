/*
 * Supplies SendOtpForLogin to Dagger by fetching LoginPromptUseCases from a Provider on each get()
 * call and passing it to LoginPromptModule.INSTANCE.provideSendOtpForLogin. The static create()
 * wraps a provider in a new factory. The static provide method lets a caller that already holds
 * the use cases skip the provider.
 */
package com.syribex.flyakeed.login_prompt_ui.di;

import com.syribex.flyakeed.login_prompt_use_cases.LoginPromptUseCases;
import com.syribex.flyakeed.login_prompt_use_cases.SendOtpForLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPromptModule_ProvideSendOtpForLoginFactory implements Factory<SendOtpForLogin> {
  private final Provider<LoginPromptUseCases> useCasesProvider;

  public LoginPromptModule_ProvideSendOtpForLoginFactory(
      Provider<LoginPromptUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public SendOtpForLogin get() {
    return provideSendOtpForLogin(useCasesProvider.get());
  }

  public static LoginPromptModule_ProvideSendOtpForLoginFactory create(
      Provider<LoginPromptUseCases> useCasesProvider) {
    return new LoginPromptModule_ProvideSendOtpForLoginFactory(useCasesProvider);
  }

  public static SendOtpForLogin provideSendOtpForLogin(LoginPromptUseCases useCases) {
    // A null result from the module method is rejected here with a NullPointerException, so it
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(LoginPromptModule.INSTANCE.provideSendOtpForLogin(useCases));
  }
}
