package app.converters;

import org.joda.time.ReadablePeriod;
import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;

import org.joda.time.Chronology;
import org.joda.time.convert.AbstractConverter;

/** Converter converts from and to a ReadablePeriod. */
public class ReadablePeriodConverter extends AbstractConverter implements PeriodConverter {

    /**
     * Shared instance; this converter holds no per-call state.
     */
    public static final ReadablePeriodConverter INSTANCE = new ReadablePeriodConverter();

    @Override
    public Class<?> getSupportedType() {
        return ReadablePeriod.class;
    }

    /**
     * The chronology argument is not used; the fields come straight from the given period.
     */
    @Override
    public void write(ReadWritablePeriod output, Object value, Chronology chronology) {
        // The period itself goes to setPeriod; a non-ReadablePeriod value fails the cast.
        output.setPeriod((ReadablePeriod) value);
    }

    /**
     * A value that is not a ReadablePeriod fails the cast, and a null value throws
     * NullPointerException.
     */
    @Override
    public PeriodType getPeriodType(Object value) {
        // The type comes from the period; nothing is parsed here.
        return ((ReadablePeriod) value).getPeriodType();
    }
}
