package app.service;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The name the decompiled view holders use for ViewBindings.findChildViewById; hands on to it. */
public final class s0_2 {
    private s0_2() {}

    public static View f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
