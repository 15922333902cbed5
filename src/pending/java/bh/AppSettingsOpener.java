package bh;

import android.content.Intent;
import android.net.Uri;

import hd.k_2;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class AppSettingsOpener extends td.i_2 implements sd.a_2 {

    public final ImagePickerActivity activity;

    public AppSettingsOpener(ImagePickerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object a() {
        // Opens this app's own details page in system settings, where a permanently denied
        // permission can still be granted by hand.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" scheme, with the package name as its part, selects which app's page opens.
        Uri uri = Uri.fromParts("package", this.activity.getPackageName(), null);
        i3.b_2.e(uri, "fromParts(\"package\", packageName, null)");
        intent.setData(uri);
        this.activity.startActivity(intent);
        return k_2.a;
    }
}
