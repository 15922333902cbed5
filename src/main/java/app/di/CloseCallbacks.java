package app.di;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Holds the callback invoked on close.
 *
 * @param <T> the type passed to the close callback
 */
public final class CloseCallbacks<T> {

    /**
     * This field is final and assigned null at declaration, so no constructor can set it.
     */
    public final Function1<T, Unit> onClose = null;

    public CloseCallbacks() {}

    // Arguments are ignored; onClose always stays null.
    public CloseCallbacks(Function1 onClose, int mask) {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloseCallbacks))
            return false;
        CloseCallbacks<?> that = (CloseCallbacks<?>) o;
        // Both fields are always null, so any two instances compare equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(onClose, that.onClose);
    }

    @Override
    public int hashCode() {
        // Always 0, because onClose is always null.
        return onClose == null ? 0 : onClose.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("Callbacks(onClose=").append(onClose).append(')').toString();
    }

}
