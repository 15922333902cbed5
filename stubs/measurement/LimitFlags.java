/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.JsonStreamConverter calls. */
package measurement;

/** A measurement limit flag; it reads as its default. */
public final class LimitFlags {
    public static final LimitFlags INSTANCE = new LimitFlags();

    private final Values values = new Values();

    public Values flags() {
        return values;
    }

    /** The flag values. */
    public static final class Values {
        public long limitValue() {
            return 100L;
        }
    }
}
