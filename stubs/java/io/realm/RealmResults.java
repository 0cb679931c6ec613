// Stands in for io.realm.RealmResults: the rows a query found in the in-memory Realm.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, Collection<E> rows) {
        super(rows);
        this.realm = realm;
    }

    /** The rows are found at once, so there is nothing left to wait for. */
    public boolean load() {
        return true;
    }

    public boolean deleteAllFromRealm() {
        boolean removed = realm.remove(this);
        clear();
        return removed;
    }

    public boolean deleteFirstFromRealm() {
        if (isEmpty()) return false;
        realm.remove(Collections.singletonList(remove(0)));
        return true;
    }
}
