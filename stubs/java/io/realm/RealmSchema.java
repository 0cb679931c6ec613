// Stands in for io.realm.RealmSchema, the stored classes a migration edits; only a DynamicRealm, never created here, hands one out.
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema create(String className);

    public abstract RealmObjectSchema get(String className);

    public abstract boolean contains(String className);
}
