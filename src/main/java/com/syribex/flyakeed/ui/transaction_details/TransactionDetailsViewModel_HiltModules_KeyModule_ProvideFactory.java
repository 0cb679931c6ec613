/*
 * Provides the TransactionDetailsViewModel key string. get() and provide() return
 * KeyModule.provide() after Dagger's non-null check, and create() returns one shared instance.
 */
package com.syribex.flyakeed.ui.transaction_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransactionDetailsViewModel_HiltModules.KeyModule.provide());
  }

  // Keeping the instance in a nested class delays creating it until create() first reads it,
  // through JVM class initialization.
  private static final class InstanceHolder {
    private static final TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
