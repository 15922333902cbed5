package appcore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** The name the decompiled listeners use for the default FirebaseApp; hands on to the real FirebaseApp. */
public final class AppRegistry {
    private final FirebaseApp app;
    /** The application context of the app. */
    public final Context context;

    private AppRegistry(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    /** The default app (FirebaseApp.getInstance()). */
    public static AppRegistry getDefault() {
        return new AppRegistry(FirebaseApp.getInstance());
    }

    /** Checks that the app is not deleted (throws IllegalStateException if it is). */
    public void checkAlive() {
        app.getApplicationContext();
    }
}
