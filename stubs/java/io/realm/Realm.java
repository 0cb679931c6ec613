// Stands in for io.realm.Realm, whose native engine cannot load on the JVM: each Realm file is a set of in-memory tables.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    private static final Map<String, Realm> FILES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<RealmObject>> beforeTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Called once per process: the realms this stand-in keeps in memory start empty, as a new process's memory does. */
    public static synchronized void init(Context context) {
        FILES.clear();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        // Every thread gets this same shared instance, while Realm gives each thread its own
        // instance and throws when an instance is used from another thread.
        return FILES.computeIfAbsent(defaultConfiguration.name, name -> new Realm());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            beforeTransaction = new HashMap<>();
            // Only the row lists are copied, so a cancelled transaction restores which rows exist
            // but not field values changed on stored objects, while Realm rolls back every change.
            tables.forEach((clazz, rows) -> beforeTransaction.put(clazz, new ArrayList<>(rows)));
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        beforeTransaction = null;
        writeLock.unlock();
    }

    private void cancelTransaction() {
        synchronized (this) {
            tables.clear();
            tables.putAll(beforeTransaction);
        }
        beforeTransaction = null;
        writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            for (Field field : fields(clazz).values()) {
                if (field.getType() == RealmList.class && field.get(object) == null) field.set(object, new RealmList<>());
            }
            synchronized (this) {
                // The model itself is stored, so its fields can be set outside a transaction and
                // no primary key is asked for, while Realm returns a managed object that throws on
                // writes outside a transaction.
                table(clazz).add(object);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
    }

    public void insert(RealmObject object) {
        checkInTransaction();
        copy(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        Map<RealmObject, RealmObject> copies = new IdentityHashMap<>();
        // Each object is added as a new row, while Realm replaces the stored row whose primary key
        // matches.
        for (RealmObject object : objects) copy(object, true, copies);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        return (E) copy(object, false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        Map<RealmObject, RealmObject> copies = new IdentityHashMap<>();
        List<E> list = new ArrayList<>();
        for (E object : objects) list.add((E) copy(object, false, copies));
        return list;
    }

    public synchronized void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        table(clazz).clear();
    }

    synchronized boolean remove(Collection<?> objects) {
        checkInTransaction();
        boolean removed = false;
        for (Object object : objects) removed |= table(object.getClass()).removeIf(row -> row == object);
        return removed;
    }

    synchronized List<RealmObject> rows(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    /** Nothing to release: the tables stay in memory for the next instance of this file. */
    @Override
    public void close() {
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private RealmObject copy(RealmObject source, boolean store, Map<RealmObject, RealmObject> copies) {
        if (source == null) return null;
        RealmObject copy = copies.get(source);
        if (copy != null) return copy;
        try {
            copy = source.getClass().getDeclaredConstructor().newInstance();
            copies.put(source, copy);
            for (Field field : fields(source.getClass()).values()) {
                Object value = field.get(source);
                if (value instanceof RealmObject) {
                    value = copy((RealmObject) value, store, copies);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (RealmList<?>) value) {
                        list.add(item instanceof RealmObject ? copy((RealmObject) item, store, copies) : item);
                    }
                    value = list;
                }
                field.set(copy, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(source.getClass().getName(), e);
        }
        if (store) {
            synchronized (this) {
                table(copy.getClass()).add(copy);
            }
        }
        return copy;
    }

    /** The persisted fields of a model class by name: all but static, transient and @Ignore ones. */
    static Map<String, Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Class<?> k = c; k != RealmObject.class && k != null; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) continue;
                    field.setAccessible(true);
                    fields.putIfAbsent(field.getName(), field);
                }
            }
            return fields;
        });
    }
}
