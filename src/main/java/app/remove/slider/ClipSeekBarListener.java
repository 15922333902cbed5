/*
 * Reapplies the left clip of the owning task's image view whenever its seek bar moves, using the
 * same arithmetic as the task's first clip, then passes the progress to the task's callback.
 */
package app.remove.slider;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

public final class ClipSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ClipImageProcessorTask<Object> owner;

    public ClipSeekBarListener(ClipImageProcessorTask<Object> owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so progress set from code reclips the view just as a drag does.
        int clipLeft = this.owner.computeClipLeft(progress);
        Rect rect = new Rect();
        ImageView imageView = this.owner.viewRef.get();
        if (imageView != null) {
            imageView.getDrawingRect(rect);
        }
        Rect rect2 = new Rect(rect);
        // The result, out of 10000, becomes a pixel offset from the rect's width.
        rect2.left = (rect.width() * (10000 - clipLeft)) / 10000;
        ImageView imageView2 = this.owner.viewRef.get();
        if (imageView2 != null) {
            imageView2.setClipBounds(rect2);
        }
        ClipImageProcessorTask.ClipCallback clipCallback = this.owner.callback;
        if (clipCallback != null) {
            clipCallback.onProgress(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
