/*
 * Registers ChangePaymentMethodViewModel with Hilt in two parts. BindsModule binds the view model
 * into a map of ViewModel instances keyed by its fully qualified class name, and KeyModule adds
 * that same name to a set of strings.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePaymentMethodViewModel_HiltModules {
  private ChangePaymentMethodViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodViewModel")
    public abstract ViewModel binds(ChangePaymentMethodViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay equal to the @StringKey of BindsModule, character for character.
      return "com.syribex.flyakeed.features.feature_change_payment_method.presentation.ChangePaymentMethodViewModel";
    }
  }
}
