/*
 * Builds CreditCardsViewModel instances for Dagger. Each get() call fetches a
 * CreditCardsRepository from the provider and passes it to a new view model.
 */
package com.syribex.flyakeed.ui.credit_card;

import com.syribex.flyakeed.data.repositories.CreditCardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardsViewModel_Factory implements Factory<CreditCardsViewModel> {
  /**
   * Holding the provider rather than the repository defers resolving it until get() is called.
   */
  private final Provider<CreditCardsRepository> repositoryProvider;

  public CreditCardsViewModel_Factory(Provider<CreditCardsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreditCardsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreditCardsViewModel_Factory create(
      Provider<CreditCardsRepository> repositoryProvider) {
    return new CreditCardsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can construct the view model directly.
   */
  public static CreditCardsViewModel newInstance(CreditCardsRepository repository) {
    return new CreditCardsViewModel(repository);
  }
}
