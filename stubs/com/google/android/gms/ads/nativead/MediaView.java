/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry does not serve:
 * the public members the app calls. No network: every load answers "no fill" through the load callback. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ImageView.ScaleType imageScaleType;

    /**
     * The scale type is only stored here; the SDK applies it to the image shown.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) { imageScaleType = scaleType; }
}
