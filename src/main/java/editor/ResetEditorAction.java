/*
 * A zero-argument callback that delegates to the activity's resetEditor and returns Unit; it logs
 * no analytics event itself.
 */
package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

/**
 * Resets the editor.
 */
public final class ResetEditorAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public ResetEditorAction(EditPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.resetEditor();
        return Unit.INSTANCE;
    }
}
