package app.converters;

import org.joda.time.Chronology;

import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.convert.Converter;

/**
 * A converter that writes a value into an output and reports the type of a value.
 */
public interface PeriodConverter extends Converter {

    /**
     * Writes the value into output; unwrap returns the value's type.
     */
    void write(ReadWritablePeriod output, Object value, Chronology chronology);
    /**
     * Reports the period type for a value. ReadablePeriodConverter reads it from the period
     * itself.
     */
    PeriodType getPeriodType(Object value);
}
