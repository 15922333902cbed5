package app.converters;

import org.joda.time.ReadableInstant;
import org.joda.time.convert.AbstractConverter;

/** Converter converts from and to a Query. */
public class QueryConverter extends AbstractConverter {

    /**
     * Shared instance; this converter holds no per-call state.
     */
    public static final QueryConverter INSTANCE = new QueryConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadableInstant.class;
    }
}
