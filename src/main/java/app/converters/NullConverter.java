/*
 * Singleton period converter that reports no supported type, and whose write passes null to the
 * output's setPeriod.
 */
package app.converters;

import org.joda.time.Chronology;

import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadablePeriod;
import org.joda.time.convert.AbstractConverter;

/**
 * This converter converts null to and from null.
 */
public class NullConverter extends AbstractConverter implements PeriodConverter {

    public static final NullConverter INSTANCE = new NullConverter();

    @Override
    public Class<?> getSupportedType() {
        // null stands for the absence of a concrete class rather than for some type.
        return null;
    }

    @Override
    public void write(ReadWritablePeriod output, Object value, Chronology chronology) {
        // value and chronology are ignored, so every input produces the same call.
        output.setPeriod((ReadablePeriod) null);
    }
}
