/*
 * Hands the HotelBookingDetailsViewModel key string from KeyModule to Dagger as a Factory of
 * String. The factory keeps no state, so create always returns one shared instance, and get
 * returns the same checked string as provide.
 */
package com.syribex.flyakeed.hotel_booking_details_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotelBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HotelBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null never enters the string set.
    return Preconditions.checkNotNullFromProvides(HotelBookingDetailsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder defers building the instance until create first runs, and JVM class initialization
  // creates it only once.
  private static final class InstanceHolder {
    private static final HotelBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HotelBookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
