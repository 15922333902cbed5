package app.converters;

import java.util.Date;

/** Converter converts from and to a Date. */
public final class DateConverter extends Converter {

    /**
     * Shared instance; the class is final, so no subclass narrows the Date handling.
     */
    public static final DateConverter INSTANCE = new DateConverter();

    @Override
    public Class<?> getJavaType() {
        return Date.class;
    }
}
