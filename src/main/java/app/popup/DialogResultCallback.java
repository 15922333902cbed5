/*
 * Receives the current Dialog when a popup button is clicked, and supplies a label through
 * getLabel.
 */
package app.popup;

import android.app.Dialog;

public abstract interface DialogResultCallback {
    String getLabel();
    void onDialogResult(Dialog dialog);
}
