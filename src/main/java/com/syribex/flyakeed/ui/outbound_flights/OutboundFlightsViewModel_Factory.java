/*
 * Supplies OutboundFlightsViewModel instances for Dagger from a Provider of AppDatabase. get pulls
 * the database on each call and hands it to newInstance, which calls the constructor, so nothing
 * is cached here.
 */
package com.syribex.flyakeed.ui.outbound_flights;

import com.syribex.flyakeed.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboundFlightsViewModel_Factory implements Factory<OutboundFlightsViewModel> {
  private final Provider<AppDatabase> dbProvider;

  public OutboundFlightsViewModel_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OutboundFlightsViewModel get() {
    return newInstance(dbProvider.get());
  }

  public static OutboundFlightsViewModel_Factory create(Provider<AppDatabase> dbProvider) {
    return new OutboundFlightsViewModel_Factory(dbProvider);
  }

  /**
   * Usable without a factory instance when the database is already at hand.
   */
  public static OutboundFlightsViewModel newInstance(AppDatabase db) {
    return new OutboundFlightsViewModel(db);
  }
}
