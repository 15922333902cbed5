package bh;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import sd.l_2;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

/**
 * One-argument callback that receives the loaded native ad. A null result is ignored and nothing
 * is bound.
 */
public final class ImagePickerResultHandler extends Lambda<Object> implements l_2<Object, Object> {

    public final ImagePickerActivity activity;

    public ImagePickerResultHandler(ImagePickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object m(Object result) {
        NativeAd adModel = (NativeAd) result;
        if (adModel != null) {
            ImagePickerActivity activity = this.activity;
            activity.bindNativeAd(adModel);
        }
        return Unit.INSTANCE;
    }
}
