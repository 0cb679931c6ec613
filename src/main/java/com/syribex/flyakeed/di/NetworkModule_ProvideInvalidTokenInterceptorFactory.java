/*
 * Supplies an InvalidTokenInterceptor to Dagger by taking an Application and an AppDatabase from
 * their providers and passing both to NetworkModule.INSTANCE.provideInvalidTokenInterceptor. Both
 * get() and the static provide method use the same path, so a null from the module fails the same
 * way in each.
 */
package com.syribex.flyakeed.di;

import android.app.Application;

import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.network.InvalidTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideInvalidTokenInterceptorFactory implements Factory<InvalidTokenInterceptor> {
  private final Provider<Application> appProvider;

  private final Provider<AppDatabase> dbProvider;

  public NetworkModule_ProvideInvalidTokenInterceptorFactory(Provider<Application> appProvider,
      Provider<AppDatabase> dbProvider) {
    this.appProvider = appProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public InvalidTokenInterceptor get() {
    // Both providers are queried on every call, the Application first. The factory keeps nothing
    // between calls.
    return provideInvalidTokenInterceptor(appProvider.get(), dbProvider.get());
  }

  public static NetworkModule_ProvideInvalidTokenInterceptorFactory create(
      Provider<Application> appProvider, Provider<AppDatabase> dbProvider) {
    return new NetworkModule_ProvideInvalidTokenInterceptorFactory(appProvider, dbProvider);
  }

  public static InvalidTokenInterceptor provideInvalidTokenInterceptor(Application app,
      AppDatabase db) {
    // checkNotNullFromProvides throws NullPointerException instead of letting a null interceptor
    // reach the caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInvalidTokenInterceptor(app, db));
  }
}
