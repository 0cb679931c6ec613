/*
 * Fills the three API client fields of FlyAkeedApp. The constructor or create stores one provider
 * per field. injectMembers then takes one instance from each provider and assigns api, apiProd and
 * hotelsApi, in that order. The static inject methods each set a single field.
 */
package com.syribex.flyakeed.Classes;

import com.syribex.flyakeed.network.FlyAkeedApi;
import com.syribex.flyakeed.network.FlyAkeedApiProd;
import com.syribex.flyakeed.network.HotelsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlyAkeedApp_MembersInjector implements MembersInjector<FlyAkeedApp> {
  private final Provider<FlyAkeedApi> apiProvider;

  private final Provider<FlyAkeedApiProd> apiProdProvider;

  private final Provider<HotelsApi> hotelsApiProvider;

  public FlyAkeedApp_MembersInjector(Provider<FlyAkeedApi> apiProvider,
      Provider<FlyAkeedApiProd> apiProdProvider, Provider<HotelsApi> hotelsApiProvider) {
    this.apiProvider = apiProvider;
    this.apiProdProvider = apiProdProvider;
    this.hotelsApiProvider = hotelsApiProvider;
  }

  public static MembersInjector<FlyAkeedApp> create(Provider<FlyAkeedApi> apiProvider,
      Provider<FlyAkeedApiProd> apiProdProvider, Provider<HotelsApi> hotelsApiProvider) {
    return new FlyAkeedApp_MembersInjector(apiProvider, apiProdProvider, hotelsApiProvider);
  }

  @Override
  public void injectMembers(FlyAkeedApp instance) {
    injectApi(instance, apiProvider.get());
    injectApiProd(instance, apiProdProvider.get());
    injectHotelsApi(instance, hotelsApiProvider.get());
  }

  // Writes the field directly, so FlyAkeedApp.api must be visible within this package and cannot
  // be private.
  public static void injectApi(FlyAkeedApp instance, FlyAkeedApi api) {
    instance.api = api;
  }

  public static void injectApiProd(FlyAkeedApp instance, FlyAkeedApiProd apiProd) {
    instance.apiProd = apiProd;
  }

  public static void injectHotelsApi(FlyAkeedApp instance, HotelsApi hotelsApi) {
    instance.hotelsApi = hotelsApi;
  }
}
