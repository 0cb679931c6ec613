/*
 * Constructs AkeedCareViewModel with an AppDatabase taken from its provider at the moment get() is
 * called.
 */
package com.syribex.flyakeed.features.feature_akeed_care;

import com.syribex.flyakeed.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AkeedCareViewModel_Factory implements Factory<AkeedCareViewModel> {
  private final Provider<AppDatabase> dbProvider;

  public AkeedCareViewModel_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AkeedCareViewModel get() {
    return newInstance(dbProvider.get());
  }

  public static AkeedCareViewModel_Factory create(Provider<AppDatabase> dbProvider) {
    return new AkeedCareViewModel_Factory(dbProvider);
  }

  /**
   * Calls the constructor directly. No module method or null check sits between the database and
   * the view model.
   */
  public static AkeedCareViewModel newInstance(AppDatabase db) {
    return new AkeedCareViewModel(db);
  }
}
