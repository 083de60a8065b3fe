// Stand-in for Realm's io.realm.RealmObjectSchema (not the real library): what a migration changes in
// one class. No migration runs (see RealmMigration), so nothing is kept.
package io.realm;

public class RealmObjectSchema {

    RealmObjectSchema() {
    }

    /**
     * This stub ignores its arguments, unlike Realm, which adds the field and throws when it
     * already exists.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return this;
    }
}
