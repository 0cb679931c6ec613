/*
 * Builds TagViewModel instances from a FlyAkeedApi provider. get() resolves the provider and
 * passes the api to newInstance, which calls the constructor.
 */
package com.syribex.flyakeed.ui.tag_selection;

import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagViewModel_Factory implements Factory<TagViewModel> {
  private final Provider<FlyAkeedApi> flyAkeedApiProvider;

  public TagViewModel_Factory(Provider<FlyAkeedApi> flyAkeedApiProvider) {
    this.flyAkeedApiProvider = flyAkeedApiProvider;
  }

  @Override
  public TagViewModel get() {
    return newInstance(flyAkeedApiProvider.get());
  }

  public static TagViewModel_Factory create(Provider<FlyAkeedApi> flyAkeedApiProvider) {
    return new TagViewModel_Factory(flyAkeedApiProvider);
  }

  // Static, so a caller that already holds an api can build a view model without a factory.
  public static TagViewModel newInstance(FlyAkeedApi flyAkeedApi) {
    return new TagViewModel(flyAkeedApi);
  }
}
