/*
 * Registers MoreViewModel with Hilt through two Dagger modules. BindsModule puts it into a
 * String-keyed map of ViewModel bindings. KeyModule adds the same fully qualified name to a set of
 * keys.
 */
package com.syribex.flyakeed.ui.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.more.MoreViewModel")
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the StringKey on BindsModule.binds.
      return "com.syribex.flyakeed.ui.more.MoreViewModel";
    }
  }
}
