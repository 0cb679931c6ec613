/*
 * Wraps a VerificationCodeRepository into VerificationCodeUseCases through AppModule. The use
 * cases therefore depend on the repository provider rather than on the API directly.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.features.feature_login_otp.domain.repository.VerificationCodeRepository;
import com.syribex.flyakeed.features.feature_login_otp.domain.use_case.VerificationCodeUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideVerificationCodeUseCasesFactory implements Factory<VerificationCodeUseCases> {
  // Resolved on each get, so the repository is requested only when use cases are built.
  private final Provider<VerificationCodeRepository> repositoryProvider;

  public AppModule_ProvideVerificationCodeUseCasesFactory(Provider<VerificationCodeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerificationCodeUseCases get() {
    return provideVerificationCodeUseCases(repositoryProvider.get());
  }

  public static AppModule_ProvideVerificationCodeUseCasesFactory create(Provider<VerificationCodeRepository> repositoryProvider) {
    // Creates a factory without touching the repository provider.
    return new AppModule_ProvideVerificationCodeUseCasesFactory(repositoryProvider);
  }

  public static VerificationCodeUseCases provideVerificationCodeUseCases(VerificationCodeRepository repository) {
    // A null VerificationCodeUseCases from AppModule causes an exception instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVerificationCodeUseCases(repository));
  }
}
