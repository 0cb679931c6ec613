/*
 * Supplies a NetworkConnectionInterceptor by resolving the Application provider and passing the
 * result to NetworkModule.INSTANCE.provideNetworkConnectionInterceptor.
 */
package com.syribex.flyakeed.di;

import android.app.Application;

import com.syribex.flyakeed.network.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkConnectionInterceptorFactory implements Factory<NetworkConnectionInterceptor> {
  private final Provider<Application> appProvider;

  public NetworkModule_ProvideNetworkConnectionInterceptorFactory(
      Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    // Nothing is cached. Every get() resolves the Application again and calls the module method
    // again, so whether callers share one interceptor is decided outside this class.
    return provideNetworkConnectionInterceptor(appProvider.get());
  }

  public static NetworkModule_ProvideNetworkConnectionInterceptorFactory create(
      Provider<Application> appProvider) {
    return new NetworkModule_ProvideNetworkConnectionInterceptorFactory(appProvider);
  }

  public static NetworkConnectionInterceptor provideNetworkConnectionInterceptor(Application app) {
    // A null returned by the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkConnectionInterceptor(app));
  }
}
