/*
 * Lets a component inject dependencies into a corporate OTP verification activity through one
 * method.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.presentation;

public interface CorporateOTPVerificationActivity_GeneratedInjector {
  void injectCorporateOTPVerificationActivity(CorporateOTPVerificationActivity corporateOTPVerificationActivity);
}
