/* Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which the registry does not serve. */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;

public interface AppCheckProvider {
    Task<AppCheckToken> getToken();
}
