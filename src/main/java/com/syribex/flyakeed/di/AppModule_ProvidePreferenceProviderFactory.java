/*
 * Provides PreferenceProvider by passing the Application obtained from its provider to AppModule's
 * provider method.
 */
package com.syribex.flyakeed.di;

import android.app.Application;

import com.syribex.flyakeed.data.preference.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePreferenceProviderFactory implements Factory<PreferenceProvider> {
  private final Provider<Application> appProvider;

  public AppModule_ProvidePreferenceProviderFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PreferenceProvider get() {
    // The Application is fetched anew from the provider each time get is called.
    return providePreferenceProvider(appProvider.get());
  }

  public static AppModule_ProvidePreferenceProviderFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvidePreferenceProviderFactory(appProvider);
  }

  public static PreferenceProvider providePreferenceProvider(Application app) {
    // The static form lets callers build the value without a factory. A null from AppModule raises
    // an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferenceProvider(app));
  }
}
