// Stand-in for Realm's io.realm.Sort (not the real library): the order RealmResults sort in.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
