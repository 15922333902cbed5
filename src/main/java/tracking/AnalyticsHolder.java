package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The name the decompiled listeners use for the shared FirebaseAnalytics holder: made once under the lock. */
public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics instance;
    public static final Object lock = new Object();

    private AnalyticsHolder() {}
}
