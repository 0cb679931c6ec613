// Stands in for io.realm.RealmObject: the base class of the models stored in the in-memory Realm.
package io.realm;

public abstract class RealmObject {
}
