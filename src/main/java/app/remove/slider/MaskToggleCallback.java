/*
 * Two-argument function that takes a mask id string and a selection flag and hands them to the pad
 * view's toggleMaskSelect callback, doing nothing when that callback is unset.
 */
package app.remove.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class MaskToggleCallback extends Lambda implements Function2 {
    public final IxveLioPadView view;

    public MaskToggleCallback(IxveLioPadView view) {
        super(2);
        this.view = view;
    }

    @Override
    public Object invoke(Object id, Object selected) {
        // Arguments arrive untyped, so anything other than a String and a Boolean fails these
        // casts.
        String maskId = (String) id;
        boolean isSelected = ((Boolean) selected).booleanValue();
        Intrinsics.checkNotNullParameter(maskId, "masId");
        Function2<String, Boolean, Unit> toggleMaskSelect = this.view.getToggleMaskSelect();
        if (toggleMaskSelect != null) {
            toggleMaskSelect.invoke(maskId, Boolean.valueOf(isSelected));
        }
        return Unit.INSTANCE;
    }
}
