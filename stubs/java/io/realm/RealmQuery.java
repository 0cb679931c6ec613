// Stands in for io.realm.RealmQuery: filters and sorts a table of the in-memory Realm by the models' field values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    /** Conditions in a group must all hold; or() starts a new group, and a row matches when any group holds. */
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> v == null ? value == null : value != null && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return where(fieldName, v -> !same(v, value, casing));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v != null && value != null && ((String) v).regionMatches(casing == Case.INSENSITIVE, 0, value, 0, value.length()));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return where(fieldName, v -> v != null && value != null && ((String) v).contains(value));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = field(fieldName);
        Comparator<Object> byField = Comparator.comparing(row -> (Comparable) value(field, row), Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : realm.rows(clazz)) {
            if (groups.stream().anyMatch(group -> group.stream().allMatch(condition -> condition.test(row)))) rows.add((E) row);
        }
        if (order != null) rows.sort(order);
        // The results are a snapshot taken now, while Realm's results update themselves as the
        // data changes.
        return new RealmResults<>(realm, rows);
    }

    public RealmResults<E> findAllAsync() {
        // The search runs at once and returns loaded results, while Realm loads them in the
        // background.
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Number max(String fieldName) {
        Field field = field(fieldName);
        Number max = null;
        for (E row : findAll()) {
            Number value = (Number) value(field, row);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) max = value;
        }
        return max;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = field(fieldName);
        groups.get(groups.size() - 1).add(row -> test.test(value(field, row)));
        return this;
    }

    private static boolean same(Object stored, String value, Case casing) {
        if (stored == null || value == null) return stored == value;
        return casing == Case.INSENSITIVE ? ((String) stored).equalsIgnoreCase(value) : stored.equals(value);
    }

    private Field field(String fieldName) {
        Field field = Realm.fields(clazz).get(fieldName);
        if (field == null) throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
        return field;
    }

    private static Object value(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
