/*
 * Logs a Firebase Analytics event named by eventName, with a bundle holding that name, the full
 * text and content type "text". newInstance stores its context in a static field, so addEvent on
 * every instance uses the context given last.
 */
package com.galtevik.scanner.generator.firebaseAnalitics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnaliticsAddEvent {

    private static FirebaseAnalytics mFirebaseAnalytics;
    private static Context mContext;

    public static AnaliticsAddEvent newInstance(Context context) {
        mContext = context;
        return new AnaliticsAddEvent();
    }

    public void addEvent(String eventName, String fullText) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        Bundle params = new Bundle();
        params.putString("name", eventName);
        params.putString("full_text", fullText);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
        mFirebaseAnalytics.logEvent(eventName, params);
    }

}
