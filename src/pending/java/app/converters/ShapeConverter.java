package app.converters;

import timedata.Shape;

/** Converter converts from and to a Shape. */
public class ShapeConverter extends Converter {

    /**
     * Shared instance; this converter holds no per-call state.
     */
    public static final ShapeConverter INSTANCE = new ShapeConverter();

    @Override
    public Class<?> getJavaType() {
        return Shape.class;
    }

}
