/* Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which the registry does not serve. */
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}
