/* Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which the registry does not serve:
 * the public members the app calls. A token comes only from the installed provider; the Play Integrity provider
 * has no Play services to ask here, so a token request fails, as on a device without them. */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;

    private AppCheckProviderFactory factory;

    public static synchronized FirebaseAppCheck getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }

    /**
     * Ignores forceRefresh; unlike the SDK, this never reuses an unexpired token.
     */
    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (factory == null) {
            return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
        }
        return factory.create(FirebaseApp.getInstance()).getToken();
    }
}
