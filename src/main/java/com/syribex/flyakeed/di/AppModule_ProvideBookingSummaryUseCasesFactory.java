/*
 * A Dagger factory that turns a BookingSummaryRepository into BookingSummaryUseCases through
 * AppModule.INSTANCE. Its only state is the repository provider, which is resolved each time get
 * runs. The static create and provide methods let callers build the factory or invoke the module
 * directly.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository;
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.BookingSummaryUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideBookingSummaryUseCasesFactory implements Factory<BookingSummaryUseCases> {
  private final Provider<BookingSummaryRepository> repositoryProvider;

  public AppModule_ProvideBookingSummaryUseCasesFactory(
      Provider<BookingSummaryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookingSummaryUseCases get() {
    // The repository is fetched fresh from its provider on every call before the use cases are
    // built.
    return provideBookingSummaryUseCases(repositoryProvider.get());
  }

  public static AppModule_ProvideBookingSummaryUseCasesFactory create(
      Provider<BookingSummaryRepository> repositoryProvider) {
    return new AppModule_ProvideBookingSummaryUseCasesFactory(repositoryProvider);
  }

  public static BookingSummaryUseCases provideBookingSummaryUseCases(
      BookingSummaryRepository repository) {
    // A null result from the module causes an exception here instead of an injected null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBookingSummaryUseCases(repository));
  }
}
