// Part of the stand-in for Realm (io.realm, not the real library): the in-memory object store
// behind Realm, RealmQuery and RealmResults. Fields are reached by name through the models'
// realmGet$<field>/realmSet$<field> accessors (the *RealmProxyInterface methods).
package io.realm;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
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

    /** Where this very object is stored (not an equal one), or -1. */
    private int indexOf(Object object) {
        List<Object> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    /** A new instance of the object's class holding the same values. */
    static Object copy(Object source) {
        try {
            Object target = source.getClass().getDeclaredConstructor().newInstance();
            for (Method getter : source.getClass().getMethods()) {
                if (getter.getName().startsWith("realmGet$") && getter.getParameterTypes().length == 0) {
                    String field = getter.getName().substring("realmGet$".length());
                    source.getClass().getMethod("realmSet$" + field, getter.getReturnType()).invoke(target, getter.invoke(source));
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + source.getClass().getName(), e);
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
