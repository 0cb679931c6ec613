/*
 * Builds FairFamilyViewModel instances for Dagger. Each time get runs, it takes a
 * FareFamilyRepository from the stored provider and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.syribex.flyakeed.ui.plan;

import com.syribex.flyakeed.data.repositories.FareFamilyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FairFamilyViewModel_Factory implements Factory<FairFamilyViewModel> {
  private final Provider<FareFamilyRepository> repositoryProvider;

  public FairFamilyViewModel_Factory(Provider<FareFamilyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FairFamilyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the given provider without resolving it, so the repository is fetched only when get is
   * called.
   */
  public static FairFamilyViewModel_Factory create(
      Provider<FareFamilyRepository> repositoryProvider) {
    return new FairFamilyViewModel_Factory(repositoryProvider);
  }

  public static FairFamilyViewModel newInstance(FareFamilyRepository repository) {
    return new FairFamilyViewModel(repository);
  }
}
