// Stands in for io.realm.RealmMigration: the app's schema migration, which an in-memory Realm never needs to run.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
