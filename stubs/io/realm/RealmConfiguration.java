// Stand-in for Realm's io.realm.RealmConfiguration (not the real library). The in-memory store (see
// Realm) starts empty on every Realm.init, so there is no stored schema to version or migrate: the
// builder takes the app's settings and keeps none.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
