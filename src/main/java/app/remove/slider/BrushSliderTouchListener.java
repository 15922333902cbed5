package app.remove.slider;

import com.google.android.material.slider.Slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.customview.EditToolsView;

/**
 * Slider touch listener: the start of a touch reports TRUE with the current size and its end
 * reports FALSE, so the callback can tell the two touch phases apart.
 */
public final class BrushSliderTouchListener implements Slider.OnSliderTouchListener {
    public final EditToolsView editTools;

    public BrushSliderTouchListener(EditToolsView editToolsView) {
        this.editTools = editToolsView;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        Function2<Boolean, Integer, Unit> onBrushSizeChanged = this.editTools.getOnBrushSizeChanged();
        if (onBrushSizeChanged != null) {
            // The value is truncated with an int cast, so 7.6 is reported as 7.
            onBrushSizeChanged.invoke(Boolean.TRUE, Integer.valueOf((int) slider.getValue()));
        }
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        Function2<Boolean, Integer, Unit> onBrushSizeChanged = this.editTools.getOnBrushSizeChanged();
        if (onBrushSizeChanged != null) {
            onBrushSizeChanged.invoke(Boolean.FALSE, Integer.valueOf((int) slider.getValue()));
        }
    }
}
