/*
 * Registers CountrySearchViewModel through two Dagger modules. BindsModule contributes the class
 * to a string-keyed ViewModel map. KeyModule contributes the identical key string to a string set.
 */
package com.syribex.flyakeed.ui.country_search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CountrySearchViewModel_HiltModules {
  private CountrySearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and KeyModule's string must stay character-for-character identical so both
     * entries name this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.country_search.CountrySearchViewModel")
    public abstract ViewModel binds(CountrySearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.ui.country_search.CountrySearchViewModel";
    }
  }
}
