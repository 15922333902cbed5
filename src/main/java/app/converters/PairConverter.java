package app.converters;

import org.joda.time.ReadableInterval;
import org.joda.time.ReadWritablePeriod;

import org.joda.time.Chronology;
import org.joda.time.convert.AbstractConverter;

/** Converter converts from and to a ValuePair. */
public class PairConverter extends AbstractConverter implements Writer {

    /**
     * Shared instance; this converter holds no per-call state.
     */
    public static final PairConverter INSTANCE = new PairConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadableInterval.class;
    }

    @Override
    public void write(ReadWritablePeriod output, Object value, Chronology timeMark) {
        // The value must be a ValuePair, or the cast throws.
        ReadableInterval data = (ReadableInterval) value;
        // Frames from first to second are copied in order into output slots starting at 0.
        int[] images = timeMark.get(output, data.getStartMillis(), data.getEndMillis());
        for (int i = 0; i < images.length; i++) {
            output.setValue(i, images[i]);
        }
    }
}
