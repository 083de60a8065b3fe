// Stand-in for Firebase Analytics (firebase-analytics is not served). Nothing is sent anywhere: each
// event is written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Any name is logged, where Firebase rejects invalid event names.
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    public static final class Param {

        public static final String CONTENT_TYPE = "content_type";

        private Param() {
        }
    }
}
