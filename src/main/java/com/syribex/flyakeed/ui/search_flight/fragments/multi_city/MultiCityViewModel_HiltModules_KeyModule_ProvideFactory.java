/*
 * Stateless Dagger factory for the MultiCityViewModel key string. create() returns a single
 * instance that the holder class builds when it is first accessed.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.multi_city;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is generated code. Please do not modify.
 */
public final class MultiCityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MultiCityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null return from KeyModule.provide() with an exception.
    return Preconditions.checkNotNullFromProvides(MultiCityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MultiCityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiCityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
