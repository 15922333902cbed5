package app.converters;

import org.joda.time.format.ISOPeriodFormat;

import org.joda.time.format.PeriodFormatter;

import org.joda.time.convert.AbstractConverter;


import org.joda.time.Chronology;

import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;

import java.util.Locale;

/** Converter that parses a String into the output values. */
public class StringConverter extends AbstractConverter implements PeriodConverter {

    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public Class<?> getSupportedType() {
        return String.class;
    }

    @Override
    public void write(ReadWritablePeriod output, Object value, Chronology chronology) {
        // A null value fails later, at length().
        String stringValue = (String) value;
        PeriodFormatter parser = ISOPeriodFormat.standard();
        // The output is cleared first, so values left from an earlier write cannot mix with the
        // new parse.
        output.clear();
        // The whole string is parsed into the output, from index 0.
        int result = parser.parseInto(output, stringValue, 0);
        // Input not fully consumed is rejected. Example: "12ab" parsed up to 2 gives 2 < 4.
        if (result < stringValue.length()) {
            // A negative result is parsed once more with the output's value type, which may throw
            // its own error first.
            if (result < 0) {
                // parses again using the output's value type
                PeriodType err = output.getPeriodType();
                parser.withParseType(err).parseMutablePeriod(stringValue);
            }
            throw new IllegalArgumentException(("Invalid format: \"" + ((String)stringValue)) + '\"');
        }
    }
}
