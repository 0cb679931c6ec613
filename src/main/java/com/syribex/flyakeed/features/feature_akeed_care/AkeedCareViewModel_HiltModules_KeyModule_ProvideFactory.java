/*
 * Exposes the view model key string from KeyModule.provide as a stateless Factory, reached through
 * one lazily created shared instance.
 */
package com.syribex.flyakeed.features.feature_akeed_care;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AkeedCareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AkeedCareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // KeyModule.provide returns a string literal, so this null check passes every time and the key
    // comes back unchanged.
    return Preconditions.checkNotNullFromProvides(AkeedCareViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AkeedCareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AkeedCareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
