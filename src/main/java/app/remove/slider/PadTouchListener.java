/*
 * Hands every touch to IxveLioPadView.handleTouch for its pad, then returns false so the event is
 * not consumed and the view's own touch handling still runs.
 */
package app.remove.slider;

import android.view.MotionEvent;
import android.view.View;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class PadTouchListener implements View.OnTouchListener {
    public final IxveLioPadView pad;

    public PadTouchListener(IxveLioPadView pad) {
        this.pad = pad;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        IxveLioPadView.handleTouch(this.pad, view, motionEvent);
        return false;
    }
}
