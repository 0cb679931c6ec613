/*
 * Supplies LoginPromptUseCases to Dagger by passing one OkHttpClient from its provider to the
 * module instance held in this factory. The module here is an ordinary instance, so create() must
 * be given one.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.login_prompt_use_cases.LoginPromptUseCases;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPromptUseCasesModule_ProvideLoginPromptUseCasesFactory implements Factory<LoginPromptUseCases> {
  // Kept for the factory's whole life and passed to every provide call, because the use cases come
  // from this instance's method rather than a static one.
  private final LoginPromptUseCasesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LoginPromptUseCasesModule_ProvideLoginPromptUseCasesFactory(LoginPromptUseCasesModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LoginPromptUseCases get() {
    return provideLoginPromptUseCases(module, okHttpClientProvider.get());
  }

  public static LoginPromptUseCasesModule_ProvideLoginPromptUseCasesFactory create(LoginPromptUseCasesModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new LoginPromptUseCasesModule_ProvideLoginPromptUseCasesFactory(module, okHttpClientProvider);
  }

  public static LoginPromptUseCases provideLoginPromptUseCases(LoginPromptUseCasesModule instance, OkHttpClient okHttpClient) {
    // A null from the module throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPromptUseCases(okHttpClient));
  }
}
