/*
 * Registers UpcomingBookingsViewModel under its full class-name string. BindsModule adds the
 * instance to a String-keyed ViewModel map, and KeyModule adds the same string to a String set.
 */
package com.syribex.flyakeed.ui.upcomings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpcomingBookingsViewModel_HiltModules {
  private UpcomingBookingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.upcomings.UpcomingBookingsViewModel")
    public abstract ViewModel binds(UpcomingBookingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string used as the StringKey in BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.ui.upcomings.UpcomingBookingsViewModel";
    }
  }
}
