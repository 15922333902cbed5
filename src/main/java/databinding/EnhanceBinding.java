package databinding;

import android.view.View;

/** activity_enhance_image's binding under the name some of the screen's code uses; see ActivityEnhanceImageBinding. */
public class EnhanceBinding extends EnhanceImageBinding {
    protected EnhanceBinding(View view) {
        super(view);
    }
}
