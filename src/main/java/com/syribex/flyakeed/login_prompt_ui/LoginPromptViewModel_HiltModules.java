/*
 * Registers LoginPromptViewModel with Hilt. BindsModule maps the view model under its class name,
 * and KeyModule adds that same name to a string set. The two strings must match exactly.
 */
package com.syribex.flyakeed.login_prompt_ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginPromptViewModel_HiltModules {
  private LoginPromptViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model into the ViewModel map under the string key below.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.login_prompt_ui.LoginPromptViewModel")
    public abstract ViewModel binds(LoginPromptViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule.
      return "com.syribex.flyakeed.login_prompt_ui.LoginPromptViewModel";
    }
  }
}
