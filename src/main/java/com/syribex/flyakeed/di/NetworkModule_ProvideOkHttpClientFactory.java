/*
 * Produces an OkHttpClient for Dagger from five interceptors: RateLimitInterceptor,
 * TokenAuthInterceptor, InvalidTokenInterceptor, NetworkConnectionInterceptor and
 * ChuckerInterceptor. Each one comes from its own provider and is passed to
 * NetworkModule.INSTANCE.provideOkHttpClient, which decides how they are attached to the client.
 * This class only gathers the five objects, forwards them, and rejects a null result.
 */
package com.syribex.flyakeed.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.syribex.flyakeed.network.InvalidTokenInterceptor;
import com.syribex.flyakeed.network.NetworkConnectionInterceptor;
import com.syribex.flyakeed.network.RateLimitInterceptor;
import com.syribex.flyakeed.network.TokenAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * These are providers rather than resolved interceptors, so no interceptor is obtained when the
   * factory is built. All five are fetched only when get() runs.
   */
  private final Provider<RateLimitInterceptor> rateLimitInterceptorProvider;

  private final Provider<TokenAuthInterceptor> tokenAuthInterceptorProvider;

  private final Provider<InvalidTokenInterceptor> invalidTokenInterceptorProvider;

  private final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<RateLimitInterceptor> rateLimitInterceptorProvider,
      Provider<TokenAuthInterceptor> tokenAuthInterceptorProvider,
      Provider<InvalidTokenInterceptor> invalidTokenInterceptorProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.rateLimitInterceptorProvider = rateLimitInterceptorProvider;
    this.tokenAuthInterceptorProvider = tokenAuthInterceptorProvider;
    this.invalidTokenInterceptorProvider = invalidTokenInterceptorProvider;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right. The rate-limit provider is asked first and the
    // Chucker provider last. If any provider throws, the later ones are not queried and no client
    // is built. Every call repeats all five lookups and makes a new module call.
    return provideOkHttpClient(rateLimitInterceptorProvider.get(), tokenAuthInterceptorProvider.get(), invalidTokenInterceptorProvider.get(), networkConnectionInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<RateLimitInterceptor> rateLimitInterceptorProvider,
      Provider<TokenAuthInterceptor> tokenAuthInterceptorProvider,
      Provider<InvalidTokenInterceptor> invalidTokenInterceptorProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // This has the same effect as calling the constructor. Each call makes a separate factory that
    // holds only the providers passed in.
    return new NetworkModule_ProvideOkHttpClientFactory(rateLimitInterceptorProvider, tokenAuthInterceptorProvider, invalidTokenInterceptorProvider, networkConnectionInterceptorProvider, chuckerInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(RateLimitInterceptor rateLimitInterceptor,
      TokenAuthInterceptor tokenAuthInterceptor,
      InvalidTokenInterceptor invalidTokenInterceptor,
      NetworkConnectionInterceptor networkConnectionInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    // Any policy on interceptor order lives in NetworkModule.provideOkHttpClient. This method
    // forwards the five objects in its own parameter order and throws NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(rateLimitInterceptor, tokenAuthInterceptor, invalidTokenInterceptor, networkConnectionInterceptor, chuckerInterceptor));
  }
}
