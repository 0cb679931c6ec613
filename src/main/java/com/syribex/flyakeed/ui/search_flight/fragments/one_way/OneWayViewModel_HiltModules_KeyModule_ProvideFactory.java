/*
 * Stateless Dagger factory for the OneWayViewModel key string. create() always returns the one
 * instance built by the holder class on first use.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.one_way;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is generated code. Please do not modify.
 */
public final class OneWayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OneWayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws an exception if KeyModule.provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(OneWayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OneWayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OneWayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
