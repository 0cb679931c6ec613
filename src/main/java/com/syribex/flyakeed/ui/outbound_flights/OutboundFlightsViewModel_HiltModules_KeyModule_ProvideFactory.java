/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create always returns the single
 * InstanceHolder instance, built when InstanceHolder is first touched. get delegates to the static
 * provide, which null-checks the key.
 */
package com.syribex.flyakeed.ui.outbound_flights;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutboundFlightsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OutboundFlightsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OutboundFlightsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OutboundFlightsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutboundFlightsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
