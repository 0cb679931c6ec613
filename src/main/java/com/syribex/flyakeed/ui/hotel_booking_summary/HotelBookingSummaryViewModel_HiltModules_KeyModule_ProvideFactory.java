/*
 * Exposes the hotel-booking-summary view-model key as a Factory<String>. Both get() and the static
 * provide() delegate to HotelBookingSummaryViewModel_HiltModules.KeyModule.provide() and reject a
 * null result. create() returns a single shared instance, held in a nested holder class so it is
 * created lazily the first time create() runs.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotelBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HotelBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HotelBookingSummaryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HotelBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HotelBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
