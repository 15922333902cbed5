package app.lifecycle;

import android.content.Context;

import de.p0_2;

import app.service.o0_2;

import java.util.Objects;

import td.m_2;
import td.s_2;

import u0.i_2;

import w0.c_2;

import x0.d_2;

import zd.f_2;

public final class PreferencesKt {
    public static final f_2<Object>[] dataStoreProperties;

    static  {
        // dataStore reads index 0 of this array, so this reference must stay first.
        m_2 reference = new m_2(PreferencesKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Objects.requireNonNull(s_2.a);
        dataStoreProperties = new f_2[]{reference};
        // The store is created once, when the class loads, and is shared by every caller.
        c_2 delegate = new c_2("snap-edit-prefs", w0.a_2.z, d.a_2.b((p0_2.c.plus(o0_2.a(null, 1)))));
        prefsStore = delegate;
    }

    public static final i_2<d_2> dataStore(Context context) {
        vd.a_2 store = prefsStore;
        f_2<Object> p = dataStoreProperties[0];
        // The store is looked up through the delegate using the caller's context and the property
        // above.
        return (i_2)((c_2) store).a(context, p);
    }

    public static final vd.a_2 prefsStore;

}
