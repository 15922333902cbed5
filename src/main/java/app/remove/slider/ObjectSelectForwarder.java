/*
 * Two-argument function that passes a mask id and a selected flag on to the view's current
 * object-select handler, and returns Unit.
 */
package app.remove.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.customview.DetectedObjectsView;

public final class ObjectSelectForwarder extends Lambda implements Function2 {
    public final DetectedObjectsView view;

    public ObjectSelectForwarder(DetectedObjectsView detectedObjectsView) {
        super(2);
        this.view = detectedObjectsView;
    }

    @Override
    public final Object invoke(Object maskIdObj, Object selectedObj) {
        String maskId = (String) maskIdObj;
        boolean selected = ((Boolean) selectedObj).booleanValue();
        // Read at call time, so a handler set after construction still receives events. A null
        // handler drops them, and a null flag would throw on unboxing.
        Function2<String, Boolean, Unit> onObjectSelect = this.view.getOnObjectSelect();
        if (onObjectSelect != null) {
            onObjectSelect.invoke(maskId, Boolean.valueOf(selected));
        }
        return Unit.INSTANCE;
    }
}
