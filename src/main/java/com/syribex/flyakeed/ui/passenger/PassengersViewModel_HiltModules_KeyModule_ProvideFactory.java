/*
 * Adapts KeyModule.provide into a Dagger Factory of String. A single instance lives in
 * InstanceHolder and is returned by create. get and the static provide both return the key after a
 * non-null check that throws on null.
 */
package com.syribex.flyakeed.ui.passenger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassengersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PassengersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PassengersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PassengersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassengersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
