package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.R;

/**
 * View binding of layout tutorial_overlay, the editor's Auto-AI tutorial laid over the screen
 * (written by hand: the build has no binding generator).
 */
public final class TutorialOverlayBinding implements ViewBinding {
    public final FrameLayout root;
    public final View tutorialView;
    public final TextView btnDismiss;

    public TutorialOverlayBinding(FrameLayout root) {
        this.root = root;
        // findViewById returns null when the layout lacks the id, and nothing here checks for
        // that.
        tutorialView = root.findViewById(R.id.tutorialView);
        btnDismiss = root.findViewById(R.id.btnDismiss);
    }

    public static TutorialOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so inflate returns the FrameLayout itself rather than parent.
        // addView below then attaches it once.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.tutorial_overlay, parent, false);
        // parent must not be null, since it supplies the layout params and then receives the
        // overlay.
        parent.addView(root);
        return new TutorialOverlayBinding(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
