/*
 * Joda-Time converter singleton that names java.util.Calendar as its supported type and inherits
 * everything else from AbstractConverter.
 */
package app.converters;

import org.joda.time.convert.AbstractConverter;

import java.util.Calendar;

/** Converter converts from and to a Calendar. */
public final class CalendarConverter extends AbstractConverter {

    public static final CalendarConverter INSTANCE = new CalendarConverter();

    @Override
    public Class<?> getSupportedType() {
        return Calendar.class;
    }
}
