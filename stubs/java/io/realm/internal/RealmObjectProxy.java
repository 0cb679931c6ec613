// Stands in for io.realm.internal.RealmObjectProxy, the native engine's managed-object proxy; the in-memory Realm stores the models themselves, so none is one.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
