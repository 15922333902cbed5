/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.UndeliveredElementCallbacks calls. */
package measurement;

/** A measurement collection flag; it reads as its default. */
public final class CollectionFlags {
    public static final CollectionFlags INSTANCE = new CollectionFlags();

    private final Values values = new Values();

    public Values flags() {
        return values;
    }

    /** The flag values. */
    public static final class Values {
        public boolean value() {
            return false;
        }
    }
}
