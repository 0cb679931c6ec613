/*
 * Presents KeyModule.provide as a Dagger Factory of String. create returns the shared instance
 * from InstanceHolder, which is built on first access, and get calls the static provide.
 */
package com.syribex.flyakeed.ui.plan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FairFamilyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FairFamilyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The key is passed through checkNotNullFromProvides, which throws if the module returned
    // null.
    return Preconditions.checkNotNullFromProvides(FairFamilyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FairFamilyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FairFamilyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
