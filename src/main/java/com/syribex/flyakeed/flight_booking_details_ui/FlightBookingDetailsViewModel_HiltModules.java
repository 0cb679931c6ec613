/*
 * Registers FlightBookingDetailsViewModel with Hilt's view model lookup through two Dagger modules
 * that share one key: the view model's fully qualified class name.
 */
package com.syribex.flyakeed.flight_booking_details_ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlightBookingDetailsViewModel_HiltModules {
  private FlightBookingDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into a map of ViewModel bindings under its class-name string. This
     * string must match the one KeyModule contributes so that the key set and the map entry refer
     * to the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.flight_booking_details_ui.FlightBookingDetailsViewModel")
    public abstract ViewModel binds(FlightBookingDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name string to a set of view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.flight_booking_details_ui.FlightBookingDetailsViewModel";
    }
  }
}
