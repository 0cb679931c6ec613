/*
 * Builds DashboardViewModel instances for dependency injection. The factory holds providers for
 * the repository and the database, and each get() asks both for a value and passes them,
 * repository first, to the view model constructor. create() and the public constructor are
 * equivalent ways to obtain a factory, while newInstance() skips the providers and takes
 * ready-made arguments.
 */
package com.syribex.flyakeed.ui.dashboard;

import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.data.repositories.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<AppDatabase> dbProvider;

  public DashboardViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<AppDatabase> dbProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public DashboardViewModel get() {
    // A new view model is built on every call; whether the repository and database are shared
    // between calls depends on the providers passed in.
    return newInstance(repositoryProvider.get(), dbProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<DashboardRepository> repositoryProvider,
      Provider<AppDatabase> dbProvider) {
    return new DashboardViewModel_Factory(repositoryProvider, dbProvider);
  }

  public static DashboardViewModel newInstance(DashboardRepository repository, AppDatabase db) {
    return new DashboardViewModel(repository, db);
  }
}
