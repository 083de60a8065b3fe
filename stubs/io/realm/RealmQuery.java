// Stand-in for Realm's io.realm.RealmQuery (not the real library): conditions on one model class,
// checked against the in-memory store's rows (see Realm) through the realmGet$<field> accessors.
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean matches(Object value);
    }

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        RealmStore.getter(clazz, fieldName);
        fields.add(fieldName);
        conditions.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, final int value) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object v) {
                return v instanceof Number && ((Number) v).longValue() == value;
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, final String value) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object v) {
                return value == null ? v == null : value.equals(v);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, final boolean value) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object v) {
                return v instanceof Boolean && (Boolean) v == value;
            }
        });
    }

    public RealmQuery<E> contains(String fieldName, final String value) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object v) {
                return v instanceof String && ((String) v).contains(value);
            }
        });
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, final Date value) {
        checkDate(value);
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object v) {
                return v instanceof Date && !((Date) v).after(value);
            }
        });
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, final Date from, final Date to) {
        checkDate(from);
        checkDate(to);
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object v) {
                return v instanceof Date && !((Date) v).before(from) && !((Date) v).after(to);
            }
        });
    }

    private static void checkDate(Date value) {
        if (value == null) {
            throw new IllegalArgumentException("Date value in query criteria must not be null.");
        }
    }

    /** The largest value of a numeric field among the matching rows, or null when none match. */
    public Number max(String fieldName) {
        RealmStore.getter(clazz, fieldName);
        Number max = null;
        for (E row : find()) {
            Number value = (Number) RealmStore.get(row, fieldName);
            if (value == null) {
                continue;
            }
            if (value instanceof Double || value instanceof Float) {
                if (max == null || value.doubleValue() > max.doubleValue()) {
                    max = value.doubleValue();
                }
            } else if (max == null || value.longValue() > max.longValue()) {
                max = value.longValue();
            }
        }
        return max;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, find());
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAll().sort(fieldName, sortOrder);
    }

    /** The first matching row in insertion order, or null. */
    public E findFirst() {
        List<E> rows = find();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<E> find() {
        List<E> found = new ArrayList<>();
        synchronized (store) {
            for (Object row : store.table(clazz)) {
                if (matches(row)) {
                    found.add(clazz.cast(row));
                }
            }
        }
        return found;
    }

    private boolean matches(Object row) {
        for (int i = 0; i < conditions.size(); i++) {
            if (!conditions.get(i).matches(RealmStore.get(row, fields.get(i)))) {
                return false;
            }
        }
        return true;
    }
}
