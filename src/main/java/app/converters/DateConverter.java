package app.converters;

import org.joda.time.convert.AbstractConverter;

import java.util.Date;

/** Converter converts from and to a Date. */
public final class DateConverter extends AbstractConverter {

    /**
     * Shared instance; the class is final, so no subclass narrows the Date handling.
     */
    public static final DateConverter INSTANCE = new DateConverter();

    @Override
    public Class<?> getSupportedType() {
        return Date.class;
    }
}
