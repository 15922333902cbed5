package app.converters;

import timedata.ValuePair;
import timedata.WritableValues;

import time.TimeMark;

/** Converter converts from and to a ValuePair. */
public class PairConverter extends Converter implements Writer {

    /**
     * Shared instance; this converter holds no per-call state.
     */
    public static final PairConverter INSTANCE = new PairConverter();

    @Override
    public Class<?> getJavaType() {
        return ValuePair.class;
    }

    @Override
    public void write(WritableValues output, Object value, TimeMark timeMark) {
        // The value must be a ValuePair, or the cast throws.
        ValuePair data = (ValuePair) value;
        // Frames from first to second are copied in order into output slots starting at 0.
        int[] images = timeMark.readRange(output, data.first(), data.second());
        for (int i = 0; i < images.length; i++) {
            output.setValue(i, images[i]);
        }
    }
}
