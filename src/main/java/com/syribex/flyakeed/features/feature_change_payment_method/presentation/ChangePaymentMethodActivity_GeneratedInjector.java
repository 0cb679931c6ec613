/*
 * Declares the member-injection call that Hilt_ChangePaymentMethodActivity makes on its component.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation;

public interface ChangePaymentMethodActivity_GeneratedInjector {
  void injectChangePaymentMethodActivity(ChangePaymentMethodActivity changePaymentMethodActivity);
}
