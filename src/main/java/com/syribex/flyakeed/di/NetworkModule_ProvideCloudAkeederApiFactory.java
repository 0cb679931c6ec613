/*
 * Supplies CloudAkeederApi to Dagger. get() takes an OkHttpClient from its provider and has the
 * module's object INSTANCE build the service from it.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.network.CloudAkeederApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideCloudAkeederApiFactory implements Factory<CloudAkeederApi> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideCloudAkeederApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CloudAkeederApi get() {
    // The client provider is asked on every call; this class holds no service.
    return provideCloudAkeederApi(clientProvider.get());
  }

  public static NetworkModule_ProvideCloudAkeederApiFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideCloudAkeederApiFactory(clientProvider);
  }

  public static CloudAkeederApi provideCloudAkeederApi(OkHttpClient client) {
    // A null service throws here; otherwise the module's result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCloudAkeederApi(client));
  }
}
