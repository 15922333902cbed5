package app.converters;

import org.joda.time.convert.AbstractConverter;

/** Converter converts from and to a Long. */
public class LongConverter extends AbstractConverter {

    /**
     * Shared instance; this converter holds no per-call state.
     */
    public static final LongConverter INSTANCE = new LongConverter();

    @Override
    public Class<?> getSupportedType() {
        return Long.class;
    }
}
