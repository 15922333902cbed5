package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * activity_enhance_image's binding, the type the enhance screen holds: it is every name its code uses
 * (ActivityEnhanceImageBinding, EnhanceImageBinding and EnhanceBinding, whose fields it has).
 */
public final class EnhanceBinding extends databinding.EnhanceBinding {
    public EnhanceBinding(View view) {
        super(view);
    }

    public static EnhanceBinding inflate(LayoutInflater inflater) {
        return new EnhanceBinding(inflateView(inflater, null, false));
    }

    public static EnhanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new EnhanceBinding(inflateView(inflater, parent, attachToParent));
    }

    public static EnhanceBinding bind(View view) {
        return new EnhanceBinding(view);
    }
}
