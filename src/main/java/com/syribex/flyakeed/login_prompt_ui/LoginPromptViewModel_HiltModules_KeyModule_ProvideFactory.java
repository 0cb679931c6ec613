/*
 * Supplies the LoginPromptViewModel key string from KeyModule to Dagger. create always returns one
 * stateless shared instance, and get delegates to provide, which checks the string for null.
 */
package com.syribex.flyakeed.login_prompt_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPromptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginPromptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Throws if the module method returns null, so a null never enters the set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginPromptViewModel_HiltModules.KeyModule.provide());
  }

  // Created lazily on the first create call, and JVM class initialization makes sure there is only
  // one instance.
  private static final class InstanceHolder {
    private static final LoginPromptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginPromptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
