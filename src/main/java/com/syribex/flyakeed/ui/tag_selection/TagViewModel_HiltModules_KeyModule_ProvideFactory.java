/*
 * Supplies the String key from TagViewModel_HiltModules.KeyModule, failing if that provider
 * returns null. create() returns one shared stateless instance, held in a nested class that is
 * loaded on first use.
 */
package com.syribex.flyakeed.ui.tag_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TagViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
