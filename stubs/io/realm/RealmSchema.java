// Stand-in for Realm's io.realm.RealmSchema (not the real library): the object schemas by class name.
// No migration runs (see RealmMigration), so none is kept.
package io.realm;

public class RealmSchema {

    RealmSchema() {
    }

    /**
     * This stub never returns null, unlike Realm, which returns null for a class the schema lacks.
     */
    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }
}
