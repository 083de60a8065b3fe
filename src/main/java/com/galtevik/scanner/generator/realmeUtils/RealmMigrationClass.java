/*
 * Upgrades the Realm schema: a store at version 0 gains a boolean isFavorite field on ItemsRes,
 * and any other version is left unchanged.
 */
package com.galtevik.scanner.generator.realmeUtils;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class RealmMigrationClass implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0) {
            schema.get("ItemsRes")
                    .addField("isFavorite", boolean.class);
        }
    }
}
