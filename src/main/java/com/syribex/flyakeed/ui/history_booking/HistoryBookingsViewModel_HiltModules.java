/*
 * Registers HistoryBookingsViewModel with Dagger multibindings. BindsModule adds the view model to
 * a ViewModel map under its fully qualified class name, and KeyModule contributes the same name to
 * a string set. The two literals must match exactly, otherwise the key set would name a view model
 * the map cannot supply.
 */
package com.syribex.flyakeed.ui.history_booking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryBookingsViewModel_HiltModules {
  private HistoryBookingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.history_booking.HistoryBookingsViewModel")
    public abstract ViewModel binds(HistoryBookingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.ui.history_booking.HistoryBookingsViewModel";
    }
  }
}
