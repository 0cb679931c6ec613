/*
 * Registers SplashScreenViewModel under its full class-name string. BindsModule binds the instance
 * into a String-keyed ViewModel map, and KeyModule adds the same string to a String set.
 */
package com.syribex.flyakeed.ui.splash_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashScreenViewModel_HiltModules {
  private SplashScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same class-name string that KeyModule.provide returns below.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.splash_screen.SplashScreenViewModel")
    public abstract ViewModel binds(SplashScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.ui.splash_screen.SplashScreenViewModel";
    }
  }
}
