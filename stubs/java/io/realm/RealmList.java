// Stands in for io.realm.RealmList: a model's list of linked objects, held in memory.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
