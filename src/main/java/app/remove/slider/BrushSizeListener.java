/*
 * Forwards every slider value change to the EditToolsView onBrushSizeChanged callback as (true,
 * size); fromUser is ignored, so programmatic changes are reported too.
 */
package app.remove.slider;

import com.google.android.material.slider.Slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.EditToolsView;

public final class BrushSizeListener implements Slider.OnChangeListener {
    public final EditToolsView editTools;

    public BrushSizeListener(EditToolsView editTools) {
        this.editTools = editTools;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        EditToolsView editToolsView = this.editTools;
        Intrinsics.checkNotNullParameter(editToolsView, "this$0");
        Function2<Boolean, Integer, Unit> onBrushSizeChanged = editToolsView.onBrushSizeChanged;
        if (onBrushSizeChanged != null) {
            // The float is truncated toward zero, so 12.7 arrives as 12; with no callback set, the
            // change is dropped.
            onBrushSizeChanged.invoke(Boolean.TRUE, Integer.valueOf((int) value));
        }
    }
}
