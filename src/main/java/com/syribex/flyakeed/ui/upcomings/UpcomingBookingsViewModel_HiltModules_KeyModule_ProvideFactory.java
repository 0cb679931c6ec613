/*
 * Provides the UpcomingBookingsViewModel key string. get() and provide() return
 * KeyModule.provide() after Dagger's non-null check, and create() reuses one instance.
 */
package com.syribex.flyakeed.ui.upcomings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create() call returns the same holder instance, since the factory keeps no state; the
    // holder builds it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpcomingBookingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
