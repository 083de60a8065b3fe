// Stand-in for Realm's io.realm.DynamicRealm (not the real library): only the schema a migration reads.
package io.realm;

public class DynamicRealm {

    DynamicRealm() {
    }

    /**
     * This stub returns a new empty schema on each call, unlike Realm, which returns the schema of
     * the opened file.
     */
    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
