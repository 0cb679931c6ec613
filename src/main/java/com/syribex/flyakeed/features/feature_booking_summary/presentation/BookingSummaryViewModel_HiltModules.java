/*
 * Registers BookingSummaryViewModel with Hilt through two Dagger modules. BindsModule puts the
 * view model into a map of ViewModel bindings keyed by its fully qualified class name, and
 * KeyModule adds that same name to a set of strings.
 */
package com.syribex.flyakeed.features.feature_booking_summary.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookingSummaryViewModel_HiltModules {
  private BookingSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryViewModel")
    public abstract ViewModel binds(BookingSummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string repeats the @StringKey of BindsModule, and the two must match the class name
      // exactly.
      return "com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryViewModel";
    }
  }
}
