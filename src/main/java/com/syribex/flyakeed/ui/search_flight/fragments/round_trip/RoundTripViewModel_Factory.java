/*
 * Creates RoundTripViewModel instances for Dagger, with only a database dependency. get() takes
 * the database from the provider on each call and hands it to newInstance. newInstance is also
 * usable directly with an existing database.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.round_trip;

import com.syribex.flyakeed.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link RoundTripViewModel}.
 */
public final class RoundTripViewModel_Factory implements Factory<RoundTripViewModel> {
    private final Provider<AppDatabase> dbProvider;

    public RoundTripViewModel_Factory(Provider<AppDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public RoundTripViewModel get() {
        return newInstance(dbProvider.get());
    }

    public static RoundTripViewModel_Factory create(Provider<AppDatabase> dbProvider) {
        return new RoundTripViewModel_Factory(dbProvider);
    }

    public static RoundTripViewModel newInstance(AppDatabase db) {
        return new RoundTripViewModel(db);
    }
}
