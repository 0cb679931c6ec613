/*
 * Registers HotelBookingSummaryViewModel with Dagger multibindings. BindsModule maps the view
 * model's fully qualified class name to the instance in a ViewModel map, and KeyModule places the
 * same name into a set of strings. The map key and the set entry are separate literals, so
 * renaming one without the other breaks the match.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HotelBookingSummaryViewModel_HiltModules {
  private HotelBookingSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel")
    public abstract ViewModel binds(HotelBookingSummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel";
    }
  }
}
