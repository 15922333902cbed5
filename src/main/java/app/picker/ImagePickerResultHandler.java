/*
 * Receives a loaded native ad, casts it and hands it to the picker activity's bindNativeAd. A null
 * result binds nothing.
 */
package app.picker;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class ImagePickerResultHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final ImagePickerActivity activity;

    public ImagePickerResultHandler(ImagePickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        // A non-null result that is not a NativeAd fails here with ClassCastException.
        NativeAd adModel = (NativeAd) result;
        if (adModel != null) {
            ImagePickerActivity activity = this.activity;
            activity.bindNativeAd(adModel);
        }
        return Unit.INSTANCE;
    }
}
