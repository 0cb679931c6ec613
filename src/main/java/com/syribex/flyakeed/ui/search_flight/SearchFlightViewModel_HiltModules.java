/*
 * Registers SearchFlightViewModel with Hilt's view-model lookup. BindsModule places the injected
 * instance into a map keyed by its class-name string. KeyModule adds the same string to a set of
 * keys.
 */
package com.syribex.flyakeed.ui.search_flight;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * This is generated code. Please do not modify.
 */
public final class SearchFlightViewModel_HiltModules {
  private SearchFlightViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.search_flight.SearchFlightViewModel")
    public abstract ViewModel binds(SearchFlightViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the @StringKey above exactly, so that the key set and the map entry
      // refer to the same view model.
      return "com.syribex.flyakeed.ui.search_flight.SearchFlightViewModel";
    }
  }
}
