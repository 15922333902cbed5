/*
 * Kotlin zero-argument function object that, when invoked, asks the enhance activity's view model
 * to save the current image to the gallery and then returns Unit.
 */
package enhance.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class DismissAction extends Lambda implements Function0 {
        public final EnhanceImageActivity activity;

        public DismissAction(final EnhanceImageActivity activity) {
            // Arity 0 is recorded in the Lambda base to match Function0.
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            this.activity.getViewModel().saveImageToGallery();
            return Unit.INSTANCE;
        }
    }
