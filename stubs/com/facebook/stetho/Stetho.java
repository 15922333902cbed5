/* Stand-in for Stetho (com.facebook.stetho:stetho), whose jar the registry does not serve. Stetho bridges the app to
 * Chrome DevTools on a developer's desktop; there is no DevTools host here, so start-up has nothing to open. */
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {}

    /**
     * Does nothing here, unlike Stetho, which starts its DevTools inspector.
     */
    public static void initializeWithDefaults(Context context) {}
}
