// Stand-in for Firebase's FirebaseApp (firebase-common needs Play services and is not served): the
// default app; nothing is started or contacted.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT_APP = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        // It never returns null, unlike Firebase when no options load.
        return DEFAULT_APP;
    }
}
