/*
 * Supplies a RateLimitInterceptor that needs no inputs, through one shared factory object returned
 * by create().
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.network.RateLimitInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRateLimitInterceptorFactory implements Factory<RateLimitInterceptor> {
  @Override
  public RateLimitInterceptor get() {
    return provideRateLimitInterceptor();
  }

  public static NetworkModule_ProvideRateLimitInterceptorFactory create() {
    // Returns the holder's single instance instead of allocating a new one, since the factory has
    // no state.
    return InstanceHolder.INSTANCE;
  }

  public static RateLimitInterceptor provideRateLimitInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRateLimitInterceptor());
  }

  /**
   * The JVM initializes this nested class only on first access, so INSTANCE is created lazily,
   * exactly once, and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideRateLimitInterceptorFactory INSTANCE = new NetworkModule_ProvideRateLimitInterceptorFactory();
  }
}
