/*
 * Holds typed references to the photo editor screen's views, found once by id under a single
 * ConstraintLayout root. The constructor does every lookup, so a caller gets the binding either
 * from inflate, which builds the layout, or by passing a root it already inflated. The fields
 * never change afterwards. Alias fields point at the same view object as their first name, so a
 * listener or state set through either name is seen through the other.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.customview.IxveLioPadView;

/**
 * View binding of layout activity_edit_photo (written by hand: the build has no binding generator).
 * The editor files name some views twice: ixveLioPadView = editPad = editorView, editTools = toolbar,
 * detectedObjectsView = detectedObjects.
 */
public final class EditPhotoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnBack;
    public final ImageButton btnUndo;
    public final ImageButton btnRedo;
    public final ImageButton btnRevert;
    public final TextView btnRemove;
    public final TextView enhanceButton;
    public final IxveLioPadView ixveLioPadView;
    public final IxveLioPadView editPad;
    public final IxveLioPadView editorView;
    public final EditToolsView editTools;
    public final EditToolsView toolbar;
    public final DetectedObjectsView detectedObjectsView;
    public final DetectedObjectsView detectedObjects;
    public final View aiToolTipAnchor;

    /**
     * findViewById searches root and its descendants. An id missing from the layout leaves its
     * field null rather than failing here, so a mismatch shows up later as a NullPointerException
     * at first use.
     */
    public EditPhotoBinding(ConstraintLayout root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btnBack);
        btnUndo = root.findViewById(R.id.btnUndo);
        btnRedo = root.findViewById(R.id.btnRedo);
        btnRevert = root.findViewById(R.id.btnRevert);
        btnRemove = root.findViewById(R.id.btnRemove);
        enhanceButton = root.findViewById(R.id.enhanceButton);
        ixveLioPadView = root.findViewById(R.id.ixveLioPadView);
        // These are plain assignments, not second lookups: editPad and editorView are the very
        // same IxveLioPadView instance as ixveLioPadView.
        editPad = ixveLioPadView;
        editorView = ixveLioPadView;
        editTools = root.findViewById(R.id.editTools);
        toolbar = editTools;
        detectedObjectsView = root.findViewById(R.id.detectedObjectsView);
        detectedObjects = detectedObjectsView;
        aiToolTipAnchor = root.findViewById(R.id.aiToolTipAnchor);
    }

    public static EditPhotoBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout_ attributes from the XML get no
        // LayoutParams until the caller attaches it, for example through setContentView.
        return new EditPhotoBinding((ConstraintLayout) inflater.inflate(R.layout.activity_edit_photo, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
