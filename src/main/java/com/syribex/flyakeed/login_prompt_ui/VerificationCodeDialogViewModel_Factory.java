/*
 * Builds a VerificationCodeDialogViewModel for Dagger from two use cases, SendOtpForLogin and
 * VerifyOtpForLogin. Each call to get reads both providers in that order and passes the results to
 * newInstance, which calls the constructor.
 */
package com.syribex.flyakeed.login_prompt_ui;

import com.syribex.flyakeed.login_prompt_use_cases.SendOtpForLogin;
import com.syribex.flyakeed.login_prompt_use_cases.VerifyOtpForLogin;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationCodeDialogViewModel_Factory implements Factory<VerificationCodeDialogViewModel> {
  // Read on every get call; this is the first constructor argument.
  private final Provider<SendOtpForLogin> sendOtpForLoginProvider;

  // Read on every get call; this is the second constructor argument.
  private final Provider<VerifyOtpForLogin> verifyOtpForLoginProvider;

  public VerificationCodeDialogViewModel_Factory(
      Provider<SendOtpForLogin> sendOtpForLoginProvider,
      Provider<VerifyOtpForLogin> verifyOtpForLoginProvider) {
    this.sendOtpForLoginProvider = sendOtpForLoginProvider;
    this.verifyOtpForLoginProvider = verifyOtpForLoginProvider;
  }

  @Override
  public VerificationCodeDialogViewModel get() {
    // The argument order must match the constructor's parameter order, sending first and verifying
    // second.
    return newInstance(sendOtpForLoginProvider.get(), verifyOtpForLoginProvider.get());
  }

  public static VerificationCodeDialogViewModel_Factory create(
      Provider<SendOtpForLogin> sendOtpForLoginProvider,
      Provider<VerifyOtpForLogin> verifyOtpForLoginProvider) {
    return new VerificationCodeDialogViewModel_Factory(sendOtpForLoginProvider, verifyOtpForLoginProvider);
  }

  // Static, so a caller that holds both use cases can build the view model without providers.
  public static VerificationCodeDialogViewModel newInstance(SendOtpForLogin sendOtpForLogin,
      VerifyOtpForLogin verifyOtpForLogin) {
    return new VerificationCodeDialogViewModel(sendOtpForLogin, verifyOtpForLogin);
  }
}
