package app.converters;

/** Converter converts from and to a Long. */
public class LongConverter extends Converter {

    /**
     * Shared instance; this converter holds no per-call state.
     */
    public static final LongConverter INSTANCE = new LongConverter();

    @Override
    public Class<?> getJavaType() {
        return Long.class;
    }
}
