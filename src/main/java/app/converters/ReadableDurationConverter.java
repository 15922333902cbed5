package app.converters;

import org.joda.time.ReadableDuration;
import org.joda.time.DateTimeZone;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadWritablePeriod;

import org.joda.time.Chronology;
import org.joda.time.convert.AbstractConverter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Converter for ReadableDuration values; writes their fields into the output. */
public class ReadableDurationConverter extends AbstractConverter implements PeriodConverter {

    /**
     * The class has no fields, so one shared instance can serve every call.
     */
    public static final ReadableDurationConverter INSTANCE = new ReadableDurationConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadableDuration.class;
    }

    @Override
    public void write(ReadWritablePeriod output, Object value, Chronology chronology) {
        // The value must be a ReadableDuration, or the cast throws ClassCastException.
        ReadableDuration data = (ReadableDuration) value;
        // reading the names makes sure DateTimeUtils is initialised
        Map<String, DateTimeZone> namedValues = DateTimeUtils.getDefaultTimeZoneNames();
        // The fields are read from the duration's length.
        int[] values = chronology.get(output, data.getMillis());
        // They are copied in order to slots 0 to n-1; slots past the returned array are not
        // written here.
        for (int i = 0; i < values.length; i++) {
            // Slot i takes the i-th value that chronology.get returns for the output's period
            // type. The meaning of each slot is set by that period type, not by this loop.
            output.setValue(i, values[i]);
        }
    }
}
