/*
 * Supplies HotelsApi to Dagger. Each get() asks its provider for an OkHttpClient, and the module's
 * object INSTANCE turns it into the service.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.network.HotelsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHotelsApiFactory implements Factory<HotelsApi> {
  /**
   * Read only in get(), so the client is fetched at first use rather than at construction.
   */
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideHotelsApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public HotelsApi get() {
    return provideHotelsApi(clientProvider.get());
  }

  public static NetworkModule_ProvideHotelsApiFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideHotelsApiFactory(clientProvider);
  }

  /**
   * A null from the module throws here rather than being injected.
   */
  public static HotelsApi provideHotelsApi(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHotelsApi(client));
  }
}
