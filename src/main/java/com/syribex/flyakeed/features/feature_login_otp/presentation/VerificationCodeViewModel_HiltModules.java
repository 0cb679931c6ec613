/*
 * Registers VerificationCodeViewModel under its fully qualified class name. BindsModule puts the
 * view model into a ViewModel map keyed by that string, and KeyModule adds the same string to a
 * set of keys. Both strings must stay identical so that each key in the set finds its map entry.
 */
package com.syribex.flyakeed.features.feature_login_otp.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerificationCodeViewModel_HiltModules {
  private VerificationCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel")
    public abstract ViewModel binds(VerificationCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeViewModel";
    }
  }
}
