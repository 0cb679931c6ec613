/*
 * Supplies the view model's key string as a Dagger Factory. One shared instance is created lazily
 * through a holder class, and get() delegates to the static provide().
 */
package com.syribex.flyakeed.features.feature_corporate_otp.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorporateOTPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CorporateOTPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once if the module method returns null, because a @Provides result may not be null.
    return Preconditions.checkNotNullFromProvides(CorporateOTPViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CorporateOTPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CorporateOTPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
