/*
 * Creates OneWayViewModel instances for Dagger from a database provider. get() asks the provider
 * for the database on every call and passes it to newInstance. newInstance can also be called
 * directly with a database the caller already has.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.one_way;

import com.syribex.flyakeed.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link OneWayViewModel}.
 */
public final class OneWayViewModel_Factory implements Factory<OneWayViewModel> {
    private final Provider<AppDatabase> dbProvider;

    public OneWayViewModel_Factory(Provider<AppDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public OneWayViewModel get() {
        return newInstance(dbProvider.get());
    }

    public static OneWayViewModel_Factory create(Provider<AppDatabase> dbProvider) {
        return new OneWayViewModel_Factory(dbProvider);
    }

    public static OneWayViewModel newInstance(AppDatabase db) {
        return new OneWayViewModel(db);
    }
}
