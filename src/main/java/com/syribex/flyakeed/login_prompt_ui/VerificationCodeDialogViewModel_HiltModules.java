/*
 * Registers VerificationCodeDialogViewModel with Hilt. BindsModule maps the view model under its
 * class name, and KeyModule puts that same name into a string set. Both literals must stay
 * identical so that the key and the map entry match.
 */
package com.syribex.flyakeed.login_prompt_ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerificationCodeDialogViewModel_HiltModules {
  private VerificationCodeDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel under this key, without a hand-written
     * provider.
     */
    @Binds
    @IntoMap
    @StringKey("com.syribex.flyakeed.login_prompt_ui.VerificationCodeDialogViewModel")
    public abstract ViewModel binds(VerificationCodeDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character.
      return "com.syribex.flyakeed.login_prompt_ui.VerificationCodeDialogViewModel";
    }
  }
}
