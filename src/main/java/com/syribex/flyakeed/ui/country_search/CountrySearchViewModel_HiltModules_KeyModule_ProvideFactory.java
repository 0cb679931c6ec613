/*
 * Exposes KeyModule's key string to Dagger through one shared factory object. A null result is
 * rejected through checkNotNullFromProvides.
 */
package com.syribex.flyakeed.ui.country_search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountrySearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CountrySearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CountrySearchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single instance lazily on the first call to create(); JVM class
   * initialization guarantees that happens once.
   */
  private static final class InstanceHolder {
    private static final CountrySearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountrySearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
