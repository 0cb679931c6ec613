/*
 * Registers AkeedCareViewModel with Dagger multibindings. BindsModule adds it to a map of
 * ViewModel under a string key, and KeyModule adds that same string to a set of strings.
 */
package com.syribex.flyakeed.features.feature_akeed_care;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AkeedCareViewModel_HiltModules {
  private AkeedCareViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.features.feature_akeed_care.AkeedCareViewModel")
    public abstract ViewModel binds(AkeedCareViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.features.feature_akeed_care.AkeedCareViewModel";
    }
  }
}
