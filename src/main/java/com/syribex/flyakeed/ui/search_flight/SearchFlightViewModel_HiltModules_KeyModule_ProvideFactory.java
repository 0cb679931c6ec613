/*
 * Dagger factory for the key string that KeyModule contributes. It holds no state, so create()
 * hands out one shared instance that is built on first use.
 */
package com.syribex.flyakeed.ui.search_flight;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is generated code. Please do not modify.
 */
public final class SearchFlightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchFlightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null instead of passing the null into the key set.
    return Preconditions.checkNotNullFromProvides(SearchFlightViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchFlightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFlightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
