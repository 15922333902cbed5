package app.converters;

import timedata.Query;

/** Converter converts from and to a Query. */
public class QueryConverter extends Converter {

    /**
     * Shared instance; this converter holds no per-call state.
     */
    public static final QueryConverter INSTANCE = new QueryConverter();

    @Override
    public Class<?> getJavaType() {
        return Query.class;
    }
}
