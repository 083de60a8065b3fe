// Part of the stand-in for Realm (io.realm, not the real library): the in-memory object store
// behind Realm, RealmQuery and RealmResults. Fields are reached by name through the models'
// realmGet$<field>/realmSet$<field> accessors (the *RealmProxyInterface methods).
package io.realm;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {

    /** Stored objects per model class, in insertion order. Guarded by the store itself. */
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    /** The rows of one class; callers hold the store's lock while they use it. */
    synchronized List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    /** The thread running the write transaction, if one runs. */
    private Thread writer;

    synchronized void beginWrite() {
        writer = Thread.currentThread();
    }

    synchronized void endWrite() {
        writer = null;
    }

    synchronized void checkInWrite() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized boolean isStored(Object object) {
        return indexOf(object) >= 0;
    }

    synchronized boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) {
            return false;
        }
        table(object.getClass()).remove(index);
        return true;
    }

    private int indexOf(Object object) {
        List<Object> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    /** What the store holds now, so a failed transaction can be undone. */
    final class Snapshot {
        private final Map<Class<?>, List<Object>> rows = new HashMap<>();
        private final Map<Object, Object> values = new IdentityHashMap<>();

        private Snapshot() {
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                rows.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (Object row : entry.getValue()) {
                    values.put(row, copy(row));
                }
            }
        }

        /** Puts back the same rows in the same order, holding the values they had. */
        void restore() {
            synchronized (RealmStore.this) {
                tables.clear();
                tables.putAll(rows);
                for (Map.Entry<Object, Object> entry : values.entrySet()) {
                    copyValues(entry.getValue(), entry.getKey());
                }
            }
        }
    }

    synchronized Snapshot snapshot() {
        return new Snapshot();
    }

    /** A new instance of the object's class holding the same values. */
    static Object copy(Object source) {
        try {
            Object target = source.getClass().getDeclaredConstructor().newInstance();
            copyValues(source, target);
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + source.getClass().getName(), e);
        }
    }

    private static void copyValues(Object source, Object target) {
        for (Method getter : source.getClass().getMethods()) {
            if (!getter.getName().startsWith("realmGet$") || getter.getParameterTypes().length != 0) {
                continue;
            }
            String field = getter.getName().substring("realmGet$".length());
            try {
                Method setter = source.getClass().getMethod("realmSet$" + field, getter.getReturnType());
                setter.invoke(target, getter.invoke(source));
            } catch (NoSuchMethodException e) {
                // A getter without a setter holds nothing to copy.
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("Cannot copy field " + field, e);
            }
        }
    }

    /** The realmGet$<field> accessor of a model class. */
    static Method getter(Class<?> clazz, String field) {
        try {
            return clazz.getMethod("realmGet$" + field);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Invalid field name: '" + field + "' in " + clazz.getSimpleName());
        }
    }

    /** The value of one field, read through realmGet$<field>. */
    static Object get(Object object, String field) {
        try {
            return getter(object.getClass(), field).invoke(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
