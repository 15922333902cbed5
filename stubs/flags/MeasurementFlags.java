/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members androidx.lifecycle.a0_2 calls. */
package flags;

/** A numeric measurement flag; it reads as its default. */
public final class MeasurementFlags {
    public static final MeasurementFlags INSTANCE = new MeasurementFlags();

    private final Value value = new Value();

    public Value get() {
        return value;
    }

    /** The flag value. */
    public static final class Value {
        public long value() {
            return 0L;
        }
    }
}
