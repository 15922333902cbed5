/*
 * Opens the system app-details settings screen for this app. invoke builds the settings intent,
 * points it at a package: URI for the captured activity's own package name, and starts it from
 * that activity.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class AppSettingsOpener extends Lambda<Unit> implements Function0<Unit> {

    public final ImagePickerActivity activity;

    public AppSettingsOpener(ImagePickerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The null third argument leaves the URI without a fragment, so it reads package: followed
        // by the package name.
        Uri uri = Uri.fromParts("package", this.activity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\"package\", packageName, null)");
        intent.setData(uri);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
