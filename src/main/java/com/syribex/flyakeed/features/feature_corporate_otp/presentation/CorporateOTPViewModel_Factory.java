/*
 * Builds CorporateOTPViewModel objects for Dagger. It keeps one provider each for the repository,
 * the use cases and the AppDatabase. Each get() call asks all three providers for a value and
 * passes the values to the constructor.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.presentation;

import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.features.feature_corporate_otp.domain.repository.CorporateOTPRepository;
import com.syribex.flyakeed.features.feature_corporate_otp.domain.use_case.CorporateOTPUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorporateOTPViewModel_Factory implements Factory<CorporateOTPViewModel> {
  private final Provider<CorporateOTPRepository> repositoryProvider;

  private final Provider<CorporateOTPUseCases> corporateOTPUseCasesProvider;

  private final Provider<AppDatabase> dbProvider;

  public CorporateOTPViewModel_Factory(Provider<CorporateOTPRepository> repositoryProvider,
      Provider<CorporateOTPUseCases> corporateOTPUseCasesProvider,
      Provider<AppDatabase> dbProvider) {
    this.repositoryProvider = repositoryProvider;
    this.corporateOTPUseCasesProvider = corporateOTPUseCasesProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public CorporateOTPViewModel get() {
    // The providers are asked in constructor argument order on every call, so whether the
    // dependencies are fresh or shared depends on each provider's scope.
    return newInstance(repositoryProvider.get(), corporateOTPUseCasesProvider.get(), dbProvider.get());
  }

  public static CorporateOTPViewModel_Factory create(
      Provider<CorporateOTPRepository> repositoryProvider,
      Provider<CorporateOTPUseCases> corporateOTPUseCasesProvider,
      Provider<AppDatabase> dbProvider) {
    return new CorporateOTPViewModel_Factory(repositoryProvider, corporateOTPUseCasesProvider, dbProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers involved.
   */
  public static CorporateOTPViewModel newInstance(CorporateOTPRepository repository,
      CorporateOTPUseCases corporateOTPUseCases, AppDatabase db) {
    return new CorporateOTPViewModel(repository, corporateOTPUseCases, db);
  }
}
