package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The name the decompiled adapters use for ContextCompat (its lock and getColor); hands on to it. */
public final class a_2 {
    public static final Object a = new Object();

    private a_2() {}

    public static final class d_2 {
        private d_2() {}

        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
