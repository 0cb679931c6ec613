/*
 * Supplies the ChuckerInterceptor to Dagger by passing the Application from its provider to the
 * module's object INSTANCE on each get().
 */
package com.syribex.flyakeed.di;

import android.app.Application;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final Provider<Application> appProvider;

  public NetworkModule_ProvideChuckerInterceptorFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    // Each call goes through the module again, since this class keeps no instance of its own.
    return provideChuckerInterceptor(appProvider.get());
  }

  public static NetworkModule_ProvideChuckerInterceptorFactory create(
      Provider<Application> appProvider) {
    return new NetworkModule_ProvideChuckerInterceptorFactory(appProvider);
  }

  public static ChuckerInterceptor provideChuckerInterceptor(Application app) {
    // A null return from the module throws here instead of reaching the OkHttpClient provider.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChuckerInterceptor(app));
  }
}
