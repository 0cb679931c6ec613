/*
 * Hands TransactionDetailsRepository to Dagger, built by AppModule from one FlyAkeedApi drawn from
 * the stored provider.
 */
package com.syribex.flyakeed.di;

import com.syribex.flyakeed.data.repositories.TransactionDetailsRepository;
import com.syribex.flyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTransactionDetailsRepositoryFactory implements Factory<TransactionDetailsRepository> {
  // Kept as a Provider rather than an instance, so the API is resolved only when get runs.
  private final Provider<FlyAkeedApi> apiProvider;

  public AppModule_ProvideTransactionDetailsRepositoryFactory(Provider<FlyAkeedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TransactionDetailsRepository get() {
    return provideTransactionDetailsRepository(apiProvider.get());
  }

  public static AppModule_ProvideTransactionDetailsRepositoryFactory create(Provider<FlyAkeedApi> apiProvider) {
    // Gives the same result as calling the constructor directly; the provider is stored, not
    // invoked.
    return new AppModule_ProvideTransactionDetailsRepositoryFactory(apiProvider);
  }

  public static TransactionDetailsRepository provideTransactionDetailsRepository(FlyAkeedApi api) {
    // Rejects a null repository from AppModule with an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTransactionDetailsRepository(api));
  }
}
