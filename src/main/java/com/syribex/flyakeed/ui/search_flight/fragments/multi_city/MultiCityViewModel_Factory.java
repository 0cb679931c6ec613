/*
 * Creates MultiCityViewModel instances for Dagger, with the database as the only dependency. get()
 * fetches the database from the provider on each call and delegates to newInstance. Callers that
 * already hold a database can call newInstance directly.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.multi_city;

import com.syribex.flyakeed.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link MultiCityViewModel}.
 */
public final class MultiCityViewModel_Factory implements Factory<MultiCityViewModel> {
    private final Provider<AppDatabase> dbProvider;

    public MultiCityViewModel_Factory(Provider<AppDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public MultiCityViewModel get() {
        return newInstance(dbProvider.get());
    }

    public static MultiCityViewModel_Factory create(Provider<AppDatabase> dbProvider) {
        return new MultiCityViewModel_Factory(dbProvider);
    }

    public static MultiCityViewModel newInstance(AppDatabase db) {
        return new MultiCityViewModel(db);
    }
}
