// Stand-in for Realm's io.realm.RealmResults (not the real library): the rows a RealmQuery found,
// as a read-only List of the stored objects themselves (see Realm).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(RealmStore store, Class<E> clazz, List<E> rows) {
        this.store = store;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** New results holding the same rows ordered by one field, nulls last. */
    public RealmResults<E> sort(final String fieldName, final Sort sortOrder) {
        RealmStore.getter(clazz, fieldName);
        List<E> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                Comparable va = (Comparable) RealmStore.get(a, fieldName);
                Comparable vb = (Comparable) RealmStore.get(b, fieldName);
                if (va == null || vb == null) {
                    return va == vb ? 0 : (va == null ? 1 : -1);
                }
                return sortOrder == Sort.ASCENDING ? va.compareTo(vb) : vb.compareTo(va);
            }
        });
        return new RealmResults<>(store, clazz, sorted);
    }

    /** Removes these rows from the store; true when there were any. */
    public boolean deleteAllFromRealm() {
        // No write transaction is needed here, unlike Realm, which throws IllegalStateException
        // when this runs outside one.
        synchronized (store) {
            boolean deleted = false;
            for (E row : rows) {
                deleted |= store.remove(row);
            }
            rows.clear();
            return deleted;
        }
    }
}
