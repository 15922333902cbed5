package app.service;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The name the decompiled view bindings use for ViewBindings.findChildViewById; hands on to it. */
public final class CoroutineBuildersKt {
    private CoroutineBuildersKt() {}

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
