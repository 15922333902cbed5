/* Stand-in for Firebase App Check's Play Integrity provider (firebase-appcheck-playintegrity), which the registry
 * does not serve. Play Integrity needs Google Play services, which this host has not: every token request fails. */
package com.google.firebase.appcheck.playintegrity;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AppCheckProvider create(FirebaseApp firebaseApp) {
        // Always fails; the SDK's provider asks Play Integrity.
        return () -> Tasks.forException(new FirebaseException("Play Integrity is not available: no Google Play services"));
    }
}
