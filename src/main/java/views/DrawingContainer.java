/*
 * Holds the inflated pad layout and its drawing view, and exposes the root to code typed as
 * ViewBinding.
 */
package views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapDrawingView;

/** View binding of layout layout_ixvelio_pad, the pad's inner layout (written by hand: the build has no binding generator). */
public final class DrawingContainer implements ViewBinding {
    public final FrameLayout root;
    public final SnapDrawingView drawingView;

    public DrawingContainer(FrameLayout root, SnapDrawingView drawingView) {
        this.root = root;
        this.drawingView = drawingView;
    }

    public static DrawingContainer inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching, then adds the root to parent itself, so every inflate call
        // places the pad in parent; the root must be a FrameLayout or the cast throws.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.layout_ixvelio_pad, parent, false);
        parent.addView(root);
        // The drawing view is found by id; if the layout lacks that id, drawingView is null.
        return new DrawingContainer(root, root.findViewById(R.id.drawingView));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
