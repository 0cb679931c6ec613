/*
 * Builds a LoginPromptViewModel for Dagger. Each call to get takes a SendOtpForLogin from the
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.syribex.flyakeed.login_prompt_ui;

import com.syribex.flyakeed.login_prompt_use_cases.SendOtpForLogin;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPromptViewModel_Factory implements Factory<LoginPromptViewModel> {
  // Read on every get call, so sharing of the use case follows the provider's scope.
  private final Provider<SendOtpForLogin> sendOtpForLoginProvider;

  public LoginPromptViewModel_Factory(Provider<SendOtpForLogin> sendOtpForLoginProvider) {
    this.sendOtpForLoginProvider = sendOtpForLoginProvider;
  }

  @Override
  public LoginPromptViewModel get() {
    // Each call returns a new view model.
    return newInstance(sendOtpForLoginProvider.get());
  }

  public static LoginPromptViewModel_Factory create(
      Provider<SendOtpForLogin> sendOtpForLoginProvider) {
    return new LoginPromptViewModel_Factory(sendOtpForLoginProvider);
  }

  // Static, so tests or other code can build the view model from a use case they already hold.
  public static LoginPromptViewModel newInstance(SendOtpForLogin sendOtpForLogin) {
    return new LoginPromptViewModel(sendOtpForLogin);
  }
}
