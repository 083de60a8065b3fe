// Stand-in for Realm's io.realm.RealmQuery (not the real library): conditions on one model class,
// checked against the in-memory store's rows (see Realm) through the realmGet$<field> accessors.
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    /** A test of one field's value. */
    private abstract static class Condition {
        final String field;

        Condition(String field) {
            this.field = field;
        }

        abstract boolean matches(Object value);
    }

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(Condition condition) {
        // Only the field's existence is checked here, so a value of another type simply never
        // matches, whereas Realm throws IllegalArgumentException for a type mismatch.
        RealmStore.getter(clazz, condition.field);
        conditions.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, final int value) {
        return add(new Condition(fieldName) {
            @Override
            boolean matches(Object v) {
                return v instanceof Number && ((Number) v).longValue() == value;
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, final String value) {
        return add(new Condition(fieldName) {
            @Override
            boolean matches(Object v) {
                return value == null ? v == null : value.equals(v);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, final boolean value) {
        return add(new Condition(fieldName) {
            @Override
            boolean matches(Object v) {
                return v instanceof Boolean && (Boolean) v == value;
            }
        });
    }

    public RealmQuery<E> contains(String fieldName, final String value) {
        return add(new Condition(fieldName) {
            @Override
            boolean matches(Object v) {
                return v instanceof String && ((String) v).contains(value);
            }
        });
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, final Date value) {
        return add(new Condition(fieldName) {
            @Override
            boolean matches(Object v) {
                return v instanceof Date && !((Date) v).after(value);
            }
        });
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, final Date value) {
        return add(new Condition(fieldName) {
            @Override
            boolean matches(Object v) {
                return v instanceof Date && !((Date) v).before(value);
            }
        });
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, final Date from, final Date to) {
        return add(new Condition(fieldName) {
            @Override
            boolean matches(Object v) {
                return v instanceof Date && !((Date) v).before(from) && !((Date) v).after(to);
            }
        });
    }

    /** The largest value of an integer field among the matching rows, or null when none match. */
    public Number max(String fieldName) {
        RealmStore.getter(clazz, fieldName);
        Long max = null;
        for (E row : find()) {
            Number value = (Number) RealmStore.get(row, fieldName);
            if (value != null && (max == null || value.longValue() > max)) {
                // Every value is taken as a long here, so a float or double field loses its
                // fraction, whereas Realm returns a Double for those fields.
                max = value.longValue();
            }
        }
        return max;
    }

    /**
     * The result here is a snapshot that never sees later inserts or deletes, while Realm's
     * results update live on looper threads.
     */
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
        for (Condition condition : conditions) {
            if (!condition.matches(RealmStore.get(row, condition.field))) {
                return false;
            }
        }
        return true;
    }
}
