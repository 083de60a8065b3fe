/*
 * Sets up the default Realm when the process starts, before any screen opens. Realm.init must run
 * before the builder, and every later Realm.getDefaultInstance call, as in ScanHistoryFragment,
 * opens this configuration.
 */
package com.galtevik.scanner.generator;

import android.app.Application;

import com.galtevik.scanner.generator.realmeUtils.RealmMigrationClass;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Application class: sets up Realm with schema version 1 and the app's migration.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .schemaVersion(1)
                .migration(new RealmMigrationClass())
                .build();
        Realm.setDefaultConfiguration(configuration);
    }
}
