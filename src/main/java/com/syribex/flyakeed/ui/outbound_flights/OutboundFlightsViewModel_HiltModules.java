/*
 * Declares two Dagger modules for OutboundFlightsViewModel. BindsModule puts the view model into a
 * map of ViewModel keyed by its fully qualified class name, and KeyModule contributes that same
 * name to a set of String. Neither outer class can be instantiated.
 */
package com.syribex.flyakeed.ui.outbound_flights;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OutboundFlightsViewModel_HiltModules {
  private OutboundFlightsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsViewModel")
    public abstract ViewModel binds(OutboundFlightsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the StringKey on BindsModule.binds.
      return "com.syribex.flyakeed.ui.outbound_flights.OutboundFlightsViewModel";
    }
  }
}
