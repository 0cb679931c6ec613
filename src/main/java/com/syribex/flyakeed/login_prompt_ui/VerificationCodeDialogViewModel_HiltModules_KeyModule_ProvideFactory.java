/*
 * Supplies the VerificationCodeDialogViewModel key string from KeyModule to Dagger. The factory
 * has no state, so create always returns one shared instance, and get returns the same checked
 * string as provide.
 */
package com.syribex.flyakeed.login_prompt_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationCodeDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerificationCodeDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, which keeps nulls out of the string set.
    return Preconditions.checkNotNullFromProvides(VerificationCodeDialogViewModel_HiltModules.KeyModule.provide());
  }

  // The holder delays building the instance until create first runs, and JVM class initialization
  // creates it only once.
  private static final class InstanceHolder {
    private static final VerificationCodeDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerificationCodeDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
