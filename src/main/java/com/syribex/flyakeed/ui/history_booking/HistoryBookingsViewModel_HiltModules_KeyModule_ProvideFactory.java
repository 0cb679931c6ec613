/*
 * Exposes the history-bookings view-model key string as a Factory<String>. get() and the static
 * provide() both return the value from HistoryBookingsViewModel_HiltModules.KeyModule.provide(),
 * failing if it is null. create() always hands out one shared instance, held in a nested class so
 * it is built on first use.
 */
package com.syribex.flyakeed.ui.history_booking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryBookingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistoryBookingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryBookingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HistoryBookingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryBookingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
