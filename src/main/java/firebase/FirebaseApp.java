package firebase;

import android.content.Context;

/** The name the decompiled listeners use for the default FirebaseApp; hands on to the real FirebaseApp. */
public final class FirebaseApp {
    private final com.google.firebase.FirebaseApp app;
    /** The application context of the app. */
    public final Context a;

    private FirebaseApp(com.google.firebase.FirebaseApp app) {
        this.app = app;
        this.a = app.getApplicationContext();
    }

    /** The default app (com.google.firebase.FirebaseApp.getInstance()). */
    public static FirebaseApp getInstance() {
        return new FirebaseApp(com.google.firebase.FirebaseApp.getInstance());
    }

    /** Checks that the app is not deleted (throws IllegalStateException if it is). */
    public void a() {
        app.getApplicationContext();
    }
}
