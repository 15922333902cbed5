package app.converters;

import org.joda.time.ReadableInterval;
import org.joda.time.ReadWritablePeriod;

import org.joda.time.Chronology;
import org.joda.time.convert.AbstractConverter;

/** Converter converts from and to a ReadableInterval. */
public class ReadableIntervalConverter extends AbstractConverter implements PeriodConverter {

    /**
     * Shared instance; this converter holds no per-call state.
     */
    public static final ReadableIntervalConverter INSTANCE = new ReadableIntervalConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadableInterval.class;
    }

    @Override
    public void write(ReadWritablePeriod output, Object value, Chronology chronology) {
        // The value must be a ReadableInterval, or the cast throws.
        ReadableInterval data = (ReadableInterval) value;
        // The fields from start to end are copied in order into output slots starting at 0.
        int[] values = chronology.get(output, data.getStartMillis(), data.getEndMillis());
        // There is one value per field of the output's period type, measured from start to end. A
        // zero-length interval gives all zeros.
        for (int i = 0; i < values.length; i++) {
            output.setValue(i, values[i]);
        }
    }
}
