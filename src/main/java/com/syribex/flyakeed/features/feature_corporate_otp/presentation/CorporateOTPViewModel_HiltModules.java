/*
 * Registers CorporateOTPViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a ViewModel map under its class-name string, and KeyModule adds the same string to a set of
 * keys.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CorporateOTPViewModel_HiltModules {
  private CorporateOTPViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPViewModel")
    public abstract ViewModel binds(CorporateOTPViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPViewModel";
    }
  }
}
