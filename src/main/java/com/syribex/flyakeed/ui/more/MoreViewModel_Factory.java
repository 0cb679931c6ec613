/*
 * Builds MoreViewModel instances for Dagger. get resolves an AppDatabase from the held provider on
 * each call and passes it to newInstance, so each call yields a new view model.
 */
package com.syribex.flyakeed.ui.more;

import com.syribex.flyakeed.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<AppDatabase> dbProvider;

  public MoreViewModel_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MoreViewModel get() {
    // The database is looked up here, per call, not when the factory is built.
    return newInstance(dbProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<AppDatabase> dbProvider) {
    return new MoreViewModel_Factory(dbProvider);
  }

  public static MoreViewModel newInstance(AppDatabase db) {
    return new MoreViewModel(db);
  }
}
