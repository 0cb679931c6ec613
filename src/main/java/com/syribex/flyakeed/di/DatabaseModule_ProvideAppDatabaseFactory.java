/*
 * Supplies AppDatabase to Dagger by passing the Application from its provider to DatabaseModule's
 * provider method.
 */
package com.syribex.flyakeed.di;

import android.app.Application;

import com.syribex.flyakeed.data.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    // Each get call asks DatabaseModule again, so any reuse of one database instance must come
    // from outside this factory.
    return provideAppDatabase(appProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(Provider<Application> appProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(appProvider);
  }

  public static AppDatabase provideAppDatabase(Application app) {
    // Throws if DatabaseModule returns null, so injected code never sees a null database.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(app));
  }
}
