/*
 * Registers TransactionDetailsViewModel under its full class-name string. BindsModule binds the
 * instance into a String-keyed ViewModel map, and KeyModule contributes the same string to a
 * String set.
 */
package com.syribex.flyakeed.ui.transaction_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TransactionDetailsViewModel_HiltModules {
  private TransactionDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * binds is abstract, so Dagger takes the view model from its own binding and no method body
     * ever runs.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.transaction_details.TransactionDetailsViewModel")
    public abstract ViewModel binds(TransactionDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.ui.transaction_details.TransactionDetailsViewModel";
    }
  }
}
