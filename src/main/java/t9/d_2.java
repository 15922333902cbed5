package t9;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** The name the decompiled listeners use for the default FirebaseApp; hands on to the real FirebaseApp. */
public final class d_2 {
    private final FirebaseApp app;
    /** The application context of the app. */
    public final Context a;

    private d_2(FirebaseApp app) {
        this.app = app;
        this.a = app.getApplicationContext();
    }

    /** The default app (FirebaseApp.getInstance()). */
    public static d_2 b() {
        return new d_2(FirebaseApp.getInstance());
    }

    /** Checks that the app is not deleted (throws IllegalStateException if it is). */
    public void a() {
        app.getApplicationContext();
    }
}
