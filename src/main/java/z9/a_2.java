package z9;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The name the decompiled listeners use for the shared FirebaseAnalytics holder: made once under the lock b. */
public final class a_2 {
    public static volatile FirebaseAnalytics a;
    public static final Object b = new Object();

    private a_2() {}
}
