package app.converters;

import timedata.ValueSource;
import timedata.ValueType;
import timedata.WritableValues;

import time.TimeMark;

/** Converter converts from and to a ValueSource. */
public class ValueConverter extends Converter implements Writer {

    /**
     * Shared instance; this converter holds no per-call state.
     */
    public static final ValueConverter INSTANCE = new ValueConverter();

    @Override
    public Class<?> getJavaType() {
        return ValueSource.class;
    }

    @Override
    public void write(WritableValues output, Object value, TimeMark timeMark) {
        // The source itself goes to setValues; a non-ValueSource value fails the cast.
        output.setValues((ValueSource) value);
    }

    @Override
    public ValueType unwrap(Object value) {
        // The type comes from the source; nothing is parsed here.
        ValueSource data = (ValueSource) value;
        ValueType copy = data.getValueType();
        return copy;
    }
}
