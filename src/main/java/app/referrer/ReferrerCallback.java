/*
 * Handles the install-referrer setup result. It stores a referrer string under REFERRER in the
 * private snap_edit preferences, passes the stored value to the application's registerToken, then
 * closes the client. A readable referrer is stored, while a RemoteException or an unavailable or
 * unsupported service stores an empty string, and other response codes leave the stored value
 * untouched. Because apply() updates the in-memory preferences before it returns, the read for
 * registerToken sees the value just written. A disconnect stores an empty string and closes the
 * client without registering.
 */
package app.referrer;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.jvm.internal.Intrinsics;

import com.android.installreferrer.api.InstallReferrerStateListener;

import ixvelio.app.remove.IxveLioApplication;

public final class ReferrerCallback implements InstallReferrerStateListener {
    /**
     * Supplies both the referrer client that is read and closed here and the registerToken method
     * that the stored referrer goes to.
     */
    public final IxveLioApplication application;

    public ReferrerCallback(IxveLioApplication application) {
        this.application = application;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // lets the RemoteException handler below compile
                if (false) {
                    throw (RemoteException) null;
                }
                InstallReferrerClient referrerClient = this.application.referrerClient;
                if (referrerClient == null) {
                    // throwUninitializedPropertyAccessException always throws; the following throw
                    // null only marks the branch as ending for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }
                CharSequence charSequence = referrerClient.getInstallReferrer().getInstallReferrer();
                // A missing referrer becomes an empty string, so toString and the stored value are
                // never null.
                if (charSequence == null) {
                    charSequence = "";
                }
                String referrer = charSequence.toString();
                Context context = IxveLioApplication.instance;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // MODE_PRIVATE keeps the file to this app; apply() writes to disk in the background and
                // returns at once.
                context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", referrer).apply();
            } catch (RemoteException unused) {
                // Overwrites any earlier value with an empty string, so registration below sends
                // "" rather than an older referrer.
                Context context = IxveLioApplication.instance;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
            }
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE || responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            Context context = IxveLioApplication.instance;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();
        }
        // The stored referrer goes on to the device-token registration.
        this.application.registerToken(IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("REFERRER", ""));
        InstallReferrerClient referrerClient = this.application.referrerClient;
        if (referrerClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
            throw null;
        }
        // Reached on every response code, so the connection is closed once setup has been handled.
        referrerClient.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Unlike setup, a disconnect only clears the stored referrer and closes the client, and
        // registerToken is not called.
        Context context = IxveLioApplication.instance;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("REFERRER", "").apply();

        InstallReferrerClient referrerClient = this.application.referrerClient;
        if (referrerClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
            throw null;
        }
        referrerClient.endConnection();
    }
}
