/*
 * Stateless Dagger factory for the RoundTripViewModel key string. create() returns one shared
 * instance that the holder class creates lazily on first access.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.round_trip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is generated code. Please do not modify.
 */
public final class RoundTripViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoundTripViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception rather than letting a null key from KeyModule.provide() through.
    return Preconditions.checkNotNullFromProvides(RoundTripViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RoundTripViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoundTripViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
