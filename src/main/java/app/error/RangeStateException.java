/*
 * An IllegalStateException subclass that only passes its message to the superclass.
 */
package app.error;

public final class RangeStateException extends IllegalStateException {
    public RangeStateException(String msg) {
        super(msg);
    }
}
