package app.converters;

import time.TimeMark;

import timedata.ValueType;
import timedata.WritableValues;

/**
 * A converter that writes a value into an output and reports the type of a value.
 */
public interface Writer extends TypeConverter {

    /**
     * Writes the value into output; unwrap returns the value's type.
     */
    void write(WritableValues output, Object value, TimeMark timeMark);
    ValueType unwrap(Object value);
}
