/*
 * Wraps KeyModule.provide() in a stateless Factory<String> that returns the
 * ChangePaymentMethodViewModel key. There is nothing to configure, so create() returns the single
 * instance kept in InstanceHolder. provide() checks the module's result for null before returning
 * it.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangePaymentMethodViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
