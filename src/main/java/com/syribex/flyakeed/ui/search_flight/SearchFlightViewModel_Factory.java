/*
 * Builds SearchFlightViewModel instances for Dagger from a repository provider and a database
 * provider. Each get() reads both providers and passes the results to newInstance. The static
 * create() and newInstance() methods let callers build the factory, or the view model itself,
 * without going through get().
 */
package com.syribex.flyakeed.ui.search_flight;

import com.syribex.flyakeed.data.db.AppDatabase;
import com.syribex.flyakeed.data.repositories.SearchFlightRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link SearchFlightViewModel}.
 */
public final class SearchFlightViewModel_Factory implements Factory<SearchFlightViewModel> {

    private final Provider<SearchFlightRepository> repositoryProvider;
    private final Provider<AppDatabase> dbProvider;

    public SearchFlightViewModel_Factory(Provider<SearchFlightRepository> repositoryProvider,
                                         Provider<AppDatabase> dbProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public SearchFlightViewModel get() {
        // Both providers are read on every call, so whether the repository and database are shared
        // depends on how the providers are bound, not on this factory.
        return newInstance(repositoryProvider.get(), dbProvider.get());
    }

    public static SearchFlightViewModel_Factory create(
            Provider<SearchFlightRepository> repositoryProvider, Provider<AppDatabase> dbProvider) {
        return new SearchFlightViewModel_Factory(repositoryProvider, dbProvider);
    }

    public static SearchFlightViewModel newInstance(SearchFlightRepository repository, AppDatabase db) {
        return new SearchFlightViewModel(repository, db);
    }
}
