/*
 * Provides KeyModule's key string to Dagger through one shared factory object. It rejects a null
 * result via checkNotNullFromProvides.
 */
package com.syribex.flyakeed.ui.credit_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreditCardsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates the single instance on the first call to create(); JVM class initialization
   * makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
