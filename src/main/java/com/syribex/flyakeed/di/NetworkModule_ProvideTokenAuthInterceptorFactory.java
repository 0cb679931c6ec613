/*
 * Supplies a TokenAuthInterceptor by resolving the Application and passing it to
 * NetworkModule.INSTANCE.provideTokenAuthInterceptor. It throws NullPointerException if that
 * method returns null.
 */
package com.syribex.flyakeed.di;

import android.app.Application;

import com.syribex.flyakeed.network.TokenAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideTokenAuthInterceptorFactory implements Factory<TokenAuthInterceptor> {
  private final Provider<Application> appProvider;

  public NetworkModule_ProvideTokenAuthInterceptorFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public TokenAuthInterceptor get() {
    // The Application is resolved on each get(), not at construction. Its provider therefore only
    // needs to be ready by the time an interceptor is requested.
    return provideTokenAuthInterceptor(appProvider.get());
  }

  public static NetworkModule_ProvideTokenAuthInterceptorFactory create(
      Provider<Application> appProvider) {
    return new NetworkModule_ProvideTokenAuthInterceptorFactory(appProvider);
  }

  public static TokenAuthInterceptor provideTokenAuthInterceptor(Application app) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenAuthInterceptor(app));
  }
}
