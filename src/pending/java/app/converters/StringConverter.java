package app.converters;

import formats.StandardFormats;

import formatting.TextFormat;

import parsing.TextParser;
import parsing.TextPrinter;

import time.TimeMark;

import timedata.ValueType;
import timedata.WritableValues;

import java.util.Locale;

/** Converter that parses a String into the output values. */
public class StringConverter extends Converter implements Writer {

    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public Class<?> getJavaType() {
        return String.class;
    }

    @Override
    public void write(WritableValues output, Object value, TimeMark timeMark) {
        // A null value fails later, at length().
        String stringValue = (String) value;
        TextFormat parser = StandardFormats.standard();
        // The output is cleared first, so values left from an earlier write cannot mix with the
        // new parse.
        output.clear();
        // This check runs before parser.parser is cast and used.
        parser.checkParser();
        int result = ((TextParser) parser.parser).parseInto(output, stringValue, 0, (Locale) parser.locale);
        // Input not fully consumed is rejected. Example: "12ab" parsed up to 2 gives 2 < 4.
        if (result < stringValue.length()) {
            // A negative result is parsed once more with the output's value type, which may throw
            // its own error first.
            if (result < 0) {
                // parses again using the output's value type
                ValueType err = output.getValueType();
                (err != (ValueType) parser.valueType
                        ? new TextFormat((TextPrinter) parser.printer, (TextParser) parser.parser, (Locale) parser.locale, err)
                        : parser).parseValues(stringValue);
            }
            throw new IllegalArgumentException(("Invalid format: \"" + ((String)stringValue)) + '\"');
        }
    }
}
