/*
 * Supplies FlyAkeedApiProd to Dagger. get() takes the shared OkHttpClient from its provider and
 * passes it to the module's object INSTANCE, whose result must not be null.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.network.FlyAkeedApiProd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_FlyAkeedApiProdFactory implements Factory<FlyAkeedApiProd> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_FlyAkeedApiProdFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public FlyAkeedApiProd get() {
    return FlyAkeedApiProd(clientProvider.get());
  }

  public static NetworkModule_FlyAkeedApiProdFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_FlyAkeedApiProdFactory(clientProvider);
  }

  /**
   * Named after the module function, so it shares the type's capitalised name; Java tells the two
   * apart by context.
   */
  public static FlyAkeedApiProd FlyAkeedApiProd(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.FlyAkeedApiProd(client));
  }
}
