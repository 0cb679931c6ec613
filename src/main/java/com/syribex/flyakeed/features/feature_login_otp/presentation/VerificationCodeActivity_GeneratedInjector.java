/*
 * Single method the activity's component uses to fill a VerificationCodeActivity's dependencies.
 */
package com.syribex.flyakeed.features.feature_login_otp.presentation;

public interface VerificationCodeActivity_GeneratedInjector {
  void injectVerificationCodeActivity(VerificationCodeActivity verificationCodeActivity);
}
