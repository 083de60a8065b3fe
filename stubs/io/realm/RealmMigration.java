// Stand-in for Realm's io.realm.RealmMigration (not the real library). The in-memory store starts
// empty on every Realm.init, so there is never an older schema to migrate from.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
