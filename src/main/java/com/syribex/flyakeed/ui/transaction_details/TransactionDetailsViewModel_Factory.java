/*
 * Builds TransactionDetailsViewModel instances from a TransactionDetailsRepository provider.
 * create() wraps the provider, get() resolves it, and newInstance passes the repository to the
 * constructor.
 */
package com.syribex.flyakeed.ui.transaction_details;

import com.syribex.flyakeed.data.repositories.TransactionDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionDetailsViewModel_Factory implements Factory<TransactionDetailsViewModel> {
  private final Provider<TransactionDetailsRepository> repositoryProvider;

  public TransactionDetailsViewModel_Factory(
      Provider<TransactionDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransactionDetailsViewModel get() {
    // The repository is fetched on each get(), so each view model receives whatever instance the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static TransactionDetailsViewModel_Factory create(
      Provider<TransactionDetailsRepository> repositoryProvider) {
    return new TransactionDetailsViewModel_Factory(repositoryProvider);
  }

  public static TransactionDetailsViewModel newInstance(TransactionDetailsRepository repository) {
    return new TransactionDetailsViewModel(repository);
  }
}
