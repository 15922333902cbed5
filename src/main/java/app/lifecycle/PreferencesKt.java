/*
 * Supplies a Preferences DataStore for any Context through a Kotlin read-only property delegate.
 * The static block builds a property reference to serve as the delegate's KProperty argument, then
 * creates the delegate, and dataStore(context) reads the store through that reference.
 */
package app.lifecycle;

import android.content.Context;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.SupervisorKt;

import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.collections.CollectionsKt;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import androidx.datastore.preferences.core.Preferences;

import kotlin.reflect.KProperty;

import kotlin.properties.ReadOnlyProperty;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PreferencesKt {
    public static final KProperty<Object>[] dataStoreProperties;

    static  {
        PropertyReference1Impl reference = new PropertyReference1Impl(PreferencesKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        dataStoreProperties = new KProperty[]{reference};
        // The delegate gets no corruption handler, an empty migration list and its own
        // IO-dispatcher scope, whose SupervisorJob keeps one failed child coroutine from
        // cancelling the rest.
        prefsStore = PreferenceDataStoreDelegateKt.preferencesDataStore("snap-edit-prefs", null, ctx -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope((Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)))));
    }

    public static final DataStore<Preferences> dataStore(Context context) {
        ReadOnlyProperty<Context, DataStore<Preferences>> store = prefsStore;
        KProperty<Object> p = dataStoreProperties[0];
        // The delegate creates the store on the first call and returns that same instance
        // afterwards.
        return store.getValue(context, p);
    }

    public static final ReadOnlyProperty<Context, DataStore<Preferences>> prefsStore;

}
