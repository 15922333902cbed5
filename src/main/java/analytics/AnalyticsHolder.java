/*
 * Holds one FirebaseAnalytics instance for the whole process, created lazily by the first call to
 * get and returned to every later caller.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The shared FirebaseAnalytics instance, made once under the lock. */
public final class AnalyticsHolder {
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * instance.
     */
    public static volatile FirebaseAnalytics instance;
    public static final Object lock = new Object();

    private AnalyticsHolder() {}

    public static FirebaseAnalytics get(Context context) {
        if (instance == null) {
            synchronized (lock) {
                // Checked again under the lock, so two threads that both saw null create only one
                // instance.
                if (instance == null) {
                    // The application context is used so that no activity context is held by the
                    // static field.
                    instance = FirebaseAnalytics.getInstance(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
