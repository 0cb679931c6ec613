/*
 * Registers HotelBookingDetailsViewModel with Hilt. BindsModule puts the view model into a
 * ViewModel map under its class name, and KeyModule adds that same name to a set of strings. The
 * two string literals must stay identical so that the key set and the map entries match.
 */
package com.syribex.flyakeed.hotel_booking_details_ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HotelBookingDetailsViewModel_HiltModules {
  /**
   * Private constructor; the class only holds the two nested modules.
   */
  private HotelBookingDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel under this string key, without a hand-written
     * provider method.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.hotel_booking_details_ui.HotelBookingDetailsViewModel")
    public abstract ViewModel binds(HotelBookingDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character.
      return "com.syribex.flyakeed.hotel_booking_details_ui.HotelBookingDetailsViewModel";
    }
  }
}
