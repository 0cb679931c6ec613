/*
 * Builds SplashScreenViewModel instances from a FlyAkeedApi provider. get() resolves the provider
 * and hands the api to newInstance, which calls the constructor.
 */
package com.syribex.flyakeed.ui.splash_screen;

import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<FlyAkeedApi> apiProvider;

  public SplashScreenViewModel_Factory(Provider<FlyAkeedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // The provider is asked again on every call, so whether all view models share one api is up to
    // that provider.
    return newInstance(apiProvider.get());
  }

  public static SplashScreenViewModel_Factory create(Provider<FlyAkeedApi> apiProvider) {
    return new SplashScreenViewModel_Factory(apiProvider);
  }

  public static SplashScreenViewModel newInstance(FlyAkeedApi api) {
    return new SplashScreenViewModel(api);
  }
}
