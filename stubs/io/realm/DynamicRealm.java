// Stand-in for Realm's io.realm.DynamicRealm (not the real library): only the schema a migration reads.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
