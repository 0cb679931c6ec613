/*
 * Supplies FlyAkeedApi to Dagger by handing the OkHttpClient from its provider to the module's
 * object INSTANCE each time get() runs.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideFlyAkeedApiFactory implements Factory<FlyAkeedApi> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideFlyAkeedApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public FlyAkeedApi get() {
    return provideFlyAkeedApi(clientProvider.get());
  }

  /**
   * create() only stores the provider; no client is requested until get() runs.
   */
  public static NetworkModule_ProvideFlyAkeedApiFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideFlyAkeedApiFactory(clientProvider);
  }

  /**
   * Can be called without a factory when a client is already at hand; a null result from the
   * module throws.
   */
  public static FlyAkeedApi provideFlyAkeedApi(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFlyAkeedApi(client));
  }
}
