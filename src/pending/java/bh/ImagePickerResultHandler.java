package bh;

import hd.k_2;

import sd.l_2;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

/**
 * One-argument callback that receives the loaded native ad. A null result is ignored and nothing
 * is bound.
 */
public final class ImagePickerResultHandler extends td.i_2 implements l_2 {

    public final ImagePickerActivity activity;

    public ImagePickerResultHandler(ImagePickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object m(Object result) {
        z6.b_2 adModel = (z6.b_2) result;
        if (adModel != null) {
            ImagePickerActivity activity = this.activity;
            activity.bindNativeAd(adModel);
        }
        return k_2.a;
    }
}
