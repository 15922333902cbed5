package app.service;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The name the decompiled dialogs use for ViewBindings.findChildViewById; hands on to it. */
public final class ViewFinder {
    private ViewFinder() {}

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
