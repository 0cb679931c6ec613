/*
 * Builds CountrySearchViewModel instances for Dagger. Each get() call obtains an AppDatabase from
 * the provider and constructs a new view model around it.
 */
package com.syribex.flyakeed.ui.country_search;

import com.syribex.flyakeed.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountrySearchViewModel_Factory implements Factory<CountrySearchViewModel> {
  /**
   * The database is resolved only when get() runs, not when the factory is built.
   */
  private final Provider<AppDatabase> dbProvider;

  public CountrySearchViewModel_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CountrySearchViewModel get() {
    return newInstance(dbProvider.get());
  }

  public static CountrySearchViewModel_Factory create(Provider<AppDatabase> dbProvider) {
    return new CountrySearchViewModel_Factory(dbProvider);
  }

  public static CountrySearchViewModel newInstance(AppDatabase db) {
    return new CountrySearchViewModel(db);
  }
}
