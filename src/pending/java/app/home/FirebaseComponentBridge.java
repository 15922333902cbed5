/*
 * Groups small helpers: a StringBuilder seeded with one character, a reader that wraps a binder
 * from a Parcel, a ValueConsumer that logs a Throwable at error priority to every LogDispatcher
 * tree, and a ComponentProvider that delegates to AbtRegistrar. The two static instances have no
 * fields, so they behave the same.
 */
package app.home;

import android.os.Parcel;

import com.google.firebase.abt.component.AbtRegistrar;

import components.ComponentProvider;
import components.ComponentSource;

import functions.ValueConsumer;

import ipc.ObjectWrapper;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import logtrees.LogDispatcher;

import ixvelio.app.remove.screen.home.HomeActivity;

import media.ParcelReader;

public final class FirebaseComponentBridge implements ValueConsumer, ComponentProvider {
    public static final FirebaseComponentBridge primary = new FirebaseComponentBridge();
    public static final FirebaseComponentBridge secondary = new FirebaseComponentBridge();

    public static StringBuilder charBuilder(char ch) {
        // Returns a new builder whose content starts with just ch.
        return new StringBuilder().append(ch);
    }

    /**
     * Wraps the strong binder read from source as an ObjectWrapper, then runs the end check on
     * source before returning.
     */
    public static ObjectWrapper readBinderStub(Parcel source, Parcel reply) {
        // The next strong binder in source is wrapped through the Stub's asInterface.
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(source.readStrongBinder());
        ParcelReader.checkEnd(source);
        return result;
    }

    @Override
    public void accept(Object result) {
        // The value must be a Throwable; any other type throws ClassCastException.
        Throwable it = (Throwable) result;
        int defaultIndex = HomeActivity.defaultIndex;
        // A null value throws NullPointerException here, so no tree is called.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Objects.requireNonNull(LogDispatcher.instance);
        LogDispatcher.Tree[] trees = LogDispatcher.trees;
        // Every tree in the array receives the same throwable; an empty array logs nothing.
        for (LogDispatcher.Tree tree : trees) {
            // 6 is Android's error log priority
            tree.log(6, it);
        }
    }

    @Override
    public Object create(ComponentSource component) {
        // Component creation is handed entirely to AbtRegistrar.a.
        return AbtRegistrar.a(component);
    }
}
