/*
 * Registers PassengersViewModel with Hilt in two Dagger modules. BindsModule binds it into a map
 * of ViewModel under the key of its fully qualified name, and KeyModule adds the same name to a
 * String set.
 */
package com.syribex.flyakeed.ui.passenger;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PassengersViewModel_HiltModules {
  private PassengersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.passenger.PassengersViewModel")
    public abstract ViewModel binds(PassengersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on BindsModule.binds.
      return "com.syribex.flyakeed.ui.passenger.PassengersViewModel";
    }
  }
}
