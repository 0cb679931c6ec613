/*
 * Creates PassengersViewModel objects for Dagger from a Provider of PassengersRepository. The
 * provider is stored at construction, but get resolves a repository only when called. It then
 * passes the repository through newInstance to the constructor, giving a new view model per call.
 */
package com.syribex.flyakeed.ui.passenger;

import com.syribex.flyakeed.data.repositories.PassengersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengersViewModel_Factory implements Factory<PassengersViewModel> {
  private final Provider<PassengersRepository> repositoryProvider;

  public PassengersViewModel_Factory(Provider<PassengersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PassengersViewModel get() {
    // Each call queries the provider afresh rather than reusing an earlier repository.
    return newInstance(repositoryProvider.get());
  }

  public static PassengersViewModel_Factory create(
      Provider<PassengersRepository> repositoryProvider) {
    return new PassengersViewModel_Factory(repositoryProvider);
  }

  public static PassengersViewModel newInstance(PassengersRepository repository) {
    return new PassengersViewModel(repository);
  }
}
