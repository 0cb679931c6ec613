/*
 * Registers BookingDetailsViewModel through two Dagger modules. BindsModule puts the class into a
 * map of ViewModel entries keyed by string. KeyModule adds the same key string to a string set.
 */
package com.syribex.flyakeed.ui.booking_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookingDetailsViewModel_HiltModules {
  private BookingDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's string exactly; otherwise the set entry and the map entry
     * name different view models.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.booking_details.BookingDetailsViewModel")
    public abstract ViewModel binds(BookingDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.ui.booking_details.BookingDetailsViewModel";
    }
  }
}
