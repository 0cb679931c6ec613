/*
 * Adds FairFamilyViewModel to Hilt's bindings through two Dagger modules. BindsModule maps its
 * fully qualified name to the instance in a map of ViewModel, and KeyModule contributes the same
 * name to a set of String keys.
 */
package com.syribex.flyakeed.ui.plan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FairFamilyViewModel_HiltModules {
  private FairFamilyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.plan.FairFamilyViewModel")
    public abstract ViewModel binds(FairFamilyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.ui.plan.FairFamilyViewModel";
    }
  }
}
