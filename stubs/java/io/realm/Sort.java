// Stands in for io.realm.Sort: the order of a query's sort.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
