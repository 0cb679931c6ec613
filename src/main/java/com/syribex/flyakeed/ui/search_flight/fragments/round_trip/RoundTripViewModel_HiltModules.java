/*
 * Hooks RoundTripViewModel into Hilt's view-model lookup. BindsModule binds the injected instance
 * into a map keyed by its class-name string. KeyModule adds the identical string to the set of
 * registered keys.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.round_trip;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * This is generated code. Please do not modify.
 */
public final class RoundTripViewModel_HiltModules {
  private RoundTripViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripViewModel")
    public abstract ViewModel binds(RoundTripViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on BindsModule.binds, or the key set and the map
      // would disagree.
      return "com.syribex.flyakeed.ui.search_flight.fragments.round_trip.RoundTripViewModel";
    }
  }
}
