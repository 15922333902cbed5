package app.converters;

import java.util.Calendar;

/** Converter converts from and to a Calendar. */
public final class CalendarConverter extends Converter {

    /**
     * Shared instance; the class is final, so Calendar is never claimed by a subclass.
     */
    public static final CalendarConverter INSTANCE = new CalendarConverter();

    @Override
    public Class<?> getJavaType() {
        // Calendar itself is returned, not a subclass.
        return Calendar.class;
    }
}
