/*
 * Registers CreditCardsViewModel through two Dagger modules. BindsModule binds the class into a
 * string-keyed ViewModel map. KeyModule adds the matching key string to a string set.
 */
package com.syribex.flyakeed.ui.credit_card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreditCardsViewModel_HiltModules {
  private CreditCardsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal KeyModule's string exactly, or the two registrations refer to
     * different view models.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.ui.credit_card.CreditCardsViewModel")
    public abstract ViewModel binds(CreditCardsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.syribex.flyakeed.ui.credit_card.CreditCardsViewModel";
    }
  }
}
