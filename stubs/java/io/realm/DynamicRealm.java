// Stands in for io.realm.DynamicRealm, the Realm a migration is given; an in-memory Realm runs no migration, so nothing creates one.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();

    public abstract void delete(String className);
}
