/*
 * Zero-argument callback that opens the system details settings page for this app.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class OpenAppSettingsLambda extends Lambda implements Function0 {
    public final HomeActivity activity;

    public OpenAppSettingsLambda(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" scheme with this app's package name gives a URI of the form package:name.
        // The APPLICATION_DETAILS_SETTINGS action reads it to choose which app's page to show.
        Uri uri = Uri.fromParts("package", this.activity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\"package\", packageName, null)");
        intent.setData(uri);
        // The activity starts the intent, so this must run while the activity is usable.
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
