/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.LayoutAttrs and ParserUtils call. */
package measurement;

/** A pair of measurement flags; they read as their defaults. */
public final class MeasurementFlags {
    public static final MeasurementFlags INSTANCE = new MeasurementFlags();

    private final Values values = new Values();

    public Values flags() {
        return values;
    }

    /** The flag values. */
    public static final class Values {
        public boolean primaryValue() {
            return false;
        }

        public long secondaryValue() {
            return 0L;
        }
    }
}
