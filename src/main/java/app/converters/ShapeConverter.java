package app.converters;

import org.joda.time.ReadablePartial;
import org.joda.time.convert.AbstractConverter;

/** Converter converts from and to a Shape. */
public class ShapeConverter extends AbstractConverter {

    /**
     * Shared instance; this converter holds no per-call state.
     */
    public static final ShapeConverter INSTANCE = new ShapeConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadablePartial.class;
    }

}
