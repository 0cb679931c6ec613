/*
 * Supplies the OTP login VerificationCodeRepository, built by AppModule from a FlyAkeedApi taken
 * from the stored provider.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository;
import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideVerificationCodeRepositoryFactory implements Factory<VerificationCodeRepository> {
  private final Provider<FlyAkeedApi> apiProvider;

  public AppModule_ProvideVerificationCodeRepositoryFactory(Provider<FlyAkeedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VerificationCodeRepository get() {
    // The API is fetched per call, so each get passes whatever the provider returns at that moment
    // to AppModule.
    return provideVerificationCodeRepository(apiProvider.get());
  }

  public static AppModule_ProvideVerificationCodeRepositoryFactory create(Provider<FlyAkeedApi> apiProvider) {
    return new AppModule_ProvideVerificationCodeRepositoryFactory(apiProvider);
  }

  public static VerificationCodeRepository provideVerificationCodeRepository(FlyAkeedApi api) {
    // Throws on a null module result, keeping the Factory contract of a non-null value.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVerificationCodeRepository(api));
  }
}
