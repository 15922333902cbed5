package app.converters;

import time.TimeMark;

import timedata.WritableValues;

/**
 * This converter converts null to and from null.
 */
public class NullConverter extends Converter implements Writer {

    /**
     * Shared instance; this converter holds no state of its own.
     */
    public static final NullConverter INSTANCE = new NullConverter();

    @Override
    public Class<?> getJavaType() {
        // Null here means this converter is bound to no Java class.
        return null;
    }

    @Override
    public void write(WritableValues output, Object value, TimeMark timeMark) {
        // Whatever value is passed, the output is set from null.
        output.setValues(null);
    }
}
