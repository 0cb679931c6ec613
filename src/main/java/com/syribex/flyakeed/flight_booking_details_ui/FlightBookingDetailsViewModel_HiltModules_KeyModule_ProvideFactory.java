/*
 * Supplies the view model's key string from KeyModule.provide through one shared, stateless
 * factory instance, and rejects a null result.
 */
package com.syribex.flyakeed.flight_booking_details_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlightBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlightBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so a null key
    // never reaches the key set.
    return Preconditions.checkNotNullFromProvides(FlightBookingDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE only when create first touches this holder class, which gives
   * lazy, thread-safe creation without explicit locking.
   */
  private static final class InstanceHolder {
    private static final FlightBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlightBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
